#!/usr/bin/env bash
# Resource step: makes R (app and every library package) and the resource apk with aapt, puts each
# unpacked AAR's classes.jar into target/classes, and writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/classes/com/android/tools
res_args=(-S src/main/res)
# libraries built for the old support library (material-dialogs and its progress bar, the scanner)
SUPPORT_LIBS="core-0.9.6.0 library-1.4.2 zxing-android-embedded-3.6.0"
pkgs=(app app.client.core.lib app.core.lib.main com.client.app.main com.prisator.mapbox)
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && unzip -qo "../../../$f"); }
done
for d in $T/aar/*/; do
  if [[ " $SUPPORT_LIBS " == *" $(basename "$d") "* ]]; then
    # built for the old support library: its names are rewritten to AndroidX (build/Jetify.java)
    java -cp "$T/build-tools/*" build/Jetify.java "$d/classes.jar" $T/classes
    [ -d "$d/res" ] && grep -rl 'android.support.v7.widget.RecyclerView' "$d/res" | xargs -r sed -i 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g'  || true
  elif [ -f "$d/classes.jar" ]; then
    (cd $T/classes && unzip -qo "../../$d/classes.jar")
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/assets && mkdir -p $T/assets
for a in $T/aar/*/assets src/main/assets; do [ -d "$a" ] && cp -r "$a"/. $T/assets/; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
  -A $T/assets -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
top=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.bbenterprise.myhonda
PROPS
