/*
 * Exposes a React Native module that lets JavaScript start a full data load and hear when it ends.
 * It does so through a listener on FCMTokenService.
 */
package com.hh.rnhealthhub.features.dataloading;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.hh.rnhealthhub.components.listeners.SyncRequestListener;
import com.hh.rnhealthhub.fcm.FCMTokenService;

import javax.annotation.Nonnull;

public class DataLoadingBridge extends ReactContextBaseJavaModule {

    public DataLoadingBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nonnull
    @Override
    public String getName() {
        // JavaScript reaches this module under this exact name.
        return "DataLoadingBridge";
    }

    /**
     * Loads all the user's data as the login screen does: JS gets (null, true) once it is stored, or the
     * error message.
     */
    @ReactMethod
    public void fetchAllData(Callback onSuccess) {
        // The listener is registered before the fetch starts, so the fetch's outcome reaches this
        // call's callback. Success and sync-performed events are ignored; only device registration
        // and sync errors are reported.
        FCMTokenService.setListener(new SyncRequestListener() {
            @Override
            public void syncPerformedSuccessfully() {
            }

            @Override
            public void errorWhileSync(String message) {
                // On error, the message is the callback's only argument; on success, the first
                // argument is null and the second is true. A React Native callback can be invoked
                // only once, so only the first of these events reaches JavaScript.
                onSuccess.invoke(message);
            }

            @Override
            public void deviceRegisteredSuccessfully() {
                onSuccess.invoke(null, true);
            }

            @Override
            public void deviceUnregisteredSuccessfully() {
            }
        });
        FCMTokenService.fetchAllData(getReactApplicationContext());
    }
}
