/*
 * Drives the app's Firebase messaging service with built push messages and checks the
 * notifications, broadcasts and server calls each message type produces. Each test signs in
 * through CoreJobs, builds a RemoteMessage from key-value pairs and hands it to a service instance
 * that Robolectric creates. Server replies are queued in FakeServer before the push. Notifications
 * are read back by id from the shadow NotificationManager, and the main looper is advanced by hand
 * where the service posts delayed work.
 */
package com.hh.rnhealthhub.fcm;

import static com.hh.rnhealthhub.start.Screens.find;
import static com.hh.rnhealthhub.start.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.video.VideoCallTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {
    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Takes keys and values in turn: data[0] is a key, data[1] its value, and so on. The count
     * must be even, or data[i + 1] runs past the end.
     */
    private void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("hh@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // A new service is set up for each push, and onMessageReceived is called directly on the
        // test thread.
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(message.build());
    }

    /** "updates_available": the push runs a sync round; the appointment update it fetches is shown. */
    @Test
    public void updatesAvailableRunsTheSync() throws Exception {
        CoreJobs.signedIn(app);
        // The update has action type 36 and appointment id 5. The notification is expected under
        // id 5, with the message as its title and the title as its text.
        JSONObject update = new JSONObject().put("action_type", 36).put("appointment_status", 1).put("appointment_id", 5)
                .put("title", "Asha, 10:30").put("message", "Appointment confirmed");
        // The first queued reply is one sync entry with id 9 whose details hold the update as a
        // JSON string. The second reply answers the call that follows.
        FakeServer.answer(FakeServer.ok(new JSONArray().put(new JSONObject().put("id", 9).put("details", update.toString())).toString()));
        FakeServer.answer("{\"status\":\"success\"}");

        push("type", "updates_available");

        Notification shown = shadowOf(notifications).getNotification(5);
        assertEquals("Appointment confirmed", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Asha, 10:30", shown.extras.getString(Notification.EXTRA_TEXT));
        // The second request sent is expected to report revision 9, the id of the entry just
        // handled.
        assertEquals("9", FakeServer.sent(1).get("sync_revision_id"));
    }

    /** "video_call_sync": the waiting-room notice at once, the ringer 5 s later; Mute turns it into a missed call. */
    @Test
    public void videoCallPushRings() throws Exception {
        CoreJobs.signedIn(app);
        JSONObject payload = new JSONObject().put("appointment_id", 7).put("show_ringer", true)
                .put("message", "Video consultation").put("title", "Asha is waiting");

        push("type", "video_call_sync", "payload", payload.toString());

        // The waiting-room notice and the later ringer share id 12345678, so the ringer replaces
        // the notice.
        Notification waiting = shadowOf(notifications).getNotification(12345678);
        assertEquals("Patient is in the waiting room", waiting.extras.getString(Notification.EXTRA_TEXT));
        // Advances the main looper by 5 seconds so the delayed ringer post runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Notification ringer = shadowOf(notifications).getNotification(12345678);
        assertEquals("Video consultation", ringer.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Answer", ringer.actions[0].title.toString());
        assertEquals("Mute", ringer.actions[1].title.toString());

        // Fires the Mute action's PendingIntent and drains the looper so the work it starts runs.
        // The ringer is then expected gone and a Missed Call notification shown under id 1.
        ringer.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(12345678));
        assertEquals("Missed Call", shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }

    /** "video_call_sync" during a call: no ringer; the patient-joined notice opens the appointment with the waiting message. */
    @Test
    public void videoCallPushDuringACallShowsThePatientJoined() throws Exception {
        CoreJobs.signedIn(app);
        // Opens the video call screen and takes its WebView. The page's "callstarted" call sends
        // one server request, and the wait holds until that request has gone out, before the push.
        WebView page = find(open(VideoCallTest.call(app)), WebView.class);
        FakeServer.answer("{\"status\":\"success\",\"message\":\"joined\"}");
        VideoCallTest.pageCalls(page, "callstarted");
        Wait.until(() -> FakeServer.requests.size() == 1);
        JSONObject payload = new JSONObject().put("appointment_id", 7).put("show_ringer", true)
                .put("message", "Asha joined").put("title", "Video consultation").put("waiting_msg", "Asha is waiting");

        push("type", "video_call_sync", "payload", payload.toString());
        // The same 5-second wait as in the ringing test, so a ringer would be showing by now if
        // one had been posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNull(shadowOf(notifications).getNotification(12345678));
        Notification joined = shadowOf(notifications).getNotification(7);
        assertEquals("Asha joined", joined.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads back the Intent wrapped in the notification's PendingIntent.
        Intent opens = shadowOf(joined.contentIntent).getSavedIntent();
        assertEquals(UpcomingAppointmentActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(7, opens.getIntExtra("appointment_id", 0));
        assertEquals("Asha is waiting", opens.getStringExtra("waiting_message"));
        // Ending the meeting from the page is expected to show the server's message as a toast.
        FakeServer.answer("{\"status\":\"success\",\"message\":\"Call ended\"}");
        VideoCallTest.pageCalls(page, "endmeeting");
        Wait.until(() -> "Call ended".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A "broadcast" or CleverTap push rings the bell; a folder invite marks new notifications; none is shown. */
    @Test
    public void bellAndInvitePushes() {
        CoreJobs.signedIn(app);

        // Three pushes: a "broadcast" type, one carrying wzrk_pn, and a folder invite with
        // invited_by and folder_name.
        push("type", "broadcast");
        push("wzrk_pn", "true", "nm", "Offer", "custom_override", "true");
        push("invited_by", "Dr Iyer", "folder_name", "Reports");

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Two broadcasts are expected: the first two pushes each send shake_bell_icon, and the
        // invite sets the new-notifications flag instead.
        assertEquals(2, sent.size());
        assertEquals("shake_bell_icon", sent.get(0).getAction());
        assertEquals("shake_bell_icon", sent.get(1).getAction());
        assertTrue(AuthDetails.newNotificationsAvailable());
        // None of the three pushes posts a notification.
        assertEquals(0, shadowOf(notifications).size());
    }
}
