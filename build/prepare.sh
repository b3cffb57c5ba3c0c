#!/usr/bin/env bash
# Runs in Maven's initialize phase (see pom.xml): puts the AARs' classes on the class path, links the app's and
# the libraries' resources with aapt (R.java and target/resources.ap_), writes Robolectric's test_config and
# copies the app's sources, less those held out in build/held-out.txt, into target/src-main.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-res $T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

packages=()
res_dirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d $T/classes 2>/dev/null
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 reads neither <id name="x"/> nor a format on an android: attr inside a declare-styleable,
      # and this framework (API 29) lacks android:lStar.
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
        -e '/<attr name="android:lStar"/d'
      # aapt 1 resolves no forward @id reference inside a layout: declare every @+id of the library up front.
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#' || true)
      [ -n "$ids" ] && mkdir -p "$dir/res/values" && printf '<resources>\n%s\n</resources>\n' "$ids" > "$dir/res/values/zz_ids.xml"
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# Sources that compile join the build; build/held-out.txt lists the rest and only shrinks.
rm -rf $T/src-main
mkdir -p $T/src-main
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v '^\s*#' build/held-out.txt | sed '/^\s*$/d' | sort > $T/held-out.sorted || true
comm -23 $T/all-sources.txt $T/held-out.sorted | (cd src/main/java && xargs -r cp --parents -t ../../../$T/src-main)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_ > $T/aapt.log 2>&1 \
  || { cat $T/aapt.log; exit 1; }

# The native libraries App loads, built for this host from their stand-ins (stubs/native).
mkdir -p $T/native
JAVA_INC=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")/include
for c in stubs/native/*.c; do
  lib=$T/native/lib$(basename "$c" .c).so
  [ "$lib" -nt "$c" ] || gcc -shared -fPIC -I"$JAVA_INC" -I"$JAVA_INC/linux" -o "$lib" "$c"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ralterix.android.humming
PROPS
