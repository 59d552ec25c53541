#!/bin/bash
# Starts the stand-in server and the app under Robolectric (RoaxApp, then MainActivity with an optional link as
# the "url" extra); waits for the screen to settle, saves target/screen.png and prints the texts on screen.
# usage: bash tools/start.sh [LINK] [--first]     (PORT=8080 by default)
cd "$(dirname "$0")/.." || exit 1
port=${PORT:-8080}
[ -f target/test-classpath.txt ] && [ -f target/test-classes/com/norlator/app/AppRunKt.class ] || mvn -B -q test-compile || exit 1
java stubs/NewsServer.java "$port" stubs/news-data.json > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.2; done
java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Droax.base=http://127.0.0.1:$port \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  com.norlator.app.AppRunKt "$@" --png target/screen.png
