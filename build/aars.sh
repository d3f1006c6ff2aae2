#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
# target/classes, their resources and the app's go through Debian's aapt, which writes R for the
# app and for every library package, and the resource table Robolectric loads.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
RES=()
PKGS=()
for aar in $T/aars/*.aar; do
  d=$T/aars/unpacked/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# Robolectric's own AARs (androidx.test) only go on the test class path.
mkdir -p $T/test-aar-classes
for aar in $T/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d=$T/test-aars/unpacked/$(basename "$aar" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/test-aar-classes -x 'META-INF/*'
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  --extra-packages "$EXTRA" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
