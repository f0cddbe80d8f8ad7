#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test} (classes into
# target/classes or target/test-classes), compiles the app's and the AARs' resources with Debian's aapt
# (R.java for the app and each library, and target/resources.ap_), and writes Robolectric's test config.
# Needs bash, unzip, sed and aapt (apt-get install aapt android-framework-res).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD T=$PWD/target APP_PKG=mx.uv.ingresoadmin
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-unpacked R=$T/generated-sources/r
rm -rf "$X" "$R" && mkdir -p "$X" "$R" "$T/classes" "$T/test-classes/com/android/tools"

# unpack AAR DEST: its classes.jar and libs/*.jar into DEST (the *.kotlin_module files must stay)
unpack() {
  local d=$X/$(basename "$1" .aar) j
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -x META-INF/MANIFEST.MF -d "$2" 2>/dev/null
  done
  return 0
}

res_args=(-S src/main/res) pkgs=()
for aar in "$T"/aar/main/*.aar; do
  unpack "$aar" "$T/classes"
  d=$X/$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # A library's classes use its own R, even with empty res: give it one when it has any resource.
  if [ -s "$d/R.txt" ] || [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then pkgs+=("$pkg"); fi
  [ -d "$d/res" ] || continue
  # AAR res are written for aapt2; aapt v1 wants <item type="id">, no format on android: attrs,
  # and @+id for ids that a layout only references.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id \(name="[^"]*"\)#<item type="id" \1#g' -e 's#</id>#</item>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
  res_args+=(-S "$d/res")
done

# Test-only AARs (androidx.test and the like that Robolectric brings): classes only.
for aar in "$T"/aar/test/*.aar; do
  [ -e "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$R" --extra-packages "$extra" -F "$T/resources.ap_"

# Robolectric 4.x reads these three keys from the test class path.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
