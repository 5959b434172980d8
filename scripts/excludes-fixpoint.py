#!/usr/bin/env python3
# Development helper: works out which of src/main/java's files do not compile yet (the pom's
# <excludes> list): compiles, leaves out every file with an error, and repeats.
import re, subprocess, sys, os
cp = ':'.join(['target/classes'] + [e for e in open('target/cp.txt').read().strip().split(':') if not e.endswith('.aar')])
extra = []
for root in ['stubs/src/main/java', 'target/generated-sources/r', 'target/apklib/pulltorefresh/src']:
    for d, _, fs in os.walk(root):
        extra += [os.path.join(d, f) for f in fs if f.endswith('.java')]
main = []
for d, _, fs in os.walk('src/main/java'):
    main += [os.path.join(d, f) for f in fs if f.endswith('.java')]
main = set(main)
excluded = set()
while True:
    files = sorted(main - excluded) + extra
    open('/tmp/fp-src.txt', 'w').write('\n'.join(files))
    r = subprocess.run(['javac', '-proc:none', '--release', '17', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                        '-d', '/tmp/fp-out', '-cp', cp, '-sourcepath', '/tmp/no-sources', '@/tmp/fp-src.txt'],
                       capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    badmain = bad & main
    print(len(files), 'files,', len(bad), 'with errors', file=sys.stderr)
    if bad - main:
        print(r.stderr[:5000], file=sys.stderr)
        print('errors outside src/main/java:', sorted(bad - main)[:20], file=sys.stderr)
        sys.exit(1)
    if not badmain:
        break
    excluded |= badmain
for f in sorted(excluded):
    print(f[len('src/main/java/'):])
