#!/usr/bin/env bash
# One-time setup of a new machine for the Maven build: Debian's aapt2 and framework-res.apk (resource
# linking), and React Native 0.61.5's AAR, which only its npm package ships (unpacked into .rn/, a Maven
# repository the pom names).
set -euo pipefail
cd "$(dirname "$0")/.."
sudo=""; [ "$(id -u)" = 0 ] || sudo=sudo
need=()
command -v aapt2 >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ ${#need[@]} -gt 0 ]; then
  $sudo apt-get install -y "${need[@]}" || { $sudo apt-get update && $sudo apt-get install -y "${need[@]}"; }
fi
aar=.rn/package/android/com/facebook/react/react-native/0.61.5/react-native-0.61.5.aar
if [ ! -f "$aar" ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && npm pack --silent react-native@0.61.5 >/dev/null)
  mkdir -p .rn && tar xzf "$tmp"/react-native-0.61.5.tgz -C .rn package/android
  rm -rf "$tmp"
fi
