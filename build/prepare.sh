#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun): lays out the sources that compile, the AARs' classes and
# resources, and the app's resources compiled by aapt into R and a resource package for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res

command -v aapt >/dev/null && command -v rsync >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] || {
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res rsync >/dev/null; }

# 1. The sources: src/main/java less the files that build/pending/*.txt still lists.
cat build/pending/*.txt 2>/dev/null | sed -n "s#^src/main/java/#/#p" | sort -u > $T/pending-excludes.txt
rsync -a --delete --delete-excluded --checksum --exclude-from=$T/pending-excludes.txt src/main/java/ $T/src-main/

# 1b. Room's sources for kapt (run after the Kotlin compile, with the rest of the build on its class path):
# the built .kt files that import androidx.room, the row classes the DAOs return and the types their
# fields use (Room 2.6.1 reads Kotlin metadata up to 2.0, which kapt's stubs are written in).
rm -rf $T/kapt-src; mkdir -p $T/kapt-src
{ grep -rl --include='*.kt' '^import androidx\.room' $T/src-main | sed "s#^$T/src-main/##"
  printf '%s\n' com/cydanix/msg/msg_common/msg/bean/{ConversationMemberBean,MsgMemberBean,MsgStatus,IconStatus}.kt \
    app/sim/LazySimInfoCandidate.kt com/daltavia/core/common/bean/BaseBean.kt; } | sort -u |
  while read -r f; do if [ -f "$T/src-main/$f" ]; then (cd $T/src-main && cp --parents "$f" ../kapt-src/); fi; done

# 2. Each AAR: its classes.jar (and libs/*.jar) into target/classes, its res/ kept for aapt.
: > $T/aar-packages.txt
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  # the stamp lives in target/classes, so a wiped target/classes unpacks again
  if [ ! -f "$T/classes/.aar-done/$name" ] || [ ! -d "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    # Kotlin finds an AAR's top-level functions (lifecycleScope, bundleOf, ...) only through its .kotlin_module.
    [ -f "$dir/classes.jar" ] && { unzip -qq -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      rm -rf $T/aar-res/$name; cp -r "$dir/res" $T/aar-res/$name
      python3 build/fix_aar_res.py $T/aar-res/$name
    fi
    mkdir -p $T/classes/.aar-done; touch "$T/classes/.aar-done/$name"
  fi
  if [ -d $T/aar-res/$name ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> $T/aar-packages.txt
  fi
done

# The test AARs (androidx.test): their classes onto the test class path only.
for aar in $T/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  dir=$T/aar-x/test-$(basename "$aar" .aar)
  if [ ! -f "$T/test-classes/.aar-done/$(basename "$dir")" ]; then
    mkdir -p "$dir" $T/test-classes/.aar-done; unzip -qq -o "$aar" classes.jar -d "$dir"
    unzip -qq -o "$dir/classes.jar" -d $T/test-classes -x 'META-INF/*'; touch "$T/test-classes/.aar-done/$(basename "$dir")"
  fi
done

# 3. aapt: R for com.mltech.cyrerex, every other R the code imports, and the AARs' packages.
extra=$( (cat build/r-packages.txt; cat $T/aar-packages.txt) | grep -v '^#' | grep -v '^$' | sort -u | paste -sd: )
resargs=(-S src/main/res)
for r in $T/aar-res/*; do [ -d "$r" ] && resargs+=(-S "$r"); done
stamp=$T/aapt.stamp
mkdir -p src/main/assets
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/r-packages.txt $T/aar-res -newer $stamp -print -quit)" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${resargs[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_
  python3 build/fix_r.py
  touch $stamp
fi

# 4. Robolectric's view of the app.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mltech.cyrerex
PROPS
