package com.hh.rnhealthhub.video;

import static com.hh.rnhealthhub.start.Screens.awaitNext;
import static com.hh.rnhealthhub.start.Screens.open;
import static org.junit.Assert.assertEquals;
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
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.ActiveAppointmentDetailsActivity;
import com.hh.rnhealthhub.sync.CustomNotificationManager;
import com.hh.rnhealthhub.testing.FakeServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The incoming-call notification: Mute (or a swipe) leaves a missed call, Answer joins the call. */
@RunWith(RobolectricTestRunner.class)
public class CallNotificationTest {
    private static final int RINGER_ID = 12345678;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void ringing() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        CustomNotificationManager.getInstance().displayRingerNotification(app, new JSONObject(
                "{\"appointment_status\":2,\"appointment_id\":41,\"action_type\":1,\"message\":\"Patient is calling\","
                        + "\"title\":\"Video consultation\"}"));
    }

    private PendingIntent action(int index) {
        Notification ringer = shadowOf(notifications).getNotification(RINGER_ID);
        return ringer.actions[index].actionIntent;
    }

    @Test
    public void muteTurnsTheRingIntoAMissedCall() throws Exception {
        assertEquals("Mute", shadowOf(notifications).getNotification(RINGER_ID).actions[1].title.toString());
        action(1).send();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(notifications).getNotification(RINGER_ID));
        Notification missed = shadowOf(notifications).getNotification(1);
        assertEquals("Missed Call", shadowOf(missed).getContentTitle().toString());
        Intent opens = shadowOf(missed.fullScreenIntent).getSavedIntent();
        assertEquals(ActiveAppointmentDetailsActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(41, opens.getIntExtra("appointment_id", -1));
    }

    @Test
    public void answerFetchesTheAppointmentAndJoinsTheCall() {
        Jobs.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"appointment_id\":41,\"order_id\":\"o41\",\"status\":2}}");
        FakeServer.answer("{\"status\":\"success\",\"contents\":{\"start_consult_detail\":{\"appointment_id\":41,"
                + "\"order_id\":\"o41\",\"jiomeet_room_id\":\"room41\",\"caller_id\":\"c9\",\"partner_token\":\"pin41\"}}}");

        Activity join = open(shadowOf(action(0)).getSavedIntent());
        Intent call = awaitNext(join).intent;

        assertNull(shadowOf(notifications).getNotification(RINGER_ID));
        assertEquals(JioMeetVideoWebActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("room41", call.getStringExtra("historyId"));
        assertEquals("pin41", call.getStringExtra("token"));
        assertEquals(1, call.getIntExtra("APPOINTMENT_TYPE", -1));
        assertTrue(join.isFinishing());
    }
}
