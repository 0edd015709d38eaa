package com.hh.rnhealthhub.testing;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: the JVM has no native libraries to unpack or load, so SoLoader.init only notes that it ran.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    public static boolean initialized;

    @Implementation
    public static void init(Context context, boolean nativeExopackage) {
        initialized = true;
    }
}
