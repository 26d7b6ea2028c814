#!/bin/bash
# Unpacks each AAR that Maven copied to $1/aar (its classes into $1/classes, its res for aapt), then
# compiles src/main/res with the AARs' res into $1/resources.apk and writes the libraries' R classes
# (com.talredex.baselib's too) to $1/generated-sources/r. The app's own R.java and androidx.cardview's
# are the project's sources, so aapt's copies of them are dropped.
set -e
T=$1
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-x"
res=() packages=com.talredex.baselib
for aar in "$T"/aar/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        unzip -q -o "$aar" -d "$d"
        unzip -q -o "$d/classes.jar" -d "$T/classes"
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    [ "$p" != androidx.cardview ] && packages="$packages:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -J "$T/generated-sources/r" -F "$T/resources.apk"
rm -f "$T/generated-sources/r/com/ixrovex/qingdoumiao/R.java" "$T/generated-sources/r/androidx/cardview/R.java"
