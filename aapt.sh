#!/usr/bin/env bash
# Unpacks the androidx AARs that Maven copied to target/aar, then makes R (for the app, the base
# library com.yc.basis and each AAR package) and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=com.yc.basis
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  for dir in $t/aar/$kind/*/; do
    (cd "$dir" && unzip -qo ./*.aar classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true)
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d $out -x "META-INF/*"
    if [ $kind = main ]; then
      pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -d "$dir/res" ]; then
        sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values*/*.xml
        res+=(-S "$dir/res")
      fi
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S stubs/res "${res[@]}" \
  -J $t/generated-sources/r -F $t/app-resources.ap_ --extra-packages "$pkgs"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app-resources.ap_
android_custom_package=com.sc.whitenoise
PROPS
