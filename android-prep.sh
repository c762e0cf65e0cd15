#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR dependency (transitive ones too) into target/aar/{main,test}/.
#  1. puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs)
#  2. runs Debian's aapt (aapt1) over src/main/res + every AAR's res/ to generate R.java for the app
#     package and for each AAR package whose R is referenced (--extra-packages), and the binary
#     resources apk target/resources.ap_ for Robolectric.
set -euo pipefail
BASE=${1:?basedir}; FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
T=$BASE/target; AAR=$T/aar; GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$T/test-classes" "$GEN"

# 0. unpack each .aar copied by maven-dependency-plugin (copy-dependencies) into target/aar/{main,test}
for f in "$AAR"/main/*.aar "$AAR"/test/*.aar; do
  [ -f "$f" ] || continue
  case $f in "$AAR"/test/*) if [ -f "$AAR/main/${f##*/}" ]; then rm -rf "${f%.aar}"; continue; fi ;; esac  # test-only AARs
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qqo "$f" -d "$d" -x 'jni/*'
    # aapt1 compatibility: AARs built by AGP 3+/aapt2 use <id name=".."/> and re-declare framework
    # attributes with a format (<attr format="float" name="android:alpha"/>); aapt1 rejects both.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
    # aapt1 needs "@+id/x" for forward references to ids declared later in the same file
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done

# 1. AAR classes
extract() { # $1 = dir with unpacked AARs, $2 = destination class dir
  [ -d "$1" ] || return 0
  for j in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$2"
  done
  rm -f "$2"/module-info.class "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2"/META-INF/MANIFEST.MF
}
extract "$AAR/main" "$T/classes"
extract "$AAR/test" "$T/test-classes"

# 2. aapt: app res first (wins), then AAR res dirs (overlays). An R class is generated for each AAR package
#    that some AAR's bytecode (pkg/R$...) or the app's sources (pkg.R) reference - not for all ~50 packages.
RES=(-S "$BASE/src/main/res"); PKGS=()
REFS=$(for j in "$AAR"/main/*/classes.jar; do unzip -p "$j"; done | grep -a -o '[A-Za-z0-9_/]*/R\$' | sort -u | sed 's#/R\$##; s#/#.#g')
for d in "$AAR"/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && { grep -qxF "$p" <<<"$REFS" || grep -rqF "$p.R" "$BASE/src"; }; then PKGS+=("$p"); fi
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# skip aapt (and so the R.java recompile) when nothing changed since the last run
if [ -f "$T/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$AAR" \
      $([ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets") -newer "$T/resources.ap_" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN" && mkdir -p "$GEN"
echo "aapt: $((${#RES[@]} / 2)) res dirs, R classes for the app + ${#PKGS[@]} library packages"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
