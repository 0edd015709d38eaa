/*
 * Collects static helpers for the dynamic UI. They check server status codes, build density- and
 * language-specific image URLs, read raw resources into strings, build the localized PIN timeout
 * JSON, parse URI parameters, and read the app version and file paths. The methods share no state,
 * so they can be called in any order.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.resources.DynamicUiUrlConstants;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Utils {

    public static void deleteDownloadedZipFile(String zipFilePath) {
        FileUtils.deleteFile(new File(zipFilePath));
    }

    public static boolean hasDataAlreadyUpdatedInResponse(String responseStatus) {
        // True only for a non-empty status exactly equal, case included, to the already-updated
        // code; null or empty gives false.
        return StringUtils.isNotEmpty(responseStatus) && responseStatus.equals(DynamicUiUrlConstants.STATUS_CODE_ALREAD_UPDATED) ? true : false;
    }

    public static boolean isValidJsonResponse(String responseStatus) {
        return StringUtils.isNotEmpty(responseStatus) && responseStatus.equals(DynamicUiUrlConstants.STATUS_CODE_SUCCESS) ? true : false;
    }

    public static String getDeviceResolution(Context mContext) {
        String deviceResolution = null;
        if (mContext != null) {

            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // The density string comes from AndroidUtils.getScreenDensity; null is returned when
            // no context is given.
            deviceResolution = AndroidUtils.getScreenDensity(metrics);
        }
        return deviceResolution;
    }

    public static String getS3DPIImageUrl(Context context, String s3Url, String deviceResolution) {
        return getS3LanguageDPIImageUrl(context, s3Url, deviceResolution);
    }

    /**
     * Adds no separator, so base "img/" with resolution "xhdpi" gives "img/androidGoxhdpi". A null
     * context or empty resolution returns the base unchanged, and an empty base gives "".
     */
    public static String getS3DPIImageUrlForAndroidGO(Context context, String s3Url, String deviceResolution) {
        String url = "";
        if (StringUtils.isNotEmpty(s3Url)) {
            url = s3Url;
            if (context != null && StringUtils.isNotEmpty(deviceResolution)) {
                url = url + "androidGo" + deviceResolution;
            }
        }
        return url;
    }

    public static String getS3LanguageDPIImageUrl(Context context, String s3Url, String deviceResolution) {
        String url = "";
        if (StringUtils.isNotEmpty(s3Url)) {
            url = s3Url;
            if (context != null && StringUtils.isNotEmpty(deviceResolution)) {
                // The URL joins the device's own density string and the deviceResolution argument
                // with no separator after the upper-cased language folder, e.g. base "img/" with
                // language "en" gives "img/EN/" + density + deviceResolution.
                String device = Utils.getDeviceResolution(context);
                String language = LocaleManager.getLocale(context);
                if (StringUtils.isNotEmpty(language)) {
                    url = url + language.toUpperCase() + "/" + device + deviceResolution;
                } else {
                    url = url + device + deviceResolution;
                }
            }
        }
        return url;
    }

    public static int getVersion(Context context) {
        int v = 0;
        if (context != null) {
            try {
                // Reads the running app's versionCode; a null context also leaves the result 0.
                v = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // unknown package: version stays 0
            }
        }
        return v;
    }

    public static String getZipDownloadPath(Context context) {
        // Both paths end in a slash so callers can append file names directly, and both resolve
        // under the app's private files directory.
        return context.getFilesDir() + File.separator + "fonts/";
    }

    public static String getFontFilePath(Context context) {
        return context.getFilesDir() + File.separator + "fonts_files/";
    }

    public static String getDummyJson(Context context, int resourceId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            // Decodes the raw resource as UTF-8 in 1024-char chunks; the finally block closes the
            // stream even if reading fails, and the IOException still reaches the caller.
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            inputStream.close();
        }
        return writer.toString();
    }

    /**
     * Reads a raw resource the same way as getDummyJson, returning its full UTF-8 text.
     */
    public static String getPreshippedLayoutAndDataJson(Context context, int resourceId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            inputStream.close();
        }
        return writer.toString();
    }

    public static String getPreshipPinSettingsJsonAsPerLocale(Context context) {
        String jsonString = null;
        if(context!=null){
            // Builds a JSON object whose data array holds six entries, each timer being the
            // timeout in milliseconds (10 minutes = 10*60*1000 = 600000, 5 hours = 18000000), with
            // -1 paired to the login-only title. Titles come from localized strings, so the text
            // follows the current locale; null is returned when the context is null.
            jsonString = "{\n" +
                    "  \"data\" : [\n" +
                    "    {\n" +
                    "      \"title\" : \"" + context.getResources().getString(R.string.pin_setting_only_on_login) + "\",\n" +
                    "      \"timer\" : -1\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\" : \"" + String.format(context.getResources().getString(R.string.pin_setting_away_mins), "10") + "\",\n" +
                    "      \"timer\" : 600000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\" : \"" + String.format(context.getResources().getString(R.string.pin_setting_away_mins), "15") + "\",\n" +
                    "      \"timer\" : 900000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\" : \"" + String.format(context.getResources().getString(R.string.pin_setting_away_mins), "30") + "\",\n" +
                    "      \"timer\" : 1800000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\" : \"" + String.format(context.getResources().getString(R.string.pin_setting_away_hour), "1") + "\",\n" +
                    "      \"timer\" : 3600000\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"title\" : \"" + String.format(context.getResources().getString(R.string.pin_setting_away_hour), "5") + "\",\n" +
                    "      \"timer\" : 18000000\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}";
        }
        return jsonString;
    }


    public static Map<String, String> getParams(Uri uri) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        String queryString = uri.getEncodedQuery();
        String fragment = uri.getEncodedFragment();
        if (StringUtils.isNotEmpty(queryString)) {
            if (StringUtils.isNotEmpty(fragment)) {
                // The fragment is glued back onto the query, so it ends up in the last parameter's
                // value: "a=1&b=2#x" yields a=1 and b=2#x.
                queryString += "#" + fragment;
            }
            String[] parameters = queryString.split("\\&");
            for (String parameter : parameters) {
                int index = parameter.indexOf("=");
                // Parameters without '=' are dropped, and a repeated key keeps its first position
                // in the LinkedHashMap but takes the last value. URLDecoder also turns '+' into a
                // space.
                if (index != -1) { // if '=' is present
                    String key = URLDecoder.decode(parameter.substring(0, index), "UTF-8");
                    String value = URLDecoder.decode(parameter.substring(index + 1), "UTF-8");
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    public static boolean stringToBoolean(Object object) {
        // Throws NullPointerException for a null argument. "t" and "true" in any case give true,
        // and every other string, such as "yes" or "1", gives false.
        String string = object.toString();
        if (string.equalsIgnoreCase("t")) {
            return true;
        } else if (string.equalsIgnoreCase("f")) {
            return false;
        } else if (string.equalsIgnoreCase("true")) {
            return true;
        } else if (string.equalsIgnoreCase("false")) {
            return false;
        }
        return false;
    }

    public static boolean permittedBelowBuildVersion() {
        // True on Android 6.0 (API 23) and every older release.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }
}
