#!/bin/sh
# Writes the resources that R.java names but no file holds, then compiles and links them with the
# rest of src/main/res into target/resources.ap_ with Debian's aapt2. Run from the project's root.
# - values/public.xml pins every entry of R.java to R.java's number;
# - values/dimens.xml holds _Nsdp = N dp (300dp is the reference width), and each
#   values-swXdp/dimens.xml, X = 330 ... 1020 every 30dp, holds N x X / 300 dp.
set -eu
framework=/usr/share/android-framework-res/framework-res.apk
gen=target/generated-res
rm -rf "$gen" target/compiled
mkdir -p "$gen/values" target/compiled
awk -v gen="$gen" '
BEGIN { public = gen "/values/public.xml"; print "<resources>" > public }
/static final class/ { type = $5 }
/static final int/ {
    id = $7; sub(/;/, "", id)
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%x\" />\n", type, $5, id > public
    if (type == "dimen") {
        n = $5; gsub(/[^0-9]/, "", n)
        names[++count] = $5; sizes[count] = ($5 ~ /minus/) ? -n : n + 0
    }
}
END {
    print "</resources>" > public
    for (x = 300; x <= 1020; x += 30) {
        dir = (x == 300) ? gen "/values" : gen "/values-sw" x "dp"
        system("mkdir -p " dir)
        file = dir "/dimens.xml"
        print "<resources>" > file
        for (i = 1; i <= count; i++) {
            size = sprintf("%.1f", sizes[i] * x / 300); sub(/\.0$/, "", size)
            printf "    <dimen name=\"%s\">%sdp</dimen>\n", names[i], size > file
        }
        print "</resources>" > file
        close(file)
    }
}' src/main/java/com/intuit/sdp/R.java
aapt2 compile --dir "$gen" -o target/compiled/generated.zip
aapt2 compile --dir src/main/res -o target/compiled/main.zip
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml -o target/resources.ap_ target/compiled/*.zip
