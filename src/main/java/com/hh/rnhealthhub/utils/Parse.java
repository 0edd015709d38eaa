/*
 * Converts loosely typed values, from plain objects or from org.json JSONObjects, into numbers,
 * dates and strings. It falls back to the caller's default when a value is missing or won't parse.
 * The object-based methods parse value.toString(), so any type whose text is a number works. The
 * JSON methods first check json, key and json.has(key), then read with the library's opt or get
 * calls, and the string readers can also turn JSON null into the default.
 */
package com.hh.rnhealthhub.utils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Parse {

    public static double Double(Object value, Double defaultValue) {
        if (value != null) {
            try {
                // Only this parser trims, so " 3.5 " gives 3.5 here, while Integer and Long would
                // reject " 7 ".
                return Double.parseDouble(value.toString().trim());
            } catch (Exception ignore) {
            }
        }

        return defaultValue;
    }

    public static int Integer(Object value, Integer defaultValue) {
        try {
            // A null value throws inside the try and returns defaultValue, the same as unparseable
            // text such as "7.0".
            return Integer.parseInt(value.toString());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The int default is widened to long on return.
     */
    public static long Long(Object value, int defaultValue) {
        if (value != null) {
            try {
                return Long.parseLong(value.toString());
            } catch (Exception ignore) {
            }
        }

        return defaultValue;
    }

    public static long Long(Object value, long defaultValue) {
        if (value != null) {
            try {
                return Long.parseLong(value.toString());
            } catch (Exception e) {
                return defaultValue;
            }
        }

        return defaultValue;
    }

    public static Date dateFromLong(Object value, Date defaultValue) {
        if (value != null) {
            try {
                // value is read as milliseconds since the epoch; for example, "0" gives the start
                // of 1970 UTC.
                return new Date(Long.parseLong(value.toString()));
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static boolean getJsonValidateBoolean(JSONObject json, String key, boolean defaultValue) {
        if (json != null && key != null) {
            if (json.has(key)) {
                // If the key is present but its value is neither a boolean nor "true"/"false"
                // text, the result is false, not defaultValue.
                return json.optBoolean(key, false);
            }
        }

        return defaultValue;
    }

    public static double getJsonValidateDouble(JSONObject json, String key, double defaultValue) {
        if (json != null && key != null) {
            if (json.has(key)) {
                // optDouble also returns defaultValue when the stored value isn't numeric.
                return json.optDouble(key, defaultValue);
            }
        }

        return defaultValue;
    }

    public static int getJsonValidateInt(JSONObject json, String key, int defaultValue) {
        if (json != null && key != null) {
            if (json.has(key)) {
                return json.optInt(key, defaultValue);
            }
        }

        return defaultValue;
    }

    public static Long getJsonValidateLong(JSONObject json, String key, Long defaultValue) throws JSONException {
        if (json != null && key != null) {
            if (json.has(key)) {
                // If the stored value can't be turned into a number, getLong throws JSONException
                // instead of returning the default.
                return json.getLong(key);
            }
        }

        return defaultValue;
    }

    public static String getJsonValidateString(JSONObject json, String key, String defaultValue) throws JSONException {
        String strValue = null;

        if (json != null && key != null) {
            if (json.has(key)) {
                Object objVal = json.get(key);
                if (objVal != null) {
                    // JSON null is stored as JSONObject.NULL, so this yields the text "null"; the
                    // NullCheck variant below turns that into the default.
                    strValue = "" + objVal;
                }
            }
        }

        if (strValue == null) {
            strValue = defaultValue;
        }

        // The default is trimmed as well. With a null default and a missing key, the result is
        // null.
        if (strValue != null) {
            return strValue.trim();
        }

        return strValue;
    }

    /**
     * Same as getJsonValidateString, but also checks for the string "null";
     * in that case the default value is returned as given.
     */
    public static String getJsonValidateStringNullCheck(JSONObject json, String key, String defaultValue) throws JSONException {
        String strValue = null;

        if (json != null && key != null) {
            if (json.has(key)) {
                Object objVal = json.get(key);
                if (objVal != null) {
                    strValue = "" + objVal;
                }
            }
        } else {
            strValue = defaultValue;
        }

        // Covers a missing key, because the branch above leaves strValue null in that case.
        if (json != null && key != null && !json.has(key)) {
            strValue = defaultValue;
        }

        // For example, {"a":"NULL"} and {"a":null} both return defaultValue untrimmed, while
        // {"a":" x "} returns "x".
        if (strValue == null || strValue.equalsIgnoreCase("null")) {
            return defaultValue;
        }

        return strValue.trim();
    }

    /**
     * Returns the value's string form, or the default when it is null or the text "null".
     */
    public static String getString(Object value, String defaultVal) {
        try {
            // A null value throws here, and the method falls through to defaultVal.
            String str = value.toString();
            if (!str.trim().equalsIgnoreCase("null")) {
                // The check uses the trimmed text, but the untrimmed original is returned.
                return str;
            }
        } catch (Exception e) {
        }
        return defaultVal;
    }


}
