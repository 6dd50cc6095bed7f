#!/bin/bash
# Unpacks each AAR: its classes go into this module's jar, its res and manifest stay for aapt.
# Debian's aapt is older than the one the libraries were built with, so their res is adapted:
# <id name=…/> becomes <item type="id" …/>, android: attrs lose a redeclared format, and ids that
# layouts reference before they are declared are declared in res/values/unpack_ids.xml.
set -e
cd target
mkdir -p classes
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d classes; fi
  if [ -d $d/res ]; then
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    ids=$(grep -rhoE '"@id/[A-Za-z0-9_]+"' $d/res --include=*.xml | sort -u | sed -E 's#"@id/([^"]*)"#<item type="id" name="\1"/>#')
    if [ -n "$ids" ]; then mkdir -p $d/res/values; printf '<resources>\n%s\n</resources>\n' "$ids" > $d/res/values/unpack_ids.xml; fi
  fi
done
