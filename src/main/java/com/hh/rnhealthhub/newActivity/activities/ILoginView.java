/*
 * Declares what the login screen offers its presenter: OTP entry and resend state, SMS receiver
 * setup, keyboard and loading views, dialogs, and the user's phone number and country code. The
 * presenter drives the screen through these calls and reads the OTP id and the entered OTP text
 * back from it.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

public interface ILoginView {

    void setResendOtpButton(boolean state);

    void setServerMessageState(String message);

    boolean getIsOTPScreenShown();

    /**
     * Takes the retry state and the retry time of an OTP reply.
     */
    void setIgnoreResendOtpState(int retryState, long nextRetention);

    boolean getIgnoreResendOtpStatus();

    /**
     * The OTP id has both a getter and a setter, so the view holds it while the presenter reads
     * and replaces it.
     */
    int getOtpId();

    void setOtpId(int otpId);

    void displayKeyboard();

    void setFilterPriority(int priorityState);

    int getVersion();

    void startSmsReceiverClient();

    void registerReceiver();

    IntentFilter getFilter();

    void unregisterReceiver();

    void hideKeyboard();

    Context getContext();

    void setFooterText(String text);

    boolean isNetworkAvailable();

    void startLoading();

    void stopLoading();

    void populateAccountData(JSONObject response);

    void loadDataOnPinSuccess();

    void sendInvalidOtpEvent();

    void registerGCMForPin();

    void setServerConnectivityMessage(String message);

    void setNextOtpValidationButtonTrue();

    void enableNextOtpValidationButton();

    void setIsValidatingOtp(boolean isValidatingOtp);

    View getResendOtpButton();

    void enableResendButton();

    void setLoadingUi(boolean showOtpEntry);

    void showDialogWithSingleButton(String message, String btnText);

    void showAppUpdatesMessage(String message, FragmentActivity fragmentActivity);

    void forceLogoutDialog();

    Intent getIntentFromView();

    /**
     * The return type is the concrete LoginActivity, so any implementation must be able to supply
     * that class.
     */
    LoginActivity getInstance();

    void setMobileNoView();

    String getUserPhoneNumberWithCountryCode();

    String getUserCountryCode();

    String getUserPhoneNumber();

    String getOtpNoEditText();

    void onProgress(int progress);

    void showProgressView();

    void showOtpView();

    void showPercentageProgress();
}
