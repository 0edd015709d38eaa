/*
 * Builds the ongoing call notification. createNotificationChannel registers the channel on Android
 * 8 and later. buildOngoingNotification then creates a notification on that channel, and
 * bindNotificationViews fills its custom layout with an icon, a fixed title and text, and
 * caller-chosen colors. Tapping the notification opens JioMeetVideoWebActivity. The channel should
 * exist before the notification is posted, since the builder refers to it by id.
 */
package com.hh.rnhealthhub.video;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;

import java.util.Random;

/**
 * Helper class to build an ongoing notification.
 *
 */
class OngoingNotificationHelper {
    /**
     * Picked once per process at class load, in the range 10000 to 109998: nextInt(99999) yields 0
     * to 99998, and 10000 is then added.
     */
    static final int notificationId = new Random().nextInt(99999) + 10000;

    /**
     * Creates an ongoing notification.
     *
     * @param context
     * @return the created {@link Notification}.
     */
    static Notification buildOngoingNotification(Context context, String iconName, String colorTypeText, String backgroundColorText) {
        Intent intent;

        // Callers must handle a null return.
        if (context == null) {
            // We need a valid context to build a notification.
            return null;
        }

            intent = new Intent(context, JioMeetVideoWebActivity.class);

        //When Tapping on Notification Work On Multiple Task According to android version

        Debug.print("JioMeetVideoWebActivity buildOngoingConferenceNotification");


        // If the activity is already in the task, CLEAR_TOP closes the activities above it instead
        // of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;

        // Android 12 and later require every PendingIntent to declare its mutability, so IMMUTABLE
        // is set there; older versions get no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    0);
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one createNotificationChannel registers, or the notification
            // is not shown on Android 8 and later.
            builder = new NotificationCompat.Builder(context, "JitsiNotificationChannel");
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        // Looks the drawable up by name; getIdentifier returns 0 when no such resource exists.
        int smallIconId = context.getResources().getIdentifier(
                "small_notification_icon",
                "drawable",
                context.getPackageName());

        RemoteViews notificationLayout = new RemoteViews(
                context.getPackageName(),R.layout.jitsi_notification);
        bindNotificationViews(context, notificationLayout, iconName,colorTypeText, backgroundColorText);
        builder.setCustomContentView(notificationLayout)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setSmallIcon(smallIconId);

        return builder.build();
    }

    private static int parseColorValue(String color)
    {
        // Hex with a 0x prefix is parsed as a long and cast to int. So 0xFF336699 keeps FF as the
        // alpha in the int's top byte, while 0x336699 gets alpha 0 and is fully transparent.
        if(color.startsWith("0x"))
        {
            color = color.substring(2);
            return (int) Long.parseLong(color,16);
        }else {
            // Other text goes to Color.parseColor, which accepts forms such as #RRGGBB or color
            // names and throws IllegalArgumentException on anything else.
            return Color.parseColor(color);
        }
    }

    /**
     * Creates the notification channel and registers it with the system. The notification channel
     * should be created before any notification is sent.
     *
     * @param context
     */
    static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        if (context == null) {
            return;
        }

        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left untouched, so any settings the user changed are kept.
        if (notificationManager.getNotificationChannel("JitsiNotificationChannel") != null) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(
                "JitsiNotificationChannel",
                "Ongoing Conference Notifications",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setShowBadge(false);
        notificationManager.createNotificationChannel(channel);
    }

    private static int parseColorOrDefault(String colorText) {
        // Null or empty text falls back to white and never reaches the parsers.
        return !TextUtils.isEmpty(colorText) ? parseColorValue(colorText) : Color.WHITE;
    }

    private static void bindNotificationViews(Context context, RemoteViews notificationLayout, String iconName, String colorTypeText, String backgroundColorText)
    {
        if(notificationLayout == null) {
            return;
        }
        // An icon name with no matching drawable resolves to resource id 0.
        notificationLayout.setImageViewResource(R.id.image_app, context.getResources().getIdentifier(
                iconName,
                "drawable",
                context.getPackageName()));
        notificationLayout.setTextViewText(R.id.title, context.getString(R.string.ongoing_notification_title));
        notificationLayout.setTextViewText(R.id.text, context.getString(R.string.ongoing_notification_text));

        int textColor = parseColorOrDefault(colorTypeText);
        notificationLayout.setTextColor(R.id.title, textColor);
        notificationLayout.setTextColor(R.id.text, textColor);


        int backgroundColor = parseColorOrDefault(backgroundColorText);
        // RemoteViews invokes setBackgroundColor on the layout view by method name when the
        // notification is inflated.
        notificationLayout.setInt(R.id.layout, "setBackgroundColor", backgroundColor);
    }
}
