/*
 * Stand-in for react-native-navigation's ReactGateway: holds the app's ReactNativeHost.
 */
package com.reactnativenavigation.react;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

public class ReactGateway {

    private final ReactNativeHost host;

    /**
     * Application and isDebug are ignored in this stub, which keeps only the host;
     * react-native-navigation's gateway uses isDebug in its own setup.
     */
    public ReactGateway(Application application, boolean isDebug, ReactNativeHost host) {
        this.host = host;
    }

    public ReactNativeHost getReactNativeHost() {
        return host;
    }
}
