/*
 * Builds and posts the app's status-bar notifications: appointment, chat and managed-health
 * updates on the "HHChannel" channel, and patient-joined and incoming-call ringer alerts on
 * "HHChannelRinger". One lazily created instance holds the last Context passed in, and each
 * display method stores it first because the icon, intent and style helpers read that field.
 * Payloads arrive in two forms. A SyncAction goes through the process methods, which only post
 * once app data is loaded; raw JSON is turned into a NotificationAction. Taps open
 * NotificationProcessorActivity carrying the SyncAction, or open appointment and call screens
 * directly, and the ringer path also plays a tone through a shared static MediaPlayer.
 */
package com.hh.rnhealthhub.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity;
import com.hh.rnhealthhub.newActivity.activities.NotificationProcessorActivity;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.video.NotificationJoinActivity;
import com.hh.rnhealthhub.video.NotificationPublisherReceiver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomNotificationManager {

    public static final String KEY_APPOINTMENT_STATUS = "appointmentStatus";
    public static final String KEY_IS_START_FROM_NOTIFICATION = "isStartFromNotification";
    public static final String KEY_NOTIFICATION_ACTION_TYPE = "notification_action_type";
    public static final String KEY_APPOINTMENT_ID = "appointmentId";

    /**
     * Static so each ringer notification can release the player left by the previous one before
     * creating its own; it stays null until the first ringer call.
     */
    public static MediaPlayer mMediaPlayer;

    private static final int notificationId = Constants.NOTIFICATION_ID;
    private static CustomNotificationManager instance;

    /**
     * Context from the most recent display call or setContext; createLargeIcon, createDoctorIcon,
     * createBigTextStyle and createActivityIntent read it, so it must be set before they run.
     */
    private Context context;

    /**
     * Private so instances only come from getInstance.
     */
    private CustomNotificationManager() {
    }

    /**
     * Tap target for SyncAction notifications: NotificationProcessorActivity receives the whole
     * action under "SYNC_ACTION", and NotificationActionManager.processNotificationClick later
     * reads it back with getSerializableExtra to choose the real screen.
     */
    private Intent createActivityIntent(SyncAction syncAction) {
        Intent intent = new Intent(context, NotificationProcessorActivity.class);
        intent.putExtra("SYNC_ACTION", syncAction);

        return intent;
    }

    /**
     * The heading is always the app name here; callers that want another heading overwrite it with
     * setBigContentTitle afterwards.
     */
    private NotificationCompat.BigTextStyle createBigTextStyle(String messageText) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(context.getResources().getString(R.string.app_name));
        bigTextStyle.bigText(messageText);

        return bigTextStyle;
    }

    /**
     * Decodes the launcher icon and scales it to a 64dp square in pixels for the current screen.
     */
    private Bitmap createLargeIcon() {
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

        // Convert 64dp to pixels
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.625 gives 168.0 +
        // 0.5 = 168.5, truncated to 168 px, and density 1.5 gives 96.5, so 96 px.
        int scale = (int) (64 * density + 0.5f);
        largeIcon = Bitmap.createScaledBitmap(largeIcon, scale, scale, true);

        return largeIcon;
    }

    /**
     * Uses the same 64dp scaling as createLargeIcon, but with the grey video-doctor drawable; only
     * the incoming-call ringer uses it.
     */
    private Bitmap createDoctorIcon() {
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.grey_small_video_doctor_icon);
        // Convert 64dp to pixels
        final float density = context.getResources().getDisplayMetrics().density;
        int scale = (int) (64 * density + 0.5f);
        largeIcon = Bitmap.createScaledBitmap(largeIcon, scale, scale, true);

        return largeIcon;
    }


    /**
     * System default notification sound, attached only when a caller asks for sound.
     */
    private Uri getDefaultSoundUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Copies known keys from a push JSON payload into a fresh NotificationAction. Each setter runs
     * only when its key is present, so missing keys keep NotificationAction's own defaults. Each
     * Parse call also gets a second argument: -1 for the ids, 0 for action_type, an empty string
     * for text and DEFAULT_RINGER_TIMEOUT for call_timeout. A null object yields the untouched
     * NotificationAction rather than an error.
     */
    private NotificationAction parseNotificationAction(JSONObject jsonObject) throws JSONException {
        NotificationAction notificationAction = new NotificationAction();
        if (jsonObject != null) {
            if (jsonObject.has("appointment_status")) {
                notificationAction.setAppointmentStatus(Parse.Integer(jsonObject.get("appointment_status"), -1));
            }

            if (jsonObject.has("appointment_id")) {
                notificationAction.setAppointmentId(Parse.Integer(jsonObject.get("appointment_id"), -1));
            }

            if (jsonObject.has("action_type")) {
                notificationAction.setType(Parse.Integer(jsonObject.get("action_type"), 0));
            }

            if (jsonObject.has("message")) {
                notificationAction.setMessage(Parse.getString(jsonObject.get("message"), ""));
            }

            if (jsonObject.has("title")) {
                notificationAction.setTitle(Parse.getString(jsonObject.get("title"), ""));
            }

            //To play the ringtone based on android build version
            if (jsonObject.has("custom_tone_oreo")) {
                // Both tone flags are stored, but displayRingerNotification reads only the Oreo
                // flag on API 26 and above and only the below-Oreo flag before that.
                notificationAction.setUseCustomToneOreo(Parse.getJsonValidateBoolean(jsonObject, "custom_tone_oreo", false));
            }

            if (jsonObject.has("custom_tone_below_oreo")) {
                notificationAction.setUseCustomToneBelowOreo(Parse.getJsonValidateBoolean(jsonObject, "custom_tone_below_oreo", false));
            }

            //To time out incoming call after particular time period
            if (jsonObject.has("call_timeout")) {
                // The value is in seconds: displayRingerNotification multiplies it by 1000, and
                // uses it only on samsung and HMD Global devices.
                notificationAction.setCallTimeout(Parse.Integer(jsonObject.get("call_timeout"), Constants.DEFAULT_RINGER_TIMEOUT));
            }

            if (jsonObject.has("waiting_msg")) {
                notificationAction.setWaitingMessage(Parse.getString(jsonObject.get("waiting_msg"), ""));
            }
        }
        return notificationAction;
    }

    /**
     * Posts under the SyncAction's appointment id, so a newer notification for the same
     * appointment replaces the older one while different appointments stack. On API 26+ the
     * "HHChannel" channel is created first because the builder targets that id; creating an
     * existing channel again does not reset the user's settings for it.
     */
    private void postNotification(NotificationCompat.Builder notificationBuilde, SyncAction syncActio) {
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;

        NotificationChannel channel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("HHChannel", "Health Hub", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notification = notificationBuilde.build();

        notificationManager.notify(syncActio.getAppointmentId(), notification);
    }

    /**
     * Lazily creates the single instance on the first call; every caller then shares it and its
     * stored context.
     */
    public static CustomNotificationManager getInstance() {
        if (instance == null) {
            instance = new CustomNotificationManager();
        }

        return instance;
    }

    /**
     * Builds a notification from a SyncAction and posts it through postNotification, and posts
     * nothing unless both title and message are non-empty. The layout depends on the action type.
     * Managed health shows the title over the message, and chat summarises unread counts per
     * sender. Every other type puts the message in the title slot and the title in the body.
     */
    public void displayAppointmentNotification(Context context, boolean playSound, SyncAction syncAction) {
        String message = syncAction.getMessage();
        String title = syncAction.getTitle();


         Debug.print("displayAppointmentNotification:: title=" + syncAction.getTitle() + " message=" + syncAction.getMessage() + " appointmentId=" + syncAction.getAppointmentId());

        if (!StringUtils.isNotEmpty(title) || !StringUtils.isNotEmpty(message)) return;

        // Set only after the empty check, so a rejected action leaves the previous context in
        // place; it must come before createLargeIcon and createActivityIntent, which read this
        // field.
        this.context = context;

        // The channel id "HHChannel" must match the channel postNotification creates on API 26+.
        NotificationCompat.Builder notificationBuilde = new NotificationCompat.Builder(context, "HHChannel");
        notificationBuilde.setAutoCancel(true);
        notificationBuilde.setSmallIcon(R.drawable.small_notification_icon);
        notificationBuilde.setLargeIcon(createLargeIcon());
        Intent intent = createActivityIntent(syncAction);
        PendingIntent pendingIntent;


        // The request code is the appointment id, so each appointment gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT swaps in the latest SyncAction extra when the same id repeats.
        // API 31+ requires an explicit mutability flag, hence FLAG_IMMUTABLE there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, syncAction.getAppointmentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, syncAction.getAppointmentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Managed health uses the title as content title and the message as body;
        // setBigContentTitle then replaces the app-name heading set by createBigTextStyle.
        if (syncAction.getType() == SyncTypes.SYNC_ACTION_MANAGED_HEALTH) {
            notificationBuilde.setContentIntent(pendingIntent);
            notificationBuilde.setContentTitle(syncAction.getTitle());
            notificationBuilde.setContentText(syncAction.getMessage());
            NotificationCompat.BigTextStyle bigTextStyle = createBigTextStyle(syncAction.getMessage());
            bigTextStyle.setBigContentTitle(syncAction.getTitle());
            bigTextStyle.bigText(syncAction.getMessage());
            notificationBuilde.setStyle(bigTextStyle);

        } else if(syncAction.getType() == SyncTypes.SYNC_ACTION_CHAT_MESSAGING_NOTIFICATION) {
            notificationBuilde.setContentIntent(pendingIntent);

            // Map read through Common.getHashMap under "notification_data"; its keys are shown as
            // sender names and its values as message counts.
            Map<String, Integer> notificationDataMap = Common.getHashMap("notification_data",context);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

            if(notificationDataMap!=null && !notificationDataMap.isEmpty()) {
                // With one sender, the summary uses this action's patient name: a count of 3 gives
                // "You received 3 messages from <b>name</b>", a count of 1 switches to "message",
                // and Html.fromHtml renders the name in bold.
                if(notificationDataMap.size()==1) {
                    String text = "You received "+notificationDataMap.get(syncAction.getPatientName()) + ((notificationDataMap.get(syncAction.getPatientName()) != 1) ? " messages from " : " message from ") + "<b>" + syncAction.getPatientName() + "</b>";
                    notificationBuilde.setContentText(Html.fromHtml(text));
                    bigTextStyle.bigText(Html.fromHtml(text));
                } else {
                    // With several senders, the collapsed text is generic and the inbox gets one
                    // line per map entry, in the map's iteration order.
                    notificationBuilde.setContentText("You received a new message");
                    for (String key : notificationDataMap.keySet()) {
                        Integer value = notificationDataMap.get(key);
                        inboxStyle.addLine("You received "+value+(value==1? " message from ":" messages from ")+key);
                    }
                }
            }

            // The style follows the same size test: big text for exactly one sender, inbox style
            // otherwise. That includes a null or empty map, where the inbox has no lines and no
            // content text is set.
            if(notificationDataMap!=null && notificationDataMap.size()==1){
                notificationBuilde.setStyle(bigTextStyle);
            } else {
                notificationBuilde.setStyle(inboxStyle);
            }
        } else {
            // Other types swap the fields: the message fills the title and the big-text heading,
            // and the title fills the body.
            notificationBuilde.setContentIntent(pendingIntent);
            notificationBuilde.setContentTitle(syncAction.getMessage());
            notificationBuilde.setContentText(syncAction.getTitle());
            NotificationCompat.BigTextStyle bigTextStyle = createBigTextStyle(syncAction.getMessage());
            bigTextStyle.setBigContentTitle(syncAction.getMessage());
            bigTextStyle.bigText(syncAction.getTitle());
            notificationBuilde.setStyle(bigTextStyle);
        }

        // On API 26+ the channel's settings decide the sound instead of this builder value.
        if (playSound) {
            notificationBuilde.setSound(getDefaultSoundUri());
        }

        HealthHubApplication.setHandleCTABackNavigation(true);
        postNotification(notificationBuilde, syncAction);
    }

    /**
     * Posts a fixed "Patient is in the waiting room" alert under RINGER_CONSTANT, with no tap
     * intent. Any existing ringer notification is cancelled first, so this one replaces it. The
     * channel is created before notify because the builder targets "HHChannelRinger".
     */
    public void displayDummyNotification(Context context) {
        this.context = context;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "HHChannelRinger");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.small_notification_icon);
        notificationBuilder.setLargeIcon(createLargeIcon());

        notificationBuilder.setContentTitle("Clinic Doctor");
        notificationBuilder.setContentText("Patient is in the waiting room");

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(Constants.RINGER_CONSTANT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("HHChannelRinger", "Health Hub ringer", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationManager.notify(Constants.RINGER_CONSTANT, notificationBuilder.build());
    }

    /**
     * Posts a patient-joined alert built from JSON. Tapping it opens UpcomingAppointmentActivity
     * for that appointment and passes the waiting message along.
     */
    public void displayPatientJoinedNotification(Context context, JSONObject jsonObject) {
        this.context = context;
        NotificationAction notificationAction = new NotificationAction();
        PendingIntent pendingIntent;

        // A parse failure is only logged; the blank NotificationAction created above is then used,
        // so the intent carries its defaults.
        try {
            notificationAction = parseNotificationAction(jsonObject);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Intent intent = new Intent(context, UpcomingAppointmentActivity.class);
        intent.putExtra("appointment_id", notificationAction.getAppointmentId());
        intent.putExtra("is_from_notification", true);
        intent.putExtra("waiting_message", notificationAction.getWaitingMessage());

        // The request code and the notification id are both the appointment id, so repeats for the
        // same appointment replace each other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, notificationAction.getAppointmentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, notificationAction.getAppointmentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "HHChannelRinger");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.small_notification_icon);
        notificationBuilder.setLargeIcon(createLargeIcon());
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setContentTitle(notificationAction.getMessage());
        notificationBuilder.setContentText(notificationAction.getTitle());
        NotificationCompat.BigTextStyle bigTextStyle = createBigTextStyle(notificationAction.getMessage());
        bigTextStyle.setBigContentTitle(notificationAction.getMessage());
        bigTextStyle.bigText(notificationAction.getTitle());
        notificationBuilder.setStyle(bigTextStyle);

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This cancels the ringer notification under RINGER_CONSTANT, but the new alert is posted
        // under the appointment id, so the next ringer cancel does not remove it unless the two
        // ids are equal.
        notificationManager.cancel(Constants.RINGER_CONSTANT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("HHChannelRinger", "Health Hub ringer", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationManager.notify(notificationAction.getAppointmentId(), notificationBuilder.build());
    }


    /**
     * Posts the incoming-call notification with Answer and Mute actions and plays a ring tone. The
     * steps run in order: parse the JSON, and build the tap, answer and decline PendingIntents.
     * Then pick a dismissal timeout by device maker and start a timeout service below Android O.
     * Last, start the MediaPlayer and notify under RINGER_CONSTANT.
     */
    public void displayRingerNotification(Context context, JSONObject jsonObject) {
        this.context = context;
        // Always true here; it is sent as "cancel_missed_call" on the tap, answer and decline
        // intents.
        boolean rejectState = true;
        NotificationAction notificationAction = new NotificationAction();
        PendingIntent pendingIntent;

        // As in displayPatientJoinedNotification, a parse error leaves the blank action in use.
        try {
            notificationAction = parseNotificationAction(jsonObject);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Intent intent = new Intent(context, UpcomingAppointmentActivity.class);
        intent.putExtra("appointment_id", notificationAction.getAppointmentId());
        intent.putExtra("is_from_notification", true);
        intent.putExtra(Constants.RINGER_NOTIFICATION_ID, Constants.RINGER_CONSTANT);
        intent.putExtra("cancel_missed_call", rejectState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, notificationAction.getAppointmentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, notificationAction.getAppointmentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent pendingIntentAcceptCall;
        // Answer opens NotificationJoinActivity. It shares its request code with the tap intent,
        // but it targets a different activity class, so the two do not collapse into one
        // PendingIntent.
        Intent intentAcceptCall = new Intent(context, NotificationJoinActivity.class);
        intentAcceptCall.putExtra("appointment_id", notificationAction.getAppointmentId());
        intentAcceptCall.putExtra(Constants.RINGER_NOTIFICATION_ID, Constants.RINGER_CONSTANT);
        intentAcceptCall.putExtra("cancel_missed_call", rejectState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentAcceptCall = PendingIntent.getActivity(context, notificationAction.getAppointmentId(), intentAcceptCall, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentAcceptCall = PendingIntent.getActivity(context, notificationAction.getAppointmentId(), intentAcceptCall, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent pendingIntentDeclineCall;
        // Mute is a broadcast to NotificationPublisherReceiver with action
        // "com.notification.publish". The same PendingIntent is reused below as the delete intent,
        // so swiping the notification away sends the same broadcast.
        Intent intentDeclineCall = new Intent(context, NotificationPublisherReceiver.class);
        intentDeclineCall.setAction("com.notification.publish");
        intentDeclineCall.putExtra("appointment_id", notificationAction.getAppointmentId());
        intentDeclineCall.putExtra(Constants.RINGER_NOTIFICATION_ID, Constants.RINGER_CONSTANT);
        intentDeclineCall.putExtra("cancel_missed_call", rejectState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentDeclineCall = PendingIntent.getBroadcast(context, notificationAction.getAppointmentId(), intentDeclineCall, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentDeclineCall = PendingIntent.getBroadcast(context, notificationAction.getAppointmentId(), intentDeclineCall, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Action actionAcceptCall = new NotificationCompat.Action.Builder(R.drawable.accept_call, this.context.getString(R.string.answer),  pendingIntentAcceptCall).build();
        NotificationCompat.Action actionDeclineCall = new NotificationCompat.Action.Builder(R.drawable.reject_call, this.context.getString(R.string.mute), pendingIntentDeclineCall).build();


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                "HHChannelRinger");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.small_notification_icon);
        notificationBuilder.setLargeIcon(createDoctorIcon());
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setContentTitle(notificationAction.getMessage());
        notificationBuilder.setContentText(notificationAction.getTitle());
        NotificationCompat.BigTextStyle bigTextStyle = createBigTextStyle(notificationAction.getMessage());
        bigTextStyle.setBigContentTitle(notificationAction.getMessage());
        bigTextStyle.bigText(notificationAction.getTitle());
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.addAction(actionAcceptCall);
        notificationBuilder.addAction(actionDeclineCall);

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

        notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
        notificationBuilder.setAutoCancel(true);

        // Exact, case-sensitive match on Build.MANUFACTURER; only these two values set the flag,
        // which lengthens the timeout and selects the special tone.
        boolean isSpecialDevice = false;
        switch (Build.MANUFACTURER) {
            case "samsung":
            case "HMD Global":
                isSpecialDevice = true;
        }
        // callTimeout is in seconds: a value of 30 on a samsung device gives 30 * 1000 = 30000 ms,
        // while every other maker gets a fixed 5000 ms.
        long timeForDismissingNotification = isSpecialDevice ? notificationAction.getCallTimeout() * 1000 : 5000;
        // setTimeoutAfter only takes effect on API 26+, so older versions use
        // MissedCallNotificationService below.
        notificationBuilder.setTimeoutAfter(timeForDismissingNotification);

        notificationBuilder.setDeleteIntent(pendingIntentDeclineCall);
        final NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing the previous ringer first keeps at most one incoming-call notification visible,
        // since this one reuses RINGER_CONSTANT.
        notificationManager.cancel(Constants.RINGER_CONSTANT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("HHChannelRinger", "Health Hub ringer", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            // Before Android O, the service receives the same timeout in milliseconds, plus the
            // appointment id and the ringer id.
            Intent intentService = new Intent(context, MissedCallNotificationService.class);
            intentService.putExtra("call_timeout", timeForDismissingNotification);
            intentService.putExtra("appointment_id", notificationAction.getAppointmentId());
            intentService.putExtra(Constants.RINGER_NOTIFICATION_ID, Constants.RINGER_CONSTANT);
            intentService.addCategory("MyServiceTag");
            context.startService(intentService);
        }
        final Uri incomingCallRingtoneUri;
        try {
            // The API level decides which custom-tone flag applies, and special devices get a
            // separate raw resource.
            boolean useCustomTone = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? notificationAction.getUseCustomToneOreo() : notificationAction.getUseCustomToneBelowOreo();
            if (useCustomTone) {
                if (isSpecialDevice) {
                    incomingCallRingtoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.incoming_call_tone_special);
                } else {
                    incomingCallRingtoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.incoming_call_tone);
                }
            } else {
                incomingCallRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            // Releasing the previous player stops any ring still playing from an earlier call
            // before the static field is replaced.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(context, incomingCallRingtoneUri);
            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // With the ring stream at volume 0, the player has its source set but is never
            // prepared or started, so no ring is heard.
            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally so the notification is posted even when choosing or playing the tone
            // throws.
            notificationManager.notify(Constants.RINGER_CONSTANT, notificationBuilder.build());
        }
    }

    /**
     * Cancels every notification this app has posted, including the ringer; it uses the argument
     * context and leaves the stored field unchanged.
     */
    public void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public void clearUpdates() {
    }

    /**
     * Returns whichever context the last display call or setContext stored; it is null before any
     * of them.
     */
    public Context getContext() {
        return context;
    }

    public void processAddRecordSyncAction(RecordBo recordBo, SyncAction syncAction) {
        if (recordBo != null){
            if ((RoomDatabaseManager.getInstance().getPartner(recordBo) == null)
                    && (RoomDatabaseManager.getInstance().getPartner(recordBo) != null || recordBo.getFileType().intValue() != Constants.FILE_TYPE_PDF.intValue())){
                if (recordBo.getAssociatedAccountId() <= 0) {
                    int id = recordBo.getCarePartnerId();
                }
            }
        }
    }

    /**
     * Shows an appointment update only when AppStateManager reports STATE_DATA_LOADED and the
     * appointment id is positive; otherwise it returns silently. Sound is always requested.
     */
    public void processAppointmentUpdateSyncAction(Context context, SyncAction syncAction) {
        if (syncAction != null) {
            int data_loaded = AppStateManager.getCurrentState();
           Debug.print("Notification your app is loaded or not  " + data_loaded);
            if (data_loaded != AppStateManager.STATE_DATA_LOADED) return;


            if (syncAction.getAppointmentId() > 0) {
                displayAppointmentNotification(context, true, syncAction);
            }
        }
    }

    /**
     * Uses the same loaded-state gate as appointment updates but without the id check; for
     * chat-type actions, displayAppointmentNotification then takes its chat branch.
     */
    public void processChatMessagingSyncAction(Context context, SyncAction syncAction) {
        if (syncAction != null) {
            int data_loaded = AppStateManager.getCurrentState();
            Debug.print("Notification your app is loaded or not  " + data_loaded);
            if (data_loaded != AppStateManager.STATE_DATA_LOADED) return;
            displayAppointmentNotification(context, true, syncAction);
        }
    }

    /**
     * Hands the raw extras to CleverTapHandler; nothing here builds a notification itself.
     */
    public void processCleverTapNotification(Context context, Bundle extras) {
        CleverTapHandler.getInstance().processNotification(context, extras);
    }

    /**
     * Same gate and sound as the chat path; managed-health actions get the title-over-message
     * layout.
     */
    public void processManagedHealthNotificationSyncAction(Context context, SyncAction syncAction) {
        if (syncAction != null) {
            int data_loaded = AppStateManager.getCurrentState();
            Debug.print("Notification your app is loaded or not  " + data_loaded);
            if (data_loaded != AppStateManager.STATE_DATA_LOADED) return;
            displayAppointmentNotification(context, true, syncAction);
        }
    }

    /**
     * Sends an implicit broadcast with action "shake_bell_icon" and no extras, so any receiver
     * registered for that action gets it.
     */
    public void sendNotificationBellBroadcast(Context context) {
        Intent intent = new Intent("shake_bell_icon");
        context.sendBroadcast(intent);
    }


    /**
     * Lets callers set the stored context without posting anything.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
