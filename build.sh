#!/usr/bin/env bash
# Makes R, the apk and the native stand-ins, then runs mvn test with any options given.
set -e
cd "$(dirname "$0")"
mkdir -p target/gen target/lib
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -J target/gen -F target/app.apk \
	-I /usr/share/android-framework-res/framework-res.apk
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for lib in LTPanoramaProc LTFishEyeProc; do
	gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "stubs/$lib.c" -o "target/lib/lib$lib.so" -lm
done
for lib in panorama one_fisheye; do gcc -shared -x c /dev/null -o "target/lib/lib$lib.so"; done
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target/monitor
unzip -oq target/monitor/monitor-1.8.0.aar classes.jar -d target/monitor
mvn test "$@"
