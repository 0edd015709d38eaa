/*
 * Stops CustomNotificationManager's shared media player whenever this receiver gets any broadcast,
 * provided that player exists and is playing.
 */
package com.hh.rnhealthhub.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(CustomNotificationManager.mMediaPlayer != null && CustomNotificationManager.mMediaPlayer!!.isPlaying)
        CustomNotificationManager.mMediaPlayer!!.stop()
    }
}
