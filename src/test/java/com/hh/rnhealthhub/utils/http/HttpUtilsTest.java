package com.hh.rnhealthhub.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.fcm.FCMTokenService;
import com.hh.rnhealthhub.fcm.FCMTokenServiceTest.Registration;
import com.hh.rnhealthhub.fcm.ShadowFirebaseInstanceId;
import com.hh.rnhealthhub.newActivity.PinTest;
import com.hh.rnhealthhub.newActivity.activities.VerifyPinActivity;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.start.Screens;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StyleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The session rules every request rests on, seen through the device registration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseInstanceId.class)
public class HttpUtilsTest {
    private final MainApplication app = ApplicationProvider.getApplicationContext();

    private Registration register() {
        Registration registration = Registration.listen();
        FCMTokenService.register(app, FCMTokenService.GCM_SENDER_ID);
        Wait.until(() -> registration.result != null);
        return registration;
    }

    /** 401: the session token is renewed (refresh, then its acknowledgement) and the request is sent again with it. */
    @Test
    public void expiredSessionIsRenewedAndTheRequestRetried() {
        CoreJobs.signedIn(app);
        FakeServer.answer(401, "{\"status\":\"error\",\"message\":\"Session expired\"}");
        // The token, server key and TTL fields have hidden names (all ""), so one field answers for all three.
        FakeServer.answer("{\"status\":\"success\",\"\":\"5\"}");
        FakeServer.answer("{\"status\":\"success\"}");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"hhub_id\":\"H7\",\"device\":{\"id\":42}}}");

        assertEquals("registered", register().result);

        assertEquals(4, FakeServer.requests.size());
        assertEquals("4242", FakeServer.requests.get(0).request.getFirstHeader("").getValue());
        String renewed = KeyHandler.getInstance().getGuestToken();
        assertNotEquals("4242", renewed);
        assertEquals(renewed, FakeServer.requests.get(3).request.getFirstHeader("").getValue());
        assertEquals(ShadowFirebaseInstanceId.TOKEN, FakeServer.sent(3).get("sync_id"));
        assertEquals("42", AuthDetails.deviceId);
    }

    /** A 401 to the request sent again after the renewal is the caller's answer: it is renewed and sent again once. */
    @Test
    public void requestIsSentAgainOnlyOnceAfterA401() {
        CoreJobs.signedIn(app);
        FakeServer.answer(401, "{\"status\":\"error\",\"message\":\"Session expired\"}");
        FakeServer.answer("{\"status\":\"success\",\"\":\"5\"}");
        FakeServer.answer("{\"status\":\"success\"}");
        FakeServer.answer(401, "{\"status\":\"error\",\"message\":\"Session expired\"}");

        assertEquals("Session expired", register().result);

        assertEquals(4, FakeServer.requests.size());
    }

    /** 417 asks for the PIN: the screen in front opens the PIN screen. 412 ends the session: data cleared, start-up opened. */
    @Test
    public void serverAsksForPinOrEndsTheSession() {
        CoreJobs.signedIn(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        PinActionManager.setIsPinVerifyRequire(app, false);
        FakeServer.answer(417, "{\"status\":\"error\",\"message\":\"PIN required\"}");

        assertEquals("PIN required", register().result);

        Intent pin = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(17, pin.getIntExtra("SCREEN_ID", -1));
        assertTrue(PinActionManager.isPinVerifyRequire(app));

        FakeServer.answer(412, "{\"status\":\"error\",\"message\":\"Session ended\"}");

        assertEquals("Session ended", register().result);

        assertEquals(StartUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AuthDetails.isRegistered());
        assertTrue(Common.getBooleanSharedPreference(app, "state_force_logout", false));
    }

    /**
     * 403 on the token refresh: the screen in front opens the PIN screen, where the PIN gets a new guest token
     * and the rescue call; then the flag is down again.
     */
    @Test
    public void refusedRefreshIsRescuedThroughThePin() {
        CoreJobs.signedIn(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        FakeServer.answer(401, "{\"status\":\"error\",\"message\":\"Session expired\"}");
        FakeServer.answer(403, "{\"status\":\"error\",\"message\":\"Forbidden\"}");
        FakeServer.answer(403, "{\"status\":\"error\",\"message\":\"Forbidden\"}"); // the refresh is tried twice

        assertEquals("Session expired", register().result);

        assertTrue(Common.isRescueToken());
        Intent pin = shadowOf(main).getNextStartedActivity();
        assertEquals(17, pin.getIntExtra("SCREEN_ID", -1));
        Activity verify = Screens.open(new Intent(app, VerifyPinActivity.class));
        FakeServer.answer("{\"status\":\"success\",\"\":\"5\"}"); // the new guest token
        FakeServer.answer("{\"status\":\"success\"}");               // the rescue
        PinTest.enter(verify, "2468");
        Wait.until(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertFalse(Common.isRescueToken());
        assertEquals("2468", FakeServer.sent(4).get("mpin"));
    }

    /** A refused guest token for the PIN in rescue is told on the PIN screen instead of it loading for ever. */
    @Test
    public void refusedGuestTokenIsShownOnThePinScreen() {
        CoreJobs.signedIn(app);
        Common.setIsRescueToken(true);
        Activity verify = Screens.open(new Intent(app, VerifyPinActivity.class));
        FakeServer.answer(FakeServer.error("Token refused"));

        PinTest.enter(verify, "2468");

        Wait.until(() -> "Token refused".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** "Version Not Supported": the caller hears the error and the screen in front asks for the update. */
    @Test
    public void unsupportedVersionAsksForTheUpdate() {
        CoreJobs.signedIn(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        FakeServer.answer(FakeServer.error("Version Not Supported~Please update"));

        assertEquals("Version Not Supported~Please update", register().result);

        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(app.getString(R.string.Apk_updates_message), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.galsavik.hh.doctor.R.id.dialog_text)).getText().toString());
    }

    /** A background from the all-state helper shows its pressed drawable on a pressed view and its selected one on a selected view. */
    @Test
    public void allStateBackgroundShowsPressedAndSelected() {
        Drawable normal = new ColorDrawable(Color.WHITE);
        Drawable pressed = new ColorDrawable(Color.GRAY);
        Drawable selected = new ColorDrawable(Color.BLUE);
        Drawable background = StyleHelper.getAllStateDrawable(normal, pressed, selected);

        background.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed});
        assertEquals(pressed, background.getCurrent());
        background.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected});
        assertEquals(selected, background.getCurrent());
    }
}
