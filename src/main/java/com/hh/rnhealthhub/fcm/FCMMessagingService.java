/*
 * Handles incoming Firebase Cloud Messaging messages that carry a data payload and routes them by
 * origin and type. CleverTap messages are handed to the shared CustomNotificationManager and
 * refresh the notification bell. The app's own messages either start a background sync, show
 * video-call ringer or joined notifications, refresh the bell, or flag that new notifications
 * exist. AuthDetails is initialised from the application context before any routing, so every
 * branch sees loaded account state.
 */
package com.hh.rnhealthhub.fcm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.NotificationInfo;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.sync.CustomNotificationManager;
import com.hh.rnhealthhub.sync.SyncManager;
import com.hh.rnhealthhub.sync.SyncManagerListener;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.KeepThreadAlive;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMMessagingService extends FirebaseMessagingService
{
    /**
     * Messages with an empty data map are ignored entirely, because all routing reads keys from
     * that map.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage)
    {
        String from  = "From: " + remoteMessage.getFrom();
        Debug.print("Remote Msg FCM=" + remoteMessage);
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0)
        {
            Map<String, String> data = remoteMessage.getData();
            // A missing "type" becomes the empty string, which sends the message down the
            // shared-folder branch rather than the type dispatch.
            String type = data.containsKey("type") ? data.get("type") : "";
            Debug.print("type "+type);
            Bundle extras = new Bundle();
            boolean customOverride = false;
            // Every data entry is copied into a Bundle, the form CleverTap expects, while
            // "custom_override" is parsed on the way; any value other than a case-insensitive
            // "true" leaves it false.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
                if (entry.getKey().equals("custom_override")) {
                    customOverride = Boolean.parseBoolean(entry.getValue());
                }
            }
            NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
            // Account state is loaded here so that the sync, ringer and notification-flag branches
            // below all read current credentials.
            AuthDetails.initiate(HealthHubApplication.getContext());
            CustomNotificationManager customNotificationManager = CustomNotificationManager.getInstance();
            // For CleverTap messages, custom_override set to true skips CleverTap's own
            // notification handling, but the bell broadcast on the next branch still fires.
            if (info.fromCleverTap) {
                if(!customOverride)
                    CustomNotificationManager.getInstance().processCleverTapNotification(FCMMessagingService.this, extras);
                CustomNotificationManager.getInstance().sendNotificationBellBroadcast(FCMMessagingService.this);
            } else {
                if(StringUtils.isNotEmpty(type)) {
                    // Type names are compared case-insensitively, so "Broadcast" and "BROADCAST"
                    // both reach the bell broadcast in the else branch.
                    if (!type.equalsIgnoreCase("broadcast")) {
                        // Both folder refresh types return without doing anything.
                        if (type.equalsIgnoreCase("refresh_received_folders")) {
                            return;
                        } else if (type.equalsIgnoreCase("refresh_my_folders")) {
                            return;
                        } else if (type.equalsIgnoreCase("updates_available")) {
                            // While tagging is in progress no sync is started; the pending flag is
                            // set instead so a sync can be run once tagging ends.
                            if (Common.isTaggingIsInProgress())
                                Common.setIsAnySyncPending(true); //tag is pending
                            else {
                                SyncManager.instance().setContext(HealthHubApplication.getContext());
                                // The listener is registered before initiateSyncProcess so that
                                // processFinished can stop keepAlive, which was built with 60 and
                                // is started only after the sync has been kicked off.
                                final KeepThreadAlive keepAlive = new KeepThreadAlive(60);
                                SyncManager.instance().setListener(new SyncManagerListener() {
                                    @Override
                                    public void processFinished() {
                                        keepAlive.requestStop();
                                    }
                                });
                                SyncManager.instance().initiateSyncProcess();
                                keepAlive.start();
                            }
                            return;
                        } else if (type.equalsIgnoreCase("video_call_sync") && AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED) {
                            final Context context = HealthHubApplication.getContext();
                            SyncManager.instance().setContext(context);
                            try {
                                if (data.containsKey("payload")) {
                                    // The payload arrives as a JSON string inside the data map; if
                                    // it is malformed, the JSONException is caught below and
                                    // nothing is shown.
                                    JSONObject payload = new JSONObject(data.get("payload"));
                                    // The payload carries two flags: show_ringer governs devices
                                    // on Android 8.0 (API 26) and above, and show_ringer_below
                                    // governs older ones. For example, on an API 26 device with
                                    // show_ringer false and show_ringer_below true, neither
                                    // notification is displayed.
                                    final boolean showRinger = Parse.getJsonValidateBoolean(payload, "show_ringer", false);
                                    final boolean showRingerBelow = Parse.getJsonValidateBoolean(payload, "show_ringer_below", false);
                                    // Without an appointment_id no notification is shown, though
                                    // the payload is still logged.
                                    if (payload.has("appointment_id")) {
                                        if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                                                // When no call is active, a placeholder notification
                                                // is shown at once and the full ringer notification
                                                // follows 5000 ms later.
                                                if (showRinger)
                                                    CustomNotificationManager.getInstance().displayDummyNotification(HealthHubApplication.getContext());
                                            } else {
                                                if (showRingerBelow)
                                                    CustomNotificationManager.getInstance().displayDummyNotification(HealthHubApplication.getContext());
                                            }
                                            // The delayed ringer is posted to the main looper, so
                                            // it runs on the UI thread even though this callback
                                            // does not.
                                            Handler handler = new Handler(Looper.getMainLooper());
                                            // The lambda needs a final reference, so the payload
                                            // is copied into one; the flags are already final for
                                            // the same reason.
                                            final JSONObject finalPayload = payload;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                                        if (showRinger)
                                                            CustomNotificationManager.getInstance().displayRingerNotification(HealthHubApplication.getContext(), finalPayload);
                                                    } else {
                                                        if (showRingerBelow)
                                                            CustomNotificationManager.getInstance().displayRingerNotification(HealthHubApplication.getContext(), finalPayload);
                                                    }

                                                }
                                            }, 5000);
                                        } else if (JioMeetLiteSdkViewFragment.isCallInProgress()) {
                                            // If a call is already in progress, the ringer is
                                            // skipped and a patient-joined notification is shown
                                            // instead.
                                            CustomNotificationManager.getInstance().displayPatientJoinedNotification(HealthHubApplication.getContext(), payload);
                                        }
                                    }
                                    Debug.print("Video_sync _payload" + payload);
                                }
                            } catch (JSONException e) {
                                Debug.printException(e);
                            }

                        }
                    } else {
                        // The broadcast type only refreshes the notification bell and shows
                        // nothing itself.
                        CustomNotificationManager.getInstance().sendNotificationBellBroadcast(FCMMessagingService.this);
                    }
                }else if (data.containsKey("invited_by") && data.containsKey("folder_name")) {
                    // With no type, a message counts only if it names both the inviter and the
                    // folder; it then just raises the new-notifications flag.
                    Debug.print("Received message");
                    String invitedBy = data.get("invited_by");
                    String folderName =  data.get("folder_name");
                    String text = invitedBy + " has shared folder " + folderName;
                    AuthDetails.setNewNotificationsAvailableStatus(HealthHubApplication.getContext(),true);
                }
            }
        }
    }
}
