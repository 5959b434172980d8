#!/usr/bin/env bash
# Makes the back-end stand-in's TLS key and the trust store the app's JVM is pointed at
# (never committed): target/server/server.p12 and target/server/truststore.p12, password changeit.
#   server-cert.sh <build dir (target)>
set -euo pipefail
DIR=$1/server
hosts="*.example construction.example oauth2.example oauth2.api.example mobile-api.example push.example image.example
images.example image.service.example package.example downloads.example api-a.example api-b.example api-c.example
host-a.example host-b.example host-c.example host-d.example h5.app.example finish.app.example www.homeservice.example restapi.amap.com"
# A key made for another list of names is made again.
[ -f "$DIR/truststore.p12" ] && [ "$(cat "$DIR/hosts" 2>/dev/null)" = "$hosts" ] && exit 0
mkdir -p "$DIR"
rm -f "$DIR/server.p12" "$DIR/server.cer" "$DIR/truststore.p12"
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext "SAN=${san%,}" -keystore "$DIR/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias server -keystore "$DIR/server.p12" -storetype PKCS12 -storepass changeit -file "$DIR/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias server -file "$DIR/server.cer" -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
printf '%s' "$hosts" > "$DIR/hosts"
echo "server-cert.sh: wrote $DIR/server.p12 and $DIR/truststore.p12"
