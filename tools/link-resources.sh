#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aar
# (target/aar-test: the tests'), puts their classes on the class path and links the app's resources with theirs through Debian's aapt.
# The ids of the committed R.java are kept by public.xml entries written from it.
set -eu
cd "$(dirname "$0")/.."
t=target
r=src/main/java/com/lanvono/neft/promise3/R.java
rm -rf $t/aar-unpacked $t/res $t/generated-sources/r
mkdir -p $t/aar-unpacked $t/classes $t/test-classes $t/res $t/generated-sources/r
cp -r src/main/res/. $t/res/
awk '/static final class/ { type = $5 }
     /static final int/ { sub(";", "", $7)
       if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", $5
       printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, $7 }
     BEGIN { print "<resources>" } END { print "</resources>" }' $r > $t/res/values/public.xml
libs=() packages=()
for aar in $t/aar/*.aar; do
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -d "$dir/res" ] && libs+=(-S "$dir/res")
    # androidx.cardview's R is committed.
    [ "$package" != androidx.cardview ] && packages+=("$package")
done
for aar in $t/aar-test/*.aar; do
    unzip -qo -d $t/test-classes "$aar" classes.jar && unzip -qo -d $t/test-classes $t/test-classes/classes.jar
    rm $t/test-classes/classes.jar
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $t/res "${libs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
rm $t/generated-sources/r/com/lanvono/neft/promise3/R.java
