#!/bin/bash
# Run by Maven before compiling: unpacks the AARs that copy-dependencies left in target/aar, puts
# their classes on the class path, and has Debian's aapt make R for the app and every AAR package,
# and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
res=()
packages=()
for scope in main test; do
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    mkdir -p $out
    for aar in $(find $T/aar/$scope -name '*.aar' 2>/dev/null); do
        dir=$T/aar-unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
        if [ $scope = main ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
        fi
    done
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/generated-sources/r -F $T/res.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/res.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zalsaro.game.abc_juzamma
EOF
