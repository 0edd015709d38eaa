/*
 * Runs SyncManager rounds against FakeServer and checks what each action type leads to:
 * notifications, broadcasts, events sent to JS, and the revision reported back. Each test queues
 * actions with action. Then sync answers the actions fetch with them, queues the further answers,
 * starts a round on the SyncManager singleton and blocks until its listener fires. Results are
 * read from Robolectric's notification manager, from its broadcast list and from the requests
 * FakeServer recorded. tap replays a notification through NotificationProcessorActivity to see
 * which screen it starts.
 */
package com.hh.rnhealthhub.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.ActiveAppointmentDetailsActivity;
import com.hh.rnhealthhub.features.consultation.PastAppointmentDetailsActivity;
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity;
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity;
import com.hh.rnhealthhub.newActivity.activities.NotificationProcessorActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {
    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * JUnit makes a new instance for each test, so the queued actions start empty every time.
     */
    private final JSONArray actions = new JSONArray();

    private void action(int id, JSONObject details) throws Exception {
        // details goes in as JSON text, not as a nested object.
        actions.put(new JSONObject().put("id", id).put("details", details.toString()));
    }

    /** Runs one sync round (as a push starts it) on the queued actions; the server confirms the revision (or gives the answers named). */
    private void sync(String... answers) {
        // The first answer is the actions list, for the round's first request; the other answers
        // follow in the order given.
        FakeServer.answer(FakeServer.ok(actions.toString()));
        // With no answers named, one success answer is queued for the revision report.
        for (String answer : answers.length > 0 ? answers : new String[]{"{\"status\":\"success\"}"}) {
            FakeServer.answer(answer);
        }
        // An array, because the listener lambda cannot assign a local variable.
        boolean[] finished = {false};
        // The manager is a singleton shared by all tests, so its context and listener are set
        // again before each round.
        SyncManager.instance().setContext(app);
        SyncManager.instance().setListener(() -> finished[0] = true);
        SyncManager.instance().initiateSyncProcess();
        Wait.until(() -> finished[0]);
    }

    /**
     * Chat messages are counted per sender, an unshared report is broadcast, a confirmed appointment (status 2)
     * tells JS to refresh, and the highest action id is reported.
     */
    @Test
    public void syncActionRules() throws Exception {
        CoreJobs.signedIn(app);
        List<Object[]> js = CoreJobs.jsEvents(app);
        JSONObject chat = new JSONObject().put("action_type", 77).put("sender_name", "Asha").put("title", "Chat").put("message", "Hello");
        action(5, chat);
        // Two chat actions from the same sender are merged into one notice that counts 2 messages.
        action(12, chat);
        action(7, new JSONObject().put("action_type", 40).put("report_id", "31"));
        action(9, new JSONObject().put("action_type", 36).put("appointment_status", 2).put("appointment_id", 5));

        sync();

        Notification chatNotice = shadowOf(notifications).getNotification(0);
        assertEquals("You received 2 messages from Asha", chatNotice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("31", broadcast("INTENT_FILTER_REPORT_UNSHARED").getStringExtra("RECORD_IDS"));
        assertArrayEquals(new Object[]{"REFRESH_LATEST_APPOINTMENT", ""}, js.get(0));
        // The actions arrive as 5, 12, 7, 9; the revision reported is 12, the highest id, not 9,
        // the last. Request 1 is the second one sent, after the actions fetch.
        assertEquals("12", FakeServer.sent(1).get("sync_revision_id"));
    }

    /** A record added to an appointment (38) and reports shared to one (42): after fetching the appointment, the screens are told. */
    @Test
    public void recordAddedAndReportsSharedAreBroadcast() throws Exception {
        CoreJobs.signedIn(app);
        action(3, new JSONObject().put("action_type", 38).put("appointment_status", 2).put("appointment_id", 44).put("report_id", "61"));
        action(4, new JSONObject().put("action_type", 42).put("appointment_status", 2).put("appointment_id", 45));
        // Both fetches and the revision report run at once: every answer fits each of them.
        String appointment = "{\"status\":\"success\",\"contents\":{\"appointment_id\":45,\"status\":2,"
                + "\"appointment_document_for_doctor\":[{\"image_details\":" + Jobs.record(71, 1, "Scan") + "},{\"image_details\":" + Jobs.record(72, 1, "X-ray") + "}]}}";
        sync(appointment, appointment, appointment);
        // The broadcasts follow fetches on other threads, so both are waited for before reading.
        Wait.until(() -> broadcast("INTENT_FILTER_PRESCRIPTION_UPLOADED_SUCCEFFULLY") != null && broadcast("INTENT_FILTER_REPORT_SHARED") != null);

        Intent added = broadcast("INTENT_FILTER_PRESCRIPTION_UPLOADED_SUCCEFFULLY");
        assertEquals(44, added.getIntExtra("appointment_id", 0));
        // report_id "61" is sent as text but arrives as the int extra 61.
        assertEquals(61, added.getIntExtra("RECORDS_ID_LIST", 0));
        assertEquals(2, added.getIntExtra("APPOINTMENT_STATUS", 0));
        Intent shared = broadcast("INTENT_FILTER_REPORT_SHARED");
        assertEquals(45, shared.getIntExtra("appointment_id", 0));
        // The shared ids are the two image_details records of the fetched appointment, 71 and 72,
        // as one list string.
        assertEquals("[71, 72]", shared.getStringExtra("RECORD_IDS"));
    }

    /** Nothing to sync: the round ends at once, with no revision to report. */
    @Test
    public void anEmptyRoundEnds() {
        CoreJobs.signedIn(app);
        sync();
        // Only the actions fetch was sent: with no actions, no revision request follows.
        assertEquals(1, FakeServer.requests.size());
    }

    /** A record added without a report id is skipped; the rest of the batch is handled and its revision reported. */
    @Test
    public void aRecordAddedWithoutReportIdDoesNotStopTheBatch() throws Exception {
        CoreJobs.signedIn(app);
        // The empty report_id is the case under test; action 4 must still be handled.
        action(3, new JSONObject().put("action_type", 38).put("appointment_status", 2).put("appointment_id", 44).put("report_id", ""));
        action(4, new JSONObject().put("action_type", 40).put("report_id", "31"));
        sync();

        assertEquals("31", broadcast("INTENT_FILTER_REPORT_UNSHARED").getStringExtra("RECORD_IDS"));
        // Revision 4 is reported even though action 3 was skipped.
        assertEquals("4", FakeServer.sent(1).get("sync_revision_id"));
    }

    /** Tapping a sync notification opens the screen its action names. */
    @Test
    public void notificationTapOpensTheActionScreen() throws Exception {
        CoreJobs.signedIn(app);
        action(1, new JSONObject().put("action_type", 37).put("appointment_status", 3).put("appointment_id", 41).put("title", "t").put("message", "Ongoing"));
        action(2, new JSONObject().put("action_type", 36).put("appointment_status", 6).put("appointment_id", 42).put("title", "t").put("message", "Completed"));
        action(3, new JSONObject().put("action_type", 36).put("appointment_status", 1).put("appointment_id", 43).put("title", "t").put("message", "Booked"));
        action(4, new JSONObject().put("action_type", 76).put("deeplink_param_list", "care/plan").put("title", "We care").put("message", "New plan"));
        sync();

        // Appointment notices are posted under the appointment id. 41 (type 37, status 3) opens
        // the active screen, and 42 (type 36, status 6) opens the past one.
        assertEquals(ActiveAppointmentDetailsActivity.class.getName(), tap(41).getComponent().getClassName());
        assertEquals(PastAppointmentDetailsActivity.class.getName(), tap(42).getComponent().getClassName());
        Intent upcoming = tap(43);
        assertEquals(UpcomingAppointmentActivity.class.getName(), upcoming.getComponent().getClassName());
        assertEquals(43, upcoming.getIntExtra("appointment_id", 0));
        assertTrue(upcoming.getBooleanExtra("is_from_notification", false));
        // The type 76 notice carries no appointment and is posted under id 0.
        Intent managedHealth = tap(0);
        assertEquals(WeCareTokenWebViewActivity.class.getName(), managedHealth.getComponent().getClassName());
        assertEquals("care/plan", managedHealth.getStringExtra("nav_page_link"));
    }

    private Intent broadcast(String action) {
        // The first broadcast with that action, or null, so it can be polled in Wait.until.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).findFirst().orElse(null);
    }

    /**
     * The notification's content intent is replayed into NotificationProcessorActivity, which
     * decides the screen; the activity it starts is returned.
     */
    private Intent tap(int notificationId) {
        Intent content = shadowOf(shadowOf(notifications).getNotification(notificationId).contentIntent).getSavedIntent();
        Activity processor = Robolectric.buildActivity(NotificationProcessorActivity.class, content).setup().get();
        return shadowOf(processor).getNextStartedActivity();
    }
}
