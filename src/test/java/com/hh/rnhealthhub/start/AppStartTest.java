/*
 * Starts the app as Android does and walks a new user from the launcher through permissions, OTP
 * login and PIN creation to MainActivity. Screens opens each activity from the intent the previous
 * one started. The walk runs either by direct clicks and setText or by touch on a phone-sized
 * screen. Server answers are handed to FakeServer before the tap that sends the request, and Wait
 * blocks until the app's background work has used them. Results between activities are delivered
 * by hand with receiveResult. The assertions read static state in FakeServer, AppStateManager and
 * HealthHubApplication.
 */
package com.hh.rnhealthhub.start;

import static com.hh.rnhealthhub.start.Screens.awaitNext;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.tap;
import static com.hh.rnhealthhub.start.Screens.texts;
import static com.hh.rnhealthhub.start.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.galsavik.minisdk.JioMeetLiteSdkViewManager;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.fcm.ShadowFirebaseInstanceId;
import com.hh.rnhealthhub.newActivity.activities.CreatePinActivity;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.newActivity.activities.PermissionManagerActivity;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.views.PinEntryView;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.function.BiConsumer;

/**
 * The app as Android starts it: the manifest's application, then its launcher activity, then the screens
 * a new user walks through. Also the README's start command: with -Dstart=true it prints every screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, ShadowFirebaseInstanceId.class})
public class AppStartTest {
    /** The web service's answers, in the fields the app's parsers read. */
    public static final String OTP_SENT = "{\"status\":\"success\",\"contents\":4321,\"is_retry\":0,\"retry_time\":20}";
    // is_mpin_set is false, a doctor with no PIN yet: the case in which the walk expects login to
    // open CreatePinActivity.
    public static final String OTP_VALID = "{\"status\":\"success\",\"contents\":{\"id\":7,\"auth_key\":\"ak7\","
            + "\"link_accounts\":\"\",\"jio_id\":\"J7\",\"doctor\":{\"id\":11,\"auth_key\":\"dak11\",\"jio_id\":\"DJ11\","
            + "\"name\":\"Asha Rao\",\"email_id\":\"asha@example.com\",\"mobile_no\":\"9876543210\",\"country_code\":\"+91\","
            + "\"dob\":\"01/02/1980\",\"gender\":\"2\",\"is_mpin_set\":false,\"doctor_profile_image\":\"\"}}}";
    // Given twice in the walk: once after the OTP check and again after the PIN is created.
    public static final String DEVICE_REGISTERED = "{\"status\":\"success\",\"contents\":{\"hhub_id\":\"HH11\","
            + "\"device\":{\"id\":5},\"mpin_max_attempts\":5}}";
    public static final String PIN_CREATED = "{\"status\":\"success\",\"contents\":{\"user_mpin\":\"\",\"device_mpin_attempt_count\":0}}";
    public static final String OK = "{\"status\":\"success\"}";
    // Zero counts and an empty upcoming_appointment list, so the data load has nothing to show.
    public static final String ALL_DATA = "{\"status\":\"success\",\"contents\":{\"count_of_active_session\":0,"
            + "\"upcoming_video_call_count\":0,\"upcoming_appointment\":[]}}";

    /** onCreate of the manifest's application runs to its end; the launcher sends a new user to the permissions. */
    @Test
    public void applicationStartsAndLauncherShowsFirstScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        assertSame(MainApplication.class, app.getClass());
        assertTrue(JioMeetLiteSdkViewManager.isInitialized()); // the last step of onCreate

        // The package manager's launch intent names the manifest's launcher activity, so open
        // builds whatever the manifest declares.
        Activity startUp = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertSame(StartUpActivity.class, startUp.getClass());
        // The start-up screen finishes itself once it has started the next screen, which next then
        // reads back.
        assertTrue(startUp.isFinishing());
        // next skips started intents that have no component, so only app activities are followed.
        Activity permissions = open(next(startUp).intent);
        assertSame(PermissionManagerActivity.class, permissions.getClass());
        assertTrue(texts(permissions).contains("Proceed"));
    }

    /**
     * Start-up, permissions, login with mobile number and OTP, create PIN, data load, then the dashboard
     * (MainActivity, with no SCREEN_ID or user_id extra on this way in).
     */
    @Test
    public void newUserWalksFromLoginThroughPinToMainActivity() {
        walkNewUser(false);
    }

    /**
     * The same way in on a phone of 360 x 740 dp, by touch: each control touched has a size, lies on the
     * screen (scrolled to, as a user would) and takes the touch at its centre.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void newUserReachesEachControlByTouchOnAPhone() {
        walkNewUser(true);
    }

    private static void walkNewUser(boolean byTouch) {
        // Both ways reach the same handlers; the touch way also has Screens.tap check that each
        // control lies on the screen and takes the touch.
        BiConsumer<Activity, Integer> press = byTouch ? Screens::tap : Screens::click;
        // By touch a field is tapped first, so it has the focus before its text is set.
        BiConsumer<EditText, String> fill = byTouch ? (field, text) -> {
            tap(field);
            type(field, text);
        } : Screens::type;
        Application app = ApplicationProvider.getApplicationContext();
        Activity startUp = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity permissions = open(next(startUp).intent);
        press.accept(permissions, R.id.permission_btn_proceed);
        // The Proceed tap made the activity request permissions; Robolectric's record of that
        // request gives the names and the request code to answer with.
        PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
        Screens.note("allows " + String.join(", ", asked.requestedPermissions));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported granted, matching the grant above.
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);

        // After the permissions, the user comes back to a new StartUpActivity, opened from the
        // intent the permissions screen started.
        startUp = open(next(permissions).intent);
        assertTrue(texts(startUp).contains("Please wait"));
        Wait.until(() -> FakeServer.requests.size() == 1); // the guest token, unanswered
        IntentForResult toLogin = next(startUp);
        // toLogin is kept so that login's result can be handed back to the start-up screen at the
        // end.
        assertEquals(1001, toLogin.requestCode);
        LoginActivity login = open(toLogin.intent);
        assertTrue(texts(login).contains("Send OTP"));

        // The same number as mobile_no in OTP_VALID; it must also show on the OTP screen, as
        // checked below.
        fill.accept(login.findViewById(R.id.phone_no_et), "9876543210");
        FakeServer.answer(OTP_SENT);
        Screens.note("server: " + OTP_SENT);
        press.accept(login, R.id.login_send_otp);
        // The OTP field exists only once the app has handled OTP_SENT, so waiting for it waits out
        // the app's HTTP thread.
        Wait.until(() -> login.findViewById(R.id.login_otp_txt) != null);
        Screens.show(login);
        assertTrue(texts(login).contains("9876543210"));

        fill.accept(login.findViewById(R.id.login_otp_txt), "123456");
        // Two answers, in the order the app asks for them: the OTP check, then the device
        // registration.
        FakeServer.answer(OTP_VALID);
        FakeServer.answer(DEVICE_REGISTERED);
        Screens.note("server: OTP valid (doctor Asha Rao, no PIN yet), then device registered");
        press.accept(login, R.id.login_next);
        // The next screen is started from the app's HTTP callback, so it is awaited rather than
        // read at once with next.
        IntentForResult toPin = awaitNext(login);
        assertEquals(CreatePinActivity.class.getName(), toPin.intent.getComponent().getClassName());
        // toPin.intent is passed to receiveResult below, so Robolectric matches the result to this
        // request code.
        assertEquals(10002, toPin.requestCode);

        CreatePinActivity createPin = open(toPin.intent);
        // The PIN goes into the EditText inside each PinEntryView; both get 2468, so the
        // confirmation matches.
        fill.accept(((PinEntryView) createPin.findViewById(R.id.pin_digit_txt)).getPinEditText(), "2468");
        fill.accept(((PinEntryView) createPin.findViewById(R.id.pin_confirm_txt)).getPinEditText(), "2468");
        FakeServer.answer(PIN_CREATED);
        Screens.note("server: PIN created");
        press.accept(createPin, R.id.pin_create_next);
        // The screen finishes only after the app's thread has handled PIN_CREATED.
        Wait.until(createPin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(createPin).getResultCode());

        FakeServer.answer(OK);                // server ping
        FakeServer.answer(DEVICE_REGISTERED); // device registered again, now with the PIN verified
        FakeServer.answer(ALL_DATA);          // all the doctor's data
        Screens.note("PIN screen returns RESULT_OK; server: ping, device registered, all data (no appointments)");
        // Robolectric does not pass a built activity's result to the activity that started it, so
        // the PIN screen's code and intent are handed to login by hand.
        shadowOf(login).receiveResult(toPin.intent, Activity.RESULT_OK, shadowOf(createPin).getResultIntent());
        Wait.until(login::isFinishing);
        Screens.show(login);
        // STATE_DATA_LOADED is an Integer; intValue makes assertEquals compare two ints rather
        // than an Integer with an int.
        assertEquals(AppStateManager.STATE_DATA_LOADED.intValue(), AppStateManager.getCurrentState());

        Screens.note("login returns to the start-up screen");
        // Login's own result code is passed on, with no data intent.
        shadowOf(startUp).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        // The start-up screen answers login's result by starting MainActivity, read back as the
        // next started intent.
        Intent toMain = next(startUp).intent;
        MainActivity main = open(toMain);
        assertEquals(-1, HealthHubApplication.getScreenTypeValue());
        assertNull(HealthHubApplication.getSelectedPatientId());
        assertTrue(startUp.isFinishing());
        assertEquals(MainActivity.class.getName(), main.getComponentName().getClassName());
    }
}
