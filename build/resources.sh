#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs listed in target/aars.txt (their classes go to
# target/classes for javac and Robolectric), readies their res/ for aapt v1, then makes R and
# target/thenews.apk with Debian's aapt.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
R=$T/generated-sources/r
rm -rf $T/aar $R
mkdir -p $T/aar $T/classes $R
aapt dump resources $FW | sed -n 's/.*android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > $T/framework-attrs.txt

n=0
RES=""
PACKAGES=""
for aar in $(tr ':' '\n' < $T/aars.txt | grep '\.aar$'); do
  n=$((n + 1))
  d=$T/aar/$n
  unzip -q -o "$aar" -d $d
  for jar in $d/classes.jar $d/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  PACKAGES="$PACKAGES $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"
  [ -d $d/res ] || continue
  # aapt v1 knows framework resources up to API 29 and none of aapt2's newer syntax.
  find $d/res -maxdepth 1 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])$' | xargs rm -rf
  find $d/res -name '*.xml' -exec perl -0777 -i -pe '
    BEGIN { open my $f, "<", "'$T'/framework-attrs.txt"; local $/ = "\n"; %fw = map { chomp; $_ => 1 } <$f>;
            for (glob "'$d'/res/values*/*.xml") { open my $v, "<", $_; local $/; my $x = <$v>;
              $m{$1} = $2 while $x =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }
    s/\@macro\/([\w.]+)/$m{$1}/g;
    s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n//g;
    s/<id name=/<item type="id" name=/g;
    s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    s/<attr format="[^"]*" name="android:(\w+)"\/>/<attr name="android:$1"\/>/g;
    s/<attr name="android:(\w+)"\/>/$fw{$1} ? $& : "<attr name=\"android_$1\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"\/>"/ge;
    s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};
  ' {} +
  RES="$RES -S $d/res"
done

aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -J $R -F $T/thenews.apk

# Library code reads its own package's R: each gets a small R whose nested classes extend the app's.
APP_R=$R/com/app/thenews/R.java
sed -i 's/public static final class/public static class/' $APP_R
TYPES=$(sed -n 's/^ *public static class \([a-z]*\) {/\1/p' $APP_R)
for p in $(echo $PACKAGES | tr ' ' '\n' | sort -u | grep -vx com.app.thenews); do
  dir=$R/$(echo $p | tr . /)
  mkdir -p $dir
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $TYPES; do echo "  public static class $t extends com.app.thenews.R.$t {}"; done
    echo "}"
  } > $dir/R.java
done
