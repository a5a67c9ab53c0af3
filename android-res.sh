#!/usr/bin/env bash
# Android resource/AAR step for the Maven build (run by exec-maven-plugin in generate-sources).
#  0. copies src/main/java into $T/generated-sources/main (the compile source root), leaving out
#     the paths listed in build-excludes.txt (library copies and compiled lambdas kept out for good);
#  1. unzips every AAR that maven-dependency-plugin copied to $T/aars (all scopes, transitive),
#     and extracts each classes.jar (+ libs/*.jar) into $T/classes, which is on every classpath;
#  2. makes the AAR res/ dirs digestible for Debian's aapt2 2.19 + API 29 framework-res,
#     compiles them and links them (as overlays, app last) with the app's res into $T/resources.ap_,
#     generating the app's R.java plus a small stub R for every library package;
#  3. writes Robolectric's com/android/tools/test_config.properties into $T/test-classes.
set -euo pipefail
T=$(cd "${1:-target}" && pwd)
BASE=$(pwd)
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
W=$T/aar-work; GEN=$T/generated-sources/r; SRC=$T/generated-sources/main
rm -rf "$W" "$GEN" "$SRC"; mkdir -p "$W/flat" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$(dirname "$SRC")"
cp -r "$BASE/src/main/java" "$SRC"
sed -e 's/#.*//' -e '/^ *$/d' "$BASE/build-excludes.txt" | while read -r p; do rm -rf "${SRC:?}/$p"; done
pkgs=(); overlays=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$W/$n
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  # a library whose R.txt is non-empty reads <its package>.R at run time
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/res" ] || continue
  # (a) framework-res.apk is API 29: drop resource variants for API 30+ (values-v31, color-v31, ...)
  rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v[4-9][0-9]*
  # (b) aapt2 2.19 predates <macro> (material >= 1.6): expand @macro/x references and drop the definitions
  if grep -q '<macro ' "$d/res/values/values.xml" 2>/dev/null; then
    sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' "$d/res/values/values.xml" > "$W/$n.macros.sed"
    grep -rl '@macro/' "$d/res" | xargs -r sed -i -f "$W/$n.macros.sed"
    sed -i '/<macro /d' "$d/res/values/values.xml"
  fi
  # (c) android:lStar (API 31) in androidx.core's ColorStateListItem styleable: keep the
  #     R.styleable.ColorStateListItem_android_lStar field (core reads it) via a same-named local attr
  sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$d"/res/values/values.xml 2>/dev/null || true
  "$AAPT2" compile --dir "$d/res" -o "$W/flat/$n.zip"
  overlays+=(-R "$W/flat/$n.zip")
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"  # a stray module-info would make javac compile a module
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$W/flat/app.zip"
"$AAPT2" link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$W/flat/app.zip" --auto-add-overlay --java "$W/r"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
R=$W/r/${pkg//.//}/R.java
mkdir -p "$GEN/${pkg//.//}"
# app R: drop the javadoc (~80% of the file) and make the inner classes extendable
sed -e '/^ *\(\/\*\|\*\)/d' -e 's/public static final class/public static class/' "$R" > "$GEN/${pkg//.//}/R.java"
# every library package gets a stub R whose inner classes extend the app's: getstatic on
# androidx.core.R$attr.alpha resolves to the inherited field (JVM field lookup searches superclasses)
types=$(sed -n 's/^ *public static final class \([a-z]*\) {/\1/p' "$R")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$pkg" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$pkg
PROPS
