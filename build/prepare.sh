#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the library AARs onto the class path,
# links the app's and the libraries' resources with Debian's aapt v1 against API 29, writes the
# R classes of the app and of each library, and Robolectric's test_config.properties.
set -euo pipefail
T=$1
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
gen=$T/generated-sources/r
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$gen" "$T/rtxt"

# Unpacks an AAR's classes (and its libs/*.jar) into a class folder; keeps META-INF/*.kotlin_module.
unpack() {
  local aar=$1 into=$2 d
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 quirks: <id name=".."/> in values, format= on re-declared android: attrs,
      # forward @id/ references in layouts.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$into"
  done
  return 0
}

res_args=()
: > "$T/rtxt/libs.txt"
for aar in "$T"/aars/*.aar; do
  unpack "$aar" "$T/classes"
  d=$T/aar/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && echo "$pkg $d/R.txt" >> "$T/rtxt/libs.txt"
done
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$fw" \
  -J "$gen" -F "$T/resources.ap_" --output-text-symbols "$T/rtxt"

# Each library's R, with the ids that the app's link gave to the symbols it declares.
python3 - "$T/rtxt/R.txt" "$T/rtxt/libs.txt" "$gen" <<'PY'
import os, sys
from collections import defaultdict
app = {}
for line in open(sys.argv[1]):
    typ, cls, name, val = line.rstrip('\n').split(' ', 3)
    app[(cls, name)] = (typ, val)
wanted = defaultdict(set)
for line in open(sys.argv[2]):
    pkg, rtxt = line.split()
    if pkg == 'com.teldato.recoverdeletedmessages':
        continue
    for l in open(rtxt):
        parts = l.split(' ', 3)
        if len(parts) == 4:
            wanted[pkg].add((parts[1], parts[2]))
for pkg, keys in wanted.items():
    by_cls = defaultdict(list)
    for cls, name in sorted(keys):
        if (cls, name) in app:
            typ, val = app[(cls, name)]
            val = val.replace('{', '').replace('}', '').strip()
            by_cls[cls].append(('int[]' if typ == 'int[]' else 'int', name,
                                '{ %s }' % val if typ == 'int[]' else val))
    out = os.path.join(sys.argv[3], *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for cls, fields in by_cls.items():
            f.write('  public static final class %s {\n' % cls)
            for typ, name, val in fields:
                f.write('    public static final %s %s = %s;\n' % (typ, name, val))
            f.write('  }\n')
        f.write('}\n')
PY

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.teldato.recoverdeletedmessages
PROPS
