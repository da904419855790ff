#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): gathers the unpacked AARs' classes for javac and the tests,
# links the app's resources with theirs through Debian's aapt into R.java and a resource package, and writes the
# configuration Robolectric reads from the test class path.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$top/target}
aar=$out/aar
mkdir -p "$out/aar-jars" "$out/aar-classes" "$out/generated-sources/r" "$out/test-config/com/android/tools" "$out/assets"

res_args=() packages=()
for file in "$out"/aars/*.aar; do
    name=$(basename "$file" .aar)
    dir=$aar/$name
    manifest=$dir/AndroidManifest.xml
    if [ ! -f "$manifest" ] || [ "$file" -nt "$manifest" ]; then
        mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        target="$out/aar-jars/$name-$(basename "$jar")"
        if [ ! -f "$target" ] || [ "$jar" -nt "$target" ]; then
            cp "$jar" "$target"
            (cd "$out/aar-classes" && jar xf "$target")
        fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
    fi
done
rm -rf "$out/aar-classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
# The sources keep their own Manifest.java (the push permission); aapt's copy would clash with it.
rm -f "$out/generated-sources/r/com/sl/starfish/diary/Manifest.java"

cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.sl.starfish.diary
PROPS
