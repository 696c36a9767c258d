#!/usr/bin/env bash
# Android build steps that Maven has no goal for: unpacks the AARs that copy-dependencies put under
# target/aars (classes into target/classes, test ones into target/test-classes), runs Debian's aapt
# for R.java and the resources apk, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar-classes" "$target/test-aar-classes" "$target/generated-sources/r" \
    "$target/classes" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for scope_dir in "$target"/aars/*; do
    scope=$(basename "$scope_dir")
    out=$target/aar-classes
    [ "$scope" = test ] && out=$target/test-aar-classes
    for aar in "$scope_dir"/*/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar"); fi
        done
        if [ "$scope" != test ]; then
            if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
            if [ -s "$dir/R.txt" ]; then
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            fi
        fi
    done
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" -J "$target/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
cp -r "$target/aar-classes/." "$target/classes/"
cp -r "$target/test-aar-classes/." "$target/test-classes/"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.galmerex.tntmods
PROPS
