#!/usr/bin/env bash
# The start command (README): builds, then runs the app under Robolectric with the stub back end.
# Keys come from standard input; --png FILE writes the screen after each step.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt </dev/null >/dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/cp.txt)" host.StartHost "$@"
