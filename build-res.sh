#!/bin/bash
# Unpacks the Android library AARs onto the classpath and runs aapt over the app's and the
# libraries' resources, making R and the resource table (target/resources.ap_).
set -e
cd "$(dirname "$0")/target"
rm -rf aar/x generated-sources/r
mkdir -p aar/x classes test-classes generated-sources/r
res=()
pkgs=()
for aar in aar/main/*.aar aar/test/*.aar; do
    [ -f "$aar" ] || continue
    d=aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=classes
    case "$aar" in aar/test/*) out=test-classes ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed 's/.*package="\([^"]*\)".*/\1/')")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J generated-sources/r \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    ${extra:+--extra-packages "$extra"} -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
