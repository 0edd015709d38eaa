/*
 * Handles a broadcast by stopping the missed-call service when asked, silencing the shared
 * ringtone player and cancelling the ringer notification. It then posts a "Missed Call"
 * notification that opens ActiveAppointmentDetailsActivity for the same appointment. onReceive
 * sets mNotificationManager and appointmentId before calling showCallNotification.
 * showCallNotification builds the pending intent and picks the Oreo or legacy builder by API
 * level, and both builders post through that manager.
 */
package com.hh.rnhealthhub.video

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.ActiveAppointmentDetailsActivity
import com.hh.rnhealthhub.sync.CustomNotificationManager
import com.hh.rnhealthhub.sync.MissedCallNotificationService
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment

class NotificationPublisherReceiver : BroadcastReceiver() {
    lateinit var mNotificationManager: NotificationManager
    /**
     * Holds -1 until a broadcast arrives; an intent without the "appointment_id" extra sets it to
     * 0, and either value goes into the notification's intent.
     */
    var appointmentId = -1

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent != null && intent.hasExtra("cancel_missed_call")) {
            stopMissedCallService(context)
        }

        val mediaPlayer = CustomNotificationManager.mMediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }

        mNotificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (intent != null) {
            appointmentId = intent.getIntExtra("appointment_id", 0)
            val notificationId = intent.getIntExtra(Constants.RINGER_NOTIFICATION_ID, -1)
            mNotificationManager.cancel(notificationId)
        }
        showCallNotification(context)
    }

    private fun showCallNotification(context: Context?) {
        val intent = Intent(context, ActiveAppointmentDetailsActivity::class.java)

        // With no call running, the final flags are REORDER_TO_FRONT plus SINGLE_TOP; during a
        // call REORDER_TO_FRONT is absent, so CLEAR_TOP plus SINGLE_TOP applies.
        if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }

        intent.putExtra("is_from_notification", true)
        intent.putExtra("appointment_id", appointmentId)
        // Reuses an existing ActiveAppointmentDetailsActivity; unless it is reordered to the front,
        // clears any screens above it.
        intent.addFlags(if ((intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) Intent.FLAG_ACTIVITY_SINGLE_TOP else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val pendingIntent: PendingIntent
        // Request code 0 with FLAG_UPDATE_CURRENT makes each broadcast reuse one pending intent
        // and overwrite its extras, so the notification opens the latest appointment. Android 12
        // and later require a mutability flag, hence FLAG_IMMUTABLE there.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showOreoNotification(pendingIntent, context)
        } else {
            showLegacyNotification(pendingIntent, context)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun showOreoNotification(pendingIntent: PendingIntent, context: Context?) {
        if (context != null) {
            // IMPORTANCE_LOW takes effect only when the channel is first created; later calls
            // leave the existing channel's importance unchanged.
            val channel = NotificationChannel(
                    "HHVideoChannel",
                    "Health Hub", NotificationManager.IMPORTANCE_LOW)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            mNotificationManager.createNotificationChannel(channel)
            val icon = BitmapFactory.decodeResource(context.resources,
                    R.drawable.ic_launcher_background)
            // The pending intent is set only as a full-screen intent here, with no content intent.
            val notification = NotificationCompat.Builder(context, "HHVideoChannel")
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.small_notification_icon)
                    .setContentTitle("Missed Call")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(icon)
                    .setAutoCancel(true)
                    .setFullScreenIntent(pendingIntent, true)
                    .build()
            // Fixed ID 1: each new missed call replaces the previous notification instead of
            // adding one.
            mNotificationManager.notify(1, notification)
        }
    }

    private fun showLegacyNotification(pendingIntent: PendingIntent, context: Context?) {
        if (context != null) {
            // Below Android 8 the channel ID passed to the builder is ignored; on this path the
            // pending intent becomes the tap action.
            val notificationbuilder = NotificationCompat.Builder(context,
                    "HHVideoChannel")
            val icon = BitmapFactory.decodeResource(context.resources,
                    R.drawable.ic_launcher_background)
            val notification = notificationbuilder
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.small_notification_icon)
                    .setContentTitle("Missed Call")
                    .setLargeIcon(icon)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
            // Uses the same ID 1 as the Oreo path.
            mNotificationManager.notify(1, notification)
        }
    }

    private fun stopMissedCallService(context: Context?) {
        Debug.print("cancel publisher stop Missed call ")
        val serviceIntent = Intent(context, MissedCallNotificationService::class.java)
        serviceIntent.addCategory("MyServiceTag")
        context?.stopService(serviceIntent)
    }
}
