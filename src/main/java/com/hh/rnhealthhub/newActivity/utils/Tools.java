/*
 * Static helpers used across the app. They build styled text for counts, titles and discounts,
 * sample and round bitmaps, create file paths under the digitization and upload folders, and parse
 * phone numbers with libphonenumber. They also check network and process state, show toasts and
 * load profile images through RecordImagesCache. The only mutable state is currentToast, which
 * every toast method cancels before it makes a new one, so a new toast replaces the last. The
 * count helpers chain together: showUnreadCount and showUnreadCountWithTotal build spans with
 * buildNewCountText and buildTotalCountText, both of which first pass the count through
 * formatCountForDisplay, and then wrap the result with formatUsingComma.
 */
package com.hh.rnhealthhub.newActivity.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.sharedrecords.DicomViewerActivity;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import net.sqlcipher.database.SQLiteDatabaseHook;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

    /**
     * Matches a whole path that ends in .jpg, .png, .bmp or .jpeg, and (?i) makes the extension
     * case-insensitive, so "a/b/scan.JPG" matches and "scan.jpg.txt" does not; used by
     * checkForPermittedExt.
     */
    private static Pattern imagePathPattern = Pattern.compile("((.*/)*.+(\\.(?i)(jpg|png|bmp|jpeg))$)");

    /**
     * Used with matches() on an already lower-cased extension, so the whole extension must be one
     * of the four names; "jpeg" passes, "jpe" does not.
     */
    private static Pattern imageExtensionPattern = Pattern.compile("(jpg|png|bmp|jpeg)");

    /**
     * Whole-string match, so only the exact lower-cased extension "pdf" passes.
     */
    private static Pattern pdfExtensionPattern = Pattern.compile("(pdf)");

    /**
     * The last toast shown by the toast helpers, kept so the next call can cancel it first; being
     * static it is shared across all callers and activities.
     */
    private static Toast currentToast;

    /**
     * Replaces each plain space with U+00A0 so a TextView will not wrap the text at those points;
     * text without spaces is returned unchanged and a null text throws.
     */
    public static String addNonBreakableSpace(String text) {
        return text.contains(" ") ? text.replace(" ", "\u00A0") : text;
    }

    /**
     * Joins the two texts with one space. The title style covers [0, length of the first text) and
     * the subtitle style covers the rest, joining space included. For "20%" and "off" the text is
     * "20% off", with the title on 0..3 and the subtitle on 3..7. A null first text throws at
     * length(); a null second text is appended as "null".
     */
    public static SpannableStringBuilder buildDiscountText(Context context, String discountText1,
                                                           String discountText2) {
        int titleLength = discountText1.length();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder((discountText1 + " " + discountText2));
        try {
            stringBuilder.setSpan(new TextAppearanceSpan(context, R.style.Discount_Title), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new TextAppearanceSpan(context, R.style.Discount_SubTitle), titleLength,
                    (discountText1 + " " + discountText2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException exception) {
            Debug.printException(exception);
        }
        return stringBuilder;
    }

    /**
     * Builds "title\nsubTitle  <records>" from the records string resource, with two spaces before
     * it. The title style covers only the title characters, and the subtitle style runs from the
     * newline to the end. For title "Home" and subtitle "12" the title span is 0..4 and the
     * subtitle span starts at 4.
     */
    public static SpannableStringBuilder buildTitleSubTitleData(Context context, String title, String subTitle) {

        int titleLength = title.length();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                (title + "\n" + subTitle + "  " + context.getString(R.string.records)));
        try {
            stringBuilder.setSpan(new TextAppearanceSpan(context, R.style.Toolbar_Title), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new TextAppearanceSpan(context, R.style.Toolbar_SubTitle), titleLength,
                    (title + "\n" + subTitle + "  " + context.getString(R.string.records)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException exception) {
            Debug.printException(exception);
        }
        return stringBuilder;
    }

    /**
     * Walks the app's own tasks. On Android M and later, a task whose base and top activities both
     * have the class name startActivityName sets the result to false, and the first task where
     * either one differs sets it to true and ends the loop. A null task list returns the passed
     * flag unchanged, and below M the loop changes nothing.
     */
    private static boolean isActivityInAppTasks(String startActivityName, boolean isTopActivity, ActivityManager am) {
        List<ActivityManager.AppTask> appTasks = am.getAppTasks();
        if (appTasks == null){
            return isTopActivity;
        }
        for (ActivityManager.AppTask task : appTasks) {
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String topName = taskInfo.topActivity.getClassName();
                    String baseName = taskInfo.baseActivity.getClassName();
                    if (baseName.equals(startActivityName) && topName.equals(startActivityName)) {
                        isTopActivity = false;
                    } else {
                        isTopActivity = true;
                        break;
                    }
                }
            }
        }
        return isTopActivity;
    }

    @SuppressWarnings("deprecation")
    private static boolean hasRunningTask(boolean isTopActivity, ActivityManager am) {
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            taskInfo.get(0).baseActivity.getClassName();
            taskInfo.get(0).topActivity.getClassName();
            isTopActivity = true;
        }
        return isTopActivity;
    }

    /**
     * Builds " / N Total " after formatCountForDisplay. The bold style covers the " / " prefix
     * plus the count (3 + count length), and the italic style covers the next seven characters, "
     * Total ", which is exactly the rest. For total "5" the text is " / 05 Total ", bold on 0..5
     * and italic on 5..12.
     */
    private static SpannableStringBuilder buildTotalCountText(Context context, String totalCount) {

        totalCount = formatCountForDisplay(totalCount);

        String spaceAndTotal = " / " + totalCount + " Total ";
        int totalCountLength = totalCount.length();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder((spaceAndTotal));
        stringBuilder.setSpan(new TextAppearanceSpan(context, R.style.TotalCount_SubTitle_TotalBold), 0, 3 + totalCountLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new TextAppearanceSpan(context, R.style.TotalCount_SubTitle_TotalItalic), 3 + totalCountLength,
                3 + totalCountLength + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Appends " New" to the formatted count and colours only the count: "3" becomes "03 New" with
     * the span on 0..2, and "0" becomes "-- New".
     */
    private static SpannableStringBuilder buildNewCountText(Context context, String newCount) {

        newCount = formatCountForDisplay(newCount);

        String requiredString = newCount + " New";
        int countLength = newCount.length();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(requiredString);
        stringBuilder.setSpan(new TextAppearanceSpan(context, R.style.TotalCount_SubTitle_UnreadBlue), 0, countLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    /**
     * Returns a fixed-name text file at the root of external storage and creates it empty when
     * absent. A failed creation is only printed and the File is returned anyway, so callers check
     * exists(), as writeToLogFile does.
     */
    private static File getLogFile() {
        //Getting the external storage and creating a new file there
        File directory = Environment.getExternalStorageDirectory();
        File file = new File(directory, "jiomeet_jhhdoctorapp_logs.txt");

        try {
            //Writing a new file to the storage
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Reads the raw size that a bounds-only decode left in options and doubles the sample size
     * while both halved dimensions, divided by it, stay at least the requested size. For a
     * 4000x3000 image and a 1000x750 request, the halves are 2000x1500: 1 and 2 pass, 4 gives
     * 500x375 and stops, so the result is 4 and the decode yields 1000x750. With Integer.MAX_VALUE
     * requests the outer test fails and 1 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Removes every notification this app has posted, through NotificationManager.cancelAll.
     */
    public static void cancelNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Cancels the stored toast and clears the reference. Any exception from cancel is swallowed,
     * in which case the reference is left as it was, so callers can invoke this before each new
     * toast without handling errors.
     */
    public static void cancelToastIfShowing() {
        try {
            if (currentToast != null) {
                currentToast.cancel();
            }
            currentToast = null;
        } catch (Exception e) {

        }
    }

    /**
     * Returns true only for a non-empty path that imagePathPattern matches in full.
     */
    public static boolean checkForPermittedExt(String imagePath) {

        if (StringUtils.isNotEmpty(imagePath)) {

            return imagePathPattern.matcher(imagePath).matches();

        }
        return false;
    }

    /**
     * Free bytes on external storage are block size times available blocks. From API 18 the long
     * getters are used; older versions cast the int getters to long before multiplying so the
     * product cannot overflow int. The result is true only when strictly more than 20 MB (20 x
     * 1024 x 1024 bytes) is free, so exactly 20 MB returns false.
     */
    public static boolean checkSpaceAvailability() {

        StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        long bytesAvailable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        float megAvailable = bytesAvailable / (1024.f * 1024.f);
        Debug.print("Available Space " + megAvailable + " mb");
        if (megAvailable > 20) {
            return true;
        }

        return false;
    }

    /**
     * Gets the extension through getExtensionFromUri, which uses the MIME type for content URIs
     * and the path for file URIs, and accepts only jpg, png, bmp or jpeg after lower-casing. A
     * null context or URI, or no extension found, gives false.
     */
    public static boolean checkSupportedFileType(final Context context, final Uri fileUri) {

        if (context == null || fileUri == null) {
            return false;
        }

        String extn = getExtensionFromUri(context, fileUri);

        if (StringUtils.isNotEmpty(extn)) {

            return imageExtensionPattern.matcher(extn.toLowerCase()).matches();
        }
        return false;
    }

    /**
     * Same flow as checkSupportedFileType, but the extension must be exactly pdf.
     */
    public static boolean checkSupportedPDFFileType(final Context context, final Uri fileUri) {

        if (context == null || fileUri == null) {
            return false;
        }

        String extn = getExtensionFromUri(context, fileUri);

        if (StringUtils.isNotEmpty(extn)) {

            return pdfExtensionPattern.matcher(extn.toLowerCase()).matches();
        }
        return false;
    }

    /**
     * Empties the named private preferences file with commit(), which writes synchronously on the
     * calling thread.
     */
    public static void clearSharedPrefByName(Context context, String name) {
        SharedPreferences pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Closes the notification shade by reflection on the hidden StatusBarManager: collapsePanels
     * above Jelly Bean, collapse on older versions. Any failure in the lookup or the invoke is
     * caught and logged, and the call then has no effect.
     */
    public static void collapseStatusBar(Context mContext) {

        if (mContext != null) {

            try {

                Object statusBarService = mContext.getSystemService("statusbar");
                Class<?> statusManager = Class.forName("android.app.StatusBarManager");
                Method method = null;

                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {

                    method = statusManager.getMethod("collapsePanels");
                } else {

                    method = statusManager.getMethod("collapse");
                }

                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(statusBarService);
                }
            } catch (Exception localException) {

                Debug.printException(localException);
            }
        }

    }

    /**
     * Copies only the address fields that are present into a new JSONObject, under the keys
     * latitude, longitude, Country, CountryCode, State, SubLocality, City and ZIP. Empty fields
     * are left out. The coordinates are stored as strings, and only when both exist. A
     * JSONException makes the whole result null.
     */
    public static JSONObject convertAddressToJson(Address address) {
        JSONObject addressJson = null;

        addressJson = new JSONObject();

        try {

            String city = address.getLocality();
            String country = address.getCountryName();
            String countryCode = address.getCountryCode();
            String state = address.getAdminArea();
            String sublocality = address.getSubLocality();
            String zip = address.getPostalCode();
            //Add latitude and longitude
            if (address.hasLatitude() && address.hasLongitude()) {
                String lat = String.valueOf(address.getLatitude());
                String lon = String.valueOf(address.getLongitude());
                addressJson.put("latitude", lat);
                addressJson.put("longitude", lon);
            }
            //Add country
            if (!StringUtils.isEmpty(country)) {
                addressJson.put("Country", country);
            }
            //Add country code
            if (!StringUtils.isEmpty(countryCode)) {
                addressJson.put("CountryCode", countryCode);
            }
            //Add State
            if (!StringUtils.isEmpty(state)) {
                addressJson.put("State", state);
            }
            //Add sub-locality
            if (!StringUtils.isEmpty(sublocality)) {
                addressJson.put("SubLocality", sublocality);
            }
            //Add City
            if (!StringUtils.isEmpty(city)) {
                addressJson.put("City", city);
            }
            //Add Zip
            if (!StringUtils.isEmpty(zip)) {
                addressJson.put("ZIP", zip);
            }
        } catch (JSONException e) {
            addressJson = null;

        }
        return addressJson;
    }

    /**
     * With isEncrypted the bitmap goes to EncryptionHandler.encryptBitmap and that result is
     * returned. Otherwise the method creates any missing parent folders and writes a PNG through a
     * buffered stream that is closed in finally. The quality of 100 is ignored because PNG is
     * lossless. It returns true on success; any exception is logged and gives false.
     */
    public static boolean convertBitmapToPng(final Bitmap img, final String fullPathWithFileName, boolean isEncrypted) {
        boolean convertSuccess = false;
        if (isEncrypted) {
            //Encrypt image
            return EncryptionHandler.encryptBitmap(img, fullPathWithFileName, ImageDbEncryptionAlgo.getInstance());
        } else {
            try {
                File f = new File(fullPathWithFileName);
                if (!f.getParentFile().exists()) {
                    f.getParentFile().mkdirs();
                    f.getParentFile().mkdir();
                }

                FileOutputStream fos = new FileOutputStream(fullPathWithFileName);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                try {
                    img.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }
                convertSuccess = true;
            } catch (Exception e) {
                Debug.printException(e);
                convertSuccess = false;
            }
        }
        return convertSuccess;

    }

    /**
     * Returns "" for 0 and "1 k" for exactly 1000. Above 1000 it gives the whole thousands plus "
     * k+", so 2500 gives "2 k+" and 1999 gives "1 k+". Below 1000, negatives included, it gives
     * the plain number.
     */
    public static String convertNumberToStringOfK(final long number) {

        if (number == 0) {
            return "";
        }

        long val = number / 1000;

        int integerVal = (int) val;

        if (number == 1000) {
            return val + " k";
        }

        if (number > 1000) {
            return integerVal + " k+";
        }

        return "" + number;
    }

    /**
     * Streams src into dst in 1 KB chunks. FileOutputStream creates or truncates dst, and
     * try-with-resources closes both streams even when an error occurs. IOExceptions go to the
     * caller.
     */
    public static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }

    }

    /**
     * Names the file JPEG_ plus the current time in displayyyMMddssSSSFormat and makes sure the
     * digitization original folder exists. It returns folder/name.jpg; only the folder is created,
     * and no file is written.
     */
    public static String createFilePathForDigitizationImage() {

        String imgName = "JPEG_" + DateFormatUtils.displayyyMMddssSSSFormat.format(new Date());

        String folderpath = Common.getDigitizationOriginalDirectoryPath();

        // create Digitization Original directory if not exist
        File folder = new File(folderpath);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        String fullPath = folderpath + File.separator + imgName + ".jpg";

        return fullPath;

    }

    /**
     * Builds PDF_ plus the same time stamp under the digitization folder and creates that folder
     * when absent. It returns only the path and writes no file.
     */
    public static String createFilePathForDigitizationPdf() {

        String imgName = "PDF_" + DateFormatUtils.displayyyMMddssSSSFormat.format(new Date());

        String folderpath = Common.getDigitizationDirectoryPath() + File.separator;

        // create Digitization directory if not exist
        File folder = new File(folderpath);

        if (!folder.exists()) {

            folder.mkdirs();
        }

        String fullPath = folderpath + File.separator + imgName + ".pdf";

        return fullPath;

    }

    /**
     * The name uses yyyyMMdd_HHmmss in the default locale, so two calls within the same second
     * return the same path. The name ends with an underscore before .jpg, as in
     * JPEG_<date>_<time>_.jpg.
     */
    public static String createFilePathForNewRecordImage(Context context) {

        /**Set Image Name - Start**/
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File image = new File(Common.getTempUploadDirectoryPath());
        if(!image.exists()){
            image.mkdirs();
        }
        return Common.getTempUploadDirectoryPath() + "/" + imageFileName + ".jpg";

    }

    /**
     * Writes the bytes to localFilePath + imageName with no separator added, so localFilePath must
     * end with one. Null or empty data writes nothing. The folder is created when absent and an
     * existing file is overwritten. Every exception is logged and swallowed, so the method returns
     * normally either way.
     */
    public static void createImageFileFormImageByteData(byte[] imageByts, String imageName, String localFilePath) {
        try {
            if ((imageByts != null) && (imageByts.length > 0)) {
                File file;
                FileOutputStream fos;
                File f = new File(localFilePath);
                if (!f.isDirectory()) {
                    f.mkdirs();
                }
                file = new File(localFilePath + imageName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                try {
                    fos.write(imageByts, 0, imageByts.length);
                    fos.flush();
                } finally {
                    fos.close();
                }
                System.gc();

            }
        } catch (FileNotFoundException e) {
            Debug.printException(e);

        } catch (IOException e) {
            Debug.printException(e);

        } catch (Exception e) {
            Debug.printException(e);

        }
    }

    /**
     * A corner radius of half the bitmap height turns a square bitmap into a circle and a wider
     * one into a pill shape. The division is integer, so a height of 101 gives a radius of 50.
     */
    public static RoundedBitmapDrawable createRoundedCorner(Context context, Bitmap bitmap) {

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundedBitmapDrawable.setCornerRadius(bitmap.getHeight() / 2);
        roundedBitmapDrawable.setAntiAlias(true);

        return roundedBitmapDrawable;
    }

    /**
     * Uses the caller's name, given without an extension, or JPEG_ plus a time stamp when it is
     * empty, and returns crop folder/name.jpg after making sure the folder exists.
     */
    public static String createTempImageForCrop(String captureImagePath) {

        String dateStr = DateFormatUtils.displayyyMMddssSSSFormat.format(new Date());

        if (StringUtils.isEmpty(captureImagePath)) {

            captureImagePath = "JPEG_" + dateStr;
        }

        String folderpath = Common.getDigitizationCropDirectoryPath();

        // create Digitization Crop directory if not exist
        File folder = new File(folderpath);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        String fullPath = folderpath + File.separator + captureImagePath + ".jpg";

        return fullPath;

    }

    /**
     * Same naming as createTempImageForCrop, but under the digitization temp folder.
     */
    public static String createTempImageForSD(String captureImagePath) {

        String dateStr = DateFormatUtils.displayyyMMddssSSSFormat.format(new Date());

        if (StringUtils.isEmpty(captureImagePath)) {

            captureImagePath = "JPEG_" + dateStr;
        }

        String folderpath = Common.getDigitizationTempDirectoryPath();

        // create Temp directory if not exist
        File folder = new File(folderpath);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        String fullPath = folderpath + File.separator + captureImagePath + ".jpg";

        return fullPath;

    }

    /**
     * Integer.MAX_VALUE bounds make calculateInSampleSize return 1, so the image decodes at full
     * size, though still in RGB_565.
     */
    public static Bitmap decodeSampledBitmapFromFilePath(final String filePath) {

        return decodeSampledBitmapFromFilePath(filePath, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Reads the file twice. The first pass, with inJustDecodeBounds, fills only outWidth and
     * outHeight; the second decodes with the power-of-two sample size computed from them. RGB_565
     * stores two bytes per pixel instead of four and drops alpha. A file that cannot be decoded
     * gives null.
     */
    public static Bitmap decodeSampledBitmapFromFilePath(final String filePath, final int requiredWidth,
                                                         final int requiredHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, requiredWidth,
                requiredHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(filePath, options);

    }

    /**
     * Exports the SQLCipher database rnhealthhub.db, opened with the key from
     * EncryptionHandler.getDbPassWord, into an unencrypted copy named rnhealthhub_DE.db in the
     * same databases folder. It attaches the copy as plaintext, runs sqlcipher_export into it and
     * detaches it, then opens the copy with the platform SQLiteDatabase. Both handles close in
     * finally, and failures propagate to the caller.
     */
    public static void decryptDatabase(Context context) {

        File oldFile = context.getDatabasePath("rnhealthhub_DE.db");
        oldFile.mkdir();
        if (oldFile.exists()) {
            oldFile.delete();
        }

        SQLiteDatabase plainDb = null;
        net.sqlcipher.database.SQLiteDatabase db = null;
        try {

            File existingDb = context.getDatabasePath("rnhealthhub.db");

            // The hook does nothing in preKey or postKey; it only supplies the hook argument that
            // this openOrCreateDatabase overload takes.
            SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
                public void preKey(net.sqlcipher.database.SQLiteDatabase database) {
                }

                public void postKey(net.sqlcipher.database.SQLiteDatabase database) {
                }
            };
            db = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(existingDb, EncryptionHandler.getDbPassWord(context), null, hook);
            if (db.isOpen()) {
                // Export the encrypted database into an unencrypted copy
                db.rawExecSQL(String.format("ATTACH DATABASE '%s' as plaintext KEY '';", oldFile.getAbsolutePath()));
                db.rawExecSQL("SELECT sqlcipher_export('plaintext');");
                db.rawExecSQL("DETACH DATABASE plaintext;");
                plainDb = SQLiteDatabase.openOrCreateDatabase(oldFile, null);
            }

        } finally {
            if (db != null) {
                db.close();
            }
            if (plainDb != null) {
                plainDb.close();
            }

        }
    }


    /**
     * Deletes the media row behind imageUri only when the caller took a new photo for it. A null
     * context or URI does nothing. With no selection, the delete covers whatever row the URI
     * names.
     */
    public static void deleteCreatedImageFromGallary(Context context, Uri imageUri, boolean isNewImageClicked) {
        if (context != null && imageUri != null && isNewImageClicked) {
            context.getContentResolver().delete(imageUri,
                    null,
                    null);
        }
    }

    /**
     * Removes the file if present. The result of delete() is ignored, and exceptions are only
     * logged.
     */
    public static void deleteFile(File file) {
        try {
            if (file != null && file.exists()) {

                file.delete();
            }
        } catch (Exception e) {

            Debug.printException((e));
        }
    }

    /**
     * Same as the File overload; a null path makes the File constructor throw inside the try, and
     * the exception is logged.
     */
    public static void deleteFile(String path) {
        try {

            File file = new File(path);

            if (file.exists()) {

                file.delete();
            }
        } catch (Exception e) {
            Debug.printException((e));
        }
    }

    /**
     * Scales dp by the screen density and rounds to the nearest pixel. At density 2.0, 12.5 dp
     * gives 25 px and 10.3 dp gives 21 (20.6 rounded).
     */
    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics));
    }

    /**
     * On Android M and later, installs an insertion action-mode callback whose onCreateActionMode
     * returns false, so the paste menu on the cursor handle never opens for that field. Null
     * fields and older versions are left untouched.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void disableActionCallback(EditText phoneEditText) {

        if (phoneEditText == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            return;
        }

        phoneEditText.setCustomInsertionActionModeCallback(new ActionMode.Callback() {
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                if (mode != null) {
                    mode.finish();
                }
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });
    }

    /**
     * Sets enabled on every descendant of vg, depth-first; vg itself keeps its own state.
     */
    public static void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    /**
     * FLAG_SECURE blocks screenshots and hides the window's contents in the recents screen and on
     * non-secure displays.
     */
    public static void disableScreenShot(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Zero becomes "--", a single character gets a leading zero ("7" becomes "07"), and longer
     * strings pass unchanged ("12", "150"). Only the exact string "0" counts as zero, so "00"
     * stays "00". A null count throws.
     */
    private static String formatCountForDisplay(final String count) {

        String newCount;

        if (!count.equals("0")) {

            if (count.length() == 1) {

                newCount = "0" + count;
            } else {

                newCount = "" + count;
            }

        } else {

            newCount = "--";
        }

        return newCount;
    }

    /**
     * Reads the optional keys name, adress_line1, adress_line2, city, state, pincode and country
     * through Parse.getString, keeping "" for any that are missing, and builds HTML lines: line1[,
     * line2]<br>city, state - pincode<br>country. A non-empty name is prefixed in upper case, in
     * bold, followed by <br>. A JSONException is logged and whatever was read up to then is used.
     * For line1 "12 Main St", city "Pune", state "MH", pincode "411001" and country "India", with
     * no line2, the result is "12 Main St<br>Pune, MH - 411001<br>India".
     */
    public static String extractAddressStringFromJson(Context context, JSONObject object) {

        String fullAddress;
        String addressLine1 = "";
        String addressLine2 = "";
        String city = "";
        String state = "";
        String pincode = "";
        String country = "";
        String bName = "";


        try {

            if (object.has("name")) {
                bName = Parse.getString(object.get("name"), bName);
                if (StringUtils.isNotEmpty(bName)) {
                    bName = "<b>" + bName.toUpperCase() + "</b><br>";
                }
            }

            if (object.has("adress_line1")) {

                addressLine1 = Parse.getString(object.get("adress_line1"), addressLine1);
            }

            if (object.has("adress_line2")) {

                addressLine2 = Parse.getString(object.get("adress_line2"), addressLine2);
            }

            if (object.has("city")) {

                city = Parse.getString(object.get("city"), city);
            }

            if (object.has("state")) {

                state = Parse.getString(object.get("state"), state);
            }

            if (object.has("pincode")) {

                pincode = Parse.getString(object.get("pincode"), pincode);
            }

            if (object.has("country")) {

                country = Parse.getString(object.get("country"), country);
            }

        } catch (JSONException e) {

            Debug.printException(e);
        }

        if (StringUtils.isEmpty(addressLine2)) {

            fullAddress = addressLine1 + "<br>" +
                    city + ", " + state + " - " + pincode + "<br>" +
                    country;

        } else {

            fullAddress = addressLine1 + ", " + addressLine2 + "<br>" +
                    city + ", " + state + " - " + pincode + "<br>" +
                    country;
        }

        if (StringUtils.isNotEmpty(bName)) {

            fullAddress = bName + fullAddress;
        }

        return fullAddress;
    }

    /**
     * Returns the city value, or "" when the key is absent or cannot be read.
     */
    public static String extractCityStringFromJson(Context context, JSONObject object) {

        String city = "";

        try {

            if (object.has("city")) {

                city = Parse.getString(object.get("city"), city);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return city;
    }

    /**
     * Parses with no default region, so the number must start with +. The result is "+", the
     * country code and the national number with no spaces: "+1 415 555 0123" becomes
     * "+14155550123". Unparseable input is logged and returned unchanged. Each call builds a new
     * PhoneNumberUtil.
     */
    public static String formatMobileNo(String number) {

        String formattedNumber = number;
        String defaultCode = "";

        Context context = HealthHubApplication.getContext();

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(context);

        try {
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, defaultCode);
            formattedNumber = "+" + numberProto.getCountryCode() + numberProto.getNationalNumber();
        } catch (Exception e) {

            Debug.printException(e);
        }

        return formattedNumber;
    }

    /**
     * Returns a new builder holding "(", the styled text and ")". The original spans are kept and
     * the parentheses carry no style.
     */
    public static SpannableStringBuilder formatUsingComma(SpannableStringBuilder spannableString) {

        SpannableStringBuilder commaEnclosedSpan = new SpannableStringBuilder();

        commaEnclosedSpan.append("(");
        commaEnclosedSpan.append(spannableString);
        commaEnclosedSpan.append(")");

        return commaEnclosedSpan;
    }

    /**
     * First tries ACTION_PICK for images when some app resolves it. If none does, or starting it
     * throws, it falls back to ACTION_GET_CONTENT limited to local content. The result arrives in
     * the activity's onActivityResult under requestCode. A toast appears only when the fallback
     * also fails.
     */
    private static void openImagePicker(Activity activity, int requestCode) {
        boolean success = false;
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, requestCode);
                success = true;
            }
        } catch (Exception e) {
            Debug.printException(e);
        }

        if (!success) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.setType("image/*");
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Debug.printException(e);
                Tools.showToast(activity, "Unable to open photo gallery");
            }
        }
    }

    /**
     * Returns null when there is no id key; otherwise the value from Parse.getString, with "" as
     * its fallback.
     */
    public static String getAddressId(JSONObject object) {

        String Id = null;
        try {

            if (object.has("id")) {

                Id = Parse.getString(object.get("id"), "");
            }

        } catch (JSONException e) {

            Debug.printException(e);
        }

        return Id;
    }

    /**
     * Maps the six known English section titles, ignoring case, to localized string resources. Any
     * other label gives null, and a null label throws.
     */
    public static String getAllergiesLabel(Context context, String label) {

        if (label.equalsIgnoreCase("Food Allergies")) {

            return context.getResources().getString(R.string.food_allergies);

        } else if (label.equalsIgnoreCase("Drug Allergies")) {

            return context.getResources().getString(R.string.drug_allergies);

        } else if (label.equalsIgnoreCase("Environmental Allergies")) {

            return context.getResources().getString(R.string.environmental_allergies);

        } else if (label.equalsIgnoreCase("Family History")) {

            return context.getResources().getString(R.string.family_history);

        } else if (label.equalsIgnoreCase("Known Conditions")) {

            return context.getResources().getString(R.string.known_conditions);

        } else if (label.equalsIgnoreCase("Genetic Disorders")) {

            return context.getResources().getString(R.string.genetic_disorders);
        }

        return null;
    }

    /**
     * Truncates toward zero before appending, so 99.99 gives the rupee string plus "99" and -1.5
     * gives it plus "-1".
     */
    public static String getAmountInInteger(Context context, double price) {

        return context.getString(R.string.rs) + new Double(price).intValue();
    }

    /**
     * Formats with two decimals in the default locale, so 12.5 gives "12.50", or "12,50" where the
     * locale uses a decimal comma.
     */
    public static String getAmountWithRupeeSign(Context context, double price) {

        String roundOfPrice = String.format("%.2f", price);

        return context.getString(R.string.rs) + roundOfPrice;
    }

    /**
     * Always puts a minus sign before the rupee string and shows the absolute value, so both 25
     * and -25 give "-" + rupee + "25.00".
     */
    public static String getAmountWithRupeeSignForSpecialDiscount(Context context, double price) {

        String roundOfPrice = null;
        double price1 = price;

        if (price < 0) {

            price1 = price * -1;
        }
        roundOfPrice = String.format("%.2f", price1);

        return "-" + context.getString(R.string.rs) + roundOfPrice;
    }

    /**
     * Paints an opaque oval in the primary colour on a transparent ARGB canvas, then draws the
     * source with SRC_IN so only pixels inside the oval keep the image; the oval colour itself
     * never shows. A non-square source gives an ellipse. The input bitmap is recycled, so callers
     * must not use it afterwards.
     */
    public static Bitmap getCircleBitmap(Context context, Bitmap bitmap) {

        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        int color = context.getResources().getColor(R.color.primaryColor);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        bitmap.recycle();

        return output;
    }

    /**
     * Returns a size by size ARGB bitmap with every pixel set to color.
     */
    public static Bitmap getCircularColoredBitmap(int size, int color) {

        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);//w x h
        bmp.eraseColor(color);

        return bmp;
    }

    /**
     * Joins with a comma and a space; null or empty gives "", and a single item comes back as is.
     */
    public static String getCommaSeparatedStringFromList(List<String> listString) {

        if (listString == null || listString.isEmpty()) {
            return "";
        }
        return TextUtils.join(", ", listString);
    }

    /**
     * Returns 5000 for the zip-code address lookup URL, compared ignoring case, and 20000 for
     * every other URL.
     */
    public static int getConnectionTimeout(String requestURL) {

        if (requestURL.equalsIgnoreCase(URLManager.URL_GET_ADDRESS_FROM_ZIPCODE)) {

            return 5000;
        }

        return 20000;
    }

    /**
     * Copies the normal-priority countries from the Room database into a new ArrayList. A null
     * context gives null, not an empty list.
     */
    public static ArrayList<CountryData> getCountryDataList(Context context) {

        if(context != null){
            return new ArrayList<>(RoomDatabaseManager.getInstance(context).getCountryListByPriority(CountryData.NORMAL_PRIORITY_COUNTRY));
        }
        return null;
    }

    /**
     * Returns the calling code parsed from an international number, such as 91 for
     * "+919876543210". A null phoneUtil or a parse failure gives 0.
     */
    public static int getCountryCodeFromNumber(String number, PhoneNumberUtil phoneUtil) {

        if(phoneUtil == null){

            return 0;
        }

        int countryCode = 0;
        try {

            // phone must begin with '+'
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, "");
            countryCode = numberProto.getCountryCode();

        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return countryCode;
    }


    /**
     * Prefixes a parsed code with +, or falls back to AuthDetails.countryCode. So "+44 20 7946
     * 0000" gives "+44", while an unparseable number gives whatever AuthDetails.countryCode
     * currently holds.
     */
    public static String getCountryCodeStringFromNumber(String number, PhoneNumberUtil phoneUtil) {

        int countryCode = 0;

        if (phoneUtil != null)
            countryCode = getCountryCodeFromNumber(number, phoneUtil);

        if (countryCode != 0) {
            return "+" + countryCode;
        }

        return AuthDetails.countryCode;
    }

    /**
     * Maps a calling code to its main two-letter region, for example 1 to "US" and 91 to "IN";
     * libphonenumber returns "ZZ" for codes it does not know.
     */
    public static String getCountryRegionCode(int countryCode) {

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(HealthHubApplication.getContext());

        return phoneUtil.getRegionCodeForCountryCode(countryCode);
    }

    public static String getStringCountryCode(int countryCode) {

        return "+" + countryCode;
    }

    /**
     * Removes every + and parses the rest, so "+91" gives 91; non-numeric input throws
     * NumberFormatException.
     */
    public static int getCountryCodeWithoutPlus(String code) {

        return Integer.parseInt(code.replace("+", ""));
    }

    /**
     * Opens the file, wraps it in a decrypting stream from EncryptionHandler with the image cipher
     * instance, and decodes the bitmap straight from that stream. Any exception is logged and
     * gives null, as does data BitmapFactory cannot decode. Both streams are closed in finally.
     */
    public static Bitmap getDecryptedProfileImageBitmap(String encryptedFileSavePath) {

        Debug.print(" >>>>>>>>>>>>>>>>> getDecryptedProfileImageBitmap "+encryptedFileSavePath);
        Bitmap finalBitmap = null;
        InputStream isCryptImg = null;
        FileInputStream input = null;
        try {
            input = new FileInputStream(encryptedFileSavePath);
            isCryptImg = EncryptionHandler.getSecureInputStream(input, Cipher.DECRYPT_MODE, ImageDbEncryptionAlgo.getInstance());
            finalBitmap = BitmapFactory.decodeStream(isCryptImg);
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (isCryptImg != null) {
                    isCryptImg.close();
                }
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
        return finalBitmap;
    }

    /**
     * Takes a region code such as "IN", not a calling code, and returns the national number of
     * libphonenumber's example number for it. For an unknown region getExampleNumber returns null
     * and this call throws.
     */
    public static long getExampleNumber(String countryCode) {

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(HealthHubApplication.getContext());

        return phoneUtil.getExampleNumber(countryCode).getNationalNumber();
    }

    /**
     * For content URIs the extension comes from the resolver's MIME type through MimeTypeMap, so
     * "image/jpeg" gives "jpg" whatever the name. For file URIs it comes from the path text. Other
     * schemes or unknown types give null, and a URI with no scheme throws.
     */
    public static String getExtensionFromUri(final Context context, Uri fileUri) {

        String mBoundaryType = null;

        Debug.print("uri.getScheme(): " + fileUri.getScheme());

        if (fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            final MimeTypeMap mime = MimeTypeMap.getSingleton();

            if (mime != null) {
                mBoundaryType = mime.getExtensionFromMimeType(context.getContentResolver().getType(fileUri));
            }

        } else if (fileUri.getScheme().equals(ContentResolver.SCHEME_FILE)) {

            mBoundaryType = MimeTypeMap.getFileExtensionFromUrl(fileUri.getPath());

        }

        return mBoundaryType;
    }

    /**
     * Picks the largest unit the size reaches, in steps of 1024, with two decimals: 512 gives
     * "512.00 bytes", 1536 gives "1.50 KB" and 5 x 1024 x 1024 gives "5.00 MB". Sizes of 1024^4
     * bytes or more give "". DecimalFormat uses the default locale's decimal separator.
     */
    public static String getFileSize(long mFileSizeInBytes) {

        String finalSize;

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        if (mFileSizeInBytes < sizeKb) {
            finalSize = df.format(mFileSizeInBytes) + " bytes";
        } else if (mFileSizeInBytes < sizeMb) {
            finalSize = df.format(mFileSizeInBytes / sizeKb) + " KB";
        } else if (mFileSizeInBytes < sizeGb) {
            finalSize = df.format(mFileSizeInBytes / sizeMb) + " MB";
        } else if (mFileSizeInBytes < sizeTerra) {
            finalSize = df.format(mFileSizeInBytes / sizeGb) + " GB";
        } else {
            finalSize = "";
        }

        return finalSize;
    }

    /**
     * Maps "1", "2" and "3" to "M", "F" and "O". Any other code gives "", and null throws.
     */
    public static String getGender(String genderModel) {

        if (genderModel.equalsIgnoreCase("1")) {

            return "M";
        } else if (genderModel.equalsIgnoreCase("2")) {

            return "F";
        } else if (genderModel.equalsIgnoreCase("3")) {

            return "O";
        }

        return "";
    }

    /**
     * Content URIs report the number of bytes read from the stream, and file URIs the file length
     * cast to int. Errors and other schemes give 0.
     */
    public static int getImageSizeFromUri(final Context context, Uri fileUri) {

        int imageSize = 0;
        InputStream in;

        if (fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            in = null;
            try {
                in = context.getContentResolver().openInputStream(fileUri);
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        imageSize += read;
                    }
                }
            } catch (Exception e) {

            } finally {
                // The stream closes even when reading fails, and in that case imageSize keeps
                // whatever count was reached before the error.
                FileUtils.closeStream(in);
            }
        } else if (fileUri.getScheme().equals(ContentResolver.SCHEME_FILE)) {

            String imgPath = fileUri.getPath();
            try {
                File finalImage = new File(imgPath);
                imageSize = (int) finalImage.length();
            } catch (Exception e) {

            }
        }

        return imageSize;
    }

    /**
     * Inserts the bitmap into the shared MediaStore images collection with the title "Title" and
     * returns its content URI. insertImage returns null on failure, and Uri.parse then throws.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Colours the name and, after the newline, the date, leaving the newline at index
     * name.length() uncoloured. For the name "Scan" and a 10-character date the spans are 0..4 and
     * 5..15. INCLUSIVE_INCLUSIVE extends each colour over text later typed at its edges.
     */
    public static SpannableStringBuilder getMarkedRecordInfoData(Activity activity, String name, String date) {

        SpannableStringBuilder output = new SpannableStringBuilder(name + "\n" + date);

        // Make subtext to gray color
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.record_list_item_name));
        ForegroundColorSpan foregroundSpan1 = new ForegroundColorSpan(activity.getResources().getColor(R.color.gray));
        output.setSpan(foregroundSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        output.setSpan(foregroundSpan1, name.length() + 1, name.length() + 1 + date.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return output;
    }

    public static String getMaskedEmail(Context context, String emailAddress, int unmaskedCharsAtStart, int unmaskedCharsAtEnd) {

        StringBuilder maskedEmail = new StringBuilder();

        for (int i = 0; i < emailAddress.length(); i++) {

            if (i >= unmaskedCharsAtStart && i < (emailAddress.length() - unmaskedCharsAtEnd)) {

                maskedEmail.append(context.getResources().getString(R.string.mask_character));
            } else {

                maskedEmail.append(emailAddress.charAt(i));
            }
        }

        return maskedEmail.toString();
    }

    /**
     * Same masking rule as getMaskedEmail: "1234567890" with 2 and 2 gives "12", six masks, then
     * "90".
     */
    public static String getMaskedNumber(Context context, String mobileNumber, int unmaskedCharsAtStart, int unmaskedCharsAtEnd) {

        StringBuilder maskedMobileNumber = new StringBuilder();

        String trimedNumber = mobileNumber;

        for (int i = 0; i < trimedNumber.length(); i++) {

            if (i >= unmaskedCharsAtStart && i < (trimedNumber.length() - unmaskedCharsAtEnd)) {

                maskedMobileNumber.append(context.getResources().getString(R.string.mask_character));
            } else {

                maskedMobileNumber.append(trimedNumber.charAt(i));
            }
        }

        return maskedMobileNumber.toString();
    }

    /**
     * Reads the value stored under the max_pdf_size_mb key through Common, or 10 when none was
     * saved; setMaxPdfFileSize writes the same key.
     */
    public static int getMaxPdfFileSize(Context context) {

        return Common.getIntegerSharedPreference(context, context.getString(R.string.max_pdf_size_mb), 10);
    }

    /**
     * Returns the national number as digits, so "+14155550123" becomes "4155550123". A null
     * phoneUtil or a parse failure returns the input unchanged.
     */
    public static String getNumberWithoutCountryCode(String number, PhoneNumberUtil phoneUtil) {

        String numberWithtoutCode = number;

        if (phoneUtil != null) {
            try {

                // phone must begin with '+'
                Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, "");
                numberWithtoutCode = "" + numberProto.getNationalNumber();
            } catch (NumberParseException e) {

                Debug.print("NumberParseException was thrown: " + e.toString());
            }

        }

        return numberWithtoutCode;
    }

    /**
     * After trimming and lower-casing, a status containing "fail" or "reject" is red. Otherwise
     * prescriptions get green3, and everything else, empty status included, gets the default
     * gray2. "Payment Failed" is red whatever isPrescription says.
     */
    public static int getOrderStatusColor(Context context, String status, boolean isPrescription) {

        int orderStatusColor = ContextCompat.getColor(context, R.color.gray2);
        int colorValue = 0;

        if (StringUtils.isEmpty(status))
            return orderStatusColor;

        String lowerCaseOrderStaus = status.trim().toLowerCase();

        if (lowerCaseOrderStaus.contains("fail") || lowerCaseOrderStaus.contains("reject")) {
            colorValue = R.color.red;
        } else {
            if (isPrescription) {
                colorValue = R.color.green3;
            } else
                return orderStatusColor;
        }

        return ContextCompat.getColor(context, colorValue);

    }

    /**
     * Joins the ids with ~ and drops the trailing separator: {4, 17, 9} gives "4~17~9" and an
     * empty array gives "". A null array throws.
     */
    public static String getRecordIdsInString(int[] ids) {

        String _ids = "";
        char seprator = '~';
        for (int i : ids) {

            _ids = _ids + i + seprator;
        }

        if (_ids.length() > 0) {
            _ids = _ids.substring(0, _ids.length() - 1);
        }

        return _ids;
    }

    /**
     * Removes % signs, parses a double and formats it with no fraction digits, rounding toward
     * zero and grouping by the default locale: "87.9%" gives "87" and "1234.5" gives "1,234" in an
     * English locale. Empty or unparseable input comes back unchanged.
     */
    public static String getRoundedPercentage(String satisfactionRate) {

        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setRoundingMode(RoundingMode.DOWN);
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(0);
        double p;
        try {
            if (!StringUtils.isEmpty(satisfactionRate)) {
                p = Double.parseDouble(satisfactionRate.replace("%", "").trim());
                return formatter.format(p);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return satisfactionRate;
    }

    /**
     * For a folder the user owns, looks up the user it is shared with; for anyone else's folder,
     * looks up the owner by id.
     */
    public static UserBo getSharedFolderUserObject(FolderBo otherFolder) {
        UserBo userBo = null;
        if (otherFolder.ownFolder()) {

            userBo = RoomDatabaseManager.getInstance().getSharedWith(otherFolder);

        } else {

            userBo = RoomDatabaseManager.getInstance().getOwner(otherFolder.getOwnerId());

        }

        return userBo;
    }

    public static Uri getUriFromFile(Context context, File newFile) {
        if (hasNougat()) {
            return FileProvider.getUriForFile(context, "com.galsavik.hh.doctor.healthhub.provider", newFile);
        } else {
            return Uri.fromFile(newFile);
        }
    }


    /**
     * Returns the upper-cased first character after trimming. Null, empty or all-space names give
     * "", because charAt throws and the exception is caught.
     */
    public static String getUserFirstInitial(String userName) {

        String userInitial = "";

        if(userName == null){

            return "";
        }else{

            userName = userName.trim();
        }

        try {

            String firstCharStr = "";

            firstCharStr = firstCharStr + userName.charAt(0);

            firstCharStr = firstCharStr.toUpperCase();

            userInitial = firstCharStr;

        } catch (Exception exception) {

            userInitial = "";
        }

        return userInitial;
    }

    /**
     * Takes the first character and, when the trimmed name contains a space, the character right
     * after the first space, then upper-cases both: "anna maria lee" gives "AM". Null or blank
     * names give "".
     */
    public static String getUserInitial(String userName) {

        String userInitial = "";

        if(userName == null){
            return "";
        }else{
            userName = userName.trim();
        }

        try {

            String firstCharStr = "";

            firstCharStr = firstCharStr + userName.charAt(0);

            try {

                if(userName.contains(" ")){

                    int indexOf = userName.indexOf(" ");

                    firstCharStr = firstCharStr + userName.charAt(indexOf+1);
                }

            }catch (Exception e){}

            firstCharStr = firstCharStr.toUpperCase();

            userInitial = firstCharStr;

        } catch (Exception exception) {

            userInitial = "";
        }

        return userInitial;
    }

    /**
     * Sets only top and bottom padding from the two dimension resources, which also clears any
     * left and right padding; a null view is ignored.
     */
    private static void applyNoTruncatePadding(Context mContext, TextView tvUsername) {

        int paddingTop = 0;
        int paddingBottom = 0;

        if(tvUsername != null){

            paddingTop = (int) mContext.getResources().getDimension(R.dimen.padding_top_no_truncate);

            paddingBottom = (int) mContext.getResources().getDimension(R.dimen.padding_bottom_no_truncate);

            tvUsername.setPadding(0, paddingTop, 0, paddingBottom);
        }
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Hides the soft keyboard tied to the view's window; the view need not have focus, but a view
     * not attached to a window has no token and nothing is hidden.
     */
    public static void hideKeyboard(Context context, View view) {

        if (context == null || view == null) {

            return;
        }

        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the application context's ActivityManager. Above Lollipop MR1 it calls
     * isActivityInAppTasks, which compares fullyQualifiedPackageName with the task activities'
     * class names; older versions use hasRunningTask. A null context or a missing ActivityManager
     * gives false.
     */
    public static boolean isApplicationRunning(Context context, String fullyQualifiedPackageName) {

        boolean isAppRunning = false;

        if (context != null) {

            Context mContext = context.getApplicationContext();

            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {

                isAppRunning = false;
                return isAppRunning;
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                isAppRunning = isActivityInAppTasks(fullyQualifiedPackageName, false, am);
            } else {
                isAppRunning = hasRunningTask(false, am);
            }


        }

        return isAppRunning;
    }

    public static boolean isBelowLollipop() {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True while the keyguard restricts input, that is while the lock screen is showing.
     */
    public static boolean isDeviceLocked(Context mContext) {

        KeyguardManager myKM = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        if (myKM.inKeyguardRestrictedInputMode()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null path throws NullPointerException in the File constructor.
     */
    public static boolean isFileExists(String FilePath) {

        File file = new File(FilePath);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires an active network that is both available and connected. A network that is still
     * connecting does not count, unlike in networkAvailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));

        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected())
                return true;
        }
        return false;
    }

    /**
     * Loads the two downloaded native libraries only when both files exist. If either is missing,
     * whichever one is present is deleted and false is returned. If a load throws, including
     * UnsatisfiedLinkError for a file that cannot be linked,
     * DigitizationUtils.deleteDownloadedFiles clears the downloads and false is returned. True
     * means both System.load calls succeeded.
     */
    public static boolean isSOFileExists(Context context) {

        try {

            String openCVSOName = DigitizationUtils.getOpenCVLocalPath(context);
            String scannerSOName = DigitizationUtils.getScannerLocalPath(context);

            File openCVSO = new File(openCVSOName);
            File scannerSO = new File(scannerSOName);

            boolean isLibraryLoaded = false;

            if (openCVSO.exists() && scannerSO.exists()) {

                isLibraryLoaded = true;

                System.load(openCVSOName);
                System.load(scannerSOName);

            }

            if (!isLibraryLoaded) {

                if (openCVSO.exists()) {

                    openCVSO.delete();
                }

                if (scannerSO.exists()) {

                    scannerSO.delete();
                }

            }

            return isLibraryLoaded;

        } catch (Exception e) {

            Debug.printException(e);

        } catch (UnsatisfiedLinkError e) {

            Debug.print(e.getMessage());
        }
        // Libraries could not be loaded; remove the downloaded files
        DigitizationUtils.deleteDownloadedFiles(context);
        return false;
    }

    /**
     * Scans the running services the ActivityManager reports and matches by class name. From Oreo
     * on, getRunningServices reports only the caller's own services.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        if (context == null || serviceClass == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when Common reports a rescue token while the app state is anything other than
     * STATE_DATA_LOADED.
     */
    public static boolean isSesssionExpireDialogDisplay() {

        if (Common.isRescueToken() && AppStateManager.getCurrentState() != AppStateManager.STATE_DATA_LOADED) {

            return true;

        } else {

            return false;
        }

    }

    /**
     * True when some installed activity can handle the intent. From Android 11 the answer also
     * depends on the app's package visibility declarations.
     */
    public static boolean isSupportedIntent(Context mcontext, Intent intentForCapture) {

        if (intentForCapture.resolveActivity(mcontext.getPackageManager()) == null) {
            return false;
        }
        return true;
    }

    /**
     * Compares the drawn width of the whole text with the view's measured width. Before layout the
     * measured width is 0, so any text, even empty text, counts as too large.
     */
    public static boolean isTextTooLarge(AutoCompleteTextView primaryText) {

        String primaryTextStr = primaryText.getText().toString();

        int primaryTextWidth = (int) primaryText.getPaint().measureText(primaryTextStr);

        int primaryTextViewWidth = primaryText.getMeasuredWidth();

        if (primaryTextWidth >= primaryTextViewWidth) {

            return true;
        }

        return false;
    }

    /**
     * An image is valid when getImageSizeFromUri counted more than zero bytes; no upper limit is
     * checked here.
     */
    public static boolean isValidImageSize(Context context, Uri imageUri) {

        if(context == null || imageUri == null){
            return false;
        }

        int imageSize = getImageSizeFromUri(context, imageUri);

        if (imageSize > 0) {

            return true;
        }

        return false;
    }

    /**
     * ACTION_DIAL only fills in the dialer and needs no call permission. NEW_TASK lets a
     * non-activity context start it. A failure to start it shows the calling_not_performed toast.
     */
    public static void launchDialer(Context context, String number) {
        if (context != null) {
            try {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + number));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(callIntent);
            } catch (Exception e) {
                showToast(context, context.getResources().getString(R.string.calling_not_performed));
            }
        }
    }

    /**
     * Shows the letter view and hides the image first; only a load that completes with a non-null
     * bitmap swaps them back. An empty URL, or one containing missing.png, stops here with the
     * letter showing. Any earlier display task on the same view is cancelled before the new one
     * starts.
     */
    public static void loadCircularUserImage(final String profileImageUrl, final ImageView circularImageView, final TextView backGroundTextView) {

        updateProfileImageState(false, circularImageView, backGroundTextView);

        if (StringUtils.isEmpty(profileImageUrl) || profileImageUrl.contains("missing.png")) {

            return;
        }

        RecordImagesCache.cancelDisplayTask(circularImageView);
        RecordImagesCache.displayImage(profileImageUrl, circularImageView, RecordImagesCache.DIAPLAY_OPTION_THUMBNAIL,
                new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String loadedImageUrl,
                                                  View loadedView, Bitmap loadedBitmap) {

                        if (loadedBitmap != null) {

                            circularImageView.setImageBitmap(loadedBitmap);
                            updateProfileImageState(true, circularImageView, backGroundTextView);


                        }
                    }

                    @Override
                    public void onLoadingFailed(String arg0, View arg1,
                                                FailReason arg2) {

                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }
                });


    }

    /**
     * Without an uploaded profile image, or when the stored URL contains missing.png, sets the
     * gender default and calls onLoadingFailed with a null URL and reason, loading nothing.
     * Otherwise it loads the encrypted server URL through RecordImagesCache, shows the gender
     * default while loading and on failure, and forwards every event, progress included, to the
     * optional callback.
     */
    public static void loadProfileImage(final Context context,
                                        final ImageView profileImageView, final ProfileImageLoadingCallBack callback) {

        if (!AuthDetails.isProfileImageUploaded()) {

            setDefaultGenderProfileImage(profileImageView);
            if (callback != null) {

                callback.onLoadingFailed(null, profileImageView, null);
            }

            return;
        }

        String profileImageUrl = AuthDetails.getEncryptedProfileServerUrl();

        if (profileImageUrl.contains("missing.png")) {
            setDefaultGenderProfileImage(profileImageView);

            if (callback != null) {

                callback.onLoadingFailed(null, profileImageView, null);
            }
            return;
        }

        RecordImagesCache.displayImage(profileImageUrl, profileImageView, RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                        setDefaultGenderProfileImage(profileImageView);
                        if (callback != null) {

                            callback.onLoadingStarted(imageUri, view);
                        }

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        setDefaultGenderProfileImage(profileImageView);
                        if (callback != null) {

                            callback.onLoadingFailed(imageUri, view, failReason);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (callback != null) {

                            callback.onLoadingComplete(imageUri, view, loadedImage);
                        }
                    }
                },
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {

                        if (callback != null) {

                            callback.onProgressUpdate(imageUri, view, current, total);
                        }
                    }
                }
        );
    }


    /**
     * Same flow as the other loadProfileImage, except that the default image comes from the passed
     * gender: "F" picks the female drawable and any other non-empty value the male one. When
     * loading starts, the current image is left in place rather than reset.
     */
    public static void loadProfileImage(final ImageView profileImageView, final String gender, final ProfileImageLoadingCallBack callback) {

        if (!AuthDetails.isProfileImageUploaded()) {

            setDefaultGenderProfileImage(profileImageView, gender);
            if (callback != null) {

                callback.onLoadingFailed(null, profileImageView, null);
            }

            return;
        }

        String profileImageUrl = AuthDetails.getEncryptedProfileServerUrl();

        if (profileImageUrl.contains("missing.png")) {
            setDefaultGenderProfileImage(profileImageView, gender);

            if (callback != null) {

                callback.onLoadingFailed(null, profileImageView, null);
            }
            return;
        }

        RecordImagesCache.displayImage(profileImageUrl, profileImageView, RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                        if (callback != null) {

                            callback.onLoadingStarted(imageUri, view);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        setDefaultGenderProfileImage(profileImageView, gender);
                        if (callback != null) {

                            callback.onLoadingFailed(imageUri, view, failReason);
                        }

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (callback != null) {

                            callback.onLoadingComplete(imageUri, view, loadedImage);
                        }
                    }
                },
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        if (callback != null) {

                            callback.onProgressUpdate(imageUri, view, current, total);
                        }
                    }
                }
        );
    }

    /**
     * Sets the cover drawable and then loads the profile image with the background view's context;
     * backgroundImageView must be non-null whenever profileImageView is, because it is used there.
     */
    public static void loadProfileImageWithBackgroundCoverImage(final ImageView profileImageView, ImageView backgroundImageView, final ProfileImageLoadingCallBack callback) {
        // Display background cover image
        setBackgroundCoverImage(backgroundImageView);

        if (profileImageView != null) {

            backgroundImageView.setImageResource(R.drawable.profile_cover_bg);
            loadProfileImage(backgroundImageView.getContext(), profileImageView, callback);
        }
    }

    /**
     * Splits on single whitespace characters, upper-cases the first letter of each non-empty word,
     * leaves the rest of the word as it is, and rejoins with one space: "hello  WORLD x" gives
     * "Hello WORLD X".
     */
    public static String makeStringCapital(String str) {

        String[] splitStr = str.split("\\s");
        String fullPhrase = "";

        for (int i = 0; i < splitStr.length; i++) {

            if (!StringUtils.isEmpty(splitStr[i])) {

                fullPhrase = fullPhrase + " " + Character.toUpperCase(splitStr[i].charAt(0))
                        + splitStr[i].substring(1, (splitStr[i].length()));
            }
        }

        return fullPhrase.trim();
    }

    /**
     * An active network counts unless it is both unavailable and not connecting, so a network
     * still connecting returns true. A null context gives false.
     */
    public static boolean networkAvailable(Context context) {
        boolean connected = false;

        if (context != null) {

            ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connec != null) {

                NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

                if (activeNetwork != null) {

                    if (!activeNetwork.isAvailable() && !activeNetwork.isConnectedOrConnecting()) {

                    } else {

                        connected = true;
                    }
                }
            }

        }

        return connected;
    }

    /**
     * Same test as networkAvailable, plus a connectivity_error toast when offline; the context
     * must not be null.
     */
    public static boolean networkAvailableWithErrorPopup(Context context) {

        boolean isNetworkAvailable = false;
        /*Check Network*/
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connec != null) {

            NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

            if (activeNetwork != null) {

                if (!activeNetwork.isAvailable() && !activeNetwork.isConnectedOrConnecting()) {

                } else {

                    isNetworkAvailable = true;
                }
            }
        }

        if (!isNetworkAvailable) {

            Tools.showToast(context,
                    context.getResources().getString(
                            R.string.connectivity_error));
        }

        return isNetworkAvailable;
    }

    /**
     * Only endText is bold: the span starts right after startText and runs to the end.
     */
    public static SpannableStringBuilder normalToBoldText(String startText, String endText) {

        SpannableStringBuilder output = new SpannableStringBuilder(startText + endText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        output.setSpan(boldSpan, startText.length(), output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return output;
    }

    public static void openUpdatesPlayStore(final String url, final Context context) {
        final String appPackageName = context.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
    }

    public static void overridePendingTransition(Activity activity, int enter, int exit) {

        if (activity != null) {

            activity.overridePendingTransition(enter, exit);
        }
    }

    /**
     * Doubles each single quote so the text can sit inside a single-quoted SQL literal, so it's
     * becomes it''s. Null or empty input is returned as is.
     */
    public static String processText(String str) {

        String processedText = str;

        if (StringUtils.isNotEmpty(str)) {

            //Replace Quotes ' with '' for restore same
            processedText = str.replaceAll("'", "''");
        }

        return processedText;
    }

    /**
     * Sends the rate-app analytics event before opening the store. When no store app exists, the
     * failure is only logged; there is no web fallback as in openUpdatesPlayStore.
     */
    public static void redirectToPlayStore(Context context) {

        AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_RATE_APP_CLICKED, null, 0);

        final String appPackageName = context.getPackageName();

        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Debug.printException(e);
        }
    }

    /**
     * Trims and collapses every run of whitespace, tabs and newlines included, into one space;
     * null or empty gives "".
     */
    public static String removeExtraSpaces(String str) {

        return str != null && !str.isEmpty() ? str.trim().replaceAll("\\s+", " ") : "";
    }

    /**
     * Removes all leading zeros: "00912" gives "912" and "000" gives "". Null is returned as null.
     */
    public static String removeStartingZeroFromNumber(String mobileNumber) {

        while (mobileNumber != null && mobileNumber.startsWith("0")) {

            mobileNumber = mobileNumber.substring(1);
        }

        return mobileNumber;
    }

    /**
     * Posting runs the scroll after the current message, so the layout of newly added content has
     * finished and fullScroll reaches the real bottom.
     */
    public static void scrollToBottom(final ScrollView scrollView) {

        if (scrollView != null) {

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; the pick result
     * arrives in that activity's onActivityResult under the request code passed here.
     */
    public static void selectInsuranceImage(Context mContext) {

        openImagePicker((Activity) mContext, Constants.REQUEST_CODE_SELECT_INSURANCE_POLICY_PHOTO);
    }

    public static void selectMedicalImage(Context mContext) {

        openImagePicker((Activity) mContext, 12);
    }

    public static void selectProfileImage(Context mContext) {

        openImagePicker((Activity) mContext, Constants.REQUEST_CODE_SELECT_PROFILE_PHOTO);
    }

    /**
     * Sends an in-process broadcast whose action and extra key are both "Version Not Supported".
     * Receivers must register with LocalBroadcastManager for that action and read the message
     * under the same key.
     */
    public static void sendBroadcastForForceUpdate(Context mContext, String updateMessage) {

        Intent forceUpdateIntent = new Intent("Version Not Supported");
        forceUpdateIntent.putExtra("Version Not Supported", updateMessage);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(forceUpdateIntent);
    }

    public static void setBackgroundCoverImage(ImageView backgroundImageView) {

        if (backgroundImageView != null) {

            backgroundImageView.setImageResource(R.drawable.profile_cover_bg);
        }
    }

    /**
     * Gender "1" in AuthDetails, ignoring case, selects the male drawable and any other value the
     * female one; a null AuthDetails.gender throws.
     */
    public static void setDefaultGenderProfileImage(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(AuthDetails.gender.equalsIgnoreCase("1") ? R.drawable.male_circular : R.drawable.female_circular);
        }
    }

    /**
     * Here "F" selects the female drawable and any other non-empty value the male one, so the
     * default runs the other way from the one-argument version. An empty gender leaves the image
     * unchanged.
     */
    public static void setDefaultGenderProfileImage(ImageView imageView, String gender) {
        if (imageView != null && StringUtils.isNotEmpty(gender)) {
            imageView.setImageResource("F".equalsIgnoreCase(gender) ? R.drawable.female_circular : R.drawable.male_circular);
        }
    }

    /**
     * Appends a red * after the text. INCLUSIVE_INCLUSIVE also colours characters later inserted
     * right next to the asterisk.
     */
    public static SpannableStringBuilder setMandatoryAsterisk(CharSequence text, Context context) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(text);

        int start = spannableStringBuilder.length();

        spannableStringBuilder.append("*");

        int end = spannableStringBuilder.length();

        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }

    public static void setMaxPdfFileSize(Context context, int maxSizeMb) {

        Common.updateIntegerSharedPreference(context, context.getString(R.string.max_pdf_size_mb), maxSizeMb);

    }

    /**
     * Clears the field when its whole content is a single space, so it cannot begin with one; a
     * space after other text is kept. setText("") runs afterTextChanged again, which then sees
     * empty text and stops.
     */
    public static void setTextChangedListener(final EditText messageEdittxt) {

        messageEdittxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

                if (arg0.toString().equalsIgnoreCase(" ")) {

                    messageEdittxt.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3)

            {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }
        });
    }

    /**
     * Posts AppUpdateDialogRunnable to the UI thread, so callers on any thread can show the
     * non-cancelable update dialog. A null activity does nothing.
     */
    public static void showAppUpdatesMessage(String message, FragmentActivity activity) {


        if (activity != null) {
            activity.runOnUiThread(new AppUpdateDialogRunnable(activity, message));

        }

    }

    /**
     * After 500 ms, sends a down and an up touch event at (0,0) to the field, which focuses it and
     * lets it ask for the soft keyboard. It then puts the cursor at the length of the trimmed
     * text. Any exception is only logged.
     */
    public static void showKeyBoardOnEditText(final EditText editText) {

        if (editText == null) {
            return;
        }

        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN, 0, 0, 0));
                    editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_UP, 0, 0, 0));

                    editText.setSelection(editText.getText().toString().trim().length());
                } catch (Exception e) {
                    Debug.print("Exception: " + e.toString());
                }
            }
        }, 500);
    }

    /**
     * Makes the last word clickable, from just after the last space to the end. With no space,
     * lastIndexOf gives -1, so the whole text becomes clickable. The TextView needs
     * LinkMovementMethod for clicks to register.
     */
    public static SpannableStringBuilder showResendVerificationText(ClickableSpan clickableSpan, String text) {

        SpannableStringBuilder verfictionText = new SpannableStringBuilder(text);
        int spanStart = text.lastIndexOf(" ") + 1;
        if (spanStart >= 0) {
            verfictionText.setSpan(clickableSpan, spanStart, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return verfictionText;

    }

    public static void showToast(Context context, String text) {

        showToast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Cancels the previous toast first, then shows the new one unless the context is
     * DicomViewerActivity, where toasts are suppressed. A null context shows nothing.
     */
    public static void showToast(Context context, String text, int duration) {

        cancelToastIfShowing();
        if (context != null) {

            if (context instanceof Activity && context instanceof DicomViewerActivity) {
                return;
            }
        }

        if (context != null) {

            currentToast = Toast.makeText(context, text, duration);
            currentToast.show();
        }
    }

    /**
     * Unlike showToast, this also returns when the context is not an Activity. Before Android 11
     * it centres the text inside the toast's default view. From Android 11 getView returns null
     * for text toasts, which is why the version check is needed.
     */
    public static void showToastInCenter(Context context, String text, int duration) {

        cancelToastIfShowing();
        if (context != null) {

            if (!(context instanceof Activity) || context instanceof DicomViewerActivity) {
                return;
            }
        }

        if (context != null) {

            currentToast = Toast.makeText(context, text, duration);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                TextView tvToast = currentToast.getView().findViewById(android.R.id.message);
                if (tvToast != null)
                    tvToast.setGravity(Gravity.CENTER);
            }

            currentToast.show();
        }
    }

    /**
     * A short toast with the same centring, but without the Activity or DicomViewerActivity
     * filter, so any non-null context works.
     */
    public static void showToastInCenterForDialog(Context context, String text) {

        cancelToastIfShowing();
        if (context != null) {

            currentToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                TextView tvToast = currentToast.getView().findViewById(android.R.id.message);
                if (tvToast != null)
                    tvToast.setGravity(Gravity.CENTER);
            }

            currentToast.show();
        }
    }

    /**
     * Same filtering as showToast. Before Android 11 it applies the vertical padding from
     * applyNoTruncatePadding to the toast's message view.
     */
    public static void showToastWithPadding(Context context, String text, int duration) {

        cancelToastIfShowing();
        if (context != null) {

            if (context instanceof Activity && context instanceof DicomViewerActivity) {
                return;
            }
        }

        if (context != null) {

            currentToast = Toast.makeText(context, text, duration);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                applyNoTruncatePadding(context, (TextView) currentToast.getView().findViewById(android.R.id.message));
            }

            currentToast.show();

        }
    }

    /**
     * Produces "(NN New)" with only the count coloured; "3" gives "(03 New)".
     */
    public static SpannableStringBuilder showUnreadCount(Context context, String newCount) {

        SpannableStringBuilder commaEnclosedNewCountSpan = formatUsingComma(buildNewCountText(context, newCount));

        return commaEnclosedNewCountSpan;
    }

    /**
     * Appends the total span to the new-count builder and wraps both. Unread "3" and total "12"
     * give "(03 New / 12 Total )", with the trailing space of " Total " before the closing
     * parenthesis.
     */
    public static SpannableStringBuilder showUnreadCountWithTotal(Context context, String totalCount, String unreadCount) {

        SpannableStringBuilder newCountSpan = buildNewCountText(context, unreadCount);

        SpannableStringBuilder totalCountSpan = buildTotalCountText(context, totalCount);

        SpannableStringBuilder commaEnclosedSpan = formatUsingComma(newCountSpan.append(totalCountSpan));

        return commaEnclosedSpan;
    }

    /**
     * Returns everything before the first space and everything after it, with any later spaces
     * kept in the second part: "first middle last" gives {"first", "middle last"}, and a name with
     * no space gives {name, ""}.
     */
    public static String[] splitName(String text) {
        String[] temparray = {"", ""};
        int i = 0;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ')
                break;
            temparray[0] = temparray[0] + c;
        }
        i = i + 1;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            temparray[1] = temparray[1] + c;
        }
        return temparray;
    }

    public static long timeInMillis() {

        return System.currentTimeMillis();
    }

    /**
     * The front text is in create_pin_grey and the back text in walk_through_black; the two spans
     * meet at frontText.length().
     */
    public static SpannableStringBuilder twoColoredText(Context context, String frontText, String backText) {

        SpannableStringBuilder output = new SpannableStringBuilder(frontText + backText);

        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.create_pin_grey));
        ForegroundColorSpan foregroundSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.walk_through_black));
        output.setSpan(foregroundSpan, 0, frontText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        output.setSpan(foregroundSpan1, frontText.length(), frontText.length() + backText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return output;
    }

    /**
     * Same layout, but the colour arguments are resource ids that are resolved here, so pass
     * R.color ids, not colour values.
     */
    public static SpannableStringBuilder twoColoredText(Context context, String frontText, String backText, int colorFirst, int colorSecond) {

        SpannableStringBuilder output = new SpannableStringBuilder(frontText + backText);

        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(context.getResources().getColor(colorFirst));
        ForegroundColorSpan foregroundSpan1 = new ForegroundColorSpan(context.getResources().getColor(colorSecond));

        output.setSpan(foregroundSpan, 0, frontText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        output.setSpan(foregroundSpan1, frontText.length(), frontText.length() + backText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return output;
    }

    /**
     * Afterwards exactly one of the two views is visible: the image when isImageSet, otherwise the
     * letter view. If either view is null, nothing changes.
     */
    public static void updateProfileImageState(boolean isImageSet, View profileImageView, View letterTextView) {

        if (profileImageView == null || letterTextView == null) {
            return;
        }

        if (isImageSet) {

            letterTextView.setVisibility(View.GONE);
            profileImageView.setVisibility(View.VISIBLE);
        } else {

            letterTextView.setVisibility(View.VISIBLE);
            profileImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a time stamp line, then the log text and a newline, to the log file on external
     * storage. Write errors are printed and dropped. getBytes uses the platform default charset.
     */
    public static void writeToLogFile(String logs) {
        //Check if the file exist
        File file = getLogFile();
        if (file != null && file.exists()) {
            try {
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new java.util.Date());
                FileOutputStream stream = new FileOutputStream(file, true);
                try {
                    stream.write(date.getBytes());
                    stream.write("\n".getBytes());
                    stream.write(logs.getBytes());
                    stream.write("\n".getBytes());
                    stream.flush();
                } finally {
                    stream.close();
                }
            } catch (FileNotFoundException e) {
                //The file doesn't exist so we can't override the text
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the image-loader events that loadProfileImage forwards. onLoadingFailed is also
     * called, with a null URL and reason, when no load is attempted.
     */
    public static interface ProfileImageLoadingCallBack {

        void onLoadingStarted(String imageUri, View view);

        void onLoadingFailed(String imageUri, View view, FailReason failReason);

        void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

        void onProgressUpdate(String imageUri, View view, int current, int total);
    }


}
