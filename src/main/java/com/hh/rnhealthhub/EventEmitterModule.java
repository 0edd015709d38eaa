/*
 * Registered with React Native under the name "EventEmitter", it caches the device event emitter
 * in a static field when initialize runs. Its static methods let other native code send events to
 * JavaScript without holding a module reference. Events sent before any instance has been
 * initialised are silently dropped. getConstants tells the JavaScript side the default event name.
 */
package com.hh.rnhealthhub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Emits events from the native side to the React Native code.
 */
public class EventEmitterModule extends ReactContextBaseJavaModule {

    EventEmitterModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "EventEmitter";
    }

    /**
     * Static and shared by every instance, so a later initialize replaces the cached emitter with
     * one from the newest context.
     */
    private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

    @Override
    public void initialize() {
        super.initialize();
        eventEmitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }

    /**
     * Uses the fixed event name "MyEventValue", the same value getConstants publishes as
     * MyEventName.
     */
    public static void emitEvent(@NonNull Object eventValue) {
        if (eventEmitter != null) {
            eventEmitter.emit("MyEventValue", eventValue);
        }
    }


    public static void emitEventForKey(String key, @NonNull Object eventValue) {
        if (eventEmitter != null) {
            eventEmitter.emit(key, eventValue);
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("MyEventName", "MyEventValue");
        constants.put("UNIVERSAL_IMAGE_PROGRESS",0);
        return constants;
    }

    public static final String UNIVERSAL_IMAGE_PROGRESS = "UNIVERSAL_IMAGE_PROGRESS";

    public static final String APPOINTMENTS_STATUS_UPDATE = "APPOINTMENTS_STATUS_UPDATE";
}
