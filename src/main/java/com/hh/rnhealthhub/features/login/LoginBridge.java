package com.hh.rnhealthhub.features.login;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.hh.rnhealthhub.features.home.repository.LoginRepositoryImpl;
import com.hh.rnhealthhub.features.login.interactor.ILogoutInteractor;
import com.hh.rnhealthhub.features.login.interactor.LogoutInteractorImpl;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

import javax.annotation.Nonnull;

/**
 * React Native module registered as "LoginBridge". It logs the doctor out: the device is
 * unregistered on the server and, once the server confirms, the local data is cleared.
 */
public class LoginBridge extends ReactContextBaseJavaModule {

    private final ILogoutInteractor logoutInteractor;

    public LoginBridge(@Nonnull final ReactApplicationContext reactContext) {
        super(reactContext);
        this.logoutInteractor = new LogoutInteractorImpl(LoginRepositoryImpl.Companion.getInstance());
    }

    @Nonnull
    @Override
    public String getName() {
        return "LoginBridge";
    }

    /**
     * Callback contract: (null, logoutStatus) when the server answers, (error message, false) when
     * the request fails. Offline, only a toast is shown and the callback is not called. Nothing
     * happens without a current activity.
     */
    @ReactMethod
    public void logout(Callback callback) {
        final Activity activity = getCurrentActivity();
        if (activity != null) {
            logoutInteractor.unRegisterDevice(activity, callback, new FullScreenLoadingDialog(activity));
        }
    }

    /**
     * Cancels a logout request still pending when the React instance goes away.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        logoutInteractor.onDestroy();
    }
}
