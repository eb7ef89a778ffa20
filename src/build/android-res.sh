#!/bin/bash
# Android resource step of the Maven build (called by maven-antrun-plugin).
# The build folder is $BUILD_DIR (Maven's project.build.directory), target by default.
#   android-res.sh FRAMEWORK_APK APP_PACKAGE  (generate-sources): unpacks the AARs in target/aar,
#       puts their classes into target/classes, runs aapt over src/main/res and every AAR's res,
#       writing target/resources.ap_ and R for the app and every package that reads R.
#   android-res.sh --test  (process-test-resources): unpacks target/aar-test into
#       target/test-classes and writes the config file Robolectric reads.
set -e
cd "$(dirname "$0")/../.."
T="${BUILD_DIR:-target}"

unpack() { # $1 = folder of AARs, $2 = classes folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$1" != $T/aar ] && [ -e "$T/aar/$(basename "$aar")" ] && continue
        d="$T/aar-unpacked/$(basename "$aar" .aar)"
        if [ ! -d "$d" ]; then
            mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        fi
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            # exit code 11: the jar holds nothing but META-INF
            [ -e "$jar" ] && { unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
        done
    done
    return 0
}

if [ "$1" = "--test" ]; then
    mkdir -p $T/test-classes/com/android/tools
    unpack "$T/aar-test" "$T/test-classes"
    {
        echo "android_resource_apk=$(cd "$T" && pwd)/resources.ap_"
        echo "android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml"
    } > $T/test-classes/com/android/tools/test_config.properties
    exit 0
fi

FRAMEWORK="$1"
APP="$2"
mkdir -p $T/classes $T/generated-sources/r
unpack $T/aar $T/classes

# every Java package that reads R, and every AAR's own package
PKGS=$(grep -rlE '(^|[^.A-Za-z_])R\.[a-z]+\.' src/main/java stubs 2>/dev/null \
    | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' | sort -u)
PKGS="$PKGS $(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;' src/main/java stubs 2>/dev/null | sed 's/^import //; s/\.R;$//' | sort -u)"
RES_ARGS=()
for d in $T/aar-unpacked/*/; do
    if [ -f "$d/AndroidManifest.xml" ]; then
        PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
done
EXTRA=$(echo $PKGS | tr ' ' '\n' | grep -v "^$APP\$" | sort -u | paste -sd: -)

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
    ${EXTRA:+--extra-packages "$EXTRA"}
