package com.hh.rnhealthhub.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hh.rnhealthhub.BuildConfig;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;
import com.hh.rnhealthhub.features.self_digitization.PDFUploader;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.sync.NotificationMessageManager;
import com.hh.rnhealthhub.sync.SyncTypes;
import com.hh.rnhealthhub.user.AuthDetails;

import java.util.List;
import java.util.UUID;

/**
 * Device, version, logout and start-up helpers shared by screens, services and the HTTP layer.
 */
public class AndroidUtils {

    // ---- versions and device ----

    /**
     * The installed version code, 0 when it cannot be read.
     */
    public static int getVersion(Context context) {
        return Utils.getVersion(context);
    }

    /**
     * The database version this build ships (the Room schema version).
     */
    public static int getManifestDBVersion(Context context) {
        return BuildConfig.DB_VERSION;
    }

    /**
     * True when the app version stored in the database is below the installed one, including a
     * first start, when none is stored ("-1").
     */
    public static boolean isAppUpgrade(Context context) {
        int storedVersion = Parse.Integer(RoomDatabaseManager.getInstance(context).getAppVersion(), -1);
        return storedVersion < getVersion(context);
    }

    /**
     * True when the database version stored in the database is below this build's.
     */
    public static boolean isDbUpdate(Context context) {
        int storedVersion = Parse.Integer(RoomDatabaseManager.getInstance(context).getDatabaseVersion(), -1);
        return storedVersion < getManifestDBVersion(context);
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * A random id made on first use and kept in the preferences (as its two halves,
     * Constants.UUID_MOST/LEAST_SIGNIFICANT_BITS), so the device keeps it across starts.
     */
    public static synchronized String getDeviceUuid(Context context) {
        long mostSignificantBits = Common.getDecryptedLongFromPref(context, Constants.UUID_MOST_SIGNIFICANT_BITS, 0L);
        long leastSignificantBits = Common.getDecryptedLongFromPref(context, Constants.UUID_LEAST_SIGNIFICANT_BITS, 0L);
        if (mostSignificantBits == 0L && leastSignificantBits == 0L) {
            UUID uuid = UUID.randomUUID();
            mostSignificantBits = uuid.getMostSignificantBits();
            leastSignificantBits = uuid.getLeastSignificantBits();
            Common.updateAndEncryptLongInPref(context, Constants.UUID_MOST_SIGNIFICANT_BITS, mostSignificantBits);
            Common.updateAndEncryptLongInPref(context, Constants.UUID_LEAST_SIGNIFICANT_BITS, leastSignificantBits);
        }
        return new UUID(mostSignificantBits, leastSignificantBits).toString();
    }

    /**
     * The device's Bluetooth name, "" when there is no adapter or it may not be read.
     */
    public static String getDeviceBluetoothName() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.getName() != null) {
                return adapter.getName();
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
        return "";
    }

    /**
     * The preferred ABI, e.g. "arm64-v8a".
     */
    public static String getDeviceABI() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /**
     * "64" on a device with a 64-bit ABI, else "32".
     */
    public static String getCpuBitArchitecture() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0 ? "64" : "32";
    }

    public static int getBuildVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The density bucket name of the display: "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi" or
     * "xxxhdpi".
     */
    public static String getScreenDensity(DisplayMetrics metrics) {
        int dpi = metrics.densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    /**
     * App and device details for the body of a support mail.
     */
    public static String getDeviceDetails(Context context, DisplayMetrics metrics) {
        return "\n\n\n-----\n"
                + "App version: " + BuildConfig.VERSION_NAME + " (" + getVersion(context) + ")\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                + "Screen: " + metrics.widthPixels + "x" + metrics.heightPixels + " px, "
                + getScreenDensity(metrics) + "\n";
    }

    // ---- logout and PIN ----

    /**
     * Clears what the signed-in doctor left on the device: the user details, the database, the
     * cached images and the notifications. The device id and the app's keys stay.
     * isInterceptNeeded is true when a half-finished sign-in is reset rather than a signed-in
     * doctor logged out; the clean-up is the same for both.
     */
    public static void clearDataOnLogout(Context context, boolean isInterceptNeeded) {
        Debug.print("clearDataOnLogout isInterceptNeeded=" + isInterceptNeeded);
        AuthDetails.flush(context);
        AuthDetails.flushSuperUserDetails(context);
        RoomDatabaseManager.getInstance(context).flushAllData();
        try {
            RecordImagesCache.clearCache(context);
        } catch (Exception e) {
            // The image loader is only set up once the storage permissions are granted.
            Debug.printException(e);
        }
        Tools.cancelNotifications(context);
    }

    /**
     * Logout required after the mobile number changed: clears the local data.
     */
    public static void processLogout(Context context) {
        clearDataOnLogout(context, false);
    }

    /**
     * Logout after the session could not be renewed: clears the local data and the stored keys
     * and tokens, so the next start asks for new ones.
     */
    public static void processLogoutForSecurityUpdates(Context context) {
        clearDataOnLogout(context, false);
        Common.clearKeyHandlerDataFromSharedPref(context);
    }

    /**
     * The server ended the session (HTTP 412): marks the forced logout, whose dialog the login
     * screen shows, clears the local data and opens the login screen.
     */
    public static void forceLogoutUser(Context context) {
        Common.updateBooleanSharedPreference(context, Constants.STATE_FORCE_LOGOUT, true);
        clearDataOnLogout(context, false);
        startLoginActivity(context);
    }

    /**
     * The server wants the PIN entered again (HTTP 417): the PIN becomes required and the
     * "MPIN not verified" broadcast lets the screen in front open the PIN screen.
     */
    public static void verifyMPinScreen(Context context) {
        PinActionManager.setIsPinVerifyRequire(context, true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Constants.MPIN_NOT_VERIFIED));
    }

    // ---- starting other screens ----

    /**
     * Opens the sign-in flow as a new task in place of the screens open now. It starts at
     * StartUpActivity, which opens the login screen for a signed-out user (and shows the forced
     * logout dialog).
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, StartUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with a "tel:" URL.
     */
    public static void startDialingActivity(Context context, String telUrl) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the contacts app to add a contact with the given phone number.
     */
    public static void startAddToContactsActivity(Context context, String phoneNumber) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the URL in the app that handles it, usually the browser.
     */
    public static void startToOpenUrlActivity(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Queues a PDF for upload as a record: a pending (in progress) row is stored and PDFUploader
     * sends it. uploadedFrom is PdfUploadStatusBo.UPLOADED_FROM_USER (1) or
     * UPLOADED_FROM_SELF_DIGI (2); the latter file is deleted once uploaded. The message is the
     * one the caller shows; the uploader posts its own notification.
     */
    public static void startPdfUpload(String message, Context context, String filePath, int categoryId, long epoch,
                                      String title, String description, int appointmentId, int uploadedFrom) {
        Debug.print(message + " " + filePath);
        long recordId = RoomDatabaseManager.getInstance(context).insertPdfRecord(categoryId, filePath, epoch,
                title, description, uploadedFrom, appointmentId);
        Intent uploadIntent = new Intent(context, PDFUploader.class);
        uploadIntent.putExtra("PDF_ID", recordId);
        uploadIntent.putExtra("appointment_id", appointmentId);
        PDFUploader.enqueueWork(context, uploadIntent);
    }

    /**
     * The same upload, started from a consultation's reports.
     */
    public static void startPdfUploadMyReport(String message, Context context, String filePath, int categoryId, long epoch,
                                              String title, String description, int appointmentId, int uploadedFrom) {
        startPdfUpload(message, context, filePath, categoryId, epoch, title, description, appointmentId, uploadedFrom);
    }

    // ---- keyboard and text ----

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The text with its HTML tags applied.
     */
    @SuppressWarnings("deprecation")
    public static Spanned getSpannedText(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    // ---- images and notifications ----

    /**
     * The clockwise rotation, 0, 90, 180 or 270, that the image's EXIF orientation asks for; 0
     * when there is none or the file cannot be read.
     */
    public static int getRotateValue(String imagePath) {
        try {
            int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
        return 0;
    }

    /**
     * Decodes the image and turns it upright by its EXIF orientation.
     */
    public static Bitmap removeDefaultImageRotation(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        int angle = getRotateValue(imagePath);
        if (bitmap == null || angle == 0) {
            return bitmap;
        }
        Bitmap rotated = UIUtlis.getRotatedBitmap(bitmap, angle);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The NotificationMessageManager message type for a stored notification's sync action type; 0
     * for actions that have no message. A record added from a linked account counts as
     * retrieved.
     */
    public static int getNotificationMessageType(int actionType, int recordId) {
        if (actionType == SyncTypes.SYNC_ACTION_SHARE) {
            return NotificationMessageManager.MESSAGE_SHOW_SHARED_RECORD_SCREEN;
        } else if (actionType == SyncTypes.SYNC_ACTION_RECORD_ADDED) {
            RecordBo record = RoomDatabaseManager.getInstance().getRecordByReferenceId(recordId);
            if (record != null && record.getAssociatedAccountId() != null && record.getAssociatedAccountId() > 0) {
                return NotificationMessageManager.MESSAGE_SHOW_RETRIEVED_RECORD_SCREEN;
            }
            return NotificationMessageManager.MESSAGE_SHOW_ADDED_RECORD_SCREEN;
        } else if (actionType == SyncTypes.SYNC_ACTION_MOVE_RECORD) {
            return NotificationMessageManager.MESSAGE_SHOW_MOVED_RECORD_SCREEN;
        } else if (actionType == SyncTypes.SYNC_ACTION_UPDATE_INVESTIGATION_ENTRY) {
            return NotificationMessageManager.MESSAGE_SHOW_HEALTH_CHART_SCREEN;
        } else if (actionType == SyncTypes.SYNC_ACTION_LOCKED_RECORD_ADDED) {
            return NotificationMessageManager.MESSAGE_SHOW_LOCKED_RECORD_ADDED;
        } else if (actionType == SyncTypes.SYNC_ACTION_LAB_TEST_ADDED) {
            return NotificationMessageManager.MESSAGE_LAB_TEST_ADDED;
        } else if (actionType == SyncTypes.SYNC_ACTION_LAB_TEST_UPDATE) {
            return NotificationMessageManager.MESSAGE_LAB_TEST_UPDATE;
        } else if (actionType == SyncTypes.SYNC_ACTION_SO_ADDED) {
            return NotificationMessageManager.MESSAGE_SO_ADDED;
        } else if (actionType == SyncTypes.SYNC_ACTION_SO_UPDATED) {
            return NotificationMessageManager.MESSAGE_SO_UPDATED;
        }
        return 0;
    }

    // ---- local image cache ----

    public static void deleteLocalCacheThumbnailImage(RecordBo recordBo) {
        FileUtils.deleteFile(RecordImagesCache.getLocalCachedThumbnailFileIfExists(recordBo));
    }

    public static void deleteLocalCachePreviewImage(RecordBo recordBo) {
        FileUtils.deleteFile(RecordImagesCache.getLocalCachedPreviewFileIfExists(recordBo));
    }

    public static void deleteLocalCachePageImage(List<PageBo> pages) {
        if (pages != null) {
            for (PageBo page : pages) {
                FileUtils.deleteFile(RecordImagesCache.getLocalCachedRecordPageFileIfExists(page));
            }
        }
    }
}
