/*
 * Turns a ringer broadcast into the full-screen incoming-call activity, forwarding the appointment
 * id and timeout. The broadcast is dropped when an SDK call is already running or when no
 * appointment id is present.
 */
package com.hh.rnhealthhub.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment

class NotificationRingtoneBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Debug.print("Video_sync broadcast launch activity")
        if (!JioMeetLiteSdkViewFragment.isCallInProgress() && intent.hasExtra("appointment_id")) {
            val launchIntent = Intent(context, NotificationRingtoneActivity::class.java)
            // NEW_TASK is needed to start an activity from a receiver's context, and NO_HISTORY
            // keeps the ringing screen out of the back stack once the user leaves it.
            launchIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
            val appointmentId = intent.getIntExtra("appointment_id", 0)
            val timeOut = intent.getIntExtra("call_timeout", Constants.DEFAULT_RINGER_TIMEOUT)

            launchIntent.putExtra("appointment_id", appointmentId)
            launchIntent.putExtra("call_timeout", timeOut)

            context.startActivity(launchIntent)
        }
    }
}
