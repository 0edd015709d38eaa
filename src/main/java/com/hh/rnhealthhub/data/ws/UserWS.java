/*
 * Static helpers that each build a parameter map for one server endpoint named in URLManager and
 * start a JSON request with JsonHttpGet or JsonHttpPost wrapped around an HttpPostEntity. Most
 * methods first pass the map to AuthDetails.addAuthDetails. The OTP, SSO-number and video-token
 * calls add no auth fields. allowAccess and retrieveLinkedAccounts copy device fields from
 * AuthDetails static fields by hand. Nothing is returned, and every outcome reaches the caller
 * only through an HttpResponseListener. Four methods wrap the caller's listener in a forwarding
 * listener that skips delivery when the caller passed null; the rest hand the listener straight to
 * the request object.
 */
package com.hh.rnhealthhub.data.ws;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpGet;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserWS {

    /**
     * Every value is turned into a string before sending. The id and value go through
     * concatenation, so a value of 70 becomes "70.0" and 98.6 becomes "98.6". The date is sent as
     * epoch milliseconds from getTime. read_status is always "true". A null reportedDate throws
     * NullPointerException before any request is made.
     */
    public static void addVitalsInformation(int investigationId, double value ,Date reportedDate, final HttpResponseListener callback, Context context) {
        String url = URLManager.URL_ADD_VITAL_DETAILS;
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("investigation_id", investigationId + "");
        params.put("value", value + "");
        params.put("reported_on", reportedDate.getTime() + "");
        params.put("read_status","true");

        // Forwards each of the three events unchanged, so a null callback simply receives nothing.
        HttpResponseListener responseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                if (callback != null) callback.responseReceived(response);
            }

            @Override
            public void exceptionOccurred(String exceptionMessage, Exception e) {
                if (callback != null) callback.exceptionOccurred(exceptionMessage, e);
            }

            @Override
            public void error(String errorMessage, Object errorResponse) {
                if (callback != null) callback.error(errorMessage, errorResponse);
            }
        };
        // The outcome is delivered only through responseListener, never as a return value.
        new JsonHttpGet(responseListener).execute(new HttpPostEntity(url, params));
    }

    /**
     * The map is raw, so id is stored as an Integer rather than a String as in
     * addVitalsInformation; how it is written out depends on HttpPostEntity.
     */
    public static void deleteVitalsInformationByRefId(int id, final HttpResponseListener callback, Context context) {
        String url = URLManager.URL_DELETE_VITAL_DETAILS ;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id",id );

        HttpResponseListener responseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                if (callback != null) callback.responseReceived(response);
            }

            @Override
            public void exceptionOccurred(String exceptionMessage, Exception e) {
                if (callback != null) callback.exceptionOccurred(exceptionMessage, e);
            }

            @Override
            public void error(String errorMessage, Object errorResponse) {
                if (callback != null) callback.error(errorMessage, errorResponse);
            }
        };
        new JsonHttpGet(responseListener).execute(new HttpPostEntity(url, params));
    }

    /**
     * Same forwarding pattern as the vitals calls; userId goes into the map as an Integer under
     * the key "id".
     */
    public static void retrieveUserProfileDetails(int userId, final HttpResponseListener callback){
        String url = URLManager.URL_RETRIEVE_USER_PROFILE_DETAILS;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", userId);

        HttpResponseListener responseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                if (callback != null)callback.responseReceived(response);
            }

            @Override
            public void exceptionOccurred(String exceptionMessage, Exception e) {
                if (callback != null) callback.exceptionOccurred(exceptionMessage, e);
            }

            @Override
            public void error(String errorMessage, Object errorResponse) {
                if (callback != null) callback.error(errorMessage, errorResponse);
            }
        };
        new JsonHttpGet(responseListener).execute(new HttpPostEntity(url, params));
    }

    /**
     * No auth fields are added; the request is identified only by the phone details and the OTP
     * pair. The number goes under "mobile_no", whereas resendOtp and sendOtp use "mobile".
     */
    public static void validateOtp(String countryCode, String mobileNumber, int otpId, String otp, HttpResponseListener listener) {
        String url = URLManager.URL_REQUEST_ACCESS;
        Map params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("mobile_no", mobileNumber);
        params.put("otp_id", otpId);
        params.put("otp", otp);
        params.put("device_type", Constants.DEVICE_TYPE_ANDROID);
        // Prefixing "" turns the result of AndroidUtils.getVersion on the application context into
        // a String.
        params.put("version_number", "" + AndroidUtils.getVersion(HealthHubApplication.getContext()));

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    /**
     * Builds exactly the same fields as resendOtpSilent; the two differ only in the URL.
     */
    public static void resendOtp(String countryCode, String mobileNumber, int otpId, HttpResponseListener listener) {
        String url = URLManager.URL_RESEND_OTP;
        Map params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("mobile", mobileNumber);
        params.put("otp_id", otpId);
        params.put("device_type", Constants.DEVICE_TYPE_ANDROID);
        params.put("version_number", "" + AndroidUtils.getVersion(HealthHubApplication.getContext()));

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    /**
     * Identical body to resendOtp apart from URL_RESEND_OTP_SILENT.
     */
    public static void resendOtpSilent(String countryCode, String mobileNumber, int otpId, HttpResponseListener listener) {
        String url = URLManager.URL_RESEND_OTP_SILENT;
        Map params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("mobile", mobileNumber);
        params.put("otp_id", otpId);
        params.put("device_type", Constants.DEVICE_TYPE_ANDROID);
        params.put("version_number", "" + AndroidUtils.getVersion(HealthHubApplication.getContext()));

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    /**
     * Unlike the other OTP calls, the version number comes from the caller rather than from
     * AndroidUtils.getVersion.
     */
    public static void sendOtp(String countryCode, String mobileNumber, String appVersion, HttpResponseListener listener) {
        String url = URLManager.URL_SIGN_UP_OTP;
        Map params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("mobile", mobileNumber);
        params.put("version_number", appVersion);
        params.put("device_type", Constants.DEVICE_TYPE_ANDROID);

        Debug.print("UserWS:: sendOtp: countryCode="+countryCode+" mobileNumber="+mobileNumber+" versionNo="+appVersion);
        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    /**
     * The age argument is sent under "dob" and dontNeedNotify under "consent_account"; gender and
     * that flag go in as Integers.
     */
    public static void updateBasicProfileDetails(String name, String age, int gender, int dontNeedNotify, String emailId, HttpResponseListener listener) {
        String url = URLManager.URL_UPDATE_PROFILE_DETAILS;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("name", name);
        params.put("dob", age);
        params.put("gender", gender);
        params.put("email_id", emailId);
        params.put("consent_account", dontNeedNotify);

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    /**
     * Sends the super-user jio id and auth key from AuthDetails instead of calling addAuthDetails,
     * and sends token as "id".
     */
    public static void allowAccess(int token, final HttpResponseListener listener) {
        String url = URLManager.URL_ALLOW_SUB_USER;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("device_jio_id", AuthDetails.super_jio_id);
        params.put("device_auth_key", AuthDetails.super_user_authKey);
        params.put("id", token);
        params.put("device_type", Constants.DEVICE_TYPE_ANDROID);
        params.put("version_number", "" + AndroidUtils.getVersion(HealthHubApplication.getContext()));

        // Logs failures before handing results to the caller
        HttpResponseListener responseListener = new HttpResponseListener() {
            @Override
            public void error(String errorMessage, Object errorResponse) {
                if (listener != null) listener.error(errorMessage, errorResponse);
            }

            @Override
            public void exceptionOccurred(String exceptionMessage, Exception e) {
                // Only exceptions are logged here; error events are forwarded without logging.
                Debug.printException(e);
                if (listener != null) listener.exceptionOccurred(exceptionMessage, e);
            }

            @Override
            public void responseReceived(Object response) {
                // Catches anything thrown by the caller's responseReceived, so it is logged and
                // swallowed instead of propagating into the request's delivery code.
                try {
                    if (listener != null) listener.responseReceived(response);
                } catch (Exception e) {
                    Debug.printException(e);
                }
            }
        };
        new JsonHttpPost(responseListener).execute(new HttpPostEntity(url, params));
    }

    public static void getVideoAccessToken(HttpResponseListener httpResponseListener){
        String url = URLManager.URL_GET_VIDEO_ACCESS_TOKEN;
        // Sends a null parameter map, so no auth or device fields accompany this request.
        new JsonHttpPost(httpResponseListener).execute(new HttpPostEntity(url, null));
    }

    /**
     * No auth fields; the jio id comes from the argument rather than from AuthDetails.
     */
    public static void addSSONumber(String jioId, String countryCode, String number, HttpResponseListener httpResponseListener){
        String url = URLManager.URL_ADD_SSO_NUMBER;
        Map<String, String> params = new HashMap<String, String>();
        params.put("jioId", jioId);
        params.put("country_code", countryCode);
        params.put("number", number);
        new JsonHttpPost(httpResponseListener).execute(new HttpPostEntity(url, params));
    }

    /**
     * Builds the device fields by hand from AuthDetails, including deviceId. No device_type is
     * added, unlike allowAccess.
     */
    public static void retrieveLinkedAccounts(HttpResponseListener listener) {
        String url = URLManager.URL_LINKED_ACCOUNTS;
        Map params = new HashMap<>();

        params.put("device_user_id", AuthDetails.super_user_id);
        params.put("device_jio_id", AuthDetails.super_jio_id);
        params.put("device_auth_key", AuthDetails.super_user_authKey);
        params.put("device_id", AuthDetails.deviceId);
        params.put("version_number", "" + AndroidUtils.getVersion(HealthHubApplication.getContext()));

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    public static void sendEmailVerificationLink(HttpResponseListener httpResponseListener){
        String url = URLManager.URL_SEND_EMAIL_VERIFICATION_LINK;
        Map<String, String> params = new HashMap<String, String>();
        AuthDetails.addAuthDetails(params);

        new JsonHttpPost(httpResponseListener).execute(new HttpPostEntity(url, params));
    }

    public static void getAddressDetailFromZipCode(String zipcode, String countryCode, HttpResponseListener listener){
        String url = URLManager.URL_GET_ADDRESS_FROM_ZIPCODE;
        Map<String, String> params = new HashMap<String, String>();
        AuthDetails.addAuthDetails(params);
        params.put("country_code", countryCode);
        // The zip code is sent under the key "pincode".
        params.put("pincode", zipcode);

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    public static void createAddress(String addressData, HttpResponseListener listener){
        String url = URLManager.URL_CREATE_ADDRESS;
        Map<String, String> params = new HashMap<String, String>();
        AuthDetails.addAuthDetails(params);
        // The address goes as one string under "address_data", exactly as the caller built it.
        params.put("address_data", addressData);

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    public static void getAddress(HttpResponseListener listener){
        String url = URLManager.URL_GET_ADDRESS;
        HashMap<String, String> params = new HashMap<String, String>();
        AuthDetails.addAuthDetails(params);

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    public static void deleteAddress(String addressId, HttpResponseListener listener){
        String url = URLManager.URL_DELETE_ADDRESS;
        Map<String, String> params = new HashMap<String, String>();
        AuthDetails.addAuthDetails(params);
        params.put("address_id", addressId);

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    public static void updateAddress(String addressId, String addressData, boolean isDefault, HttpResponseListener listener){
        String url = URLManager.URL_UPDATE_ADDRESS;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put( "address_id", addressId);
        // When addressData is null the key is left out, so the request carries only address_id,
        // isDefault and the auth fields. isDefault is stored as a Boolean.
        if (addressData != null)
        params.put("address_data", addressData);
        params.put("isDefault", isDefault);

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }

    public static void retrieveProfileCompletenessDetails(HttpResponseListener listener){
        String url = URLManager.CALCULATE_PROFILE_COMPLETENESS;
        HashMap<String, String> params = new HashMap<String, String>();
        AuthDetails.addAuthDetails(params);

        // Passes the caller's listener directly to JsonHttpGet, with no null guard around it.
        new JsonHttpGet(listener).execute(new HttpPostEntity(url, params));
    }

    public static void removeProfileImage(HttpResponseListener listener){
        String url = URLManager.URL_REMOVE_PROFILE_IMAGE;
        HashMap<String, String> params = new HashMap<String, String>();
        AuthDetails.addAuthDetails(params);

        new JsonHttpPost(listener).execute(new HttpPostEntity(url, params));
    }
}
