#!/usr/bin/env bash
# Starts the app: builds it, starts the back-end stand-in (stubs/server) and launches the launcher
# activity (or the one named) under Robolectric, printing its screen as a tree of views.
#   scripts/start.sh [activity class] [screenshot.png]
set -euo pipefail
cd "$(dirname "$0")/.."
args=(-B -q test -Dtest=ShowScreen -Dsurefire.failIfNoSpecifiedTests=false)
[ -n "${1:-}" ] && args+=(-Dscreen="$1")
[ -n "${2:-}" ] && args+=(-Drobolectric.graphicsMode=NATIVE -Dscreenshot="$(realpath -m "$2")")
exec mvn "${args[@]}"
