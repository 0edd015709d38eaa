/*
 * Contract for the server-backed login steps: sending, resending and silently resending a one-time
 * password, validating it, and allowing access for a partner user id. Each call reports its
 * outcome asynchronously through an HttpResponseListener instead of returning a value.
 */
package com.hh.rnhealthhub.features.login.interactor;

import com.hh.rnhealthhub.utils.http.HttpResponseListener;

public interface ILoginInteracter
{
    void sendOtp(String phoneNo, String countryCode, String email, HttpResponseListener listener);

    void resendOtp(String mobile, String countryCode, int verificationCode, HttpResponseListener listener);

    void validateOtp(String mobile, String email, int verificationCode, String otpStr, HttpResponseListener listener);

    void resendOtpSilent(String mobile, String countryCode, int verificationCode, HttpResponseListener listener);

    void allowAccess(int partnerUserId, HttpResponseListener listener);
}
