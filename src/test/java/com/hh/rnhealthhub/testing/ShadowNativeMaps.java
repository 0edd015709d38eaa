package com.hh.rnhealthhub.testing;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactBridge;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Host stand-in: React Native's native arrays and maps live in its C++ runtime, which the JVM can't load. Here a
 * WritableNativeArray / WritableNativeMap keeps what is put in it in React Native's own JavaOnlyArray / JavaOnlyMap,
 * which a test reads with {@link #values(ReadableArray)} and {@link #values(ReadableMap)}.
 */
public final class ShadowNativeMaps {
    private ShadowNativeMaps() {
    }

    /** What a native array holds, as JS would get it. */
    public static JavaOnlyArray values(ReadableArray array) {
        return ((Array) Shadow.extract(array)).values;
    }

    /** What a native map holds, as JS would get it. */
    public static JavaOnlyMap values(ReadableMap map) {
        return ((Map) Shadow.extract(map)).values;
    }

    /** The native library is not loaded. */
    @Implements(ReactBridge.class)
    public static class Bridge {
        @Implementation
        protected static void staticInit() {
        }
    }

    @Implements(WritableNativeArray.class)
    public static class Array {
        final JavaOnlyArray values = new JavaOnlyArray();

        @Implementation
        protected static HybridData initHybrid() {
            return null;
        }

        @Implementation
        protected void pushNull() {
            values.pushNull();
        }

        @Implementation
        protected void pushBoolean(boolean value) {
            values.pushBoolean(value);
        }

        @Implementation
        protected void pushDouble(double value) {
            values.pushDouble(value);
        }

        @Implementation
        protected void pushInt(int value) {
            values.pushInt(value);
        }

        @Implementation
        protected void pushString(String value) {
            values.pushString(value);
        }

        @Implementation
        protected void pushArray(ReadableArray array) {
            values.pushArray(values(array));
        }

        @Implementation
        protected void pushMap(ReadableMap map) {
            values.pushMap(values(map));
        }
    }

    @Implements(WritableNativeMap.class)
    public static class Map {
        final JavaOnlyMap values = new JavaOnlyMap();

        @Implementation
        protected static HybridData initHybrid() {
            return null;
        }

        @Implementation
        protected void putNull(String key) {
            values.putNull(key);
        }

        @Implementation
        protected void putBoolean(String key, boolean value) {
            values.putBoolean(key, value);
        }

        @Implementation
        protected void putDouble(String key, double value) {
            values.putDouble(key, value);
        }

        @Implementation
        protected void putInt(String key, int value) {
            values.putInt(key, value);
        }

        @Implementation
        protected void putString(String key, String value) {
            values.putString(key, value);
        }

        @Implementation
        protected void putArray(String key, ReadableArray array) {
            values.putArray(key, values(array));
        }

        @Implementation
        protected void putMap(String key, ReadableMap map) {
            values.putMap(key, values(map));
        }
    }
}
