package com.hh.rnhealthhub.video;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Foreground service that keeps the "ongoing call" notification (OngoingNotificationHelper) up
 * while a video consultation runs. JioMeetVideoWebActivity starts it with start and stops it with stop.
 */
public class JitsiMeetOngoingConferenceService extends Service {

    private static final String EXTRA_ICON_NAME = "icon_name";
    private static final String EXTRA_TEXT_COLOR = "text_color";
    private static final String EXTRA_BACKGROUND_COLOR = "background_color";

    /**
     * Starts the service; the notification shows the drawable named iconName and the given text
     * and background colours.
     */
    public static void start(Context context, String iconName, String textColor, String backgroundColor) {
        OngoingNotificationHelper.createNotificationChannel(context);
        Intent intent = new Intent(context, JitsiMeetOngoingConferenceService.class);
        intent.putExtra(EXTRA_ICON_NAME, iconName);
        intent.putExtra(EXTRA_TEXT_COLOR, textColor);
        intent.putExtra(EXTRA_BACKGROUND_COLOR, backgroundColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Stops the service, which removes its notification.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(context, JitsiMeetOngoingConferenceService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = intent == null ? null : OngoingNotificationHelper.buildOngoingNotification(this,
                intent.getStringExtra(EXTRA_ICON_NAME), intent.getStringExtra(EXTRA_TEXT_COLOR),
                intent.getStringExtra(EXTRA_BACKGROUND_COLOR));
        if (notification == null) {
            stopSelf();
        } else {
            startForeground(OngoingNotificationHelper.notificationId, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
