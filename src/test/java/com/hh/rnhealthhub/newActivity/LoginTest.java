package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login's answers to a refused OTP: a wrong OTP keeps the OTP screen, an unknown account goes back to the number. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static Dialog awaitDialog(Dialog before) {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(com.galsavik.hh.doctor.R.id.dialog_text)).getText().toString();
    }

    @Test
    public void refusedOtpShowsTheServerMessage() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        KeyHandler.getInstance().updateGuestToken("4242"); // fetched by the start-up screen before the login
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        type(login, R.id.phone_no_et, "9876543210");
        FakeServer.answer("{\"status\":\"success\",\"contents\":4321}");
        click(login, R.id.login_send_otp);
        Wait.until(() -> login.findViewById(R.id.login_otp_txt) != null);

        type(login, R.id.login_otp_txt, "111111");
        FakeServer.answer("{\"status\":\"error\",\"message\":\"The OTP is not valid\"}");
        click(login, R.id.login_next);
        Dialog wrongOtp = awaitDialog(null);
        assertEquals("The OTP is not valid", message(wrongOtp));
        wrongOtp.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral).performClick();
        assertNotNull(login.findViewById(R.id.login_otp_txt));

        type(login, R.id.login_otp_txt, "222222");
        FakeServer.answer("{\"status\":\"error\",\"message\":\"No account with this number\",\"error_code\":404}");
        click(login, R.id.login_next);
        Dialog noAccount = awaitDialog(wrongOtp);
        assertEquals("No account with this number", message(noAccount));
        noAccount.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral).performClick();
        Wait.until(() -> login.findViewById(R.id.phone_no_et) != null);
        assertNull(login.findViewById(R.id.login_otp_txt));
        assertNull(next(login));
        assertEquals(3, FakeServer.requests.size());
    }

    /** The country picker on the login: search, pick, and the number's country code follows. */
    @Test
    public void countryPickerSetsTheCountryCode() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        click(login, R.id.country_name);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.inputSearch)).setText("Singa");
        ListView list = picker.findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+65", ((TextView) login.findViewById(R.id.country_phone_code_et)).getText().toString());
        assertEquals("SG", ((TextView) login.findViewById(R.id.country_name)).getText().toString());
    }
}
