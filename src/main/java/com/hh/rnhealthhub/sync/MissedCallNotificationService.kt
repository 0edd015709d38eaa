/*
 * Schedules a delayed broadcast to NotificationPublisherReceiver each time the service is started
 * with a non-null intent. The broadcast carries the action "com.notification.publish", the
 * appointment id copied from the start intent and a ringer notification id. Any pending broadcasts
 * are dropped when the service is destroyed.
 */
package com.hh.rnhealthhub.sync

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.video.NotificationPublisherReceiver

class MissedCallNotificationService : Service() {

    companion object{
        const val TAG="MyServiceTag"


        /**
         * Uses the application context because the method sits in the companion and has no service
         * instance. A missing appointment id is forwarded as -1.
         */
        private fun sendMissedCallNotification(intent:Intent){
            val context: Context = HealthHubApplication.getContext()
            Debug.print( " Missed call notification service runnable")
            val broadcastIntent = Intent(context, NotificationPublisherReceiver::class.java)
            broadcastIntent.action ="com.notification.publish"
            val appointmentId = intent.getIntExtra(NotificationAction.KEY_SYNC_ACTION_APPOINTMENT_ID,-1)
            broadcastIntent.putExtra(NotificationAction.KEY_SYNC_ACTION_APPOINTMENT_ID,appointmentId)
            broadcastIntent.putExtra(Constants.RINGER_NOTIFICATION_ID,Constants.RINGER_CONSTANT)
            context.sendBroadcast(broadcastIntent)
        }
    }

    /**
     * The no-argument Handler binds to the creating thread's looper, which is the main thread for
     * a service, so the runnables run there.
     */
    val handler: Handler = Handler()

    override fun onBind(intent: Intent?): IBinder? {
        // Binding fails with this exception, so the service can only be started.
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
        Debug.print( " Missed call service ondestroy")
        // Passing null removes every pending runnable, so stopping the service within 10 s sends
        // no broadcast.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(intent != null) {
            Debug.print( " Missed call notification service")
            val timeout = intent.getLongExtra(NotificationAction.KEY_RINGER_TIMEOUT, 5000)

            val runnable = Runnable { sendMissedCallNotification(intent) }
            // Each start posts its own runnable, so two starts give two broadcasts, each 10,000 ms
            // after its start.
            handler.postDelayed(runnable, 10 * 1000)
        }
        // If the process is killed, the system does not recreate the service with a null intent.
        return START_NOT_STICKY
    }

}
