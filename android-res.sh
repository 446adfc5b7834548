#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar-files: its classes go to target/classes (main)
# or target/test-classes (test), its res to aapt, which makes R for the app and each library package.
set -euo pipefail
cd "$(dirname "$0")"
t=target; res=(-S src/main/res); pkgs=()
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/generated-test-resources/robolectric/com/android/tools
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aar-files/$scope/*.aar; do
    d=$t/aar/$scope/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
    if [ $scope = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.melvevia.bharatrecharge$' | sort -u | paste -sd:)
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages "$extra" -F $t/resources.ap_
cat > $t/generated-test-resources/robolectric/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.melvevia.bharatrecharge
P
