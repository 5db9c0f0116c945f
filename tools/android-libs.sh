#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the Android libraries that Maven copied to target/libs, puts their
# classes into target/classes (androidx.test:monitor's into target/test-classes), makes their resources readable
# for Debian's aapt 1, and runs aapt over the app's and the libraries' resources: the R sources go to
# target/generated-sources/r, the compiled resources to target/resources.ap_ (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars $t/generated-sources/r
mkdir -p $t/aars $t/generated-sources/r $t/classes $t/test-classes
res=() packages=()
for f in $t/libs/*.jar; do unzip -qo "$f" -x 'META-INF/*' '*module-info.class' -d $t/classes 2>/dev/null; done
for f in $t/libs/*.aar $t/test-libs/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  out=$t/classes; [[ $f == $t/test-libs/* ]] && out=$t/test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $out 2>/dev/null
  [[ $f == $t/test-libs/* ]] && continue
  if [ -d "$d/res" ]; then
    # aapt 1 knows neither <id> elements, nor formats on android: attributes, nor "@id/" for ids not yet seen.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
