#!/usr/bin/env bash
# Prepares what the Android build tools would: the AARs' classes on the class path, R from aapt,
# the bundled database from its SQL script, the key library, and Robolectric's resource config.
# Usage: prepare.sh BUILD_DIR (run by maven-antrun in generate-sources).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=$1
mkdir -p "$build/aar" "$build/classes" "$build/generated-sources/r" "$build/native" \
  "$build/test-classes/com/android/tools"

# AARs: each unzipped into its own folder, its jars into the classes folder.
res_args=() packages=()
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$build/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes" -x 'META-INF/*'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# The bundled database, plain SQLite at user_version 0.
mkdir -p "$root/src/main/assets"
db="$root/src/main/assets/kanjidata.db"
if [ ! -f "$db" ] || [ "$root/src/main/sql/kanjidata.sql" -nt "$db" ]; then
  rm -f "$db"
  sqlite3 "$db" < "$root/src/main/sql/kanjidata.sql"
fi

# The key library for this machine (returns an empty key: the database is not encrypted).
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$build/native/libnative-lib.so" "$root/src/main/c/native-lib.c"

# R for the app and for each library package, and the resource table Robolectric reads.
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$build/generated-sources/r" --extra-packages "$extra" \
  -F "$build/resources.ap_" -A "$root/src/main/assets"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=ludo.app.kanjilearning
PROPS
