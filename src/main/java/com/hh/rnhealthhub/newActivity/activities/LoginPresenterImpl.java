/*
 * Presenter for the login screen: it sends a one-time password (OTP) to the entered number,
 * resends it, validates it, and turns the login or linked-account response into saved AuthDetails
 * and view updates. onAttach stores the view that every other method except the two speed methods
 * reads, so it must be called first. sendOtp's listener stores the OTP id that resend and validate
 * later send back to the interactor. A successful validation flows through handleLoginResponse to
 * populateAccountData, and a picked linked account goes through allowAccess to
 * LinkAccountListener. HTTP callbacks post view work with runOnUiThread.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.features.login.interactor.ILoginInteracter;
import com.hh.rnhealthhub.features.login.interactor.LoginInteractorImpl;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.googleAnalytics.AppSpeedManager;
import com.hh.rnhealthhub.newActivity.fragments.ui.AlertDialogFragment;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONObject;

/**
 * Holds four fields: the view from onAttach, a LoginInteractorImpl for network calls, the alert
 * dialog opened for an OTP 404 error, and a speed manager for load-time analytics.
 */
public class LoginPresenterImpl implements ILoginPresenter {
    // View object
    private ILoginView view;
    // Interacter object
    private ILoginInteracter interactor;
    /**
     * Assigned only by OtpValidationListener.error when the server returns error_code 404, and
     * dismissed through alertDialogOkClicked on that same dialog.
     */
    private AlertDialogFragment alertDialog;
    /**
     * Created in the constructor, so the null checks in the two speed methods pass unless the
     * field is reassigned.
     */
    private AppSpeedManager speedManager = null;
    public LoginPresenterImpl() {
        // initialized interactor object
        interactor = new LoginInteractorImpl();
        // initialize appspeedManager
        speedManager = new AppSpeedManager();
    }

    /**
     * Runs on the HTTP callback thread, not the UI thread. The four keys in "contents" are read
     * with get(), so if any is absent the JSONException is logged, the view is never populated,
     * and the connectivity message and a cleared OTP screen are shown.
     */
    private void handleLoginResponse(String response) {
        try {
            Debug.print("CheckHandler try");
            JSONObject jsonObject = new JSONObject(response);
            JSONObject content = jsonObject.getJSONObject("contents");
            // The id is parsed as an integer with 0 as the fallback and then concatenated with ""
            // so it is stored as text, e.g. 42 becomes "42".
            AuthDetails.super_user_id = Parse.Integer(content.get("id"), 0) + "";
            AuthDetails.super_user_authKey = Parse.getString(content.get("auth_key"), "") + "";
            AuthDetails.link_accounts = Parse.getString(content.get("link_accounts"), "") + "";
            AuthDetails.super_jio_id = Parse.getString(content.get("jio_id"), "") + "";
            // All four AuthDetails fields are assigned before save, so the persisted state holds
            // the whole new login.
            AuthDetails.save(view.getContext());
            // Concatenating with "" means link_accounts is never null here, so the percentage
            // progress is shown every time this line is reached.
            if (AuthDetails.link_accounts != null) view.showPercentageProgress();
            // The whole response is passed, not just "contents", and this runs on the callback
            // thread.
            view.populateAccountData(jsonObject);
        } catch (Exception ex) {
            Debug.printException(ex);
            // This message is set directly on the callback thread; only the two state resets below
            // are posted to the UI thread.
            view.setServerConnectivityMessage(view.getContext().getResources().getString(R.string.connectivity_error));
            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setLoadingUi(true);
                    // Clears the flag that validateOtp set to true before sending the request.
                    view.setIsValidatingOtp(false);
                }
            });
        }
    }

    @Override
    public void resendSilentOTP() {
        // With no network this does nothing: no toast and no view change.
        if (Tools.networkAvailable(view.getContext())) {
            // All three callbacks are empty, so the result of a silent resend never changes the
            // view.
            HttpResponseListener httpResponseListener = new HttpResponseListener() {
                @Override
                public void error(String message, Object response) {
                }

                @Override
                public void exceptionOccurred(String message, Exception ex) {
                }

                @Override
                public void responseReceived(Object response) {
                    view.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            };
            // Starts the SMS client before the request so the receiver is already running when the
            // new code is sent.
            view.startSmsReceiverClient();
            interactor.resendOtpSilent(view.getUserCountryCode(), view.getUserPhoneNumber(), view.getOtpId(), httpResponseListener);
        }
    }

    private void showServerMessage(String message) {
        if (view == null) return;
        // When offline, the server text is replaced by the connectivity error, so the user sees
        // the likelier cause.
        if (!view.isNetworkAvailable()) message = view.getContext().getString(R.string.connectivity_error);
        view.setServerMessageState(message);
    }

    @Override
    public void onAttach(ILoginView loginView) {
        this.view = loginView;

        Context ctx = this.view.getContext();
        // Run.once is called on every attach with the new view's context.
        Run.once(ctx);
    }

    @Override
    public void checkForceLogout() {
        Context context = view.getContext();
        // The "state_force_logout" preference defaults to false, so the dialog appears only after
        // that flag has been written as true.
        boolean stateForceLogout = Common.getBooleanSharedPreference(context, "state_force_logout", false);
        if(stateForceLogout) {
            Run.once(context);
            view.forceLogoutDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 finishes the activity whatever resultCode is.
        if (requestCode == 100)
            view.getInstance().finish();
        else if (requestCode == LoginActivity.INTENT_ACTION_LINKED_ACCOUNTS && data != null) {
            // -2 is the fallback for a missing extra, so a result without "linkedId" finishes the
            // activity, while any other value, e.g. 0, is sent to allowAccess.
            int linkedId = data.getIntExtra("linkedId", -2);
            if (linkedId != -2) {
                view.showPercentageProgress();
                interactor.allowAccess(linkedId, new LinkAccountListener());
            } else {
                view.getInstance().finish();
            }
        } else {
            // Only RESULT_OK with one of the two PIN request codes reaches loadDataOnPinSuccess;
            // every other result returns without a change. A linked-accounts result with null data
            // also ends up in these checks.
            if (resultCode == Activity.RESULT_OK && requestCode == PinActionManager.VERIFY_PIN_ACTIVITY_STATUS_CODE) {
                AuthDetails.setIsPinVerifiedStatus(view.getContext(), true);
                AnalyticEvents.sendUserAuthenticationStatusEvent(AnalyticConstants.ACTION_UA_MPIN_VERIFY, null, 0);
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_PIN_VERIFIED);
            } else if (resultCode == Activity.RESULT_OK && requestCode == PinActionManager.CREATE_PIN_ACTIVITY_STATUS_CODE) {
                AuthDetails.setIsPinVerifiedStatus(view.getContext(), true);
                AnalyticEvents.sendUserAuthenticationStatusEvent(AnalyticConstants.ACTION_UA_CRT_MPIN, null, 0);
                Intent intentLogin = view.getIntentFromView();
                // Resets "isUpgrading" to false only when the view's intent already has that
                // extra.
                if (intentLogin != null && intentLogin.hasExtra("isUpgrading")) {
                    intentLogin.putExtra("isUpgrading", false);
                }
            } else return;
            view.loadDataOnPinSuccess();
        }
    }

    @Override
    public void resendOtp() {

        if (!Tools.networkAvailable(view.getContext())) {
            Tools.showToast(view.getContext(), view.getContext().getResources().getString(R.string.connectivity_error));
            view.setResendOtpButton(true);
            return;
        }
        Debug.print("this is resend otp value ... ");
        // The network check comes first, so an offline tap shows a toast and re-enables the
        // button, while a tap ignored by this check returns without touching the view.
        if (view.getIgnoreResendOtpStatus()) return;
        view.setFooterText("");
        view.setLoadingUi(false);
        view.startSmsReceiverClient();
        Debug.print("this is resend otp value ... " + view.getIgnoreResendOtpStatus());
        HttpResponseListener httpResponseListener = new HttpResponseListener() {
            @Override
            public void error(final String message, Object response) {
                view.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setServerConnectivityMessage(message);
                        view.setLoadingUi(true);
                        // (0, -1) matches the fallbacks OtpSendListener uses for is_retry and
                        // retry_time, so each resend outcome resets the retry state the same way.
                        view.setIgnoreResendOtpState(0, -1);
                        view.displayKeyboard();
                    }
                });
            }

            @Override
            public void exceptionOccurred(String message, Exception ex) {
                view.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setServerConnectivityMessage(view.getContext().getResources().getString(R.string.connectivity_error));
                        view.setLoadingUi(true);
                        view.setIgnoreResendOtpState(0, -1);
                        view.displayKeyboard();
                    }
                });
            }

            @Override
            public void responseReceived(Object response) {
                view.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The success text is the otp_success_message format filled with the phone
                        // number including its country code.
                        final String responseString = String.format(view.getContext().getResources().getString(R.string.otp_success_message), view.getUserPhoneNumberWithCountryCode());
                        Tools.showToast(view.getContext(), responseString);
                        view.setLoadingUi(true);
                        view.setIgnoreResendOtpState(0, -1);
                        view.displayKeyboard();
                    }
                });
            }
        };
        interactor.resendOtp(view.getUserCountryCode(), view.getUserPhoneNumber(), view.getOtpId(), httpResponseListener);
    }

    @Override
    public void setStartTimeAndCounter() {
        if (speedManager != null) speedManager.setStartTimeAndCounter();
    }

    @Override
    public void sendAppSpeedEvent() {
        if (speedManager != null)
            speedManager.sendAppSpeedEvent(AnalyticConstants.ACTION_DATA_INIT, AnalyticConstants.CATEGORY_SIGN_IN, AnalyticConstants.LABEL_LOADING_TIME);
    }

    @Override
    public void validateOtp() {
        if (!Tools.networkAvailable(view.getContext())) {
            Tools.showToast(view.getContext(), view.getContext().getResources().getString(R.string.connectivity_error));
            view.setNextOtpValidationButtonTrue();
            return;
        }

        // Any entry shorter than 6 characters, e.g. "12345", is rejected locally with a dialog
        // before a request is made; longer entries are not capped here.
        if (view.getOtpNoEditText().length() < 6) {
            view.showDialogWithSingleButton(view.getContext().getString(R.string.error_otp_no), view.getContext().getString(R.string.ok));
            view.hideKeyboard();
            view.setNextOtpValidationButtonTrue();
            return;
        }

        view.setFooterText("");
        view.showProgressView();
        // Stays true until handleLoginResponse fails or a validation exception resets it.
        view.setIsValidatingOtp(true);
        interactor.validateOtp(view.getUserCountryCode(), view.getUserPhoneNumber(), view.getOtpId(), view.getOtpNoEditText(), new OtpValidationListener());
    }

    @Override
    public void sendOtp() {

        if (!Tools.networkAvailable(view.getContext())) {
            Tools.showToast(view.getContext(), view.getContext().getResources().getString(R.string.connectivity_error));
            return;
        }

        view.setFooterText("");
        view.showProgressView();
        // The priority is set before registerReceiver so the registration uses it.
        view.setFilterPriority(999);
        view.registerReceiver();
        view.startSmsReceiverClient();
        // The app version is turned into a string with "" for the request.
        interactor.sendOtp(view.getUserCountryCode(), view.getUserPhoneNumber(), view.getVersion() + "", new OtpSendListener());
    }

    /**
     * Of the dialog callbacks, only OK does work; the others only log.
     */
    private class OtpDialogClickListener implements AlertDialogClickListener {

        @Override
        public void alertDialogYesClicked() {
            Debug.print("alertDialogYesClicked");
        }

        @Override
        public void alertDialogNoClicked() {
            Debug.print("alertDialogNoClicked");
        }

        @Override
        public void alertDialogOkClicked() {
            // Closes the 404 dialog and returns the screen to the mobile-number view so the user
            // can enter the number again.
            alertDialog.dismiss();
            view.getInstance().setNextOtpValidationButtonTrue();
            view.getInstance().setMobileNoView();
            Debug.print("alertDialogOkClicked");
        }

        @Override
        public void alertDialogOutsideCalled() {
            Debug.print("alertDialogOutsideCalled");
        }
    }

    private class OtpValidationListener implements HttpResponseListener {

        @Override
        public void error(final String message, final Object response) {

            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.sendInvalidOtpEvent();
                    Debug.print("inside otp validation error");
                    try {
                        // If response is null or not a JSONObject, the cast or get throws, and the
                        // catch below shows the same message as a non-404 error.
                        JSONObject responseJSONObject = (JSONObject) response;
                        // error_code is compared as text, so both the number 404 and the string
                        // "404" match.
                        if (responseJSONObject.has("error_code") && responseJSONObject.get("error_code").toString().equalsIgnoreCase("404")) {
                            alertDialog = UIUtlis.showAlertDialog(view.getInstance(), new OtpDialogClickListener(), R.drawable.dialog_alert, message, view.getContext().getString(R.string.ok));
                            // The dialog cannot be dismissed, cancelled or closed by an outside
                            // tap, so OK is the only way out and it always runs the return to the
                            // mobile-number view.
                            alertDialog.isDismissible(false);
                            alertDialog.setCancelable(false);
                            alertDialog.getDialog().setCanceledOnTouchOutside(false);
                        } else {
                            showServerMessage(message);
                            view.enableNextOtpValidationButton();
                        }
                    } catch (Exception e) {
                        showServerMessage(message);
                        view.enableNextOtpValidationButton();
                    }
                }
            });
        }

        @Override
        public void exceptionOccurred(final String message, final Exception ex) {
            // The connectivity message is set on the callback thread before the UI work is posted.
            view.setServerConnectivityMessage(view.getContext().getResources().getString(R.string.connectivity_error));
            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Debug.print("inside otp validation exception");
                    // Activity.runOnUiThread runs the runnable at once when already on the UI
                    // thread, so this inner post runs inside the outer one.
                    view.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setNextOtpValidationButtonTrue();
                            view.setLoadingUi(true);
                            view.setIsValidatingOtp(false);
                        }
                    });
                }
            });
        }

        @Override
        public void responseReceived(Object response) {
            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress is reset and the button re-enabled on the UI thread, while the
                    // lines below keep running on the callback thread.
                    view.onProgress(0);
                    view.setNextOtpValidationButtonTrue();
                }
            });
            Debug.print("CheckHandlern success");
            view.unregisterReceiver();
            // The object is turned back into a string and parsed again inside handleLoginResponse.
            final String loginResponse = ((JSONObject) response).toString();
            handleLoginResponse(loginResponse);
        }
    }

    private class LinkAccountListener implements HttpResponseListener {
        @Override
        public void error(final String message, Object response) {
            // A failed link shows the server text, or the connectivity error when offline, and
            // clears the validating state.
            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.sendInvalidOtpEvent();
                    showServerMessage(message);
                    Debug.print("inside otp validation error");
                    view.setLoadingUi(true);
                    view.setIsValidatingOtp(false);
                }
            });
        }

        @Override
        public void exceptionOccurred(String message, Exception ex) {
            view.setServerConnectivityMessage(view.getContext().getResources().getString(R.string.connectivity_error));
            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Debug.print("inside otp validation exception");
                    view.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setLoadingUi(true);
                            view.setIsValidatingOtp(false);
                        }
                    });
                }
            });
        }

        @Override
        public void responseReceived(Object response) {
            // Runs directly on the callback thread; a response that is not a JSONObject throws a
            // ClassCastException here.
            view.populateAccountData((JSONObject) response);
        }
    }

    private class OtpSendListener implements HttpResponseListener {
        @Override
        public void error(final String response, Object error) {
            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every send error returns the screen to the mobile-number view before showing
                    // its message.
                    view.setMobileNoView();
                    if (StringUtils.isNotEmpty(response)) {
                        if (response.startsWith("Version Not Supported")) {
                            // Only the text after the first "~" is shown, e.g. "Version Not
                            // Supported~Please update" gives "Please update"; with no "~", indexOf
                            // returns -1, so the whole string is shown.
                            view.showAppUpdatesMessage(response.substring(response.indexOf("~") + 1), view.getInstance());
                        } else {
                            Tools.showToast(view.getContext(), response);
                        }
                    } else {
                        // A null or empty message falls back to the connectivity error text.
                        view.setServerConnectivityMessage(view.getContext().getResources().getString(R.string.connectivity_error));
                    }
                }
            });
        }

        @Override
        public void exceptionOccurred(String response, Exception ex) {
            view.setServerConnectivityMessage(view.getContext().getResources().getString(R.string.connectivity_error));
            view.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setMobileNoView();
                }
            });
        }

        @Override
        public void responseReceived(Object response) {
            try {
                // If "contents" is missing, get() throws, the catch below shows the connectivity
                // message and returns to the mobile-number view, and the OTP view is never shown.
                view.setOtpId(Parse.Integer(((JSONObject) response).get("contents"), 0));
                final JSONObject jsonObject = (JSONObject) response;
                // Missing retry fields fall back to 0 and -1, the same pair resendOtp uses to
                // reset the retry state.
                final int isRetryData = Parse.getJsonValidateInt(jsonObject, "is_retry", 0);
                final long retryTime = Parse.getJsonValidateLong(jsonObject, "retry_time", -1L);

                // The parsed values are final so the UI runnable can use them after this callback
                // returns.
                view.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.showOtpView();
                        final String responseString = String.format(view.getContext().getResources().getString(R.string.otp_success_message), view.getUserPhoneNumberWithCountryCode());
                        Toast toast = Toast.makeText(view.getContext(), responseString, Toast.LENGTH_SHORT);
                        // A text toast has no view from API 30 on (targetSdk 30+); centering
                        // only applies to the standard message TextView of an older toast view.
                        TextView v = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);
                        if (v != null) v.setGravity(Gravity.CENTER);
                        toast.show();
                        // The retry state is applied after the OTP view and toast are shown.
                        view.setIgnoreResendOtpState(isRetryData, retryTime);
                    }
                });

            } catch (Exception ex) {
                Debug.printException(ex);
                // The message is set on the callback thread; only the return to the mobile-number
                // view is posted.
                view.setServerConnectivityMessage(view.getContext().getResources().getString(R.string.connectivity_error));
                view.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setMobileNoView();
                    }
                });
            }
        }
    }
}
