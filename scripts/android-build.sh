#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin at generate-sources).
# 1. Unpacks the classes of every AAR in target/aars into target/classes (Maven puts no AAR on a
#    class path) and compiles each AAR's resources with Debian's aapt2.
# 2. Compiles the app's resources and links them over the libraries' against the framework
#    resources: target/android/resources.ap_ (what Robolectric loads) and R.java for the app.
# 3. Writes a thin R for each library package whose nested classes extend the app's R, so the
#    libraries' compiled code finds its resource ids.
# 4. Writes com/android/tools/test_config.properties, which tells Robolectric where all this is.
# Usage: android-build.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=$3
APP_PACKAGE=bee.bee.worldyouthforum
WORK=$OUT/android
GEN=$OUT/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt2 >/dev/null || { echo "aapt2 is missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$WORK/flat" "$WORK/aar" "$OUT/classes" "$GEN"

# 1. Libraries (only redone when the set of AARs changes).
LIBS_KEY=$(ls "$OUT/aars" | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$WORK/libs.key" 2>/dev/null)" != "$LIBS_KEY" ]; then
  rm -rf "$WORK/aar" "$WORK/flat" "$WORK/packages.txt"
  mkdir -p "$WORK/aar" "$WORK/flat"
  touch "$WORK/packages.txt"
  for aar in "$OUT"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$WORK/aar/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$OUT/classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$WORK/flat/$name.zip"
    fi
    if [ -s "$dir/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$WORK/packages.txt"
    fi
  done
  echo "$LIBS_KEY" > "$WORK/libs.key"
fi

# 2. The app's resources, linked last so they override the libraries'.
LINK_ARGS=()
for f in "$WORK"/flat/*.zip; do LINK_ARGS+=(-R "$f"); done
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$WORK/app.zip"
  LINK_ARGS+=(-R "$WORK/app.zip")
fi
rm -rf "$GEN" && mkdir -p "$GEN"
aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay "${LINK_ARGS[@]}" \
  --min-sdk-version 21 --target-sdk-version 34 --java "$GEN" -o "$WORK/resources.ap_"
APP_R=$GEN/${APP_PACKAGE//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"

# 3. Thin R classes for the libraries' packages.
TYPES=$(sed -n 's/^  public static class \([a-z]*\) {/\1/p' "$APP_R")
for pkg in $(sort -u "$WORK/packages.txt"); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  dir=$GEN/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PACKAGE.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
done

# 4. Robolectric's configuration.
mkdir -p "$OUT/test-classes/com/android/tools" "$WORK/assets"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$WORK/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$WORK/assets
android_custom_package=$APP_PACKAGE
EOF
