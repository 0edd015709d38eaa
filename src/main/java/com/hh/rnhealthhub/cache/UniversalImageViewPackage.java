/*
 * React Native gets no modules and one view manager from this package, built afresh for the
 * context of each createViewManagers call.
 */
package com.hh.rnhealthhub.cache;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands React Native the "UniversalImageView" component (UniversalImageViewManager). It has no
 * native modules.
 */
public class UniversalImageViewPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // emptyList is shared and immutable.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // singletonList gives a fixed one-element list, and the explicit type argument makes it a
        // List<ViewManager>.
        return Collections.<ViewManager>singletonList(new UniversalImageViewManager(reactContext));
    }
}
