#!/bin/bash
# Android part of the Maven build: puts the classes of the AAR dependencies on the class paths,
# makes R and the resource package with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; gen=$t/generated-sources/r; aars=$t/aar
mkdir -p $t/classes $t/test-classes/com/android/tools $gen $aars
res=(); pkgs=()
unpack() { # $1 aar, $2 classes dir, $3 "res" to give its resources to aapt
  local d=$aars/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$1" -d "$d"
    # aapt1 reads none of these aapt2-era forms; rewrite them in the unpacked copy
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec perl -0pi \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;' \
        -e 's#(<declare-styleable.*?</declare-styleable>)#$1 =~ s{<attr format="[^"]*" (name="android:[^"]*")}{<attr $1}gr =~ s{(<attr name="android:[^"]*") format="[^"]*"}{$1}gr#gse' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ "$3" = res ] && [ -d "$d/res" ] && res+=(-S "$d/res")
  fi
  return 0
}
main=$(tr ':' '\n' < $t/aar-main.txt)
for a in $main; do
  case "$a" in */com/android/support/*) unpack "$a" $t/classes nores ;; *) unpack "$a" $t/classes res ;; esac
done
for a in $(tr ':' '\n' < $t/aar-test.txt); do
  grep -qxF "$a" <<< "$main" || unpack "$a" $t/test-classes nores
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.nordaro.mlpt | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $gen -F $t/app.ap_
rm -f $gen/com/nordaro/mlpt/Manifest.java   # the project keeps its own Manifest.java
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.nordaro.mlpt
P
