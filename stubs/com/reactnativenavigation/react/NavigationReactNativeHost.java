/*
 * Stand-in for react-native-navigation's NavigationReactNativeHost: a ReactNativeHost over the
 * packages it is given. Nothing here creates the ReactInstanceManager; the JS runtime starts
 * only if someone calls getReactInstanceManager(), which nothing in the app does.
 */
package com.reactnativenavigation.react;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.List;

public class NavigationReactNativeHost extends ReactNativeHost {

    private final boolean isDebug;
    private final List<ReactPackage> packages;

    public NavigationReactNativeHost(Application application, boolean isDebug,
                                     List<ReactPackage> additionalReactPackages) {
        super(application);
        this.isDebug = isDebug;
        this.packages = new ArrayList<>(additionalReactPackages);
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return isDebug;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return packages;
    }
}
