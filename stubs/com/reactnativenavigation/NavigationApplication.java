/*
 * Stand-in for react-native-navigation's NavigationApplication (served only as source that needs
 * unserved libraries): the host application base the app extends. onCreate builds the React
 * gateway through createReactGateway(); it starts no JS runtime and loads no native library.
 */
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.reactnativenavigation.react.ReactGateway;

import java.util.List;

public abstract class NavigationApplication extends Application implements ReactApplication {

    private ReactGateway reactGateway;

    @Override
    public void onCreate() {
        super.onCreate();
        reactGateway = createReactGateway();
    }

    protected abstract ReactGateway createReactGateway();

    public abstract boolean isDebug();

    public abstract List<ReactPackage> createAdditionalReactPackages();

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactGateway.getReactNativeHost();
    }
}
