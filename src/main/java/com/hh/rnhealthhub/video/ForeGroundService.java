/*
 * Keeps a video-call notification in the foreground through an Android Service driven by intent
 * actions. onStartCommand dispatches on the action. The start action builds a full-screen
 * notification that opens JioMeetVideoWebActivity, the play and pause actions only show toasts,
 * and the stop action removes the notification and stops the service. Notification building
 * branches on API level: a high-importance channel is created on Android O and later, and a
 * builder with maximum priority is used before that. The service cannot be bound.
 */
package com.hh.rnhealthhub.video;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;

public class ForeGroundService extends Service {
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";
    public static final String ACTION_PLAY = "ACTION_PLAY";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";

    public ForeGroundService() {
    }
    /**
     * Walks the running services reported by ActivityManager and returns true only when one whose
     * class name matches serviceClass is flagged foreground. A matching service that is running in
     * the background does not count.
     */
    public static boolean isServiceRunningInForeground(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service: manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips dispatch entirely, leaving the service running without entering the
        // foreground.
        if (intent != null) {
            String action = intent.getAction();

            switch (action) {
                case ACTION_START_FOREGROUND_SERVICE:
                    showCallNotification();
                    break;
                case ACTION_PLAY:
                    Toast.makeText(getApplicationContext(), "You click Play button.", Toast.LENGTH_LONG).show();
                    break;
                case ACTION_PAUSE:
                    Toast.makeText(getApplicationContext(), "You click Pause button.", Toast.LENGTH_LONG).show();
                    break;
                case ACTION_STOP_FOREGROUND_SERVICE:
                    stopForegroundService();
                    break;
                default:
                    break;
            }

        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void showCallNotification() {
        Intent notificationIntent = new Intent(this, JioMeetVideoWebActivity.class);
        Debug.print("JioMeetVideoWebActivity startForegroundService");
        // CLEAR_TOP together with SINGLE_TOP reuses an existing call activity at the top of the
        // stack instead of stacking a new instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = null;
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // passed there; older releases get no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, 0);
        }

        // Notification channels exist only from Android O, so the channel path is taken there and
        // the legacy builder otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel(pendingIntent);
        } else {
            startForegroundLegacy(pendingIntent);
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void startForegroundWithChannel(PendingIntent pendingIntent) {
        String NOTIFICATION_CHANNEL_ID = "com.hh.rnhealth";
        String channelName = "My Background Service";
        // Creating a channel with an ID that already exists does not add a duplicate, so repeated
        // start actions reuse this channel.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_launcher_background);

        // The notification is ongoing, so the user cannot swipe it away. Its full-screen intent
        // lets the system open the call activity directly rather than only showing the
        // notification.
        Notification notification =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.small_notification_icon)
                        .setContentTitle("Click here to enter in video call")
                        .setPriority(NotificationManager.IMPORTANCE_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_SERVICE)
                        .setWhen(System.currentTimeMillis())
                        .setLargeIcon(icon)
                        .setFullScreenIntent(pendingIntent, true)
                        .build();

        // The channel path uses notification ID 2 and the legacy path uses ID 1.
        // stopForeground(true) removes whichever one is showing.
        startForeground(2, notification);
    }

    private void startForegroundLegacy(PendingIntent pendingIntent) {
        String id = "HHVideoChannel";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id);

        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle("Click here to enter in video call");
        builder.setSmallIcon(R.drawable.small_notification_icon);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_launcher_background);
        builder.setLargeIcon(icon);

        // Before Android O, priority rather than a channel importance decides how prominently the
        // notification is shown, so PRIORITY_MAX is used.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setFullScreenIntent(pendingIntent, true);

        Notification notification = builder.build();
        startForeground(1, notification);
    }

    private void stopForegroundService(){
        // Removing the notification first, then calling stopSelf, ends the service. A later start
        // action builds the notification again.
        stopForeground(true);
        stopSelf();
    }
}
