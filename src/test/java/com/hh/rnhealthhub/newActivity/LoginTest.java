/*
 * Runs the doctor login screen against FakeServer's queue of canned JSON answers, which is used up
 * in the order the screen sends its requests, and checks screens, dialogs, toasts and request
 * counts. Helpers wait for the OTP field or a new dialog, read a dialog's text and deliver an SMS
 * broadcast. Each test grants the required permissions, and every test except the country picker
 * stores a guest token before the login opens. The PIN test opens the started VerifyPinActivity
 * intent itself and feeds its result back to the login, because Robolectric does not run
 * activities that are started.
 */
package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.awaitNext;
import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static com.hh.rnhealthhub.start.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.fcm.ShadowFirebaseInstanceId;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.newActivity.activities.VerifyPinActivity;
import com.hh.rnhealthhub.start.AppStartTest;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The login's answers to a refused OTP: a wrong OTP keeps the OTP screen, an unknown account goes back to the number. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Waits for a dialog that is showing and is not the one passed in. Passing the previous dialog
     * keeps a second message apart from the first, which stays the latest until a new one is
     * created. Pass null when no dialog has been seen yet.
     */
    private static Dialog awaitDialog(Dialog before) {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // The text view's id comes from a different R class than the app's own.
        return ((TextView) dialog.findViewById(com.galsavik.hh.doctor.R.id.dialog_text)).getText().toString();
    }

    /** The mobile number is sent and the server answers that the OTP is on its way: the OTP field shows. */
    private static void askForOtp(LoginActivity login) {
        // The OTP_SENT answer is queued before the click, so it is waiting when the number is
        // sent.
        type(login, R.id.phone_no_et, "9876543210");
        FakeServer.answer(AppStartTest.OTP_SENT);
        click(login, R.id.login_send_otp);
        // The OTP field does not exist until the server's answer is handled, so a non-null lookup
        // marks the OTP step.
        Wait.until(() -> login.findViewById(R.id.login_otp_txt) != null);
    }

    /** An SMS as the SMS Retriever hands it to the app's receivers. */
    static void sms(String message) {
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        // Idling the main looper lets the registered receivers handle the broadcast before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The OTP's SMS: the code goes to JS and to the waiting login screen, which fills and sends it; other SMS do nothing. */
    @Test
    public void smsCodeFillsAndSubmitsTheLoginOtp() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        KeyHandler.getInstance().updateGuestToken("4242"); // fetched by the start-up screen before the login
        // The list collects events sent to JS, so the test can check that the first SMS sent none
        // and the second sent the code.
        List<Object[]> js = CoreJobs.jsEvents((MainApplication) app);
        // The controller is kept, rather than using open(), because newIntent must be called on it
        // later.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        askForOtp(login);

        // This SMS starts no activity and sends nothing to JS, so the code inside it is ignored.
        sms("Your bank code is 111111. Do not share");
        assertNull(next(login));
        assertTrue(js.isEmpty());

        sms("Your HealthHub code is 482913.");
        // Each JS event is an array of name and value: OTP_FETCH with the six digits taken from
        // the SMS.
        assertEquals("[OTP_FETCH, 482913]", Arrays.toString(js.get(0)));
        EditText otp = login.findViewById(R.id.login_otp_txt);
        // The refusal is queued before newIntent, because delivering the intent fills the field
        // and submits the OTP in one go.
        FakeServer.answer("{\"status\":\"error\",\"message\":\"The OTP is not valid\"}");
        screen.newIntent(next(login).intent); // the receiver's intent reaches the screen in front, as Android delivers it
        assertEquals("482913", otp.getText().toString());
        assertEquals("The OTP is not valid", message(awaitDialog(null)));
        // Two requests: the mobile number and the one automatic OTP submission.
        assertEquals(2, FakeServer.requests.size());
    }

    @Test
    public void refusedOtpShowsTheServerMessage() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        KeyHandler.getInstance().updateGuestToken("4242"); // fetched by the start-up screen before the login
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        askForOtp(login);

        type(login, R.id.login_otp_txt, "111111");
        FakeServer.answer("{\"status\":\"error\",\"message\":\"The OTP is not valid\"}");
        click(login, R.id.login_next);
        Dialog wrongOtp = awaitDialog(null);
        assertEquals("The OTP is not valid", message(wrongOtp));
        // The neutral button closes a wrong-OTP message and keeps the OTP entry on screen.
        wrongOtp.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral).performClick();
        assertNotNull(login.findViewById(R.id.login_otp_txt));

        type(login, R.id.login_otp_txt, "222222");
        // The error_code 404 in this answer is what sets the unknown-account case apart from the
        // wrong OTP above.
        FakeServer.answer("{\"status\":\"error\",\"message\":\"No account with this number\",\"error_code\":404}");
        click(login, R.id.login_next);
        // The wrong-OTP dialog is passed in, so the wait cannot return it again.
        Dialog noAccount = awaitDialog(wrongOtp);
        assertEquals("No account with this number", message(noAccount));
        noAccount.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral).performClick();
        Wait.until(() -> login.findViewById(R.id.phone_no_et) != null);
        // Going back to the number removes the OTP field, and no other screen is started.
        assertNull(login.findViewById(R.id.login_otp_txt));
        assertNull(next(login));
        // Three requests: the number and two OTP attempts. Going back to the number sends nothing
        // further.
        assertEquals(3, FakeServer.requests.size());
    }

    /** The OTP is accepted but the answer lacks the account's keys: the connectivity message, and the OTP entry again. */
    @Test
    public void acceptedOtpWithoutTheAccountGoesBackToTheOtpEntry() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        KeyHandler.getInstance().updateGuestToken("4242"); // fetched by the start-up screen before the login
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        askForOtp(login);
        type(login, R.id.login_otp_txt, "123456");
        // A success answer with only an id and auth_key, but no other account keys, which the
        // screen handles as a connectivity failure.
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"id\":7,\"auth_key\":\"ak7\"}}");
        click(login, R.id.login_next);

        Wait.until(() -> login.findViewById(R.id.login_otp_txt) != null);
        assertEquals(app.getString(R.string.connectivity_error), ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        // No request is sent after the incomplete answer, so the screen stops at the OTP entry.
        assertEquals(2, FakeServer.requests.size());
    }

    /** A doctor whose PIN is set: after the OTP the PIN screen opens, the server verifies the PIN, the data loads. */
    @Test
    @Config(shadows = ShadowFirebaseInstanceId.class)
    public void returningDoctorLogsInThroughThePinScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        KeyHandler.getInstance().updateGuestToken("4242"); // fetched by the start-up screen before the login
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        askForOtp(login);
        type(login, R.id.login_otp_txt, "123456");
        // The string replace needs the exact text "is_mpin_set":false in OTP_VALID. If that text
        // changes, the replace does nothing and the test takes the no-PIN path.
        FakeServer.answer(AppStartTest.OTP_VALID.replace("\"is_mpin_set\":false", "\"is_mpin_set\":true"));
        FakeServer.answer(AppStartTest.DEVICE_REGISTERED);
        click(login, R.id.login_next);
        // awaitNext waits for the next activity started for a result, here the PIN screen.
        IntentForResult toPin = awaitNext(login);
        assertEquals(VerifyPinActivity.class.getName(), toPin.intent.getComponent().getClassName());
        // The login sends the PIN screen's result back through this request code.
        assertEquals(PinActionManager.VERIFY_PIN_ACTIVITY_STATUS_CODE, toPin.requestCode);

        Activity pin = open(toPin.intent);
        assertTrue(texts(pin).contains("Hello Asha Rao"));
        // The server's user_mpin is the encrypted form of 2468, the PIN entered below. The final
        // assertion expects this same value in AuthDetails.
        String stored = PinActionManager.getEncryptedPinValue("2468");
        // JSONObject.quote escapes the encrypted value so the answer stays valid JSON.
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"user_mpin\":" + JSONObject.quote(stored)
                + ",\"device_mpin_attempt_count\":0}}");
        PinTest.enter(pin, "2468");
        Wait.until(pin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());

        // Three answers are queued, in request order, for the calls the login makes once the PIN
        // result arrives and the data loads.
        FakeServer.answer(AppStartTest.OK);
        FakeServer.answer(AppStartTest.DEVICE_REGISTERED);
        FakeServer.answer(AppStartTest.ALL_DATA);
        // The PIN screen's own result intent is handed to the login as the result of the PIN
        // request.
        shadowOf(login).receiveResult(toPin.intent, Activity.RESULT_OK, shadowOf(pin).getResultIntent());
        Wait.until(login::isFinishing);
        assertEquals(AppStateManager.STATE_DATA_LOADED.intValue(), AppStateManager.getCurrentState());
        assertEquals(stored, AuthDetails.user_mpin);
    }

    /** The country picker on the login: search, pick, and the number's country code follows. */
    @Test
    public void countryPickerSetsTheCountryCode() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        // Tapping the country name opens the picker dialog, which the next line takes as the
        // latest dialog.
        click(login, R.id.country_name);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.inputSearch)).setText("Singa");
        ListView list = picker.findViewById(R.id.list);
        // populateItems makes the ListView create its child views, so the filtered count and the
        // item click work without a layout pass.
        shadowOf(list).populateItems();
        // The search text narrows the list to a single country before the first item is picked.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // The pick is handled on the main looper, so it is idled before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+65", ((TextView) login.findViewById(R.id.country_phone_code_et)).getText().toString());
        assertEquals("SG", ((TextView) login.findViewById(R.id.country_name)).getText().toString());
    }
}
