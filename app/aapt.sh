#!/bin/bash
# Makes R (for the app and every library package) and target/resources.ap_ with Debian's aapt.
set -e
L=../android-libs/target/aar
mkdir -p target/generated-sources/r
S=""; P="com.teldavia.base:com.teldavia.lib:com.teldavia.advertising"
for d in $L/*/; do
  [ -d $d/res ] && S="$S -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ --extra-packages $P
# Assets go in with jar, stored: aapt refuses asset names outside ASCII (the PDFs are named in Chinese).
[ -d ../src/main/assets ] && jar -u -0 -f target/resources.ap_ -C ../src/main assets
