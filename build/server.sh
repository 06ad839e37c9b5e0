#!/usr/bin/env bash
# Starts the backend stand-in (stubs/server) on 127.0.0.1; the port is the first argument (default 8089).
set -euo pipefail
cd "$(dirname "$0")/.."
gson=$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar
[ -f "$gson" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.5
mkdir -p target/stand-in
javac -d target/stand-in -cp "$gson" stubs/server/*.java
exec java -cp "target/stand-in:stubs:$gson" server.BackendServer "$@"
