#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and makes R for the app and every library with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r $t/aapt
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/aapt
res=(-S src/main/res)
pkgs=()
for scope in main test; do
  [ -d $t/aars/$scope ] || continue
  while IFS= read -r aar; do
    rel=${aar#$t/aars/$scope/}
    if [ $scope = test ] && [ -f $t/aars/main/$rel ]; then continue; fi
    dir=$t/aar/${rel%.aar}
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*' 2>/dev/null || true
    done
    if [ $scope = main ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done < <(find $t/aars/$scope -name '*.aar' | sort)
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/aapt/resources.ap_
