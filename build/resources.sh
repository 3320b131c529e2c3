#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, makes R.java and the resource table from src/main/res and the unpacked AARs (Debian's aapt v1),
# puts each AAR's classes on the class path, and writes the file Robolectric finds the app by.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
aars="$target/aars"
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
# Each AAR is unpacked once into target/aars/<name>, never in ~/.m2.
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$aars/$name" ] || { mkdir -p "$aars/$name" && (cd "$aars/$name" && unzip -qo "$aar"); }
done
res_args=()
packages=()
for dir in "$aars"/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know <id name="x"/>; newer AARs use it in their values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/classes" && unzip -qo "$dir/classes.jar")
  fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar")
  done
done
extra=$(IFS=:; echo "${packages[*]}")
[ -d "$root/src/main/assets" ] && res_args+=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/jxc.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/jxc.ap_
android_custom_package=com.project.jxc
PROPS
