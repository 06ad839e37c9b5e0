#!/usr/bin/env bash
# Puts every AAR's classes on the class paths and builds the resources (R classes and the .ap_ that Robolectric reads).
# Called by Maven in generate-sources with the build directory; the AARs were copied to $1/aars before.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
mkdir -p "$target/aar" "$target/assets" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_dirs=(-S "$root/src/main/res")
packages=com.valrario.android
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1
  done
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"  # fonts the widgets load
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
  packages="$packages:$package"
done

aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 16 --target-sdk-version 28 \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res_dirs[@]}" -A "$target/assets" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.valrario.tipsterpro
EOF
