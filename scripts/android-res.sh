#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin at generate-sources).
#
#   android-res.sh <project basedir> <build dir (target)> <framework-res.apk for aapt -I>
#
# Input : target/aar/main/*.aar  (compile+runtime AARs, copied by maven-dependency-plugin)
#         target/jetify/out/*.{aar,jar} (the android.support libraries, turned to androidx by scripts/Jetify.java)
#         target/apklib/*/       (apklibs: sources built with the app, res/ linked here)
#         target/aar/test/*.aar  (all AARs incl. test scope, e.g. androidx.test:monitor)
#         src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Output: target/classes/...            classes.jar (+ libs/*.jar) of every main AAR, extracted
#         target/test-classes/...       classes of AARs that only tests use
#         target/generated-sources/r/   R.java for the app package and every AAR's package
#         target/resources.ap_          linked resources + assets, read by Robolectric
#                                       (android_resource_apk in test_config.properties)
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
FW=$3

AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: framework resources '$FW' not found: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
EXPLODED=$OUT/aar/exploded
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

mkdir -p "$EXPLODED" "$OUT/classes" "$OUT/test-classes"

# unzip when present (fast), else the JDK's jar tool
extract() { # <zip> <dest dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

res_args=()
packages=()

shopt -s nullglob
for aar in "$OUT"/aar/main/*.aar "$OUT"/jetify/out/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  rm -rf "$dir"
  extract "$aar" "$dir"
  # aapt (v1) does not know aapt2's shorthand <id name="x"/>: rewrite it as <item type="id" name="x"/>
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  fi
  # Java classes of the library go straight into target/classes (javac and surefire both see it)
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$OUT/classes"
  for jar in "$dir"/libs/*.jar; do extract "$jar" "$OUT/classes"; done
  # the library's package: aapt writes an R class for it too (library code reads its own R)
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# jetified plain jars: classes only
for jar in "$OUT"/jetify/out/*.jar; do extract "$jar" "$OUT/classes"; done

# apklibs: their sources are a source root of the build; their res/ and package here
for apklib in "$OUT"/apklib/*.apklib; do
  dir=$OUT/apklib/$(basename "$apklib" .apklib)
  rm -rf "$dir"
  extract "$apklib" "$dir"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# AARs that only the tests use (androidx.test:monitor, espresso-idling-resource ...): classes only
for aar in "$OUT"/aar/test/*.aar; do
  name=$(basename "$aar")
  [ -f "$OUT/aar/main/$name" ] && continue
  dir=$EXPLODED/test-$name
  rm -rf "$dir"
  extract "$aar" "$dir"
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$OUT/test-classes"
  for jar in "$dir"/libs/*.jar; do extract "$jar" "$OUT/test-classes"; done
done

rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# aapt writes R.java into a scratch dir; it replaces $GEN only when something changed,
# so that javac's up-to-date check can skip an unchanged build
TMPGEN=$OUT/aar/r-new
rm -rf "$TMPGEN"; mkdir -p "$TMPGEN"
args=(package -f -m --auto-add-overlay --custom-package "${R_PACKAGE:-com.selsavex.blossom.construction}"
      -M "$MANIFEST" -I "$FW" -J "$TMPGEN" -F "$APK"
      -S "$RES" "${res_args[@]}")
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
[ -n "$extra" ] && args+=(--extra-packages "$extra")

echo "android-res.sh: aapt linking $(( ${#res_args[@]} / 2 + 1 )) res dirs, R for $(echo "$extra" | tr ':' '\n' | grep -c . || true) library packages + app"
"$AAPT" "${args[@]}"
if [ -d "$GEN" ] && diff -rq "$TMPGEN" "$GEN" >/dev/null 2>&1; then
  rm -rf "$TMPGEN"
else
  rm -rf "$GEN"; mkdir -p "$(dirname "$GEN")"; mv "$TMPGEN" "$GEN"
fi
echo "android-res.sh: wrote $APK and $GEN"
