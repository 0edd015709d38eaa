/*
 * Keeps a static registry of ApplicationUIDetails keyed by version string, together with two
 * pointers into it: the currently active version and the version shipped with the app. Callers
 * register details with addApplicationUIDetails, set the two version keys, then resolve components
 * through getVersionComponent or the active and pre-shipped shortcuts. All lookups go through a
 * guarded map read that returns null for an empty key, a missing key, or an empty or null map. All
 * state is static, so it is shared by every caller.
 */
package com.hh.rnhealthhub.dynamic.ui;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplicationUIManager {

    public static Map<String,ApplicationUIDetails> applicationUIDetailsMap = new HashMap<>(); // Versioned UI details

    public static String currentActiveVersion; // Key of the active version in applicationUIDetailsMap

    public static String preShippedVersion; // Key of the version the app is shipped with

    /**
     * Ignores the call when the map has been set to null, the key is empty or the details are
     * null; an existing key is overwritten.
     */
    public static void addApplicationUIDetails(String appVersionKey, ApplicationUIDetails appVersionUIDetails) {
        if (applicationUIDetailsMap != null && StringUtils.isNotEmpty(appVersionKey) && appVersionUIDetails != null)
            applicationUIDetailsMap.put(appVersionKey, appVersionUIDetails);
    }

    /**
     * Clears all UI details and resets the active and pre-shipped versions.
     */
    public static void clearAllUiDetails() {
        // Assigns a new map instead of clearing the old one, so a map previously obtained from
        // getApplicationUIDetails keeps its old entries.
        applicationUIDetailsMap = new HashMap<>();
        currentActiveVersion = "";
        preShippedVersion = "";
    }

    public static BaseModule getActiveVersionComponent(String currentVersion, String key) {
        return ApplicationUIManager.getVersionComponent(currentVersion,key);
    }

    public static Map<String, ApplicationUIDetails> getApplicationUIDetails() {
        return applicationUIDetailsMap;
    }

    public static ApplicationUIDetails getApplicationVersionUIDetails(String versionKey) {
        if (applicationUIDetailsMap != null &&
                !applicationUIDetailsMap.isEmpty() &&
                StringUtils.isNotEmpty(versionKey) &&
                applicationUIDetailsMap.containsKey(versionKey))
            return applicationUIDetailsMap.get(versionKey);
        else
            return null;
    }
    /**
     * Applies the same guards as getApplicationVersionUIDetails; getVersionComponent resolves
     * through this method.
     */
    public static ApplicationUIDetails getApplicationVersionUIDetails1(String versionKey) {
        if (applicationUIDetailsMap != null &&
                !applicationUIDetailsMap.isEmpty() &&
                StringUtils.isNotEmpty(versionKey) &&
                applicationUIDetailsMap.containsKey(versionKey))
            return applicationUIDetailsMap.get(versionKey);
        else
            return null;
    }

    public static String getCurrentActiveVersion() {
        return currentActiveVersion;
    }

    /**
     * Returns null until setCurrentActiveVersion names a key that has been registered.
     */
    public static ApplicationUIDetails getCurrentAppUiDetails() {
        return getApplicationVersionUIDetails(currentActiveVersion);
    }

    public static ApplicationUIDetails getPreShippedAppUIDetails() {
        return getApplicationVersionUIDetails(preShippedVersion);
    }

    public static String getPreShippedVersion() {
        return preShippedVersion;
    }

    /**
     * Requires the pre-shipped version's details to be registered, because the lookup result is
     * dereferenced without a null check.
     */
    public static BaseModule getPreShippedVersionComponent(String key) {
        return getPreShippedAppUIDetails().getComponent(key);
    }

    /**
     * Returns the component for the given key from the given version's details,
     * or null if the version or the component does not exist.
     */
    public static BaseModule getVersionComponent(String currentVersion,String key) {
        // An empty version or key short-circuits to null before any map access.
        if (StringUtils.isNotEmpty(currentVersion) && StringUtils.isNotEmpty(key)) {
            ApplicationUIDetails mCurrentAppVersionDetails = getApplicationVersionUIDetails1(currentVersion);
            if (mCurrentAppVersionDetails != null) {
                return mCurrentAppVersionDetails.getComponent(key);
            }
        }
        return null;
    }

    public static void removeVersionApplicationUIDetails(String appVersionToRemove) {
        // Unlike the getters, this reads the map without a null check, so it requires a non-null
        // map.
        if (StringUtils.isNotEmpty(appVersionToRemove) && applicationUIDetailsMap.containsKey(appVersionToRemove))
            applicationUIDetailsMap.remove(appVersionToRemove);
    }

    /**
     * Replaces the whole registry reference; the add and get methods tolerate null here.
     */
    public static void setApplicationUIDetails(Map<String, ApplicationUIDetails> appDetailsMap) {
        applicationUIDetailsMap = appDetailsMap;
    }

    public static void setCurrentActiveVersion(String currentVersion) {
        currentActiveVersion = currentVersion;
    }

    public static void setPreShippedVersion(String preShippedVersion) {
        ApplicationUIManager.preShippedVersion = preShippedVersion;
    }
}
