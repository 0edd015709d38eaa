package com.hh.rnhealthhub.features.dataloading;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

/**
 * React Native module that is exposed to JavaScript under the name returned by getName.
 */
public class DataLoadingBridge extends ReactContextBaseJavaModule {

    public DataLoadingBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nonnull
    @Override
    public String getName() {
        // JavaScript looks this module up by this exact string, so renaming it breaks callers.
        return "DataLoadingBridge";
    }

    @ReactMethod
    public void fetchAllData(Callback onSuccess) {
        getCurrentActivity();
    }
}
