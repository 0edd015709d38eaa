/*
 * Tests the incoming video-call notification, which the before-each method posts for appointment
 * 41. Mute cancels it and posts a missed-call notification, while Answer and the ringer screen
 * each fetch the appointment and then the consult details before opening the video call. Each join
 * test queues those two FakeServer answers in the order they are asked for: first the appointment,
 * then the consult detail whose room and partner_token end up as the call intent's extras. The
 * tests share only the application and NotificationManager fields, which are set again before each
 * test.
 */
package com.hh.rnhealthhub.video;

import static com.hh.rnhealthhub.start.Screens.awaitNext;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.ActiveAppointmentDetailsActivity;
import com.hh.rnhealthhub.sync.CustomNotificationManager;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The incoming call: on the notification Mute (or a swipe) leaves a missed call, Answer joins it; the ringer screen joins it too. */
@RunWith(RobolectricTestRunner.class)
public class CallNotificationTest {
    /**
     * The id each test uses to look up the ringer notification; the shadow returns null for it
     * once the ringer is cancelled.
     */
    private static final int RINGER_ID = 12345678;
    private Application app;
    private NotificationManager notifications;

    /**
     * Runs before every test, so each one starts with the ringer already posted. The fields are
     * read again here because each test gets a new application.
     */
    @Before
    public void ringing() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        CustomNotificationManager.getInstance().displayRingerNotification(app, new JSONObject(
                "{\"appointment_status\":2,\"appointment_id\":41,\"action_type\":1,\"message\":\"Patient is calling\","
                        + "\"title\":\"Video consultation\"}"));
    }

    /**
     * Must be called while the ringer is still posted, since a cancelled ringer gives a null
     * notification here. Index 0 is the Answer action and index 1 is Mute.
     */
    private PendingIntent action(int index) {
        Notification ringer = shadowOf(notifications).getNotification(RINGER_ID);
        return ringer.actions[index].actionIntent;
    }

    @Test
    public void muteTurnsTheRingIntoAMissedCall() throws Exception {
        assertEquals("Mute", shadowOf(notifications).getNotification(RINGER_ID).actions[1].title.toString());
        // send() only posts the broadcast, so the main looper is idled before the asserts run.
        action(1).send();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(notifications).getNotification(RINGER_ID));
        // The missed call is posted under id 1, not under the ringer's id.
        Notification missed = shadowOf(notifications).getNotification(1);
        assertEquals("Missed Call", shadowOf(missed).getContentTitle().toString());
        // The missed call's full-screen intent carries the appointment id 41 from the ringer's
        // payload into the details screen.
        Intent opens = shadowOf(missed.fullScreenIntent).getSavedIntent();
        assertEquals(ActiveAppointmentDetailsActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(41, opens.getIntExtra("appointment_id", -1));
    }

    @Test
    public void answerFetchesTheAppointmentAndJoinsTheCall() {
        Jobs.signIn();
        // Both permissions are granted up front, so the join goes straight to the two fetches
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"appointment_id\":41,\"order_id\":\"o41\",\"status\":2}}");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"start_consult_detail\":{\"appointment_id\":41,"
                + "\"order_id\":\"o41\",\"jiomeet_room_id\":\"room41\",\"caller_id\":\"c9\",\"partner_token\":\"pin41\"}}}");

        // Opens the activity that the Answer action's pending intent would start.
        Activity join = open(shadowOf(action(0)).getSavedIntent());
        Intent call = awaitNext(join).intent;

        assertNull(shadowOf(notifications).getNotification(RINGER_ID));
        assertEquals(JioMeetVideoWebActivity.class.getName(), call.getComponent().getClassName());
        // The consult detail's jiomeet_room_id and partner_token become the historyId and token
        // extras.
        assertEquals("room41", call.getStringExtra("historyId"));
        assertEquals("pin41", call.getStringExtra("token"));
        assertEquals(1, call.getIntExtra("APPOINTMENT_TYPE", -1));
        assertTrue(join.isFinishing());
    }

    /** Answered without camera access: refused once, coming back does not accept again; granted in settings, it joins. */
    @Test
    public void answerJoinsOnceCameraAccessIsGrantedLater() {
        Jobs.signIn();
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"appointment_id\":41,\"order_id\":\"o41\",\"status\":2}}");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"start_consult_detail\":{\"appointment_id\":41,"
                + "\"order_id\":\"o41\",\"jiomeet_room_id\":\"room41\",\"caller_id\":\"c9\",\"partner_token\":\"pin41\"}}}");
        // Built through a controller, so the test can drive pause, stop and restart itself after
        // the permission answer.
        ActivityController<NotificationJoinActivity> screen =
                Robolectric.buildActivity(NotificationJoinActivity.class, shadowOf(action(0)).getSavedIntent()).setup();
        NotificationJoinActivity join = screen.get();
        // A one-slot array lets the wait lambda store the permission request it finds.
        PermissionsRequest[] asked = {null};
        Wait.until(() -> (asked[0] = shadowOf(join).getLastRequestedPermission()) != null);

        // Both requested permissions are refused, the same as the user denying the prompt.
        join.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Coming back after the refusal must not ask again or join.
        screen.pause().resume();
        shadowOf(app).grantPermissions(asked[0].requestedPermissions);
        // The full restart after the grant in settings is what lets the join go on.
        screen.pause().stop().restart().start().resume();

        Intent call = awaitNext(join).intent;
        assertEquals(JioMeetVideoWebActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("room41", call.getStringExtra("historyId"));
        // Only the two fetches were sent, so the resumes did not repeat them.
        assertEquals(2, FakeServer.requests.size());
    }

    /**
     * The ringer broadcast opens the ringer screen, which fetches the call and opens it once Accept is pressed, and
     * closes when the ring times out; without an id nothing opens.
     */
    @Test
    public void ringerScreenStartsTheCallAndTimesOut() throws Exception {
        Jobs.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A broadcast without appointment_id starts no screen.
        app.sendBroadcast(new Intent(app, NotificationRingtoneBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"appointment_id\":41,\"order_id\":\"o41\",\"status\":2}}");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"start_consult_detail\":{\"appointment_id\":41,"
                + "\"order_id\":\"o41\",\"jiomeet_room_id\":\"room41\",\"caller_id\":\"c9\",\"partner_token\":\"pin41\"}}}");

        // call_timeout 30 is the ring length that the 30 s idle at the end uses up.
        app.sendBroadcast(new Intent(app, NotificationRingtoneBroadcastReceiver.class).putExtra("appointment_id", 41).putExtra("call_timeout", 30));
        shadowOf(Looper.getMainLooper()).idle();
        Activity ringer = open(shadowOf(app).getNextStartedActivity());
        assertEquals(NotificationRingtoneActivity.class, ringer.getClass());
        // The loading dialog closing marks the appointment fetch as done.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The short sleep gives a stray request time to arrive, so the count proves Accept has not
        // fetched yet.
        Thread.sleep(200);
        assertEquals(1, FakeServer.requests.size());
        tap(ringer, R.id.accept_layout);
        Intent[] call = {null};
        Wait.until(() -> (call[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(JioMeetVideoWebActivity.class.getName(), call[0].getComponent().getClassName());
        assertEquals("room41", call[0].getStringExtra("historyId"));
        // The second request is the consult fetch, and its appointment_id decrypts to "41".
        assertEquals("41", FakeServer.sent(1).get("appointment_id"));
        assertFalse(ringer.isFinishing());
        // Moving the looper clock on by the 30 s call_timeout ends the ring, and the ringer
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(ringer.isFinishing());
    }
}
