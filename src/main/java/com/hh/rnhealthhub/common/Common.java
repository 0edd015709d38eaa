/*
 * Gathers static helpers for three concerns: file-system paths, stored key-value settings and
 * activity navigation. Every cache-based path is built from one static directory that initPath
 * fills from StorageUtils, so initPath must run before those getters give usable locations.
 * Settings go to several SharedPreferences files. Strings passed through updateSharedPreference
 * are encrypted with EncryptionHandler and UrlEncryptionAlgo, while booleans, ints, longs and
 * Gson-serialized maps are stored as they are. The navigation helpers cast the given Context to
 * FragmentActivity, apply a fade transition and finish the current screen.
 */
package com.hh.rnhealthhub.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.encoding.Decoder;
import com.hh.rnhealthhub.newActivity.encryptionHandler.UrlEncryptionAlgo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Common {

    public static final String UNIQUE_ID = Decoder.getStringValue("");
    public static final String KEY_CURRENT_DASH_BORD_MENU_POSITION = "dashBoardMenuPosition";
    public final static String VERSION_NUMBER = "version_number";
    public static final String PREF_MARKED_RECORDS = "markedRecordTips";
    public static final String PREF_DOWNLOAD_NOTIFICATION_COUNTER = "pref_download_notification_counter";
    public static final String PREF_SHOW_LOCK_DIALOG = "pref_show_lock_dialog";
    public static final String DEVICE_JIO_ID = Decoder.getStringValue("");
    public static final String DEVICE_ID = Decoder.getStringValue("");
    public static final String CLIENT_PUBLIC_KEY = Decoder.getStringValue("");
    public static final String SECRECT_KEY = Decoder.getStringValue("");
    public static final String CONSTANT_NO_KEY = Decoder.getStringValue("");
    public static final String SYNC_ID = Decoder.getStringValue("");
    public static final String SERVER_PUBLIC_KEY = Decoder.getStringValue("");
    public static final String TTL_SERVER__KEY = Decoder.getStringValue("");
    public static final String GUEST_TOKEN = Decoder.getStringValue("");
    public static final String TTL_PREF_KEY = Decoder.getStringValue("");
    public static final String DEVICE_TYPE = Decoder.getStringValue("");
    public static final String PUBLIC_KEY = Decoder.getStringValue("");
    public static final String TOKEN_KEY = Decoder.getStringValue("");
    public static final String IMAGE_UPLOAD_COUNT_KEY = "image_upload_count_key";
    public static final String SHARED_PREF_NAME_DB_KEY = Decoder.getStringValue("");
    public static final String DEVICE_AUTH_KEY = Decoder.getStringValue("");
    public static final String DB_PASSWORD_KEY = Decoder.getStringValue("");
    public static final String SESSION_ENDED_LOG_OUT_INTENT_FILTER = "com.hh.healthub.SESSION_ENDED_LOG_OUT_INTENT_FILTER";
    public static final String RESCUE_TOKEN_INTENT_FILTER ="com.hh.healthub.RESCUE_TOKEN_INTENT_FILTER";
    public static final String SHARED_PREF_KEY = Decoder.getStringValue("");

    /**
     * Set only by initPath; calls made before that yield just their own suffix, e.g. "/.temp" from
     * getLocalCacheTempDirectoryPath.
     */
    private static String cacheDirectory = "";
    public static int deviceMemoryType;
    public static String deviceDisplayDPI;
    public static Activity liveActivity;


    /**
     * Nests under the digitization folder: with cache directory C, the result is
     * C/self_digitization/.crop.
     */
    public static String getDigitizationCropDirectoryPath() {
        return Common.getDigitizationDirectoryPath() + "/.crop";
    }

    /**
     * Add files to map
     *
     * @param filePaths
     * @param queueType
     */
    public static HashMap<String, Integer> addFilePathsToMap(ArrayList<String> filePaths, int queueType) {
        // Every path gets the same queueType, and duplicate paths collapse to one key:
        // ["a","b","a"] with 2 yields {a=2, b=2}. An empty list yields an empty map, and a null
        // list throws NullPointerException in the loop.
        HashMap<String, Integer> filePathsMap = new HashMap<>();
        for (String filePath : filePaths) {
            filePathsMap.put(filePath, queueType);
        }

        return filePathsMap;
    }

    public static String getLocalCacheTempDirectoryPath() {
        return getCacheDirectoryPath() + "/.temp";
    }

    public static String getLocalInsurancePolicyFilePath() {
        // No separator is added here, so Constants.INSURANCE_POLICY_PATH supplies any separator
        // needed after ".temp".
        return getLocalCacheTempDirectoryPath() + Constants.INSURANCE_POLICY_PATH;
    }

    public static String getLocalTempInsurancePolicyFilePath() {
        return getLocalCacheTempDirectoryPath() + "/medical_insurance_temp.jpg";
    }

    public static String getDigitizationOriginalDirectoryPath() {
        // Unlike the crop and temp digitization folders, this one sits directly under the cache
        // directory, not under self_digitization.
        return getCacheDirectoryPath() + "/.org";
    }

    public static String getDigitizationTempDirectoryPath() {
        return getDigitizationDirectoryPath() + "/.tmp";
    }

    public static String getCacheDirectoryPath() {
        return cacheDirectory;
    }

    public static String getDigitizationDirectoryPath() {
        return Common.getCacheDirectoryPath() + File.separator + "self_digitization";
    }

    public static String getTempDirectoryPath() {
        return Common.getBaseDirectoryPath() + "/.tmp";
    }

    public static String getTempUploadDirectoryPath() {
        return Common.getTempDirectoryPath() + "/uploads";
    }

    public static String getBaseDirectoryPath() {
        // Points to shared external storage rather than the app cache, so the temp and upload
        // paths built from it lie outside the directory that initPath sets.
        return Environment.getExternalStorageDirectory().getPath() + "/ExampleHHDoctor";
    }

    public static String getPreviewCacheDirectoryPath() {
        // Ends with a separator, unlike most paths here, so callers can append a file name
        // directly; the thumbnail path has the same form.
        return Common.getCacheDirectoryPath() + "/preview/";
    }

    public static String getThumbnailCacheDirectoryPath() {
        return Common.getCacheDirectoryPath() + "/thumbnails/";
    }

    /**
     * Stores the cache directory path used by the other path helpers.
     */
    public static void initPath(Context context) {
        // StorageUtils chooses the directory; its absolute path is stored once and reused by every
        // cache-based getter.
        File file = StorageUtils.getCacheDirectory(context);
        cacheDirectory = file.getAbsolutePath();
    }

    public static String getBaseUrl(String url){
        String baseUrl ="";
        // Keeps only the text before the first "?", so "/api/records?id=5&x=1" becomes
        // "/api/records". A URL without a query comes back unchanged. The "?" is escaped because
        // split takes a regular expression.
        if(url.contains("?")) {
            String[] ary = url.split("\\?");
            baseUrl = ary[0];
        }
        else{
            baseUrl = url;
        }
        return baseUrl;
    }

    public static void updateSharedPreference(Context context, String key, String value) {
        try {
            // Values are encrypted before storage, so this key must be read back with
            // getSharedPreference; the plain-text readers on the same file would return the
            // ciphertext. commit writes synchronously. An exception from encryption or storage
            // goes to Debug.printException and is not rethrown.
            SharedPreferences pref = context.getSharedPreferences("", Context.MODE_PRIVATE);
            Editor editor = pref.edit();
            String cypherText = EncryptionHandler.encrypt(value, UrlEncryptionAlgo.getInstance());
            editor.putString(key, cypherText);
            editor.commit();
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    public static String getSharedPreference(Context context, String key) {
        String returnString;
        try {
            SharedPreferences pref = context.getSharedPreferences("", Context.MODE_PRIVATE);
            // A missing key is read as an empty string and still passed to decrypt. Any exception
            // while reading or decrypting makes the method return an empty string instead of
            // throwing.
            String cypherText = pref.getString(key, "");
            returnString = EncryptionHandler.decrypt(cypherText, UrlEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.printException(e);
            returnString = "";
        }
        return returnString;
    }

    public static String getPlainTextSharedPreference(Context context, String key) {
        String result = "";
        try {
            SharedPreferences settings = context.getSharedPreferences("",
                    Context.MODE_PRIVATE);
            // Returns the stored string without decrypting it, or an empty string when the key is
            // missing or reading fails.
            result = settings.getString(key, "");
        } catch (Exception ex) {
            Debug.printException(ex);
        }

        return result;
    }

    public static void handleOnBackPress(Context context, boolean animateDialog) {
        handleOnBackPress(context, animateDialog, 0);
    }

    public static void handleOnBackPress(Context context, boolean animateDialog, int count) {
        // The cast is outside the try block, so a Context that is not a FragmentActivity throws
        // ClassCastException here; only the finish call is guarded.
        Tools.overridePendingTransition((FragmentActivity) context, android.R.anim.fade_in,
                android.R.anim.fade_out);
        try {
            ((FragmentActivity) context).finish();
        } catch (Exception ex) {
            Debug.printException(ex);
        }
    }

    public static void updateBooleanSharedPreference(Context context, String key,
                                                     boolean value) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanSharedPreference(Context context, String key,
                                                     boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("",
                Context.MODE_PRIVATE);
        // getBoolean throws ClassCastException if the key holds a non-boolean, such as a string
        // written by updateSharedPreference, and nothing here catches it.
        return sp.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPlainTextSharedPreference(Context context, String key) {
        boolean result = false;
        try {
            SharedPreferences settings = context.getSharedPreferences("",
                    Context.MODE_PRIVATE);
            // Unlike getBooleanSharedPreference, any error, including a type mismatch, is caught
            // and turned into false.
            result = settings.getBoolean(key, false);
        } catch (Exception ex) {
            Debug.printException(ex);
        }

        return result;
    }

    public static void updateIntegerSharedPreference(Context context, String key,
                                                     int value) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntegerSharedPreference(Context context, String key,
                                                 int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("",
                Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void removeSharedPreference(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        // Removes the raw entry whatever its type, so it also works for encrypted string values.
        editor.remove(key);
        editor.commit();
    }

    public static long getLongFromPref(Context context, String key, long defaultValue) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("",
                    Context.MODE_PRIVATE);
            // A type mismatch or other failure is passed to Debug and falls back to defaultValue.
            return sharedPreferences.getLong(key, defaultValue);
        } catch (Exception e) {
            Debug.printException(e);
        }
        return defaultValue;
    }

    public static void resetStateToNotLogin(Context context, int state) {

        // With a null context the whole reset does nothing.
        if (context == null) {
            return;
        }

        // Only states 2, 3 and 5 trigger a reset; 1, 4 and 6 leave stored data untouched. The
        // Integer constants are unboxed, so == compares their values here.
        if (
            state == AppStateManager.STATE_PROFILE_FILLED
            || state == AppStateManager.STATE_OTP_VALIDATED
            || state == AppStateManager.STATE_PIN_VERIFIED_CREATE
        ) {
            // The language preference is read before clearing so that it survives the logout; it
            // is written back and saved only when non-empty.
            String appLanguage = AuthDetails.getLanguagePreference(context);
            boolean isInterceptNeeded = true;
            AndroidUtils.clearDataOnLogout(context, isInterceptNeeded);

            if (StringUtils.isNotEmpty(appLanguage)) {
                AuthDetails.setLanguagePreference(context, appLanguage);
                AuthDetails.save(context);
            }
        }
    }

    public static int getEncryptionStateFromSharedPref(Context context, String key, int value) {
        // Uses its own preference file, which clearAllSharedPreferences does not wipe.
        SharedPreferences sharedPreferences = context.getSharedPreferences("healthHubEncryption", Context.MODE_PRIVATE);
        value = sharedPreferences.getInt(key, value);
        return value;
    }

    public static void updateEncryptionStateInSharedPreference(Context context, String key, int isDone) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("healthHubEncryption", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putInt(key, isDone);
        edit.commit();
    }

    public static int getDecryptedIntegerFromPref(Context context, String key, int defaultValue) {
        // Reads the decrypted text and passes it, with defaultValue, to Parse.Integer. Paired with
        // updateAndEncryptIntegerInPref, 42 is stored as the encrypted string "42" and read back
        // as 42.
        String returnString = getSharedPreference(context, key);
        return Parse.Integer(returnString, defaultValue);
    }

    public static void updateAndEncryptIntegerInPref(Context context, String key, int value) {
        updateSharedPreference(context, key, value + "");
    }

    public static long getDecryptedLongFromPref(Context context, String key, long defaultValue) {
        // Same round trip as the integer version, with the text handed to Parse.Long.
        return Parse.Long(getSharedPreference(context, key), defaultValue);
    }

    public static void updateAndEncryptLongInPref(Context context, String key, long value) {
        updateSharedPreference(context, key, value + "");
    }

    public static void saveHashMap(String key, Object obj, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // Serializes any object to JSON. apply updates memory at once but writes to disk in the
        // background, unlike the commit calls elsewhere in this class.
        String json = gson.toJson(obj);
        editor.putString(key, json);
        editor.apply();
    }

    public static HashMap<String, Integer> getHashMap(String key, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(key, "");

        // The anonymous TypeToken subclass keeps the generic type past erasure, so Gson builds a
        // HashMap with Integer values rather than its default Double numbers. When the key is
        // missing the JSON is empty and Gson returns null, so callers must handle null.
        java.lang.reflect.Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static Boolean isUpgradeRecordStatus(Context context) {
        // Kept in the separate upgradePref file, and false until setUpgradeRecordStatus stores
        // true.
        SharedPreferences sharedPreferences = context.getSharedPreferences("upgradePref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("upgradeStatusPref", false);
    }

    public static void setUpgradeRecordStatus(Context context, boolean upgrade) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("upgradePref", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putBoolean("upgradeStatusPref", upgrade);
        edit.commit();
    }

    public static boolean isTaggingIsInProgress(){
        // The tagging, sync, rescue and record-queue flags below all use the application context,
        // so they work without an Activity, and each defaults to false.
        return getBooleanSharedPreference(HealthHubApplication.getContext(),"isTaggingInProgress",false);
    }

    public static void setTaggingInProgress(boolean value){
        updateBooleanSharedPreference(HealthHubApplication.getContext(),"isTaggingInProgress",value);
    }

    public static boolean isTaggingProcessComplected(){
        return getBooleanSharedPreference(HealthHubApplication.getContext(),"isComplected",false);
    }

    public static void setIsTaggingProcessComplected(boolean value){
        updateBooleanSharedPreference(HealthHubApplication.getContext(),"isComplected",value);
    }

    public static boolean isAnySyncPending(){
        return getBooleanSharedPreference(HealthHubApplication.getContext(),"isAnySyncPending",false);
    }

    public static void setIsAnySyncPending(boolean value){
        updateBooleanSharedPreference(HealthHubApplication.getContext(),"isAnySyncPending",value);
    }

    public static boolean isRescueToken(){
       return getBooleanSharedPreference(HealthHubApplication.getContext(),"isRescue",false);
    }

    public static void setIsRescueToken(boolean value){
        updateBooleanSharedPreference(HealthHubApplication.getContext(),"isRescue",value);
    }

    public static boolean getIsStartRecordQueueRequired(){
        return getBooleanSharedPreference(HealthHubApplication.getContext(),"isStartRecordQueueRequired",false);
    }

    public static void setStartRecordQueueRequired(boolean value){
        updateBooleanSharedPreference(HealthHubApplication.getContext(),"isStartRecordQueueRequired",value);
    }

    public static void resetLocationPermissionData(Context context) {
        // A reset stores true under the first-time key, so the next location request counts as the
        // first again.
        updateLocationPermissionBooleanInSharedPreference(context, true);
    }

    public static void updateLocationPermissionBooleanInSharedPreference(Context context, boolean firstTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("location_pref", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putBoolean("pref_location_ask_first_time", firstTime);
        edit.commit();
    }

    public static boolean getLocationPermissionBooleanFromSharedPreference(Context context, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("location_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("pref_location_ask_first_time", defaultValue);
    }

    public static boolean getMarkedRecordTipsStatus(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // Returns true until a false value has been stored.
        return sharedPreferences.getBoolean(PREF_MARKED_RECORDS, true);
    }

    public static void setMarkedRecordTipsStatus(Context context, boolean show) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putBoolean(PREF_MARKED_RECORDS, show);
        edit.commit();
    }

    public static void showDashboardActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
        // SINGLE_TOP lets that instance receive the intent instead of a new one being created. The
        // calling screen is then finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

        // As in handleOnBackPress, a Context that is not a FragmentActivity fails at this cast,
        // after MainActivity has already been started.
        Tools.overridePendingTransition((FragmentActivity) context, android.R.anim.fade_in,
                android.R.anim.fade_out);
        try {
            ((FragmentActivity) context).finish();
        } catch (Exception ex) {
            Debug.printException(ex);
        }
    }

    public static void removeSosSettings(Context context) {
    }

    public static String getStringSharedPreference(String key, String defaultValue) {
        // These four helpers use the file named by SHARED_PREF_KEY through the application
        // context, not the file used by the Context-taking helpers above.
        SharedPreferences pref = HealthHubApplication.getContext().getSharedPreferences(Common.SHARED_PREF_KEY, Context.MODE_PRIVATE);


        return pref.getString(key, defaultValue);
    }

    public static boolean getBooleanSharedPreference(String key, boolean defaultValue) {
        SharedPreferences pref = HealthHubApplication.getContext().getSharedPreferences(Common.SHARED_PREF_KEY, Context.MODE_PRIVATE);

        return pref.getBoolean(key, defaultValue);
    }

    public static void updateBooleanSharedPreference(String key,
                                                     boolean value) {
        SharedPreferences sp = HealthHubApplication.getContext().getSharedPreferences(Common.SHARED_PREF_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void updateStringSharedPreference(String key,
                                                    String value) {
        SharedPreferences sp = HealthHubApplication.getContext().getSharedPreferences(Common.SHARED_PREF_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void clearKeyHandlerDataFromSharedPref(Context context) {
        // Clears EncryptionHandler's stored data first, then the SHARED_PREF_KEY file through
        // Tools.
        EncryptionHandler.clearAllPrefData();
        Tools.clearSharedPrefByName(context, Common.SHARED_PREF_KEY);
    }

    public static void renameOldHealthHubDir() {
        String oldDirPathStr = Environment.getExternalStorageDirectory().getPath() + "/HealthHub";
        File oldDirPath = new File(oldDirPathStr);
        // Runs only when the old folder exists. File.renameTo reports failure by returning false
        // rather than throwing, and that result is ignored.
        if (oldDirPath.exists()) {
            String newDirPathStr = Environment.getExternalStorageDirectory().getPath() + "/ExampleHH Doctor";
            File newDirPath = new File(newDirPathStr);
            oldDirPath.renameTo(newDirPath);
        }
    }

    public static void clearAllSharedPreferences(Context context){
        SharedPreferences settings = context.getSharedPreferences("",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        // Clears every key in the file used by most helpers here, encrypted values included. The
        // healthHubEncryption, upgradePref, location_pref and SHARED_PREF_KEY files are left
        // intact.
        editor.clear();
        editor.commit();
    }

    public static void resetTaggingProcessDataFlags(){
        // Sets all three tagging-related flags back to their default of false.
        Common.setTaggingInProgress(false);
        Common.setIsTaggingProcessComplected(false);
        Common.setIsAnySyncPending(false);
    }

    public static boolean isVideoCallInProgress(){
        return getBooleanSharedPreference(HealthHubApplication.getContext(),"CALL_BUSY_STATUS",false);
    }

    public static boolean isVoiceCallInProgress(){
        return getBooleanSharedPreference(HealthHubApplication.getContext(),"isVoiceCallInProgress",false);
    }

    public static void clearSpecificSharedPreference(Context context, String keyName) {
        SharedPreferences settings = context.getSharedPreferences("",
                Context.MODE_PRIVATE);
                // Same effect as removeSharedPreference on the same file.
                settings.edit().remove(keyName).commit();
    }

}
