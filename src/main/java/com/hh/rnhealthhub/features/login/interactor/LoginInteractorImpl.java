/*
 * Implements the login contract by forwarding each call, with the same arguments and listener, to
 * the matching static method on UserWS. It keeps no state of its own. Request building, validation
 * and when the listener is called are all decided inside UserWS.
 */
package com.hh.rnhealthhub.features.login.interactor;

import com.hh.rnhealthhub.data.ws.UserWS;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

public class LoginInteractorImpl implements ILoginInteracter
{
    @Override
    public void sendOtp(String phoneNo, String countryCode, String email, HttpResponseListener listener)
    {
        UserWS.sendOtp(phoneNo, countryCode, email, listener);
    }

    @Override
    public void resendOtp(String mobile, String countryCode, int verificationCode, HttpResponseListener listener)
    {
        // Takes the same parameters as resendOtpSilent; the two differ only in which UserWS method
        // receives the call.
        UserWS.resendOtp(mobile, countryCode, verificationCode, listener);
    }

    @Override
    public void validateOtp(String mobile, String email, int verificationCode, String otpStr, HttpResponseListener listener)
    {
        // Mobile, email, verification code and OTP text go through in the order received, so
        // UserWS alone decides which identifier it uses.
        UserWS.validateOtp(mobile, email, verificationCode, otpStr, listener);
    }

    @Override
    public void resendOtpSilent(String mobile, String countryCode, int verificationCode, HttpResponseListener listener)
    {
        UserWS.resendOtpSilent(mobile, countryCode, verificationCode, listener);
    }

    @Override
    public void allowAccess(int partnerUserId, HttpResponseListener listener)
    {
        UserWS.allowAccess(partnerUserId, listener);
    }
}
