/*
 * Calls the logout that JS reaches through LoginBridge for a signed-in doctor, with a fake server
 * answering, then checks the JS callback, the request that was sent and the cleared local state.
 */
package com.hh.rnhealthhub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.features.login.LoginBridge;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactBridgePackageTest {

    /** JS calls LoginBridge.logout(callback): the device is unregistered, the local data cleared, JS answered. */
    @Test
    public void logoutFromJs() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        CoreJobs.signedIn(app);
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        // Gives the context a current activity, as a running host would.
        reactContext.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
        LoginBridge loginBridge = null;
        // The module is found by name among ReactBridgePackage's modules only.
        for (ReactPackage reactPackage : app.createAdditionalReactPackages()) {
            if (reactPackage instanceof ReactBridgePackage) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    if (module.getName().equals("LoginBridge")) {
                        loginBridge = (LoginBridge) module;
                    }
                }
            }
        }
        // A successful reply, served to the logout request.
        FakeServer.answer("{\"status\":\"success\",\"message\":\"Logged out\"}");
        Object[][] js = new Object[1][];

        loginBridge.logout(args -> js[0] = args);
        // The callback may come on another thread, so poll until it has run.
        Wait.until(() -> js[0] != null);

        // The callback gets exactly two arguments: null, then true.
        assertArrayEquals(new Object[]{null, true}, js[0]);
        // The first request carries the user id that CoreJobs.signedIn set, "11".
        assertEquals("11", FakeServer.sent(0).get("device_user_id"));
        assertFalse(AuthDetails.isRegistered());
        // The saved user id now reads back as an empty string.
        assertEquals("", Common.getSharedPreference(app, "userId"));
    }
}
