#!/usr/bin/env bash
# Build step (run by maven-antrun-plugin in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into target/aar, puts their classes on the class path
# (target/classes for the app's, target/test-classes for the tests'), runs Debian's aapt
# over the app's res and the AARs' res to make R and target/resources.ap_, and writes the
# test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
aapt=$1 framework=$2
cd "$(dirname "$0")/.."
t=target
unpack() { # $1: folder of AARs, $2: where their classes go
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack $t/aar/main $t/classes
unpack $t/aar/test $t/test-classes

res=() pkgs=()
for d in $t/aar/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p $t/generated-sources/r
"$aapt" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" ${extra:+--extra-packages "$extra"} \
  -J $t/generated-sources/r -F $t/resources.ap_

cfg=$t/test-classes/com/android/tools
mkdir -p $cfg
cat > $cfg/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.fenrebex.citysharehouse
P
