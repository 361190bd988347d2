#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this fetches the Android
# libraries of android-deps.txt (each without its dependencies: the list is the closure), unpacks their
# classes into target/classes (test-only ones into target/test-classes), compiles src/main/res with the
# libraries' resources through aapt into the resource apk Robolectric loads, compiles the libraries'
# R classes, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/libs" "$t/aar" "$t/gen"
mkdir -p "$t/libs" "$t/aar" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"

{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>android-deps</artifactId><version>1</version><dependencies>'
  grep -v '^#' android-deps.txt | while IFS=: read -r g a v type scope; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$type</type><scope>${scope:-compile}</scope>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done
  echo '</dependencies></project>'
} > "$t/android-deps.xml"
mvn -q -B -f "$t/android-deps.xml" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies \
  -Dmdep.useSubDirectoryPerScope=true -DoutputDirectory="$t/libs"

unpack() { unzip -qo "$1" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'; }
packages=()
for f in "$t"/libs/*/*; do
  out=$t/classes
  [[ $f == "$t/libs/test/"* ]] && out=$t/test-classes
  if [[ $f == *.jar ]]; then unpack "$f" "$out"; continue; fi
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unpack "$j" "$out"; done
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # accompanist-drawablepainter's R class is checked in with the app's sources.
    [ "$p" != com.google.accompanist.drawablepainter ] && packages+=("$p")
  fi
done

# aapt1 reads neither <id name=".."/> nor android:lStar (API 31, not in Debian's framework-res).
res=(-S src/main/res)
for d in "$t"/aar/*/res; do
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  res+=(-S "$d")
done
# Nor android:dataExtractionRules (API 31): aapt gets the manifest without it; Robolectric reads the whole one.
sed '/android:dataExtractionRules/d' src/main/AndroidManifest.xml > "$t/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M "$t/AndroidManifest.xml" "${res[@]}" -F "$t/resources.ap_" -J "$t/gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$t/gen/com/elrono/g9smartmenu/R.java"
find "$t/gen" -name R.java -exec sed -i \
  's/\(public static final int ColorStateListItem_lStar=\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\2;/' {} +
javac -nowarn --release 17 -d "$t/classes" $(find "$t/gen" -name R.java)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elrono.g9smartmenu
EOF
