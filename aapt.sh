# Prepares the build: the sources less the exclusion list ($1) as target/src, the AARs unpacked onto
# the class path, R and the resource table from aapt, and Robolectric's test config.
set -e
T=target; rm -rf $T/aarx $T/src; mkdir -p $T/aarx $T/classes $T/generated-sources/r
cp -rs "$PWD/src/main/java" $T/src
for f in $1; do rm "$T/src/$f"; done
RES=""; PKGS=""
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aarx/$n; mkdir -p $d; (cd $d && unzip -qo ../../aar/$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aarx/$n/classes.jar)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' $d/res/values/values.xml 2>/dev/null || true; RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages ${PKGS#:}:com.obrato.widget:com.solroto.base:com.dramevan.ddfg:com.solroto.hongbao_lite:com.obrato.hb.ddfg.ai
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
