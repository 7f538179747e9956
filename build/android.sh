#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes go into target/classes, its res/
# (rewritten where Debian's aapt v1 can't read it) into target/aar-res. Then aapt links the app's
# manifest and res with every library's into R.java (one per package) and the resource APK.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; out="$target/aar"; resout="$target/aar-res"; gen="$target/generated-sources/r"
rm -rf "$out" "$resout" "$gen"
mkdir -p "$out" "$resout" "$gen" "$target/classes"
packages=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$out/$name"
  for jar in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "$out/$name/res" ] && [ -n "$(ls -A "$out/$name/res")" ]; then
    cp -r "$out/$name/res" "$resout/$name"
    rm -rf "$resout/$name"/*-v30 "$resout/$name"/*-v31
    find "$resout/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    find "$resout/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)")
  fi
done
libres=()
for d in "$resout"/*; do libres+=(-S "$d"); done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${libres[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
