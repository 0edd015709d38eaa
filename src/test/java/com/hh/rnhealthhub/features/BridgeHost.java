package com.hh.rnhealthhub.features;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Before;

import java.util.function.Consumer;

/**
 * What a bridge's tests start from: a signed-in doctor, MainActivity in front, and the bridge JS calls by its name,
 * taken from ReactBridgePackage as the RN host gets it; methods are called the way JS calls them.
 */
public abstract class BridgeHost<T> {
    private final String name;
    protected T bridge;
    protected Activity main;

    protected BridgeHost(String name) {
        this.name = name;
    }

    @Before
    public void signedInWithMainActivityInFront() {
        Jobs.signIn();
        ReactApplicationContext context = Jobs.reactContext();
        main = context.getCurrentActivity();
        bridge = module(context, name);
    }

    /** The module JS calls by this name, from ReactBridgePackage as MainApplication hands it to the RN host. */
    @SuppressWarnings("unchecked")
    public static <T> T module(ReactApplicationContext context, String name) {
        MainApplication app = (MainApplication) context.getApplicationContext();
        for (NativeModule module : app.createAdditionalReactPackages().get(0).createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return (T) module;
            }
        }
        throw new AssertionError("ReactBridgePackage has no module " + name);
    }

    /** Calls a bridge method with a JS callback and waits until JS is answered. */
    protected Jobs.JsCallback call(Consumer<Jobs.JsCallback> method) {
        Jobs.JsCallback js = new Jobs.JsCallback();
        method.accept(js);
        Wait.until(js::called);
        return js;
    }
}
