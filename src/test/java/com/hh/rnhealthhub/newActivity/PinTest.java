/*
 * Drives the PIN verification, forgot-PIN, change-PIN and different-number screens under
 * Robolectric. Server replies are queued with FakeServer.answer before the action that sends the
 * request, and FakeServer.requests counts what went out. signedIn resets the static AuthDetails
 * fields, the stored attempt count and the block end time before every test, so one test's lockout
 * or stored PIN does not carry into the next. The forgot-PIN helpers chain into one another (date
 * of birth, then OTP, then new PIN), so each test starts at the step it needs.
 */
package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.awaitNext;
import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.type;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.newActivity.activities.ChangePINActivity;
import com.hh.rnhealthhub.newActivity.activities.VerifyPinActivity;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.views.PinEntryView;
import com.hh.rnhealthhub.start.Screens;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The PIN screen that the login (and the app's PIN checks) open: verification and the lockout policy. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * Application context for the Robolectric run, taken fresh in signedIn before each test; it is
     * used to build intents and to reset the stored attempt state.
     */
    private Application app;

    /** A doctor signed in on this device, with the permissions granted. */
    @Before
    public void signedIn() {
        app = ApplicationProvider.getApplicationContext();
        // Grants every permission in PERMISSIONS_REQUIRED to the shadow application before any
        // screen opens.
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        AuthDetails.name = "Asha Rao";
        AuthDetails.mobileNo = "9876543210";
        AuthDetails.doctor_user_id = "11";
        AuthDetails.doctor_user_authKey = "dak11";
        // An empty user_mpin means no PIN is stored on the device, which the first verify test
        // relies on so that its first check goes to the server.
        AuthDetails.user_mpin = "";
        // Zeroes the stored wrong-try count and the block end time, so the lockout test starts
        // from no wrong tries and no running block.
        AuthDetails.updatePinAttempts(app, 0);
        AuthDetails.setDeviceMpinAttemptEndTime(app, 0);
        KeyHandler.getInstance().updateGuestToken("4242");
    }

    /**
     * Types a whole PIN by setting the text of the PinEntryView's inner field, then runs the main
     * looper's queued work so the screen has handled the entry before the caller checks anything.
     */
    public static void enter(Activity pinScreen, String pin) {
        ((PinEntryView) pinScreen.findViewById(R.id.pin_entry_view)).getPinEditText().setText(pin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No PIN on the device yet: the server decides (and its PIN is kept); then the stored PIN is checked here. */
    @Test
    public void verifyPinAsksServerThenChecksStoredPin() {
        // With no stored PIN, the screen opens and greets the signed-in doctor by the name set in
        // signedIn.
        Activity pin = open(new Intent(app, VerifyPinActivity.class));
        assertTrue(texts(pin).contains("Hello Asha Rao"));

        // The first reply marks the PIN as failed, so the wrong try raises the attempt count to 1
        // and the screen stays open.
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"mpin_verify\":\"failed\"}}");
        enter(pin, "1111");
        // Polls until the reply has been handled and the failed try counted.
        Wait.until(() -> AuthDetails.device_mpin_attempt_count == 1);
        assertFalse(pin.isFinishing());

        // Encodes 2468 the way the app stores PINs, so the server's reply carries a value that the
        // later on-device check can match.
        String stored = PinActionManager.getEncryptedPinValue("2468");
        // The second reply returns that encoded PIN with the attempt count reset to 0. The screen
        // finishes with RESULT_OK and keeps the PIN in AuthDetails.user_mpin.
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"user_mpin\":" + JSONObject.quote(stored)
                + ",\"device_mpin_attempt_count\":0}}");
        enter(pin, "2468");
        Wait.until(pin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        assertEquals(stored, AuthDetails.user_mpin);

        // A PIN is now stored, so this second screen checks 2468 on the device: it finishes OK,
        // and the request count stays at the two sent above.
        Activity again = open(new Intent(app, VerifyPinActivity.class));
        enter(again, "2468");
        Wait.until(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(2, FakeServer.requests.size());
    }

    /** 3 wrong PINs block for 30 s, a 4th does not block, a 5th blocks for a minute, also after a restart. */
    @Test
    public void wrongPinsLockTheScreenAsThePolicySays() {
        // With a stored PIN, every wrong try is checked on the device, which the final assertion
        // of zero requests confirms.
        AuthDetails.user_mpin = PinActionManager.getEncryptedPinValue("2468");
        Activity pin = open(new Intent(app, VerifyPinActivity.class));
        EditText field = ((PinEntryView) pin.findViewById(R.id.pin_entry_view)).getPinEditText();
        TextView timer = pin.findViewById(R.id.timer_txt);
        // Three wrong tries in a row trigger the first block.
        for (int i = 0; i < 3; i++) {
            enter(pin, "1111");
        }
        // Advances the main looper 200 ms so the block's view updates run before the field and the
        // timer text are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(field.isFocusable());
        // Spaces are stripped before matching, so the check holds however the message is spaced.
        assertTrue(timer.getText().toString().replace(" ", "").contains("IncorrectPINtyped3times"));
        assertTrue(timer.getText().toString().replace(" ", "").contains("Pleasetryagainin30seconds"));

        // Advancing 31 s passes the 30 s block, after which the field takes focus again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(field.isFocusable());
        // The fourth wrong try leaves the field usable. The fifth blocks it again, now for 60 000
        // ms as getBlockTime reports.
        enter(pin, "1111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(field.isFocusable());
        enter(pin, "1111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(field.isFocusable());
        assertEquals(60_000, PinActionManager.getBlockTime());

        // A freshly opened screen still shows the block and a disabled field, so the block
        // outlasts the screen that set it.
        Activity restarted = open(new Intent(app, VerifyPinActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(((PinEntryView) restarted.findViewById(R.id.pin_entry_view)).getPinEditText().isFocusable());
        assertTrue(((TextView) restarted.findViewById(R.id.timer_txt)).getText().toString().contains("try again"));
        assertEquals(0, FakeServer.requests.size());
    }

    /** "Forgot PIN" on the PIN screen: date of birth and number sent, up to the OTP step. */
    private Activity forgotPinOtpStep() {
        Activity forgot = forgotPinDobFilled();
        // Reply to the send-OTP request; once it is handled, the OTP field appears, which the wait
        // below detects.
        FakeServer.answer("{\"status\":\"success\",\"contents\":\"4321\"}");
        click(forgot, R.id.send_otp);
        Wait.until(() -> forgot.findViewById(R.id.forgot_pin_otp) != null);
        return forgot;
    }

    /** "Forgot PIN" up to its last step: the OTP accepted, a new PIN asked for. */
    private Activity forgotPinResetStep() {
        Activity forgot = forgotPinOtpStep();
        // Types a six-digit OTP and queues a bare success reply for its check; the save_pin view
        // appearing marks the new-PIN step.
        type(forgot, R.id.forgot_pin_otp, "123456");
        FakeServer.answer("{\"status\":\"success\"}");
        click(forgot, R.id.forgot_pin_otp_next);
        Wait.until(() -> forgot.findViewById(R.id.save_pin) != null);
        return forgot;
    }

    /** "Forgot PIN" on the PIN screen, its date of birth and number filled in. */
    private Activity forgotPinDobFilled() {
        Activity pin = open(new Intent(app, VerifyPinActivity.class));
        click(pin, R.id.forgot_pin_txt);
        // The PIN screen starts the forgot-PIN screen, so the test takes that started intent and
        // launches it itself.
        Activity forgot = open(next(pin).intent);
        assertTrue(texts(forgot).contains("Forgot PIN"));

        EditText dob = forgot.findViewById(R.id.pin_dob_text);
        // A touch-down event on the date field opens the picker, which is then fetched as the
        // latest dialog.
        dob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1980, 1, 1);
        // DatePicker months start at zero, so updateDate(1980, 1, 1) is 1 February 1980 and the
        // field reads 01/02/1980 as day/month/year.
        picker.findViewById(R.id.ok_action).performClick();
        assertEquals("01/02/1980", dob.getText().toString());
        type(forgot, R.id.phone_no_et, "9876543210");
        return forgot;
    }

    /** Forgot PIN with the server out of reach: the date-of-birth step says so. */
    @Test
    public void forgotPinUnreachableServerShowsConnectivityError() {
        // No reply is queued before send_otp, so the one request gets no answer and the screen
        // shows the connectivity error.
        Activity forgot = forgotPinDobFilled();
        click(forgot, R.id.send_otp);
        Wait.until(() -> texts(forgot).contains(forgot.getString(R.string.connectivity_error)));
        assertEquals(1, FakeServer.requests.size());
    }

    /** Forgot PIN: the new PIN cannot reach the server; the reset step says so. */
    @Test
    public void forgotPinResetUnreachableServerShowsConnectivityError() {
        Activity forgot = forgotPinResetStep();

        // The two queued replies were used by the send-OTP and OTP steps, so the reset request
        // gets none; the error shows and the screen stays open for another try.
        fill(forgot, R.id.pin_digit_txt, "1357");
        fill(forgot, R.id.pin_confirm_txt, "1357");
        click(forgot, R.id.save_pin);
        Wait.until(() -> texts(forgot).contains(forgot.getString(R.string.connectivity_error)));
        assertFalse(forgot.isFinishing());
    }

    /** Forgot PIN: date of birth and number, OTP, a new PIN twice, then the app opens on its PIN check. */
    @Test
    public void forgotPinResetsThePinThroughOtp() {
        Activity forgot = forgotPinResetStep();

        ((PinEntryView) forgot.findViewById(R.id.pin_digit_txt)).getPinEditText().setText("1357");
        ((PinEntryView) forgot.findViewById(R.id.pin_confirm_txt)).getPinEditText().setText("1357");
        // Three requests in all: send OTP, the OTP check, and the new PIN, whose reply sets the
        // stored PIN and resets the attempt count.
        String stored = PinActionManager.getEncryptedPinValue("1357");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"user_mpin\":" + JSONObject.quote(stored)
                + ",\"device_mpin_attempt_count\":0}}");
        click(forgot, R.id.save_pin);
        Intent main = awaitNext(forgot).intent;

        // Success opens MainActivity with SCREEN_ID set to the verify-PIN screen type, and the
        // forgot-PIN screen finishes.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Constants.ScreenType.VERIFY_PIN.getScreenType(), main.getIntExtra("SCREEN_ID", -1));
        assertTrue(forgot.isFinishing());
        assertEquals(stored, AuthDetails.user_mpin);
        assertEquals(3, FakeServer.requests.size());
    }

    /** The code of the SMS the retriever hands over fills the forgot-PIN OTP step and is sent at once. */
    @Test
    public void smsCodeFillsAndSubmitsTheForgotPinOtp() {
        Activity forgot = forgotPinOtpStep();
        FakeServer.answer("{\"status\":\"success\"}");
        // LoginTest.sms hands a message to the retriever. Its six digits fill the OTP field and
        // the check goes out without a click; sent(1) is that check, because index 0 is the
        // send-OTP request.
        LoginTest.sms("Your HealthHub code is 482913.");
        Wait.until(() -> forgot.findViewById(R.id.save_pin) != null);
        assertEquals("482913", FakeServer.sent(1).get("otp"));
    }

    /**
     * Sets a PinEntryView's inner field by view id without idling the looper, unlike enter; the
     * change-PIN checks run only when save is clicked.
     */
    private static void fill(Activity screen, int pinView, String pin) {
        ((PinEntryView) screen.findViewById(pinView)).getPinEditText().setText(pin);
    }

    /** Change PIN: empty, mismatched and wrong current PINs are refused here; a good change is sent and its PIN stored. */
    @Test
    public void changePinChecksThenChangesItOnTheServer() {
        // The screen compares the old-PIN field against this stored value of 2468.
        AuthDetails.user_mpin = PinActionManager.getEncryptedPinValue("2468");
        Activity change = open(new Intent(app, ChangePINActivity.class));
        // Saving with every field empty asks for the old PIN first.
        click(change, R.id.change_pin_save_change);
        assertTrue(texts(change).contains(change.getString(R.string.change_pin_enter_old_pin)));

        fill(change, R.id.change_pin_old, "1111");
        fill(change, R.id.change_pin_new, "1357");
        // A confirm of 1358 against a new PIN of 1357 fails the match check. Once that is fixed,
        // the wrong old PIN 1111 fails next, and neither refusal reaches the server.
        fill(change, R.id.change_pin_confirm, "1358");
        click(change, R.id.change_pin_save_change);
        assertTrue(texts(change).contains(change.getString(R.string.change_pin_match_error)));
        fill(change, R.id.change_pin_confirm, "1357");
        click(change, R.id.change_pin_save_change);
        assertTrue(texts(change).contains(change.getString(R.string.change_pin_incorrect_old_pin)));
        assertEquals(0, FakeServer.requests.size());

        fill(change, R.id.change_pin_old, "2468");
        // With the right old PIN the change is sent. The request carries 1357 under mpin, while
        // the encoded value in the reply is what ends up in user_mpin.
        String stored = PinActionManager.getEncryptedPinValue("1357");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"user_mpin\":" + JSONObject.quote(stored)
                + ",\"device_mpin_attempt_count\":0}}");
        click(change, R.id.change_pin_save_change);
        Intent verify = awaitNext(change).intent;

        assertEquals("1357", FakeServer.sent(0).get("mpin"));
        assertEquals(stored, AuthDetails.user_mpin);
        assertEquals(Constants.ScreenType.VERIFY_PIN.getScreenType(), verify.getIntExtra("SCREEN_ID", -1));
        assertTrue(change.isFinishing());
    }

    /** Change PIN refused by the server: its message shows on the screen, which stays for another try. */
    @Test
    public void changePinRefusedShowsTheServerMessage() {
        AuthDetails.user_mpin = PinActionManager.getEncryptedPinValue("2468");
        Activity change = open(new Intent(app, ChangePINActivity.class));
        fill(change, R.id.change_pin_old, "2468");
        fill(change, R.id.change_pin_new, "1357");
        fill(change, R.id.change_pin_confirm, "1357");
        // An error status with a message: the message shows as sent, the screen stays, and the
        // stored PIN keeps its old value of 2468.
        FakeServer.answer("{\"status\":\"error\",\"message\":\"The new PIN must differ from the last three\"}");
        click(change, R.id.change_pin_save_change);

        Wait.until(() -> texts(change).contains("The new PIN must differ from the last three"));
        assertFalse(change.isFinishing());
        assertEquals(PinActionManager.getEncryptedPinValue("2468"), AuthDetails.user_mpin);
    }

    /** "Log in with a different number": after the yes, the device is unregistered, the data cleared, the app starts over. */
    @Test
    public void differentNumberLogsOutAndStartsOver() {
        // A userId and a stored PIN are set here so the asserts at the end can show that both are
        // cleared.
        AuthDetails.userId = "7";
        AuthDetails.user_mpin = PinActionManager.getEncryptedPinValue("2468");
        Activity pin = open(new Intent(app, VerifyPinActivity.class));
        click(pin, R.id.login_diff_num);
        Dialog confirm = ShadowDialog.getLatestDialog();
        FakeServer.answer("{\"status\":\"success\"}");
        // The dialog's positive button, looked up in the dialog resources' R, sends the one
        // unregister request, which gets the queued success.
        confirm.findViewById(com.galsavik.hh.doctor.R.id.dialog_pos).performClick();
        Intent restart = awaitNext(pin).intent;

        assertEquals(StartUpActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task: StartUpActivity is started with NEW_TASK and CLEAR_TASK as
        // its only flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(pin.isFinishing());
        assertEquals(1, FakeServer.requests.size());
        assertFalse(AuthDetails.isRegistered());
        assertFalse(AuthDetails.isPinValueAvailable(app));
    }
}
