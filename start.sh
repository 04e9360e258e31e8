#!/usr/bin/env bash
# Starts the stand-in servers of stubs/ and launches the app in Robolectric (see README.md).
# -Dkey=value arguments reach the launcher: phone, auth, area_selected, region, tap.
set -u
cd "$(dirname "$0")"
port=${STUB_PORT:-18090}
java stubs/server/StubServer.java "$port" & server=$!
trap 'kill $server 2>/dev/null' EXIT
until (echo > /dev/tcp/127.0.0.1/"$port") 2>/dev/null; do sleep 0.2; done
mvn -q -B test -Dtest=Start \
  -Demergency.base.url="http://127.0.0.1:$port/rest/" \
  -Demergency.version.url="http://127.0.0.1:$port/appserives/Services.aspx" "$@"
