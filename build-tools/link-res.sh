#!/usr/bin/env bash
# Build step: links the libraries' res/ (unpacked by AarClasses.java) and the app's src/main/res with
# Debian's aapt2 against Debian's framework-res.apk, writes the R classes of the app and of every library
# (one set of values, ids final), packs src/main/assets into the same apk, and tells Robolectric where
# the linked resources are.
# Usage: link-res.sh <basedir> <target dir>
set -euo pipefail
base=$1; target=$2
aapt2=${AAPT2:-aapt2}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
out=$target/res; gen=$target/generated-sources/r
mkdir -p "$out/lib" "$gen"

packages="com.hh.rnhealthhub:com.galsavik.minisdk"
inputs=()
for dir in "$target"/aar-res/*/; do
  name=$(basename "$dir")
  [ -f "$dir/package" ] && packages="$packages:$(cat "$dir/package")"
  [ -d "$dir/res" ] || continue
  zip=$out/lib/$name.zip
  [ -f "$zip" ] || "$aapt2" compile --dir "$dir/res" -o "$zip"
  inputs+=(-R "$zip")
done

if [ -d "$base/src/main/res" ]; then
  rm -f "$out/app.zip"
  "$aapt2" compile --dir "$base/src/main/res" -o "$out/app.zip"
  inputs+=(-R "$out/app.zip")
fi

rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
"$aapt2" link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --java "$gen" "${assets[@]}" \
  --extra-packages "$packages" --auto-add-overlay "${inputs[@]}" -o "$out/resources.apk"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galsavik.hh.doctor
PROPS
