/*
 * Starts MissedCallNotificationService for appointment 7 and advances the main looper's clock. It
 * checks that a missed-call notification appears at 10 s and not before, and that its full-screen
 * intent opens the active appointment screen for that appointment.
 */
package com.hh.rnhealthhub.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.features.consultation.ActiveAppointmentDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MissedCallNotificationServiceTest {

    /** A ringing call left unanswered: 10 s after the service starts, a missed-call notice opens the appointment. */
    @Test
    public void unansweredCallBecomesMissedCall() {
        Context app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent start = new Intent(app, MissedCallNotificationService.class).putExtra("appointment_id", 7);
        Robolectric.buildService(MissedCallNotificationService.class, start).create().startCommand(0, 1);

        // Advancing 9 s and then 1 s brackets the delay: nothing under id 1 at 9 s, the notice at
        // 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(notifications).getNotification(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Notification missed = shadowOf(notifications).getNotification(1);
        assertEquals("Missed Call", missed.extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's saved intent is the one Android would start; its extra must carry
        // the appointment id given at start.
        Intent open = shadowOf(missed.fullScreenIntent).getSavedIntent();
        assertEquals(ActiveAppointmentDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("appointment_id", 0));
    }
}
