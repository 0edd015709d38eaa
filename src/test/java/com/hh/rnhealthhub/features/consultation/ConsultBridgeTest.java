/*
 * Drives the consultation bridge the way JS does. BridgeHost supplies the bridge, the main
 * activity and a call helper that returns the callback JS would receive. FakeServer queues each
 * answer before the call that consumes it. Each check reads the callback's first argument as the
 * error and its second as the result. It then confirms the side effect: the request fields sent,
 * the row stored in the Room database, the screen started or the toast shown. Several tests load
 * the upcoming or ongoing list first, because later calls take only an appointment id and the
 * stored row supplies the rest.
 */
package com.hh.rnhealthhub.features.consultation;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static com.hh.rnhealthhub.testing.FakeServer.sent;
import static com.hh.rnhealthhub.testing.ShadowNativeMaps.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.BridgeHost;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeUpcomingConsultationsActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.video.JioMeetVideoPermissionActivity;
import com.hh.rnhealthhub.video.JioMeetVideoWebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsultBridgeTest extends BridgeHost<ConsultBridge> {
    /**
     * A single upcoming appointment, id 5 with order o5, shared by the tests that need a stored
     * upcoming row before their main call.
     */
    static final String UPCOMING = "{\"upcoming_appointment\":[{\"appointment_id\":5,\"order_id\":\"o5\",\"status\":2,"
            + "\"booked_appointment_date\":1700000000000,\"appointment_status\":{},\"appointment_reason\":[],"
            + "\"patient_details\":{\"name\":\"Asha\"}}]}";

    /**
     * Read back after bridge calls to check which appointment rows were stored, replaced or kept.
     */
    private RoomDatabaseManager db;

    /**
     * The bridge's name is handed to BridgeHost, which builds the bridge these tests call.
     */
    public ConsultBridgeTest() {
        super("ConsultBridge");
    }

    @Before
    public void setUp() {
        db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
    }

    /** JS asks for the upcoming appointments: the server's list is stored and handed back as JSON. */
    @Test
    public void upcomingConsultationsAreStoredAndReturned() throws Exception {
        FakeServer.answer(ok(UPCOMING));

        Jobs.JsCallback js = call(bridge::getUpcomingConsultations);

        assertNull(js.args[0]);
        JSONArray list = new JSONArray((String) js.args[1]);
        // The server's appointment_id reaches JS as appointmentID, so the result is the bridge's
        // own field names, not the raw answer. The last entry is read, so the check holds whatever
        // else the list carries before it.
        assertEquals(5, list.getJSONObject(list.length() - 1).getInt("appointmentID"));
        // The list request is tagged with type "upcoming"; the ongoing list below uses "ongoing"
        // in the same field.
        assertEquals("upcoming", sent(0).get("type"));
        assertEquals("o5", db.getUpcomingAppoinmentById(5).getOrderId());
    }

    /** The waiting room: ongoing appointments go to their own table and back to JS. */
    @Test
    public void activeConsultationsAreStoredAndReturned() throws Exception {
        FakeServer.answer(ok("{\"ongoing_appointment\":[{\"appointment_id\":8,\"order_id\":\"o8\",\"status\":4,"
                + "\"appointment_status\":{},\"appointment_reason\":[],\"patient_details\":{}}]}"));

        Jobs.JsCallback js = call(bridge::getActiveConsultations);

        assertNull(js.args[0]);
        // Only a substring is checked: the server's order_id comes back renamed to orderId.
        assertTrue(((String) js.args[1]).contains("\"orderId\":\"o8\""));
        assertEquals("ongoing", sent(0).get("type"));
        assertEquals("o8", db.getActiveAppoinmentById(8).getOrderId());
    }

    /** Appointment details replace the stored upcoming row and reach JS as the appointment's JSON. */
    @Test
    public void appointmentDetailsReplaceTheStoredRow() throws Exception {
        FakeServer.answer(ok(UPCOMING));
        // This list fetch is request 0, which is why the details request is read at sent(1) below.
        call(bridge::getUpcomingConsultations);
        FakeServer.answer(ok("{\"appointment_id\":5,\"order_id\":\"o5\",\"status\":2,\"appointment_summary\":\"fever\","
                + "\"appointment_status\":{},\"appointment_reason\":[],\"patient_details\":{}}"));

        Jobs.JsCallback js = call(cb -> bridge.getAppointmentDetails(5, cb));

        assertNull(js.args[0]);
        // The answer's appointment_summary becomes appointmentSummary for JS, and the same value
        // overwrites the summary of stored row 5.
        assertEquals("fever", new JSONObject((String) js.args[1]).getString("appointmentSummary"));
        assertEquals("5", sent(1).get("appointment_id"));
        assertEquals("fever", db.getUpcomingAppoinmentById(5).getAppointmentSummary());
    }

    /** The consult tabs carry the stored upcoming count; the selected patient comes from MainActivity's start. */
    @Test
    public void consultTabsAndSelectedPatient() throws Exception {
        // Seeds the stored count that the first tab's badge is read from: storing 3 yields
        // badgeCount 3 on tab 0.
        com.hh.rnhealthhub.common.Common.updateIntegerSharedPreference(main, "upcoming_video_call_count", 3);
        Jobs.JsCallback tabs = call(bridge::getConsultTabItem);
        assertEquals(3, new JSONArray((String) tabs.args[1]).getJSONObject(0).getInt("badgeCount"));

        // Starting MainActivity with user_id "44" gives the bridge its selected patient. Unlike
        // the other calls, the id comes back in the callback's first argument.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("user_id", "44")).setup();
        Jobs.JsCallback patient = call(bridge::getSelectedPatientId);
        assertEquals("44", patient.args[0]);
    }

    /** Marking complete hands JS the server's answer; a patient no-show answers true on "success". */
    @Test
    public void markCompleteAndPatientNoShow() throws Exception {
        // A done answer yields JSON whose status field is "success", and the appointment id goes
        // to the server as the string "5".
        FakeServer.answer(FakeServer.done("done"));
        Jobs.JsCallback complete = call(cb -> bridge.markAsCompleteAppointment(5, cb));
        assertNull(complete.args[0]);
        assertEquals("success", new JSONObject((String) complete.args[1]).getString("status"));
        assertEquals("5", sent(0).get("appointment_id"));

        FakeServer.answer(FakeServer.done("ok"));
        // For a no-show, the result JS hears is the boolean true rather than the answer's JSON.
        Jobs.JsCallback noShow = call(cb -> bridge.checkIfPatientNoShow(5, cb));
        assertEquals(true, noShow.args[1]);
    }

    /** When the server allows adding details, JS hears true and the add-details screen opens. */
    @Test
    public void addDetailsScreenOpensWhenAllowed() {
        FakeServer.answer(FakeServer.done("ok"));

        // The arguments are the appointment id, a summary, a kind string and an integer; the id
        // and summary reappear as extras on the started screen.
        Jobs.JsCallback js = call(cb -> bridge.checkToOpenAddDetailsScreen(5, "sum", "UPCOMING", 2, cb));

        assertEquals(true, js.args[1]);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("appointment_id", 0));
        assertEquals("sum", next.getStringExtra("APPOINTMENT_SUMMARY"));
    }

    /**
     * Starting a video consult: the token request carries the stored appointment's order, and without camera
     * and microphone granted the permission screen opens with the call's details.
     */
    @Test
    public void videoTokenStartsTheCall() throws Exception {
        FakeServer.answer(ok(UPCOMING));
        // Stores appointment 5 with order o5. getVideoTokenFromServer receives only the id, so the
        // order in the token request must come from this row.
        call(bridge::getUpcomingConsultations);
        // The call details sit under start_consult_detail: partner_token becomes the token extra
        // and the room id becomes historyId.
        FakeServer.answer(ok("{\"start_consult_detail\":{\"appointment_id\":5,\"order_id\":\"o5\",\"partner_token\":\"pin9\","
                + "\"jiomeet_room_id\":\"room1\",\"caller_id\":\"c1\"}}"));

        Jobs.JsCallback js = call(cb -> bridge.getVideoTokenFromServer(5, cb));

        assertNull(js.args[0]);
        assertEquals("o5", sent(1).get("order_id"));
        // No camera or microphone permission is granted in this test, so the permission screen
        // opens rather than the call screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JioMeetVideoPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pin9", next.getStringExtra("token"));
        assertEquals("room1", next.getStringExtra("historyId"));
        // The upcoming path tags the call with type 1; the ongoing path below tags it 2.
        assertEquals(1, next.getIntExtra("APPOINTMENT_TYPE", 0));
    }

    /** The token answer without the call's details: JS hears that no token came, and no call screen opens. */
    @Test
    public void tokenAnswerWithoutCallDetails() {
        FakeServer.answer(ok(UPCOMING));
        call(bridge::getUpcomingConsultations);
        // The answer lacks start_consult_detail, so the error is "No token received" and no screen
        // is started.
        FakeServer.answer(ok("{\"appointment_id\":5}"));

        Jobs.JsCallback js = call(cb -> bridge.getVideoTokenFromServer(5, cb));

        assertEquals("No token received", js.args[0]);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Joining an ongoing consultation with camera and microphone granted: the token request carries the stored
     * appointment's order and the call screen opens as an active consultation; JS starting a call itself opens it too.
     */
    @Test
    public void activeConsultationVideoTokenOpensTheCallScreen() throws Exception {
        // With camera and audio granted, the permission screen is skipped and the call screen
        // opens directly.
        shadowOf(main.getApplication()).grantPermissions(AppPermissionUtils.PERMISSION_CAMERA_AUDIO);
        FakeServer.answer(ok("{\"ongoing_appointment\":[{\"appointment_id\":8,\"order_id\":\"o8\",\"status\":4,"
                + "\"appointment_status\":{},\"appointment_reason\":[],\"patient_details\":{}}]}"));
        call(bridge::getActiveConsultations);
        String details = "{\"appointment_id\":8,\"order_id\":\"o8\",\"partner_token\":\"pin8\",\"jiomeet_room_id\":\"room8\"}";
        FakeServer.answer(ok("{\"start_consult_detail\":" + details + "}"));

        Jobs.JsCallback js = call(cb -> bridge.getActiveConsultVideoTokenFromServer(8, cb));

        assertNull(js.args[0]);
        // The token request is read at sent(1) because the ongoing list fetch above was request 0.
        assertEquals("o8", sent(1).get("order_id"));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(JioMeetVideoWebActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("pin8", call.getStringExtra("token"));
        assertEquals(8, call.getIntExtra("appointment_id", 0));
        assertEquals(2, call.getIntExtra("APPOINTMENT_TYPE", 0));

        // startVideoCall takes the type from its second argument: passing 1 yields
        // APPOINTMENT_TYPE 1, even for ongoing appointment 8.
        bridge.startVideoCall(8, 1, details);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("APPOINTMENT_TYPE", 0));
    }

    /** The consult menus JS shows: an appointment's three pages, and the doctor's actions under the keys JS acts on. */
    @Test
    public void consultMenus() throws Exception {
        // The menu methods are called directly, not through call, and the callback is read
        // straight after, so they are expected to answer without a server round trip.
        Jobs.JsCallback appointment = new Jobs.JsCallback();
        bridge.getAppointmentMenuItems(appointment);
        JavaOnlyArray pages = values((ReadableArray) appointment.args[1]);
        assertEquals(3, pages.size());
        // The third page, at index 2, carries key 3.
        assertEquals(3, pages.getMap(2).getInt("key"));
        assertEquals("Past Consultations", pages.getMap(2).getString("title"));

        Jobs.JsCallback doctor = new Jobs.JsCallback();
        bridge.getDoctorConsultMenuItems(doctor);
        // In the doctor's menu the entry at index 2 carries key 2, so its keys do not follow the
        // appointment pages' numbering.
        ReadableMap cancel = values((ReadableArray) doctor.args[1]).getMap(2);
        assertEquals(2, cancel.getInt("key"));
        assertEquals("Cancel Appointment", cancel.getString("name"));
        assertEquals("cancel_consultation.png", cancel.getString("icon_path"));
    }

    /** JS navigation opens each screen with the appointment's id. */
    @Test
    public void navigationOpensTheScreens() {
        bridge.navigateToDetails(5);
        bridge.navigateToReasonForConsult(5);
        bridge.navigateToSharedRecord(5);
        bridge.navigateToActiveAppointmentDetails(5);
        bridge.launchViewPrescriptionActivity(5, 6, "[1, 2]");

        // The screens are listed in reverse order of the calls, since getNextStartedActivity
        // yields the last started screen first; each one must carry appointment_id 5.
        Class<?>[] latestFirst = {RecordListActivity.class, ActiveAppointmentDetailsActivity.class,
                SharedWithMeUpcomingConsultationsActivity.class, ReasonForConsultActivity.class, UpcomingAppointmentActivity.class};
        for (Class<?> screen : latestFirst) {
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals(5, next.getIntExtra("appointment_id", 0));
        }
    }

    /** An ongoing appointment can be neither cancelled nor rescheduled; an upcoming one opens the screen. */
    @Test
    public void activeAppointmentsAreNotCancelled() {
        // Cancel is tried with "ACTIVE" and reschedule with "active". Neither starts a screen, and
        // the reschedule error is the last toast shown.
        bridge.navigateToCancelAppointment(8, "ACTIVE");
        bridge.navigateToRescheduleAppointment(8, "active");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(com.hh.rnhealthhub.R.string.active_appoinment_reschedule_error), ShadowToast.getTextOfLatestToast());

        // Rescheduling reuses the cancel screen, told apart by is_reschedule set to true.
        bridge.navigateToRescheduleAppointment(5, "UPCOMING");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CancelAppointmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_reschedule", false));
    }

    /** A server refusal reaches JS as the server's message, not as an empty error beside an empty result. */
    @Test
    public void serverRefusalsReachJsAsTheirMessage() {
        // Each refusal's message lands in the error argument; only the markAsComplete message is
        // also checked as a toast.
        FakeServer.answer(FakeServer.error("Appointment not found"));
        assertEquals("Appointment not found", call(cb -> bridge.getAppointmentDetails(5, cb)).args[0]);
        FakeServer.answer(FakeServer.error("Already completed"));
        assertEquals("Already completed", call(cb -> bridge.markAsCompleteAppointment(5, cb)).args[0]);
        assertEquals("Already completed", ShadowToast.getTextOfLatestToast());
        FakeServer.answer(FakeServer.error("Too early to mark"));
        assertEquals("Too early to mark", call(cb -> bridge.checkIfPatientNoShow(5, cb)).args[0]);
    }

    /** Offline, JS hears the connectivity error and nothing is sent or opened. */
    @Test
    public void offlineNothingIsSent() {
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // A null active network leaves the device offline for every call that follows in this
        // test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String offline = main.getString(com.hh.rnhealthhub.R.string.connectivity_error);

        assertEquals(offline, call(bridge::getUpcomingConsultations).args[0]);
        assertEquals(offline, call(cb -> bridge.getVideoTokenFromServer(5, cb)).args[0]);
        bridge.navigateToCancelAppointment(5, "UPCOMING");

        assertNull(shadowOf(main).getNextStartedActivity());
        // No request reached FakeServer, so the connectivity check comes before sending, and the
        // cancel screen did not open while offline.
        assertEquals(0, FakeServer.requests.size());
    }

    /** A new upcoming list replaces the stored one; an empty answer leaves the stored list in place. */
    @Test
    public void upcomingListReplacesTheStoredOne() {
        FakeServer.answer(ok(UPCOMING));
        call(bridge::getUpcomingConsultations);
        // The second answer swaps id 5 for 6; row 5 disappearing shows the stored list is
        // replaced, not added to.
        FakeServer.answer(ok(UPCOMING.replace("\"appointment_id\":5", "\"appointment_id\":6")));
        call(bridge::getUpcomingConsultations);
        assertNull(db.getUpcomingAppoinmentById(5));

        // An empty list does not replace anything: row 6 from the previous answer survives.
        FakeServer.answer(ok("{\"upcoming_appointment\":[]}"));
        call(bridge::getUpcomingConsultations);
        assertEquals("o5", db.getUpcomingAppoinmentById(6).getOrderId());
    }
}
