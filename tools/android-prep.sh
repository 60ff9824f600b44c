#!/bin/sh
# Called by maven-antrun-plugin at generate-sources.  usage: android-prep.sh JAR_TOOL BASEDIR BUILD_DIR
# 1. puts the classes of every AAR (copied by maven-dependency-plugin into BUILD_DIR/aar/{main,test})
#    into BUILD_DIR/classes or BUILD_DIR/test-classes, where every compiler and runner finds them;
# 2. compiles the app's res/ + AndroidManifest.xml together with the AARs' res/ into
#    BUILD_DIR/android/resources.ap_ (resources pinned by the generated values/public.xml keep R's values);
# 3. writes the AARs' R classes (not the app's: that one is shipped) into BUILD_DIR/selected-src;
# 4. writes com/android/tools/test_config.properties, which tells Robolectric where all that is.
set -eu
JAR=$1; BASE=$2; OUT=$3
FW=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/android"

RES_ARGS=""; PKGS=""
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for a in "$OUT"/aar/$scope/*.aar; do
    [ -f "$a" ] || continue
    d=$a.d
    if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then  # unpacked once; `mvn clean` starts over
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$a" classes.jar libs res R.txt AndroidManifest.xml)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && "$JAR" xf "$j")
    done
    # ExoPlayer 2's UI attrs clash with media3-ui's (same names, other formats): its classes only
    case $(basename "$a") in exoplayer-ui-*) rm -rf "$d/res" "$d/R.txt" ;; esac
    if [ $scope = main ] && [ -d "$d/res" ]; then
      # Debian's framework-res is API 29: drop the AARs' resources for API 30 and later
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      # aapt 1 (Debian's) does not know aapt2's <id name=".."/> nor android:lStar (API 31; its framework-res is API 29)
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
        -e 's#android:lStar="[^"]*"##g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      python3 "$BASE/tools/aapt1-fix.py" "$d/res"
      # aapt 1 wants an id made (@+id) before a layout names it
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    fi
    touch "$d/.done"
    fi
    [ $scope = main ] || continue
    if [ -d "$d/res" ]; then
      RES_ARGS="$RES_ARGS -S $d/res"
    fi
    if [ -s "$d/R.txt" ]; then
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

rm -rf "$OUT/android/r" "$OUT/android/res"; mkdir -p "$OUT/android/r" "$OUT/android/res"
# the app's res/, with values/public.xml and ids.xml written from the shipped R classes (tools/res-pins.py)
[ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$OUT/android/res/"
python3 "$BASE/tools/res-pins.py" "$BASE" "$OUT/android/res"
# shellcheck disable=SC2086
aapt package -f --auto-add-overlay -m -J "$OUT/android/r" --extra-packages "com.prinelix.novel.resources$PKGS" \
  --min-sdk-version 24 --target-sdk-version 35 \
  -M "$MANIFEST" -S "$OUT/android/res" $RES_ARGS -I "$FW" -F "$OUT/android/resources.ap_"
# the app's own R is shipped in src/main/java with fixed ids: drop aapt's; never overwrite a shipped R
rm -f "$OUT/android/r/$(echo "$APP_PKG" | tr . /)/R.java"
# androidx.core reads android:lStar, which aapt 1 (framework API 29) drops from its R: the index of its
# own lStar attribute stands in, so that ColorStateListInflaterCompat finds the field
sed -i -E 's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  "$OUT/android/r/androidx/core/R.java"
cp -rn "$OUT/android/r/." "$OUT/selected-src/"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/android/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
