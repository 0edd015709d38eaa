/*
 * Declares the login presenter's operations: attaching an ILoginView, then sending, resending and
 * validating OTPs, handling activity results and forced logout.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Intent;

public interface ILoginPresenter {

    void onAttach(ILoginView loginView);

    void sendAppSpeedEvent();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void checkForceLogout();

    void sendOtp();

    void resendOtp();

    void resendSilentOTP();

    void validateOtp();

    void setStartTimeAndCounter();
}
