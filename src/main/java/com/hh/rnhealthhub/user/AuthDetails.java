/*
 * Holds the signed-in user's identity, account-link and MPIN state as public static fields that
 * act as one process-wide session, mirrored to shared preferences through Common. initiate loads
 * every field from preferences, populateUserInfo and populatePinDetail fill fields from server
 * JSON, and save writes them all back, so code that assigns a field directly must call save or the
 * matching setter to persist it. The embed and add methods attach the stored identifiers to
 * request URLs and parameter maps, and logout posts those parameters to the unregister URL. flush
 * and flushSuperUserDetails blank fields and save the blanks; flush also deletes cached image
 * files and resets other local user data.
 */
package com.hh.rnhealthhub.user;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.encoding.AESCrypt;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthDetails {
    /**
     * Flag fields such as dataLoaded, profileImageSkipped and newNotificationsAvailable hold "y"
     * or "n" text rather than booleans. The matching readers treat anything other than a
     * case-insensitive "y", including null or empty, as false.
     */
    static public String dataLoaded;
    static public String profileImageSkipped;
    static public String newNotificationsAvailable;
    /**
     * These values start as null and stay null until initiate or populateUserInfo assigns them.
     * flush sets them to empty strings instead of null.
     */
    static public String email;
    static public String mobileNo;
    static public String countryCode;
    static public String authKey;
    static public String name;
    static public String userId;
    static public String deviceId;
    static public String dob;
    static public String gender;
    static public String profileImageUrl;
    static public String jioId;
    static public String doctor_jio_id;
    static public String medical_registration_number;
    /**
     * The super_ and doctor_ fields form a second identity set. addAuthDetails falls back to
     * super_user_id when userId is empty, and flushSuperUserDetails clears the super_ entries
     * without touching the rest.
     */
    static public String super_user_id;
    static public String doctor_user_id;
    static public String super_jio_id;
    static public String syncId;
    static public String super_user_authKey;
    static public String doctor_user_authKey;
    static public String serverProfileUrl;

    /**
     * Holds a JSON array as text; hasLinkedAccounts parses it to decide whether any linked users
     * exist.
     */
    static public String link_accounts;
    static public String isPinVerified;
    static public String isMpinSet;
    /**
     * The MPIN attempt count and window times are written through the encrypting integer and long
     * helpers, unlike most fields, which go through plain updateSharedPreference.
     */
    static public String user_mpin;
    static public int device_mpin_attempt_count;
    static public long device_mpin_attempt_start_time;
    static public long device_mpin_attempt_end_time;

    /**
     * Cached copy only. getMpinIdleValue ignores this field and reads the stored preference each
     * time, while setMpinIdleValue and initiate keep the two in step.
     */
    public static long mpin_idle_value;
    static public long getMpinIdleValue(Context context) {
        // Falls back to defaultMpinIdleTime (-1) when nothing is stored, for instance after flush
        // resets the value and saves it.
        return Common.getDecryptedLongFromPref(context, "mpin_idle_value", defaultMpinIdleTime);
    }
    static public void setMpinIdleValue(Context context, long value) {
        mpin_idle_value = value;
        Common.updateAndEncryptLongInPref(context, "mpin_idle_value", mpin_idle_value);
    }

    /**
     * Cached attempt limit. The getter rereads the integer preference with defaultMaxMpinAttempts
     * (2) as fallback. flush leaves this value unchanged.
     */
    public static int mpin_max_attempts;
    static public int getMpinMaxAttempts(Context context){
        return Common.getIntegerSharedPreference(context, "mpin_max_attempts", defaultMaxMpinAttempts);
    }
    static public void setMpinMaxAttempts(Context context, int value){
        mpin_max_attempts = value;
        Common.updateIntegerSharedPreference(context,"mpin_max_attempts" ,mpin_max_attempts);
    }

    /**
     * Kept apart from device_mpin_attempt_count: this counter is a plain integer preference, while
     * the other is stored encrypted.
     */
    public static int current_wrong_attempt_count;
    public static int getWrongAttemptCount(Context context){
        return Common.getIntegerSharedPreference(context, "current_wrong_attempt_count", 0);
    }
    static public void setWrongAttempts(Context context, int value){
        current_wrong_attempt_count = value;
        Common.updateIntegerSharedPreference(context,"current_wrong_attempt_count" ,value);
    }
    /**
     * Zeroes both the field and the stored value, so a later getWrongAttemptCount read agrees with
     * memory.
     */
    static public void resetWrongAttempts(Context context){
        current_wrong_attempt_count = 0;
        Common.updateIntegerSharedPreference(context,"current_wrong_attempt_count" ,0);
    }

    /**
     * Private, so it changes only through setUserProfileCompleteness, initiate or flush. It is
     * stored encrypted under user_profile_completeness.
     */
    static private int userProfileCompleteness;

    /**
     * Reads the preference rather than the currentPatientIdInPnp field, so it returns the
     * persisted id even if the field has not been set in this process.
     */
    public static String getCurrentPatientIdInPnp(Context context) {
        return Common.getSharedPreference(context, "current_patient_id_in_pnp");
    }

    public static void setCurrentPatientIdInPnp(Context context, String currentPatientIdInPnp) {
        AuthDetails.currentPatientIdInPnp = currentPatientIdInPnp;
        Common.updateSharedPreference(context, "current_patient_id_in_pnp", AuthDetails.currentPatientIdInPnp);
    }

    public static String currentPatientIdInPnp;

    /**
     * Like the patient id getter, this returns the stored preference, not the languagePreference
     * field.
     */
    public static String getLanguagePreference(Context context){
        return Common.getSharedPreference(context, "languagePreference");
    }

    public static void setLanguagePreference(Context context, String languagePreference) {
        AuthDetails.languagePreference = languagePreference;
        Common.updateSharedPreference(context, "languagePreference", AuthDetails.languagePreference);
    }
    public static String languagePreference;


    static public String recoveryMobileNo;
    static public String recoveryCountryCode;

    /**
     * Fallbacks used when preferences hold no value: -1 for the idle time and 2 for the attempt
     * limit. flush restores the idle time to its default.
     */
    final static public long defaultMpinIdleTime = -1L;
    final static public int defaultMaxMpinAttempts = 2;

    public static String video_call_identity;

    public static boolean verify_email_id = false;

    public static String recordSharingPasscode;

    public static boolean recordSharingPasscodeStatus;

    /**
     * Overwrites the stored address with an empty string rather than removing the key. flush calls
     * this as one of its reset steps.
     */
    static public void clearAddressDetails(Context context) {
        Common.updateSharedPreference(context, "addressdetails", "");
    }

    /**
     * Returns an empty string, not the input url, when auth_exists is false. Example: "/records"
     * with both flags true gives "/records?device_jio_id=" followed by jioId, and "/records?a=1"
     * gives "/records?a=1&device_jio_id=...". With the prefix flag false, the parameter is
     * appended with no separator.
     */
    static public String embedAuthDetails(String url, boolean auth_exists, boolean include_parameters_prefix) {
        String result = "";

        if (include_parameters_prefix) {
            // Uses & when the url already has a query string, so the new parameter joins that
            // query instead of starting a second one.
            if (url.contains("?")) url = url + "&";
            else url = url + "?";
        }

        if (auth_exists) {
            result = url + "device_jio_id=" + jioId;
        }

        Debug.print("this is embedded url " + result);

        return (result);
    }

    /**
     * Adds a hash_key parameter made by AES-encrypting jioId with itself as the password through
     * AESCrypt. The result stays empty when auth_exists is false, jioId is empty, or encryption
     * throws or yields nothing, so callers must check for an empty return.
     */
    static public String embedAuthDetailsWithHash(String url, boolean auth_exists, boolean include_parameters_prefix) {
        String result = "";

        if (include_parameters_prefix) {
            if (url.contains("?")) url = url + "&";
            else url = url + "?";
        }

        if (auth_exists && StringUtils.isNotEmpty(AuthDetails.jioId)) {
            String hash_key = null;

            try {
                String password = jioId;
                hash_key = AESCrypt.encrypt(password, password);
            } catch (GeneralSecurityException e) {
                Debug.printException(e);
            }

            if (StringUtils.isNotEmpty(hash_key)) {
                result = url + "hash_key=" + hash_key;
            }
        }

        // the hash key is not logged
        Debug.print("this is embedded url with hash_key" + url);

        return (result);
    }

    /**
     * Same steps as embedAuthDetails, but the value comes from doctor_jio_id, so it relies on
     * populateUserInfo or initiate having filled that field.
     */
    static public String embedAuthDoctorJioId(String url, boolean auth_exists, boolean include_parameters_prefix) {
        String result = "";

        if (include_parameters_prefix) {
            if (url.contains("?")) url = url + "&";
            else url = url + "?";
        }

        if (auth_exists) {
            result = url + "device_jio_id=" + doctor_jio_id;
        }

        Debug.print("this is embedded url " + result);

        return (result);
    }

    /**
     * Appends unique_id from AndroidUtils.getDeviceUuid, so unlike the other embed methods it
     * needs a Context. It likewise returns an empty string when auth_exists is false.
     */
    static public String embedDeviceDetails(Context context, String url, boolean auth_exists, boolean include_parameters_prefix) {
        String result = "";

        if (include_parameters_prefix) {
            if (url.contains("?")) url = url + "&";
            else url = url + "?";
        }

        if (auth_exists) {
            result = url + "unique_id=" + AndroidUtils.getDeviceUuid(context);
        }

        Debug.print("this is embedded url " + result);

        return (result);
    }

    /**
     * Fills a request parameter map from the stored identity. When userId is set, it sends the
     * user and doctor identifiers, the auth key and the device id; otherwise it sends the
     * super-user set through addSuperAuthDetails. Both branches add device_type and the app
     * version.
     */
    static public void addAuthDetails(Map map) {
        if (StringUtils.isNotEmpty(userId)) {
            map.put("device_user_id", userId);
            map.put("device_type", Constants.DEVICE_TYPE_ANDROID);
            map.put("device_jio_id", jioId);
            map.put("device_auth_key", authKey);
            map.put("doctor_id", doctor_user_id);
            map.put("doctor_jio_id", doctor_jio_id);
            map.put("device_id", deviceId);

            // Reads the version through the application context, so the map can be built without a
            // caller Context. The int is turned into text to match the String values in the map.
            int app_version = AndroidUtils.getVersion(HealthHubApplication.getContext());
            map.put("version_number", app_version+"");
        } else {
            addSuperAuthDetails(map);
        }
    }

    /**
     * Sends only super_user_id, device type, device id and version; no auth key or jio id goes
     * into this branch.
     */
    static public void addSuperAuthDetails(Map map) {
        map.put("device_user_id", super_user_id);
        map.put("device_type", Constants.DEVICE_TYPE_ANDROID);
        map.put("device_id", deviceId);

        int app_version = AndroidUtils.getVersion(HealthHubApplication.getContext());
        map.put("version_number", app_version+"");
    }

    /**
     * Fills countryCode only when it is null or empty, so a stored code is never overwritten. The
     * default stays in memory until save runs.
     */
    static public void addUserDefaultCountryCode() {
        if (StringUtils.isEmpty(countryCode)) {
            countryCode = "+91";
        }
    }

    /**
     * Loads every field from preferences and must run before the fields are read, since they start
     * as null. Counters, times and completeness come through the decrypting helpers with 0 or the
     * declared default as fallback, matching how save writes them.
     */
    static public void initiate(Context context) {
        email = Common.getSharedPreference(context, "email");
        mobileNo = Common.getSharedPreference(context, "mobileNo");
        countryCode = Common.getSharedPreference(context, "countryCode");
        authKey = Common.getSharedPreference(context, "authKey");
        name = Common.getSharedPreference(context, "name");
        dob = Common.getSharedPreference(context, "dob");
        gender = Common.getSharedPreference(context, "gender");
        userId = Common.getSharedPreference(context, "userId");
        deviceId = Common.getSharedPreference(context, "deviceId");
        jioId = Common.getSharedPreference(context, "jioId");
        doctor_jio_id = Common.getSharedPreference(context, "doctor_jio_id");
        medical_registration_number = Common.getSharedPreference(context, "medical_registration_number");

        profileImageUrl = Common.getSharedPreference(context, "profileImageUrl");
        dataLoaded = Common.getSharedPreference(context, "dataLoaded");
        newNotificationsAvailable = Common.getSharedPreference(context, "newNotificationsAvailable");
        profileImageSkipped = Common.getSharedPreference(context, "profileImageSkipped");
        serverProfileUrl = Common.getSharedPreference(context, "serverProfileUrl");
        syncId = Common.getSharedPreference(context, "syncId");
        super_user_id = Common.getSharedPreference(context, "super_user_id");
        doctor_user_id = Common.getSharedPreference(context, "doctor_user_id");
        super_jio_id = Common.getSharedPreference(context, "super_jio_id");
        super_user_authKey = Common.getSharedPreference(context, "super_user_authKey");
        doctor_user_authKey = Common.getSharedPreference(context, "doctor_user_authKey");
        link_accounts = Common.getSharedPreference(context, "link_accounts");
        isPinVerified = Common.getSharedPreference(context, "isPinVerified");
        isMpinSet = Common.getSharedPreference(context, "isMpinSet");
        user_mpin = Common.getSharedPreference(context, "user_mpin");
        device_mpin_attempt_count = Common.getDecryptedIntegerFromPref(context, "device_mpin_attempt_count", 0);
        device_mpin_attempt_start_time = Common.getDecryptedLongFromPref(context, "device_mpin_attempt_start_time", 0);
        device_mpin_attempt_end_time = Common.getDecryptedLongFromPref(context, "device_mpin_attempt_end_time", 0);
        mpin_idle_value = Common.getDecryptedLongFromPref(context, "mpin_idle_value", defaultMpinIdleTime);
        video_call_identity = Common.getSharedPreference(context, "video_call_identity");
        verify_email_id = Common.getBooleanSharedPreference(context, "verify_email_id", false);
        recordSharingPasscode = Common.getSharedPreference(context, "sharing_passcode");
        recordSharingPasscodeStatus = Common.getBooleanSharedPreference(context, "passcode_status", false);
        userProfileCompleteness = Common.getDecryptedIntegerFromPref(context, "user_profile_completeness", 0);
        mpin_max_attempts = Common.getIntegerSharedPreference(context, "mpin_max_attempts", defaultMaxMpinAttempts); //setting defaults to 2;
        current_wrong_attempt_count = Common.getIntegerSharedPreference(context, "current_wrong_attempt_count", 0);
        recoveryMobileNo = Common.getSharedPreference(context, "recoveryMobileNo");
        recoveryCountryCode = Common.getSharedPreference(context, "recoveryCountryCode");
        // Runs after mobileNo and countryCode are loaded, so the recovery number can default to
        // the primary one. The fallback lives in memory only until save is called.
        if(StringUtils.isEmpty(recoveryMobileNo))
        {
            recoveryMobileNo = mobileNo;
            recoveryCountryCode = countryCode;
        }
        languagePreference = Common.getSharedPreference(context, "languagePreference");
    }

    /**
     * Reads each value through the plain-text getters and the non-decrypting integer and long
     * readers, then calls save so the same keys are rewritten through the normal update and
     * encrypt helpers. Fields it does not read, such as syncId, video_call_identity and the
     * passcode values, are saved with whatever is already in memory.
     */
    public static void encryptAuthDetail (Context context) {
        email = Common.getPlainTextSharedPreference(context, "email");
        verify_email_id = Common.getBooleanPlainTextSharedPreference(context, "verify_email_id");
        mobileNo = Common.getPlainTextSharedPreference(context, "mobileNo");
        countryCode = Common.getPlainTextSharedPreference(context, "countryCode");
        authKey = Common.getPlainTextSharedPreference(context, "authKey");
        name = Common.getPlainTextSharedPreference(context, "name");
        dob = Common.getPlainTextSharedPreference(context, "dob");
        gender = Common.getPlainTextSharedPreference(context, "gender");
        userId = Common.getPlainTextSharedPreference(context, "userId");
        deviceId = Common.getPlainTextSharedPreference(context, "deviceId");
        jioId = Common.getPlainTextSharedPreference(context, "jioId");
        doctor_jio_id = Common.getPlainTextSharedPreference(context, "doctor_jio_id");
        medical_registration_number = Common.getPlainTextSharedPreference(context, "medical_registration_number");

        profileImageUrl = Common.getPlainTextSharedPreference(context, "profileImageUrl");
        dataLoaded = Common.getPlainTextSharedPreference(context, "dataLoaded");
        newNotificationsAvailable = Common.getPlainTextSharedPreference(context, "newNotificationsAvailable");
        profileImageSkipped = Common.getPlainTextSharedPreference(context, "profileImageSkipped");
        serverProfileUrl = Common.getPlainTextSharedPreference(context, "serverProfileUrl");
        super_user_id = Common.getPlainTextSharedPreference(context, "super_user_id");
        doctor_user_id = Common.getPlainTextSharedPreference(context, "doctor_user_id");
        super_jio_id = Common.getPlainTextSharedPreference(context, "super_jio_id");
        super_user_authKey = Common.getPlainTextSharedPreference(context, "super_user_authKey");
        doctor_user_authKey = Common.getPlainTextSharedPreference(context, "doctor_user_authKey");
        link_accounts = Common.getPlainTextSharedPreference(context, "link_accounts");
        isPinVerified = Common.getPlainTextSharedPreference(context, "isPinVerified");
        isMpinSet = Common.getPlainTextSharedPreference(context, "isMpinSet");
        user_mpin = Common.getPlainTextSharedPreference(context, "user_mpin");
        device_mpin_attempt_count = Common.getIntegerSharedPreference(context, "device_mpin_attempt_count", 0);
        device_mpin_attempt_start_time = Common.getLongFromPref(context, "device_mpin_attempt_start_time", 0);
        device_mpin_attempt_end_time = Common.getLongFromPref(context, "device_mpin_attempt_end_time", 0);
        mpin_idle_value = Common.getLongFromPref(context, "mpin_idle_value", defaultMpinIdleTime);
        recoveryMobileNo = Common.getPlainTextSharedPreference(context, "recoveryMobileNo");
        recoveryCountryCode = Common.getPlainTextSharedPreference(context, "recoveryCountryCode");
        save(context);
    }

    /**
     * Writes every field back under the keys that initiate reads. The attempt count, attempt
     * times, idle value and profile completeness go through the encrypting helpers. The
     * single-value setters persist one key without this full rewrite.
     */
    static public void save(Context context) {
        Common.updateSharedPreference(context, "email", email);
        Common.updateSharedPreference(context, "mobileNo", mobileNo);
        Common.updateSharedPreference(context, "countryCode", countryCode);
        Common.updateSharedPreference(context, "authKey", authKey);
        Common.updateSharedPreference(context, "name", name);
        Common.updateSharedPreference(context, "dob", dob);
        Common.updateSharedPreference(context, "gender", gender);
        Common.updateSharedPreference(context, "userId", userId);
        Common.updateSharedPreference(context, "deviceId", deviceId);
        Common.updateSharedPreference(context, "jioId", jioId);
        Common.updateSharedPreference(context, "doctor_jio_id", doctor_jio_id);
        Common.updateSharedPreference(context, "medical_registration_number", medical_registration_number);

        Common.updateSharedPreference(context, "profileImageUrl", profileImageUrl);
        Common.updateSharedPreference(context, "newNotificationsAvailable", newNotificationsAvailable);
        Common.updateSharedPreference(context, "dataLoaded", dataLoaded);
        Common.updateSharedPreference(context, "profileImageSkipped", profileImageSkipped);
        Common.updateSharedPreference(context, "serverProfileUrl", serverProfileUrl);
        Common.updateSharedPreference(context, "syncId", syncId);
        Common.updateSharedPreference(context, "super_user_id", super_user_id);
        Common.updateSharedPreference(context, "doctor_user_id", doctor_user_id);
        Common.updateSharedPreference(context, "super_jio_id", super_jio_id);
        Common.updateSharedPreference(context, "super_user_authKey", super_user_authKey);
        Common.updateSharedPreference(context, "doctor_user_authKey", doctor_user_authKey);
        Common.updateSharedPreference(context, "link_accounts", link_accounts);
        Common.updateSharedPreference(context, "isPinVerified", isPinVerified);
        Common.updateSharedPreference(context, "isMpinSet", isMpinSet);
        Common.updateSharedPreference(context, "user_mpin", user_mpin);

        Common.updateAndEncryptIntegerInPref(context, "device_mpin_attempt_count", device_mpin_attempt_count);
        Common.updateAndEncryptLongInPref(context, "device_mpin_attempt_start_time", device_mpin_attempt_start_time);
        Common.updateAndEncryptLongInPref(context, "device_mpin_attempt_end_time", device_mpin_attempt_end_time);
        Common.updateAndEncryptLongInPref(context, "mpin_idle_value", mpin_idle_value);
        Common.updateSharedPreference(context, "video_call_identity", video_call_identity);
        Common.updateBooleanSharedPreference(context, "verify_email_id", verify_email_id);
        Common.updateSharedPreference(context, "sharing_passcode", recordSharingPasscode);
        Common.updateBooleanSharedPreference(context, "passcode_status", recordSharingPasscodeStatus);
        Common.updateAndEncryptIntegerInPref(context, "user_profile_completeness", userProfileCompleteness);
        Common.updateIntegerSharedPreference(context,"mpin_max_attempts" ,mpin_max_attempts);
        Common.updateIntegerSharedPreference(context,"current_wrong_attempt_count" ,current_wrong_attempt_count);
        if(StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(mobileNo))
        {
        }
        Common.updateSharedPreference(context, "recoveryMobileNo", recoveryMobileNo);
        Common.updateSharedPreference(context, "recoveryCountryCode", recoveryCountryCode);
        Common.updateSharedPreference(context, "languagePreference", languagePreference);

        // Saved from the field, so after flush this stores an empty id.
        Common.updateSharedPreference(context, "current_patient_id_in_pnp", currentPatientIdInPnp);
    }

    /**
     * Clears only the super-user entries and the linked-account list, then calls the full save, so
     * these blanks are persisted together with every other current field.
     */
    static public void flushSuperUserDetails(Context context)
    {
        super_user_id = "";
        super_jio_id = "";
        super_user_authKey = "";
        link_accounts = "";
        save(context);
    }
    /**
     * Resets the session: text fields become empty, flags become "n", counters and times become 0,
     * and the idle value returns to its default; save then persists them. super_user_id,
     * super_jio_id, super_user_authKey, link_accounts, medical_registration_number and
     * mpin_max_attempts keep their values. Afterwards it removes cached image and insurance files,
     * clears address details, and resets tagging and location permission data.
     */
    static public void flush(Context context) {
        email = "";
        mobileNo = "";
        countryCode = "";
        authKey = "";
        doctor_user_authKey = "";
        name = "";
        userId = "";
        deviceId = "";
        dob = "";
        gender = "";
        jioId = "";
        doctor_jio_id = "";
        doctor_user_id = "";

        profileImageUrl = "";
        newNotificationsAvailable = "n";
        dataLoaded = "n";
        profileImageSkipped = "n";
        serverProfileUrl = "";
        syncId = "";
        isPinVerified = "n";
        isMpinSet = "n";
        user_mpin = "";
        device_mpin_attempt_count = 0;
        device_mpin_attempt_start_time = 0;
        device_mpin_attempt_end_time = 0;
        video_call_identity = "";
        verify_email_id = false;
        recordSharingPasscode = "";
        recordSharingPasscodeStatus = false;
        userProfileCompleteness = 0;
        mpin_idle_value = defaultMpinIdleTime;
        current_wrong_attempt_count = 0;
        recoveryMobileNo = "";
        recoveryCountryCode = "";
        languagePreference = "";
        currentPatientIdInPnp = "";
        save(context);
        // File deletion errors are ignored so the remaining reset steps still run.
        try {
            File file = new File(Common.getLocalCacheTempDirectoryPath() + Constants.profile_image_path);  //clear profile image
            file.delete();
        } catch (Exception ignored) {
        }
        deleteTemporaryProfileImage();
        deleteMedicalInsuranceImage();
        clearAddressDetails(context);
        Common.resetTaggingProcessDataFlags();
        Common.resetLocationPermissionData(context);
    }

    /**
     * Removes the cached profile image at the temp directory plus Constants.profile_image_path.
     * Any exception is swallowed and the method returns normally.
     */
    static public void deleteProfileImage()
    {
        try {
            File file = new File(Common.getLocalCacheTempDirectoryPath() + Constants.profile_image_path);
            file.delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies the temporary profile image over the cached profile image, creating the target file
     * first if it is absent. Errors from file creation or Tools.copy are swallowed, so callers get
     * no signal when the copy did not happen.
     */
    static public void copyTemporaryToProfileImage()
    {
        try {
            File profileImageFile = new File(Common.getLocalCacheTempDirectoryPath() + Constants.profile_image_path);
            if (!profileImageFile.exists()) profileImageFile.createNewFile();
            File temporaryImageFile = new File(Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path);
            Tools.copy(temporaryImageFile, profileImageFile);
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes the temporary image that copyTemporaryToProfileImage reads from; errors are
     * swallowed.
     */
    static public void deleteTemporaryProfileImage() {
        try {
            File file = new File(Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path);
            file.delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes the file at Common.getLocalInsurancePolicyFilePath; errors are swallowed like in the
     * other delete helpers.
     */
    static public void deleteMedicalInsuranceImage() {
        try {
            File file = new File(Common.getLocalInsurancePolicyFilePath());
            file.delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills identity fields from a login response: id, auth_key and jio_id from the top level, and
     * the doctor ids, name, contact, dob, gender and image from the nested doctor object. It then
     * stores the doctor object's text as profiledetails, sets the MPIN flag and idle timer, and
     * saves. A JSONException is logged and stops the method before save, so values already
     * assigned stay only in memory.
     */
    static public void populateUserInfo(JSONObject response, Context context) {
        try {
            // getJSONObject throws JSONException when the key is absent or is not an object, which
            // sends control to the catch below.
            JSONObject content_doctor_object = response.getJSONObject("doctor");
            if (response.has("doctor")) {
                // The empty-string prefix turns the parsed value into text for the String field.
                userId = "" + Parse.Integer(response.get("id"), 0);
                authKey = "" + Parse.getString(response.get("auth_key"), "");
                jioId = "" + Parse.getString(response.get("jio_id"), "");
                ;

                doctor_user_id = "" + Parse.Integer(content_doctor_object.get("id"), 0);
                doctor_user_authKey = "" + Parse.getString(content_doctor_object.get("auth_key"), "");
                doctor_jio_id = "" + Parse.getString(content_doctor_object.get("jio_id"), "");
                ;

                name = "" + Parse.getString(content_doctor_object.get("name"), "").trim();
                email = "" + Parse.getString(content_doctor_object.get("email_id"), "");
                mobileNo = "" + Parse.getString(content_doctor_object.get("mobile_no"), "");
                countryCode = "" + Parse.getString(content_doctor_object.get("country_code"), "");
                // dob gets its own try block, so any exception while reading it, not just a JSON
                // error, leaves dob empty and lets the rest of the profile load.
                try {
                    dob = Parse.getString(content_doctor_object.get("dob"), "");
                } catch (Exception e) {
                    dob = "";
                }
                gender = "" + Parse.getString(content_doctor_object.get("gender"), "");
                profileImageUrl = "" + Parse.getString(response.getJSONObject("doctor").get("doctor_profile_image"), "");
            } else {
                profileImageUrl = "";
            }

            Common.updateSharedPreference(context, "profiledetails", "" + Parse.getString(content_doctor_object.toString(), ""));
            setIsMPin(context,Parse.getJsonValidateBoolean(content_doctor_object, "is_mpin_set", false));
            // defaultMpinIdleTime is passed as the fallback for a missing mpin_timer. The value
            // reaches preferences only through the save call that follows.
            mpin_idle_value = Parse.getJsonValidateLong(content_doctor_object, "mpin_timer", defaultMpinIdleTime);
            save(context);
        }
        catch(JSONException jsonException)
        {
            Debug.printException(jsonException);
        }
    }

    static public void logout(Context context, HttpResponseListener httpResponseListener) {
        AuthDetails.logout(httpResponseListener);
    }

    /**
     * Builds the parameter map with addAuthDetails and posts it to URL_UNREGISTER_DEVICE. The
     * outcome arrives at httpResponseListener, and this method changes no stored fields itself.
     */
    static public void logout(HttpResponseListener httpResponseListener) {
        String url = URLManager.URL_UNREGISTER_DEVICE;
        HashMap<String, String> map = new HashMap<String, String>();
        AuthDetails.addAuthDetails(map);
        new JsonHttpPost(httpResponseListener).execute(new HttpPostEntity(url, map));
    }

    static public boolean isDataLoaded() {
        return (StringUtils.isNotEmpty(dataLoaded) && dataLoaded.equalsIgnoreCase("y"));
    }

    /**
     * Writes only the dataLoaded key, so no full save is needed to persist this flag.
     */
    static public void setDataLoadedStatus(Context context, boolean status) {
        dataLoaded = status ? "y" : "n";
        Common.updateSharedPreference(context, "dataLoaded", dataLoaded);
    }

    /**
     * Registration checks only test for non-empty ids, so after flush both this and isRegistered
     * return false.
     */
    static public boolean isDeviceRegistered() {
        return (StringUtils.isNotEmpty(deviceId));
    }

    static public boolean isRegistered() {
        return (StringUtils.isNotEmpty(userId));
    }

    static public boolean newNotificationsAvailable() {
        return (StringUtils.isNotEmpty(newNotificationsAvailable) && newNotificationsAvailable.equalsIgnoreCase("y"));
    }

    static public boolean isProfileImageSkipped() {
        return (StringUtils.isNotEmpty(profileImageSkipped) && profileImageSkipped.equalsIgnoreCase("y"));
    }

    /**
     * Treats null, empty, or any url containing "missing" in any letter case as not uploaded.
     */
    static public boolean isProfileImageUploaded() {
        if (serverProfileUrl == null || serverProfileUrl.length() == 0) {
            return false;
        } else if (serverProfileUrl.toLowerCase().contains("missing".toLowerCase())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false for null, empty text or an empty JSON array. Text that fails to parse is
     * logged and falls through to true, as does any non-empty array.
     */
    static public boolean hasLinkedAccounts(){
        if(link_accounts == null || !(StringUtils.isNotEmpty(link_accounts))){
            return false;
        }
        else{
            try{
                JSONArray rel_users = new JSONArray(link_accounts);
                if (rel_users.length() == 0)
                    return false;
            }
            catch (JSONException e){
                Debug.printException(e);
            }

        }

        return true;
    }

    /**
     * Returns serverProfileUrl exactly as stored; nothing is transformed here.
     */
    static public String getEncryptedProfileServerUrl() {
        return (serverProfileUrl);
    }

    static public void setNewNotificationsAvailableStatus(Context context, boolean status) {
        newNotificationsAvailable = status ? "y" : "n";
        Common.updateSharedPreference(context, "newNotificationsAvailable", newNotificationsAvailable);
    }

    static public void setProfileImageSkipped(Context context, boolean status) {
        profileImageSkipped = status ? "y" : "n";
        Common.updateSharedPreference(context, "profileImageSkipped", profileImageSkipped);
    }

    /**
     * These setters map the boolean to "y" or "n" and write that one key, keeping memory and
     * preferences in step.
     */
    static public void setIsPinVerifiedStatus(Context context, boolean status) {
        isPinVerified = status ? "y" : "n";
        Common.updateSharedPreference(context, "isPinVerified", isPinVerified);
    }
    static public void setIsMPin(Context context, boolean status) {
        isMpinSet = status ? "y" : "n";
        Common.updateSharedPreference(context, "isMpinSet", isMpinSet);
    }

    /**
     * Prefers jioId. Otherwise, for a mobile number of at least 10 characters, it returns "HH"
     * plus the number without its first two characters; for example, "9876543210" gives
     * "HH76543210". Failing both, it returns a fixed literal.
     */
    static public String getHealthHubId() {
        if (StringUtils.isNotEmpty(jioId)) return jioId;
        else if (!StringUtils.isEmpty(mobileNo) && mobileNo.length() >= 10) {
            return "HH" + mobileNo.substring(2);
        } else {
            return "JS831A4CB2";
        }
    }

    static public boolean getIsPinVerifiedStatus() {
        return StringUtils.isNotEmpty(isPinVerified) && isPinVerified.equalsIgnoreCase("y");
    }

    static public boolean getIsMpinSet() {
        return StringUtils.isNotEmpty(isMpinSet) && isMpinSet.equalsIgnoreCase("y");
    }

    /**
     * Plain concatenation with no separator. If initiate has not run, null fields appear as the
     * text "null".
     */
    static public String getPhoneNumberWithCountryCode() {
        return (countryCode + mobileNo);
    }

    /**
     * Falls back to the primary number when no recovery number is set. For example, an empty
     * recovery number, countryCode "+1" and mobileNo "5550100" give "+15550100".
     */
    static public String getRecoveryPhoneNumberWithCountryCode() {
        return (StringUtils.isNotEmpty(recoveryMobileNo) ? recoveryCountryCode + recoveryMobileNo : countryCode + mobileNo);
    }

    /**
     * Returns 2 for an empty or null gender. Otherwise gender must be numeric text, since
     * Integer.parseInt throws NumberFormatException on anything else.
     */
    static public int getGender() {
        if (StringUtils.isEmpty(gender)) {
            return 2;
        } else {
            return Integer.parseInt(gender);
        }
    }

    /**
     * Completion depends only on the PIN-verified flag.
     */
    static public boolean isLoginProcessComplete() {
        if (getIsPinVerifiedStatus()) {
            return true;
        }
        return false;
    }

    /**
     * All three of name, dob and gender must be non-empty.
     */
    static public boolean hasProfileInfoFilled() {
        return (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(dob) && StringUtils.isNotEmpty(gender));
    }

    static public void setDeviceMpinAttemptStartTime(Context context, long value) {
        device_mpin_attempt_start_time = value;
        Common.updateAndEncryptLongInPref(context, "device_mpin_attempt_start_time", device_mpin_attempt_start_time);
    }

    static public void setDeviceMpinAttemptEndTime(Context context, long value) {
        device_mpin_attempt_end_time = value;
        Common.updateAndEncryptLongInPref(context, "device_mpin_attempt_end_time", device_mpin_attempt_end_time);
    }

    /**
     * Updates the field and the encrypted preference together, so getPinAttempts and the field
     * agree.
     */
    static public void updatePinAttempts(Context context, int value) {
        device_mpin_attempt_count = value;
        Common.updateAndEncryptIntegerInPref(context, "device_mpin_attempt_count", device_mpin_attempt_count);
    }

    /**
     * Adds one to the in-memory count, so initiate or populatePinDetail should have loaded it
     * first. For example, a count of 2 becomes 3 and is stored.
     */
    static public void increasePinAttempts(Context context) {
        updatePinAttempts(context, device_mpin_attempt_count + 1);
    }

    /**
     * Checks the in-memory user_mpin for non-empty text, which initiate or populatePinDetail
     * fills.
     */
    static public boolean isPinValueAvailable(Context context) {
        return (StringUtils.isNotEmpty(user_mpin));
    }

    static public int getUserProfileCompleteness() {
        return userProfileCompleteness;
    }

    static public void setUserProfileCompleteness(Context context, int value) {
        userProfileCompleteness = value;
        Common.updateAndEncryptIntegerInPref(context, "user_profile_completeness", userProfileCompleteness);
    }

    /**
     * These getters reread decrypted preferences with 0 as fallback instead of returning the
     * fields, so they reflect the last persisted value.
     */
    static public long getDeviceMpinAttemptStartTime(Context context) {
        return Common.getDecryptedLongFromPref(context, "device_mpin_attempt_start_time", 0);
    }

    static public long getDeviceMpinAttemptEndTime(Context context) {
        return Common.getDecryptedLongFromPref(context, "device_mpin_attempt_end_time", 0);
    }

    static public int getPinAttempts(Context context) {
        return Common.getDecryptedIntegerFromPref(context, "device_mpin_attempt_count", 0);
    }

    /**
     * Tests only whether the cached image file exists locally, independent of serverProfileUrl.
     */
    static public boolean hasProfilePhotoUploaded() {
        return new File(Common.getLocalCacheTempDirectoryPath() + Constants.profile_image_path).exists();
    }

    /**
     * Reads user_mpin and device_mpin_attempt_count from the contents object, passing empty text
     * and 0 as fallbacks to Parse, then saves everything. A missing contents object throws
     * JSONException to the caller before any field changes.
     */
    static public void populatePinDetail(Context context, JSONObject response) throws JSONException{
        JSONObject contentObject = response.getJSONObject("contents");
        user_mpin = Parse.getJsonValidateString(contentObject, "user_mpin", "");
        device_mpin_attempt_count = Parse.getJsonValidateInt(contentObject, "device_mpin_attempt_count", 0);
        save(context);
    }


}
