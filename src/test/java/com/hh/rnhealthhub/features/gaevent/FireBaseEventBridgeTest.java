/*
 * Checks that the analytics bridge exposed to React Native turns one screen code into a Firebase
 * event and another into a CleverTap event. The module is fetched by its name from a React context
 * built on the test application. Both senders are called, and then the newest entry each analytics
 * object recorded is read back. loggedEvents and event.pushed are read as lists of event name and
 * payload pairs.
 */
package com.hh.rnhealthhub.features.gaevent;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cleverTap.DocCleverTapConstants;
import com.hh.rnhealthhub.features.BridgeHost;
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FireBaseEventBridgeTest {

    /** JS reports a screen: Firebase gets a view of it by name, CleverTap the page's event. */
    @Test
    public void screenEventsAreLogged() {
        // The module is fetched through BridgeHost.module by its name string rather than built
        // directly, so the lookup by name is exercised as well.
        FireBaseEventBridge bridge = BridgeHost.module(new ReactApplicationContext(ApplicationProvider.getApplicationContext()), "FireBaseEventBridge");

        bridge.sendGoogleFirebaseEvents(AnalyticConstants.DASHBOARD_SCREEN_TYPE);
        bridge.sendCleverTapEvents(DocCleverTapConstants.DASHBOARD_CONSULT_SETTINGS);

        List<Map.Entry<String, Bundle>> logged = HealthHubApplication.getFirebaseAnalytics().loggedEvents;
        // Only the newest logged entry is checked, so events logged earlier in the run do not
        // affect the result.
        Map.Entry<String, Bundle> view = logged.get(logged.size() - 1);
        assertEquals(FirebaseAnalytics.Event.VIEW_ITEM, view.getKey());
        // The input is the screen type constant, but the expected item name is the separate
        // DASHBOARD_SCREEN constant, so the bridge's mapping from type to name is what gets
        // checked.
        assertEquals(AnalyticConstants.DASHBOARD_SCREEN, view.getValue().getString(FirebaseAnalytics.Param.ITEM_NAME));
        List<Map.Entry<String, Map<String, Object>>> pushed =
                CleverTapAPI.getDefaultInstance(ApplicationProvider.getApplicationContext()).event.pushed;
        // Likewise, DASHBOARD_CONSULT_SETTINGS goes in and the pushed event must be named
        // CONSULT_SETTINGS_VIEWED.
        assertEquals(DocCleverTapConstants.CONSULT_SETTINGS_VIEWED, pushed.get(pushed.size() - 1).getKey());
    }
}
