#!/usr/bin/env bash
# Readies the Android parts of the Maven build (generate-sources phase):
# AAR classes onto the class paths, resources through Debian's aapt2 into R.java and the
# resource package Robolectric loads, and the app sources less the left-out list.
set -euo pipefail
BASE=$1
T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.norsavan.affirmations
X=$T/aar-x
mkdir -p "$T/classes" "$T/test-classes" "$X" "$T/res-zip" "$T/generated-sources/r"

extract() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$X/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out"; rm -rf "$out/META-INF/MANIFEST.MF" "$out/META-INF/versions"
  done
  return 0
}

for aar in "$T"/aars/*.aar; do extract "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || extract "$aar" "$T/test-classes"
done

# Library resources: cleaned for aapt2 of API 29, compiled once each.
ATTRS=$T/framework-attrs.txt
[ -s "$ATTRS" ] || aapt2 dump resources "$FRAMEWORK" | sed -nE 's/.* attr\/([A-Za-z0-9_]+) .*/\1/p' | sort -u > "$ATTRS"
LINK_R=()
EXTRA=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$X/$name
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && EXTRA+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip=$T/res-zip/$name.zip
    if [ ! -f "$zip" ]; then
      rm -rf "$dir/res-clean"; cp -r "$dir/res" "$dir/res-clean"
      python3 "$BASE/build/android_res.py" clean "$dir/res-clean" "$ATTRS" "$T/dropped-attrs.txt"
      aapt2 compile --dir "$dir/res-clean" -o "$zip"
    fi
    LINK_R+=(-R "$zip")
  fi
done

rm -f "$T/res-zip/app.zip"
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$T/res-zip/app.zip"
  LINK_R+=(-R "$T/res-zip/app.zip")
fi
# Assets: src/main/assets plus content.db, built from src/main/content/content.sql.
ASSETS_DIR=$T/assets
rm -rf "$ASSETS_DIR"; mkdir -p "$ASSETS_DIR"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS_DIR/"
python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1],encoding="utf-8").read()); c.commit(); c.close()' \
  "$BASE/src/main/content/content.sql" "$ASSETS_DIR/content.db"
ASSETS=(-A "$ASSETS_DIR")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
EXTRA_JOINED=$(printf '%s\n' "${EXTRA[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --custom-package "$PKG" --extra-packages "$EXTRA_JOINED" \
  --java "$T/generated-sources/r" "${ASSETS[@]}" "${LINK_R[@]}"
ANDROID_ALL=$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar | head -1)
python3 "$BASE/build/android_res.py" patch-r "$T/generated-sources/r" "$T/dropped-attrs.txt" "$ANDROID_ALL" "$T/android-attr-ids.txt"

# App sources less the left-out list.
APP=$T/generated-sources/app
rm -rf "$APP"; mkdir -p "$APP"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
(grep -vxF -f <(grep -v '^#' "$BASE/left-out.txt" | sed '/^$/d') "$T/all-sources.txt" || true) > "$T/built-sources.txt"
(cd "$BASE/src/main/java" && while read -r f; do mkdir -p "$APP/$(dirname "$f")"; cp "$f" "$APP/$f"; done < "$T/built-sources.txt")

# Robolectric reads its resource package from here.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
