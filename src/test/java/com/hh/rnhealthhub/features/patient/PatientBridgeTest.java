/*
 * Robolectric tests of the PatientBridge React Native module, run through the BridgeHost base
 * class. Each test queues a canned server reply with FakeServer.answer and calls a bridge method
 * with a Jobs.JsCallback. It then checks the callback's args array (index 0 holds the error, null
 * on success, and the result follows) and the fields of the n-th request read back with sent(n).
 * Screens the bridge opens are read as intents recorded on main's shadow. The last test builds a
 * second module on its own React context so that context's host can be destroyed while a request
 * is pending.
 */
package com.hh.rnhealthhub.features.patient;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static com.hh.rnhealthhub.testing.FakeServer.sent;
import static com.hh.rnhealthhub.testing.ShadowNativeMaps.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.BridgeHost;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.PatientProfileFilledActivity;
import com.hh.rnhealthhub.features.patient.repository.UserDetails;
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatientBridgeTest extends BridgeHost<PatientBridge> {
    /**
     * The same name the last test passes to module(...) when it builds a second instance of this
     * bridge.
     */
    public PatientBridgeTest() {
        super("PatientBridge");
    }

    /**
     * Adding a patient by OTP: the OTP is asked for and checked; JS gets the server's contents. A number given
     * with its "+" country prefix goes out split into country code and number.
     */
    @Test
    public void addPatientByOtp() throws Exception {
        // One reply is queued before each request, so requests and replies pair up in order, and
        // sent(0) and sent(1) are the OTP request and the verify request.
        FakeServer.answer(ok("{\"otp_id\":3}"));
        // Arguments are the bare number, the country code without "+", and false.
        Jobs.JsCallback otp = call(cb -> bridge.sendOTPToGetPatientDetails("9876543210", "91", false, cb));
        // A null at index 0 is success; index 1 carries the server's JSON as a raw string, so it
        // is parsed before reading otp_id.
        assertNull(otp.args[0]);
        assertEquals(3, new JSONObject((String) otp.args[1]).getInt("otp_id"));
        assertEquals("9876543210", sent(0).get("mobile_no"));

        FakeServer.answer(ok("{\"name\":\"Asha\"}"));
        // The number carries its "+91" prefix, and 3 is the otp_id from the first reply. The OTP
        // is padded with spaces to check that it goes out trimmed.
        Jobs.JsCallback verify = call(cb -> bridge.verifyOTPWithDetails("+919876543210", "1", 3, " 4455 ", false, cb));
        assertEquals("Asha", new JSONObject((String) verify.args[1]).getString("name"));
        assertEquals("9876543210", sent(1).get("mobile_no"));
        assertEquals("+91", sent(1).get("country_code"));
        assertEquals("4455", sent(1).get("otp"));
    }

    /** A new patient's details are sent, and their profile replaces the current screen. */
    @Test
    public void submittedPatientOpensTheProfile() {
        // The reply's partner_user_detail_id "61" is what later shows up as the patient id in the
        // parcelled UserDetails.
        FakeServer.answer(ok("{\"name\":\"Asha\",\"partner_user_detail_id\":\"61\",\"mobile_no\":\"9876543210\"}"));

        Jobs.JsCallback js = call(cb -> bridge.submitPatientDetails("91", "9876543210", "Asha", "1990-01-01", "2", cb));

        // Unlike the OTP calls, success here is reported as Boolean true at index 1 rather than as
        // the reply's JSON.
        assertEquals(true, js.args[1]);
        assertEquals("9876543210", sent(0).get("mobile_no"));
        // On this path the country code is sent as given, without the "+" the OTP path adds.
        assertEquals("91", sent(0).get("country_code"));
        // getNextStartedActivity removes and returns the latest started intent, so each intent is
        // read only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PatientProfileFilledActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("61", next.<UserDetails>getParcelableExtra("UserDetails").getPatientId());
        // The calling screen finishing is what makes the profile replace it rather than stack over
        // it.
        assertTrue(main.isFinishing());
    }

    /** A tap on a patient books an appointment for them or opens their profile, over the list. */
    @Test
    public void patientTapOpensBookingOrProfile() {
        // The patient arrives as a JSON string, the same form JS passes across the bridge.
        String patient = "{\"name\":\"Asha\",\"partner_user_detail_id\":\"61\"}";

        // true chooses booking, which goes to the appointment form tagged with SCREEN_NAME
        // "Dashboard".
        bridge.onPatientItemClick(patient, true);
        Intent booking = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateAnAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("Dashboard", booking.getStringExtra("SCREEN_NAME"));
        assertEquals("Asha", booking.<UserDetails>getParcelableExtra("UserDetails").getName());

        // false chooses the profile. The booking intent was already taken off the queue, so the
        // next one read belongs to this tap.
        bridge.onPatientItemClick(patient, false);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(PatientProfileFilledActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("61", profile.<UserDetails>getParcelableExtra("UserDetails").getPatientId());
    }

    /** The patient list: the page asked for goes out, JS gets the patients and their total; a search without a match gets none. */
    @Test
    public void patientListAndSearch() {
        // The total, 2, is sent separately from the list, and ids are JSON numbers here rather
        // than strings.
        FakeServer.answer(ok("{\"partner_user_detail_total\":2,\"patient_details\":[{\"name\":\"Asha\",\"partner_user_detail_id\":61},"
                + "{\"name\":\"Ravi\",\"partner_user_detail_id\":62}]}"));
        Jobs.JsCallback list = call(cb -> bridge.getPatientList(2, cb));
        assertNull(list.args[0]);
        // values(...) turns the ReadableArray handed to JS into a JavaOnlyArray that the test can
        // index.
        JavaOnlyArray patients = values((ReadableArray) list.args[1]);
        assertEquals(2, patients.size());
        assertEquals("Ravi", patients.getMap(1).getString("name"));
        assertEquals(62, patients.getMap(1).getInt("partner_user_detail_id"));
        // Index 2 carries the total from partner_user_detail_total, after the patients at index 1.
        assertEquals(2, list.args[2]);
        // The page number goes out as the string "2".
        assertEquals("2", sent(0).get("page"));

        FakeServer.answer(ok("{\"partner_user_detail_total\":0,\"patient_details\":[]}"));
        Jobs.JsCallback search = call(cb -> bridge.fetchFilteredPatients("Zed", cb));
        assertNull(search.args[0]);
        // A search with no match still passes an array, of size 0, not null.
        assertEquals(0, values((ReadableArray) search.args[1]).size());
        assertEquals("Zed", sent(1).get("query"));
    }

    /** "Add patient" from JS opens the profile screen without a patient, which then starts empty. */
    @Test
    public void addPatientOpensAnEmptyProfile() {
        // "{}" stands for no patient.
        bridge.addPatient("{}");

        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(PatientProfileFilledActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent is built into a live screen to show that its fields start blank when
        // no patient is given.
        Activity screen = Robolectric.buildActivity(PatientProfileFilledActivity.class, profile).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.consultant_name)).getText().toString());
    }

    /** The list request fails after the RN screen has gone: JS still hears the connectivity error. */
    @Test
    public void failureAfterTheScreenHasGoneReachesJs() {
        // A separate context and module are used so that destroying this host leaves the shared
        // bridge and main untouched.
        ReactApplicationContext context = Jobs.reactContext();
        PatientBridge patients = module(context, "PatientBridge");
        Jobs.JsCallback js = new Jobs.JsCallback();

        // No reply is queued in this test before the request.
        patients.getPatientList(1, js);
        // The host is destroyed straight after the call, so any failure is delivered after the RN
        // screen is gone.
        context.onHostDestroy();
        // Wait.until keeps polling until the callback has been invoked.
        Wait.until(js::called);

        assertEquals(context.getString(R.string.connectivity_error), js.args[0]);
    }
}
