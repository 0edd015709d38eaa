package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository;

import com.hh.rnhealthhub.common.Debug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A util class to parse the common outside app sharing responses
 */
public class OutsideAppSharingParser {

    public static final String CONTENTS = "contents";
    public static final String CONSENT_TEMPLATE = "consent_template";
    public static final String STATUS = "status";
    public static final String SUCCESS = "success";
    public static final String MESSAGE = "message";

    /**
     * Checks whether the response's status key equals "success", ignoring case.
     */
    public static boolean isAPISucceed(JSONObject jsonObject) {
        boolean isAPISucceed = false;
        try {
            // A null object or a missing status reads as failure. For example,
            // {"status":"SUCCESS"} gives true and {"status":"error"} gives false.
            if (jsonObject != null && jsonObject.has(STATUS)) {
                String status = jsonObject.getString(STATUS);
                if (status.equalsIgnoreCase(SUCCESS)) {
                    isAPISucceed = true;
                }
            }
        } catch (JSONException e) {
            // Read errors are logged and treated as failure, never rethrown.
            Debug.printException(e);
        }
        return isAPISucceed;
    }

    /**
     * Fetches the response's message, or null when there is none.
     */
    public static String getAPIStatus(JSONObject jsonObject) {
        String statusMsg = null;

        try {
            // A missing message key gives null, not an empty string.
            if (jsonObject != null && jsonObject.has(MESSAGE)) {
                statusMsg = jsonObject.getString(MESSAGE);
            }
        } catch (JSONException e) {
            Debug.printException(e);
        }
        return statusMsg;
    }

    /**
     * Fetches the consent template from the response's contents object, or null when there is none.
     */
    public static String getConsentMsg(JSONObject jsonObject) {
        String consentMsg = null;
        try {
            if (jsonObject != null && jsonObject.has(CONTENTS)) {
                // If contents is present but not an object, getJSONObject throws. That error is
                // logged, and null is returned.
                JSONObject contentJSON = jsonObject.getJSONObject(CONTENTS);
                // For example, {"contents":{"consent_template":"text"}} yields "text". Contents
                // without the template key yields null.
                if (contentJSON != null && contentJSON.has(CONSENT_TEMPLATE)) {
                    consentMsg = contentJSON.getString(CONSENT_TEMPLATE);
                }
            }
        } catch (JSONException e) {
            Debug.printException(e);
        }
        return consentMsg;
    }
}
