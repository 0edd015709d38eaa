/*
 * Tests DoctorBridge through BridgeHost: answers are queued on FakeServer, JS callbacks are
 * captured as Jobs.JsCallback, and the host activity main records the screens it starts. For the
 * server-backed calls, args[0] is null on success or holds the error message, and args[1] holds
 * the payload. Some tests also check what the bridge keeps in AuthDetails. The share and contact
 * tests wait for a started activity, because the chooser is started only after the queued answer
 * has been handled.
 */
package com.hh.rnhealthhub.features.doctor;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.features.BridgeHost;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity;
import com.hh.rnhealthhub.features.feedback.DoctorFeedbackActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorBridgeTest extends BridgeHost<DoctorBridge> {
    public DoctorBridgeTest() {
        super("DoctorBridge");
    }

    /** The about screen: the app's name and version. */
    @Test
    public void aboutUsDetails() throws Exception {
        Jobs.JsCallback js = new Jobs.JsCallback();
        // The test reads args immediately after the call, so it relies on this answer arriving at
        // once, as a JSON string at index 0.
        bridge.getAboutUsDetails(js);

        JSONObject about = new JSONObject((String) js.args[0]);
        assertEquals(main.getString(R.string.app_name), about.getString("appName"));
        // Only the end of versionDetails is checked, so any text before the version number is
        // allowed.
        assertTrue(about.getString("versionDetails").endsWith("1.0.227"));
    }

    /** The doctor's profile reaches JS and its photo address is kept in the session. */
    @Test
    public void profileFromServer() throws Exception {
        FakeServer.answer(ok("{\"name\":\"Dr Rao\",\"profile_image_url\":\"http://img/1\"}"));

        Jobs.JsCallback js = call(bridge::fetchDoctorProfileFromServer);

        assertNull(js.args[0]);
        assertEquals("Dr Rao", new JSONObject((String) js.args[1]).getString("name"));
        // The call takes only a callback, so the doctor_id sent comes from the signed-in session.
        assertEquals("21", FakeServer.sent(0).get("doctor_id"));
        // A side effect of the call: the photo address is stored in AuthDetails as well as sent to
        // JS.
        assertEquals("http://img/1", AuthDetails.profileImageUrl);
    }

    /** Changing the PIN: the current PIN goes out encrypted, and the server's new PIN is kept. */
    @Test
    public void pinChange() {
        // mpin_verify set to success, together with user_mpin, is the answer that counts as a
        // changed PIN.
        FakeServer.answer(ok("{\"mpin_verify\":\"success\",\"user_mpin\":\"enc4321\"}"));

        Jobs.JsCallback js = call(cb -> bridge.processChangePinRequest("1234", "4321", cb));

        assertNull(js.args[0]);
        assertEquals("enc4321", js.args[1]);
        assertEquals("enc4321", AuthDetails.user_mpin);
        // old_mpin must equal what getEncryptedPinValue gives for 1234.
        assertEquals(PinActionManager.getEncryptedPinValue("1234"), FakeServer.sent(0).get("old_mpin"));
    }

    /** A wrong current PIN is told as such, not as a lost connection. */
    @Test
    public void wrongPinIsReported() {
        // The HTTP answer is a success even though verification failed.
        FakeServer.answer(ok("{\"mpin_verify\":\"failed\"}"));

        Jobs.JsCallback js = call(cb -> bridge.processChangePinRequest("1111", "4321", cb));

        // The error slot carries the invalid_pin text, not a connection error.
        assertEquals(main.getString(R.string.invalid_pin), js.args[0]);
    }

    /** The account menu opens its screens. */
    @Test
    public void launchersOpenTheirScreens() {
        // getNextStartedActivity gives the most recently started intent first, so the asserts
        // below read these in reverse order: edit, billing, then feedback.
        bridge.launchDoctorFeedback();
        bridge.launchBillingAnalytics();
        bridge.launchEditProfile();

        Intent edit = shadowOf(main).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("is_edit_mode", false));
        assertEquals(BillingAnalyticsDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DoctorFeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Inviting a patient shares the server's invitation text. */
    @Test
    public void invitePatientSharesTheText() {
        FakeServer.answer(ok("{\"doctor_profile\":{\"share_template\":{\"message\":\"Join me\",\"subject\":\"Invite\"}}}"));

        bridge.launchInvitePatient();
        // peek leaves the intent in place for the get below, and the wait covers the time until
        // the queued answer has been handled.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        // The started intent is a chooser that holds the real ACTION_SEND intent under
        // EXTRA_INTENT, with its text taken from share_template.message.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Contact us writes to the second address of the client settings, with the device details as body. */
    @Test
    public void contactUsMailsTheSupportAddress() {
        // The address expected is the second entry (id 2), not the first in the list.
        FakeServer.answer(ok("{\"client_settings\":[{\"id\":1,\"env_value\":\"x@y\"},{\"id\":2,\"env_value\":\"help@hh.in\"}]}"));

        bridge.launchContactUs();
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the prefix is checked, so the contents of the body are not pinned.
        assertTrue(mail.getData().toString().startsWith("mailto:help@hh.in?&body="));
    }
}
