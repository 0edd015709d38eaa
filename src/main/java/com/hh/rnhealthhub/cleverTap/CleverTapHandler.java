package com.hh.rnhealthhub.cleverTap;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.enm.GenderEnm;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.DateUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Singleton front for the CleverTap SDK. initCleverTap must run before any event push, because the
 * pushEventData methods use cleverTapAPI without a null check.
 */
public class CleverTapHandler {
    
    public static CleverTapHandler instance = new CleverTapHandler();

    /**
     * singleton CleverTapHandler instance
     *
     * @return CleverTapHandler instance
     */
    public static CleverTapHandler getInstance() {
        return instance;
    }

    private CleverTapAPI cleverTapAPI;

    /**
     * to Initialise Clever Tap
     */
    public void initCleverTap(HealthHubApplication app) {
        // Credentials are set before the default instance is created below, so that instance uses
        // them.
        CleverTapAPI.changeCredentials(CleverTapConstants.CLEVER_TAP_ACCOUNT_ID, CleverTapConstants.CLEVER_TAP_ACCOUNT_TOKEN);

        ActivityLifecycleCallback.register(app);

        CleverTapAPI.setDebugLevel(1);
        //Initialize the SDK
        cleverTapAPI = CleverTapAPI.getDefaultInstance(app);
        cleverTapAPI.setOptOut(false);

        cleverTapAPI.enableDeviceNetworkInfoReporting(true);

        // The channel is keyed by "HHChannel"; changing the id creates a separate channel rather
        // than updating this one.
        CleverTapAPI.createNotificationChannel(app, "HHChannel", "Health Hub",
                "Health Hub Channel", NotificationManager.IMPORTANCE_MAX, false);
    }

    /**
     * to create a notification from a received push notification payload.
     *
     * @param extras  payload Bundle for the data received through push notification
     */
    public void processNotification(Context context, Bundle extras) {
        CleverTapAPI.createNotification(context, extras);
    }

    /**
     * to push event data
     */
    public void pushEventData(String eventName) {
        pushEventData(eventName, null, null);
    }

    /**
     * to push event data for event with action.
     */
    public void pushEventData(String eventName, String action) {
        pushEventData(eventName, action, null);
    }

    /**
     * to push event data for event with action and event data.
     */
    public void pushEventData(String eventName, String action, HashMap<String, Object> eventProperties) {

        // A new map is built so the caller's map is never modified. Because action is put after
        // putAll, it replaces any KEY_ACTION entry the caller passed.
        HashMap<String, Object> propMap = new HashMap<>();

        if (eventProperties != null && !eventProperties.isEmpty()) {
            propMap.putAll(eventProperties);
        }
        if (action != null) {
            propMap.put(CleverTapConstants.KEY_ACTION, action);
        }

        // When there are no properties and no action, propMap is empty and the plain name-only
        // event is sent.
        pushEventData(eventName, propMap);
    }

    /**
     * to push event with event Data
     */
    public void pushEventData(String eventName, HashMap eventProperties) {
        // A null or empty map sends the event with no properties instead of an empty property set.
        if (eventProperties != null && !eventProperties.isEmpty()) {
            cleverTapAPI.event.push(eventName, eventProperties);
        } else {
            cleverTapAPI.event.push(eventName);
        }
    }

    /**
     * to push GCM registration Id to CLeverTap server
     */
    public void pushGcmRegIdToClevertapServer(String gcmRegId) {
        cleverTapAPI.data.pushGcmRegistrationId(gcmRegId, true);
    }

    /**
     * to push screen view event for different screens
     */
    public void pushScreenViewEvent(Activity activity) {
        String eventName = getScreenViewEventName(activity);
        // Only activities mapped in getScreenViewEventName produce an event; any other activity
        // gets "" and nothing is sent.
        if (StringUtils.isNotEmpty(eventName)) {
            pushEventData(eventName);
        }
    }

    /**
     * to get screen view event name based on Activity
     */
    private String getScreenViewEventName(Activity activity) {
        String eventName = "";
        if (activity instanceof LoginActivity) {
            eventName = CleverTapConstants.KEY_SIGN_IN_VIEWED;
        }
        return eventName;
    }

    /**
     * SYNC USER PROFILE DATA
     * Health Hub Connect Id, User Name, User Gender, User Age if present,
     * User DOB in Date Format,
     * Time Zone - IANA ID - Asia/Calcutta,
     * User Profile Email Id
     */
    public void pushUserInfo(Context context) {
        if (cleverTapAPI != null) {

            HashMap<String, Object> profileUpdate = buildUserProfileMap();
            updateLocation(context);
            cleverTapAPI.profile.push(profileUpdate);
        }
    }


    /**
     * Used to push the account status with HH Connect Id.
     *
     * @param verificationStatus 1 - OTP verified, 2 - Verification Pending
     */
    public void pushUserInfo(Context context, int verificationStatus) {
        HashMap<String, Object> profileUpdate = buildAccountStatusMap(verificationStatus);

        // Statuses other than 1 and 2 give an empty map, and a null context also skips the push,
        // so nothing is sent for them.
        if (cleverTapAPI != null && !profileUpdate.isEmpty() && context != null) {
            addIdentityToMap(profileUpdate);
            updateLocation(context);
            cleverTapAPI.profile.push(profileUpdate);
        }
    }

    private void updateLocation(Context context) {

        // The location is re-sent only when fine location permission is granted; without it,
        // location is left unchanged.
        if (cleverTapAPI != null && AppPermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Location location = cleverTapAPI.getLocation();
            cleverTapAPI.setLocation(location);
        }
    }

    /**
     * Logs the user in with the account status and HH Connect Id.
     *
     * @param verificationStatus 1 - OTP verified, 2 - Verification Pending
     */
    public void pushUserInfoForNewUser(Context context, int verificationStatus) {

        HashMap<String, Object> profileUpdate = buildAccountStatusMap(verificationStatus);

        if (cleverTapAPI != null && !profileUpdate.isEmpty() && context != null) {
            addIdentityToMap(profileUpdate);
            updateLocation(context);
            // Uses onUserLogin instead of profile.push, so the identity added above is used to log
            // the user in rather than just update the current profile.
            cleverTapAPI.onUserLogin(profileUpdate);
        }
    }

    public void pushUserInfoForAlreadyRegisteredUser(Context context) {
        if (cleverTapAPI != null) {
            HashMap<String, Object> profileUpdate = buildUserProfileMap();
            updateLocation(context);

            cleverTapAPI.onUserLogin(profileUpdate);
        }
    }

    public void pushUserEditInfo(Context context) {
        if (cleverTapAPI != null) {
            HashMap<String, Object> profileUpdate = buildUserProfileMap();
            updateLocation(context);
            cleverTapAPI.profile.push(profileUpdate);
        }
    }

    private HashMap<String, Object> buildUserProfileMap() {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        //User name
        profileUpdate.put(CleverTapConstants.KEY_NAME, AuthDetails.name);
        //Health Hub Connect Id
        profileUpdate.put(CleverTapConstants.KEY_IDENTITY, AuthDetails.doctor_jio_id);
        //User Gender
        profileUpdate.put(CleverTapConstants.KEY_GENDER, GenderEnm.getGenderByGenderId(AuthDetails.gender));

        //User age if present
        int age = calculateAgeFromDob();
        // An age of 0 means the DOB was empty or unparsable, so both age keys are left out.
        // Otherwise, the same value goes under "Age" and "UserAge".
        if (age != 0) {
            profileUpdate.put("Age", age);
            profileUpdate.put("UserAge", age);
        }

        //User DOB in Date Format
        Date dobDate = DateUtils.parse(AuthDetails.dob, DateFormatUtils.standardDateFormat);
        profileUpdate.put("DOB", dobDate);

        //Time Zone - IANA ID (Asia/Calcutta, Asia/Dubai, etc..)
        profileUpdate.put(CleverTapConstants.KEY_TIME_ZONE, TimeZone.getDefault().getID());

        // Email is sent only when present, so an empty value never overwrites a stored one.
        if (StringUtils.isNotEmpty(AuthDetails.email)) {
            //User Profile Email Id
            profileUpdate.put("Email", AuthDetails.email);
        }
        //Account Status - Registered
        profileUpdate.put("Account Status", "Registered");
        //Email Allowed - Yes
        profileUpdate.put(CleverTapConstants.KEY_EMAIL_ALLOWED, true);
        //Push Allowed - Yes
        profileUpdate.put(CleverTapConstants.KEY_PUSH_ALLOWED, true);
        // SMS is always reported as not allowed, while email and push are always reported as
        // allowed.
        profileUpdate.put(CleverTapConstants.KEY_SMS_ALLOWED, false);
        return profileUpdate;
    }

    /**
     * builds the account status based on user verification status
     *
     * @param verificationStatus 1 - OTP verified, 2 - Verification Pending
     * @return account status map, empty for any other status
     */
    private static HashMap<String, Object> buildAccountStatusMap(int verificationStatus) {
        HashMap<String, Object> profileUpdate = new HashMap<>();

        // Any status other than 1 or 2 returns an empty map, which callers use as the signal to
        // push nothing.
        switch (verificationStatus) {
            case 1: {
                //Account Status - OTP verified
                profileUpdate.put("Account Status", "OTP verified");
                break;
            }
            case 2: {
                //Account Status - verification pending
                profileUpdate.put("Account Status", "Verification Pending");
                break;
            }
        }
        return profileUpdate;
    }

    /**
     * to add identity (identity=HealthHub Connect ID) to the given Map
     */
    private void addIdentityToMap(HashMap<String, Object> propertyMap) {
        if (propertyMap != null) {
            //HealthHub Connect ID (identity=HealthHub Connect ID)
            propertyMap.put(CleverTapConstants.KEY_IDENTITY, AuthDetails.doctor_jio_id);
        }
    }

    /**
     * calculate age from user selected DOB
     *
     * @return age
     */
    private int calculateAgeFromDob() {
        // Returns 0 when the DOB is missing or cannot be parsed, and 0 is the caller's "no age"
        // value.
        int age = 0;

        if (StringUtils.isNotEmpty(AuthDetails.dob)) {
            Date dob = DateUtils.parse(AuthDetails.dob, DateFormatUtils.standardDateFormat);
            if (dob != null) {
                age = DateUtils.getAge(dob);
            }
        }
        return age;
    }

    public static void sendCleverTapEvent(String event) {
        getInstance().pushEventData(event);
    }

    public static void sendCleverTapEventWithSharedAppName(String event, String sharedAppName) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Shared App Name", sharedAppName);
        // A null sharedAppName is still sent under "Shared App Name" with a null value.
        getInstance().pushEventData(event, properties);
    }

    public static void sendCleverTapEvent(String event, String action) {
        getInstance().pushEventData(event, action);
    }

    public static void sendCleverTapEvent(String event, HashMap<String, Object> properties) {
        // A null or empty properties map ends up as a name-only event.
        getInstance().pushEventData(event, properties);
    }

    public static void sendCleverTapEventForEmptyResult(String searchedCondition) {
        // An empty search term sends no event at all.
        if (StringUtils.isNotEmpty(searchedCondition)) {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("Searched title", searchedCondition);
            getInstance().pushEventData(CleverTapConstants.KEY_BAT_NO_RESULTS_FOUND, properties);
        }
    }

    public void sendClevertapCamPermissionGrantedEvent() {
        getInstance().pushEventData(CleverTapConstants.KEY_CAMERA_ALLOWED);
    }

    public void sendClevertapCamPermissionDeniedEvent() {
        getInstance().pushEventData(CleverTapConstants.KEY_CAMERA_DENIED);
    }

    public void sendClevertapStoragePermissionGrantedEvent() {
        getInstance().pushEventData(CleverTapConstants.ACTION_STORAGE_ALLOWED);
    }

    public void sendClevertapStoragePermissionDeniedEvent() {
        getInstance().pushEventData(CleverTapConstants.ACTION_STORAGE_DENIED);
    }

    public void sendClevertapSMSPermissionGrantedEvent() {
        getInstance().pushEventData(CleverTapConstants.KEY_SEND_AND_VIEW_SMS_ALLOWED);
    }

    public void sendClevertapSMSPermissionDeniedEvent() {
        getInstance().pushEventData(CleverTapConstants.KEY_SEND_AND_VIEW_SMS_DENIED);
    }

    public void sendClevertapContactPermissionGrantedEvent() {
        getInstance().pushEventData(CleverTapConstants.KEY_CONTACTS_ALLOWED);
    }

    public void sendClevertapContactPermissionDeniedEvent() {
        getInstance().pushEventData(CleverTapConstants.KEY_CONTACTS_DENIED);
    }
}
