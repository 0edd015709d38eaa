/*
 * Stand-in for CleverTap's CleverTapAPI (not served): takes the calls and records the pushed
 * events and profile updates in memory; no network, no notification is drawn.
 */
package com.clevertap.android.sdk;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {

    private static CleverTapAPI defaultInstance;

    /** Events pushed through {@code event.push}, each as its name and properties. */
    public final EventHandler event = new EventHandler();
    /** Profile updates pushed through {@code profile.push} and {@link #onUserLogin}. */
    public final ProfileHandler profile = new ProfileHandler();
    public final DataHandler data = new DataHandler();

    private Location location;

    private CleverTapAPI() {
    }

    public static void changeCredentials(String accountId, String token) {
    }

    public static void setDebugLevel(int level) {
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String channelDescription, int importance, boolean showBadge) {
    }

    /**
     * Empty here; CleverTap's own createNotification builds and shows the notification from the
     * push payload.
     */
    public static void createNotification(Context context, Bundle extras) {
    }

    /** A push is CleverTap's when its payload carries CleverTap's "wzrk_" keys. */
    public static NotificationInfo getNotificationInfo(Bundle extras) {
        boolean fromCleverTap = false;
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key.startsWith("wzrk_")) {
                    fromCleverTap = true;
                    break;
                }
            }
        }
        return new NotificationInfo(fromCleverTap);
    }

    public void setOptOut(boolean optOut) {
    }

    public void enableDeviceNetworkInfoReporting(boolean enable) {
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only held here; CleverTap's own setLocation attaches the location to the data it sends.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Recorded only as one more profile push here; CleverTap's own onUserLogin also switches to or
     * creates the user that the map identifies.
     */
    public void onUserLogin(Map<String, Object> profile) {
        this.profile.push(profile);
    }

    public static class EventHandler {
        public final List<Map.Entry<String, Map<String, Object>>> pushed = new ArrayList<>();

        public void push(String eventName) {
            push(eventName, new HashMap<String, Object>());
        }

        public void push(String eventName, Map<String, Object> eventActions) {
            pushed.add(new AbstractMap.SimpleEntry<String, Map<String, Object>>(eventName, new HashMap<>(eventActions)));
        }
    }

    public static class ProfileHandler {
        public final List<Map<String, Object>> pushed = new ArrayList<>();

        public void push(Map<String, Object> profile) {
            pushed.add(new HashMap<>(profile));
        }
    }

    public static class DataHandler {
        /**
         * Ignored here; CleverTap's own call registers or unregisters the push token with its
         * servers.
         */
        public void pushGcmRegistrationId(String gcmId, boolean register) {
        }
    }
}
