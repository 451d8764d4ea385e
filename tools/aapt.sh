#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes, and makes
# R.java for the app and for each library package (from the AARs' res) and target/resources.ap_,
# the compiled resources and manifest that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes
res=(-S src/main/res)
packages=()
for file in target/aar/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" && (cd "$aar" && jar xf "../$(basename "$file")")
    [ -f "$aar/classes.jar" ] && (cd target/classes && jar xf "../../$aar/classes.jar")
    # aapt (Android 10's) knows ids declared as <item type="id">, not as <id>
    [ -d "$aar/res" ] && find "$aar/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J target/build-src -F target/resources.ap_
