#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin before compile:
# 1. unpack each AAR (copied to target/aar) and put its classes into target/classes;
# 2. run Debian's aapt over src/main/res and the AARs' res: R classes into
#    target/generated-sources/r, the resource package into target/resources.ap_;
# 3. tell Robolectric where the manifest and the resource package are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
mkdir -p $t/classes $t/aar-x $t/generated-sources/r $t/test-classes/com/android/tools

res_dirs=()
pkgs=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  [ -d "$dir/res" ] && res_dirs+=("$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview's R is in src/main/java with fixed ids (res/values/public.xml pins them)
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
done

extra=$(IFS=:; echo "${pkgs[*]}")
res_args=()
for d in src/main/res "${res_dirs[@]}" $t/res-types; do res_args+=(-S "$d"); done
python3 build/pin_types.py $t/res-types src/main/res "${res_dirs[@]}"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" --custom-package com.belravex.hitachit.smarthome \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.belravex.hitachit.smarthome
EOF
