#!/bin/bash
# Unpacks the AARs that Maven copied to $1/aars, puts their classes into $1/classes (on every class
# path) and links the app's resources with theirs (Debian's aapt v1): writes R for the app and for each
# library package, resources.ap_, and the test_config.properties Robolectric reads.
set -e
out=$1
src=$(cd "$(dirname "$0")" && pwd)/src/main
res=() pkgs=()
for a in "$out"/aars/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d" && unzip -qo "$d/classes.jar" -d "$out/classes"
    # aapt v1 knows ids declared as <item type="id">, not the newer <id> tag
    sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/values.xml 2>/dev/null || true
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$src/AndroidManifest.xml" \
  -S "$src/res" "${res[@]}" -A "$src/assets" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$src/AndroidManifest.xml
android_merged_assets=$src/assets
android_custom_package=com.frank.ffmpeg
P
