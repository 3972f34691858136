#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar/{main,test}, puts their classes on the class paths and makes R with Debian's aapt.
# Work is skipped when no input is newer than the stamp it leaves.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
STAMP=$T/aapt/stamp
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/aar-test-classes $T/aapt $GEN $T/robolectric-config

if [ -f "$STAMP" ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/assets $T/aar -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi

unpack() { # $1 aar, $2 folder of the unpacked aar, $3 where its classes go
  rm -rf "$2"; mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$3" -x 'META-INF/*'
  done
  return 0
}

RES_ARGS=()
PACKAGES=()
for aar in $T/aar/main/*.aar; do
  d=$T/aar-x/main/$(basename "$aar" .aar)
  unpack "$aar" "$d" $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/aar/test/*.aar; do
  unpack "$aar" "$T/aar-x/test/$(basename "$aar" .aar)" $T/aar-test-classes
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F $T/aapt/resources.ap_
# the first commit holds its own Manifest class
rm -f "$GEN/com/belderen/djscg/Manifest.java"

ABS=$(pwd)
mkdir -p $T/robolectric-config/com/android/tools
cat > $T/robolectric-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
android_resource_apk=$ABS/$T/aapt/resources.ap_
android_custom_package=com.belderen.djscg
EOF
touch "$STAMP"
