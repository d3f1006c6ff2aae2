#!/bin/bash
# Developer aid: compiles the main sources and stand-ins with javac into /tmp/check-out (without
# running Maven), after `mvn -B generate-sources` and
# `mvn -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test`.
# Prints the errors, optionally only those of files matching $1.
cd "$(dirname "$0")/.."
OUT=${CHECK_OUT:-/tmp/check-out-$$}
rm -rf "$OUT"; mkdir -p "$OUT"
find src/main/java stubs target/generated-sources/r -name '*.java' > "$OUT/files.txt"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 2000 -d "$OUT" \
  -cp "target/classes:$(cat target/cp.txt)" @"$OUT/files.txt" 2> "$OUT/err.txt"
if [ -n "$1" ]; then grep -A3 -E "$1" "$OUT/err.txt"; else cat "$OUT/err.txt"; fi
grep -E '^[0-9]+ errors?$' "$OUT/err.txt"
rm -rf "$OUT"
