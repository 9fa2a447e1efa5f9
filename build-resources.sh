#!/usr/bin/env bash
# Run by Maven in generate-sources: unzips each AAR's classes into target/classes, then makes R (for
# this app, cn.dorrivio.av and every library that reads its own R) and the resource package
# target/resources.ap_ with Debian's aapt, and points Robolectric at that package.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-unpacked
mkdir -p classes/com/android/tools generated-sources/r aar-unpacked
res=() packages=cn.dorrivio.av
for aar in aar/*.aar; do
    dir=aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -J generated-sources/r -F resources.ap_
echo "android_resource_apk=$PWD/resources.ap_" > classes/com/android/tools/test_config.properties
