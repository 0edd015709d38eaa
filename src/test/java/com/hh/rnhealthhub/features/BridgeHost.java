package com.hh.rnhealthhub.features;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Before;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * What a bridge's tests start from: a signed-in doctor, MainActivity in front, and the bridge made on the React
 * context as the RN host makes it; methods are called the way JS calls them.
 */
public abstract class BridgeHost<T> {
    private final Function<ReactApplicationContext, T> create;
    protected T bridge;
    protected Activity main;

    protected BridgeHost(Function<ReactApplicationContext, T> create) {
        this.create = create;
    }

    @Before
    public void signedInWithMainActivityInFront() {
        Jobs.signIn();
        ReactApplicationContext context = Jobs.reactContext();
        main = context.getCurrentActivity();
        bridge = create.apply(context);
    }

    /** Calls a bridge method with a JS callback and waits until JS is answered. */
    protected Jobs.JsCallback call(Consumer<Jobs.JsCallback> method) {
        Jobs.JsCallback js = new Jobs.JsCallback();
        method.accept(js);
        Wait.until(js::called);
        return js;
    }
}
