/*
 * Sends the PIN and OTP requests for the signed-in user. Each static method takes an endpoint from
 * URLManager and builds a fresh map. It lets AuthDetails.addAuthDetails add its entries to that
 * map, then puts in the fields for that call. It hands the map to a new JsonHttpPost, which
 * reports the outcome to the caller's HttpResponseListener. Nothing is shared between the calls,
 * and the class does not enforce any order between them.
 */
package com.hh.rnhealthhub.data.ws;

import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;

import java.util.HashMap;
import java.util.Map;

public class PinWS {

    // region Validate OTP for PIN
    public static void validateOtpForPin(String otp, int otpId, String mobile, String countryCode, String emailId, HttpResponseListener listener) {
        // Sends the OTP the user entered together with the otp_id it belongs to. The mobile,
        // country code and email go in the same request.
        String url = URLManager.URL_VALIDATE_OTP_FOR_PIN_V2;

        // The map is a raw Map so that the int otp_id can sit beside String values. A Map<String,
        // String> would reject it at compile time.
        Map params = new HashMap<>();
        // The call-specific puts come after this call, so if a key repeats, the later value
        // replaces the earlier one.
        AuthDetails.addAuthDetails(params);

        params.put("otp", otp);
        params.put("otp_id", otpId);
        params.put("mobile", mobile);
        params.put("country_code", countryCode);
        params.put("email_id", emailId);

        JsonHttpPost post = new JsonHttpPost(listener);
        post.execute(new HttpPostEntity(url, params));
    }
// endregion

    // region MPIN status
    public static void getMPinStatus(HttpResponseListener listener) {
        String url = URLManager.URL_GET_MPIN_STATUS;

        // This request carries only the auth details and no extra fields.
        HashMap<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);

        JsonHttpPost post = new JsonHttpPost(listener);
        post.execute(new HttpPostEntity(url, params));
    }

    public static void forgotPin(String dob, String mobile, String countryCode, String emailId, HttpResponseListener listener) {

        // Uses the same URL_MPIN_CREATE endpoint as createPin and resetPin. The three requests
        // differ only in the fields they send: dob and contact details here, mpin in createPin,
        // and mpin with otp and otp_id in resetPin.
        String url = URLManager.URL_MPIN_CREATE;
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("dob", dob);
        params.put("mobile", mobile);
        params.put("country_code", countryCode);
        params.put("email_id", emailId);
        JsonHttpPost post = new JsonHttpPost(listener);
        post.execute(new HttpPostEntity(url, params));
    }
// endregion


    //region MPINVerify
    public static void verifyPin2(String pin, String mpinOtp, int mpinOtpId, HttpResponseListener listener) {
        // Uses a different endpoint from verifyPin (URL_VALIDATE_MPIN rather than
        // URL_MPIN_VERIFY). It sends the PIN together with an OTP and its int id, so it needs the
        // raw Map.
        String url = URLManager.URL_VALIDATE_MPIN;

        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);

        params.put("mpin", pin);
        params.put("mpin_otp", mpinOtp);
        params.put("mpin_otp_id", mpinOtpId);

        JsonHttpPost post = new JsonHttpPost(listener);
        post.execute(new HttpPostEntity(url, params));
    }

    //endregion

    //region MPINVerify
    public static void verifyPin(String pin, HttpResponseListener listener) {
        String url = URLManager.URL_MPIN_VERIFY;

        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("mpin", pin);
        JsonHttpPost post = new JsonHttpPost(listener);
        post.execute(new HttpPostEntity(url, params));

    }

    //endregion

    //region MPINChange
    public static void changePin(String oldPin, String newPin, HttpResponseListener httpResponseListener) {
        String url = URLManager.URL_MPIN_CHANGE;
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        // The new PIN goes under "mpin" and the old one under "old_mpin". This is the reverse of
        // the parameter order, so keep the keys matched to the right arguments when editing.
        params.put("mpin", newPin);
        params.put("old_mpin", oldPin);
        JsonHttpPost post = new JsonHttpPost(httpResponseListener);
        post.execute(new HttpPostEntity(url, params));


    }

    //endregion

    //region MPINCreate
    public static void createPin(String pin, HttpResponseListener listener) {

        String url = URLManager.URL_MPIN_CREATE;
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("mpin", pin);
        JsonHttpPost post = new JsonHttpPost(listener);
        post.execute(new HttpPostEntity(url, params));

    }

    //endregion

    //region MPINReset
    public static void resetPin(String otp, int otpId, String mpin, HttpResponseListener listener) {
        // Sends the new PIN with the OTP and its otp_id. It posts to the same endpoint as
        // createPin.
        String url = URLManager.URL_MPIN_CREATE;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("mpin", mpin);
        params.put("otp", otp);
        params.put("otp_id", otpId);
        JsonHttpPost post = new JsonHttpPost(listener);
        post.execute(new HttpPostEntity(url, params));
    }

    //endregion

    //MPIN Resend OTP
    public static void resendOTPForPin(int otpId, String dob, String mobile, String countryCode, String emailId, HttpResponseListener httpResponseListener) {
        // Sends the otp_id from an earlier request along with the same dob and contact fields that
        // forgotPin sends.
        String serverUrl = URLManager.URL_MPIN_OTP_RESEND;
        Map params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("dob", dob);
        params.put("mobile", mobile);
        params.put("country_code", countryCode);
        params.put("otp_id", otpId);
        params.put("email_id", emailId);
        JsonHttpPost post = new JsonHttpPost(httpResponseListener);
        post.execute(new HttpPostEntity(serverUrl, params));
    }

}
