/*
 * Drives the OTP step of a forgot-PIN flow. The user enters a six-digit code, either typed or
 * filled in from an incoming SMS, and it is sent to PinWS.validateOtpForPin with the otpId and the
 * contact details read from the fragment arguments. A 30-second CountDownTimer keeps the resend
 * link disabled; a resend calls PinWS.resendOTPForPin, replaces otpId with the id in the reply and
 * restarts the timer. HttpResponseListener results are applied through runOnUiThread, and outcomes
 * go to the host activity through ForgotPinOTPCallback. Lifecycle order matters: onAttach builds
 * the timer, onCreate reads the arguments, onCreateView binds the views and starts the timer, and
 * onStart and onStop pair the receiver registrations.
 */
package com.hh.rnhealthhub.newActivity.fragments.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.ws.PinWS;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.SmsReceiver;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPinOTPFragment extends Fragment {
    /**
     * Id of the OTP being verified. It starts at -1, is set from the arguments in onCreate, and is
     * replaced after a successful resend, so validation sends the most recently received id.
     */
    private int otpId=-1;
    private String mobileNo,countryCode,dob,emailId;
    /**
     * Confirmation dialog for the "didn't receive OTP" link. It is kept so cancelDialog can
     * dismiss it before a new one is shown or when an OTP arrives by broadcast.
     */
    AlertDialogFragment alertDialog;
    /**
     * Created in onAttach and nulled in onDetach; startCounter and cancelCounter check for null,
     * so calls outside that window do nothing.
     */
    private CountDownTimer countDownTimer;
    /**
     * Host activity, cast in onAttach and cleared in onDetach. Each use is null-checked because
     * network replies can arrive after detach.
     */
    private ForgotPinOTPCallback callback;

    private ScrollView scrollView;
    private EditText otpEditText;
    private TextView statusView;
    private TextView resendOtpView, notReceivedOtpView;
    private TextView nextButton;
    private TextView otpTextView;
    private TextView resendTimerText;

    private FullScreenLoadingDialog loadingDialog;
    /**
     * Filter for the Play services SMS Retriever broadcast, used with smsReceiver between onStart
     * and onStop.
     */
    private IntentFilter smsIntentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
    private SmsReceiver smsReceiver = new SmsReceiver(true);

    /**
     * Required code length. It caps input through a LengthFilter and is also the minimum that
     * submitOtp accepts, so only codes of exactly six characters reach the server.
     */
    private final int otpLength = 6;

    /**
     * Handles the local "OtpReceived" broadcast registered in onStart. It closes any open dialog,
     * puts the "OTP" extra into the field and submits it, so an auto-read code is validated
     * without a tap.
     */
    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelDialog();
            String otpValue = intent.getStringExtra("OTP");
            otpEditText.setText(otpValue);
            submitOtp();
        }
    };

    /**
     * Dismisses only while the dialog is showing and the activity exists and is not finishing, so
     * a late reply after the screen closes does not touch a dialog whose window is going away.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()
                && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    private void initViews(View view) {
        scrollView = (ScrollView)view.findViewById(R.id.otp_scroll);
        otpEditText = (EditText) view.findViewById(R.id.forgot_pin_otp);
        // Keeps the field from holding more than otpLength characters, which also applies to text
        // set by the broadcast receiver.
        otpEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(otpLength)});
        otpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any shown status message as soon as the user edits the code.
                showError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Centres the text once a character is present and left-aligns an empty field.
                if (s.length() > 0) {
                    otpEditText.setGravity(Gravity.CENTER);
                } else {
                    otpEditText.setGravity(Gravity.LEFT);
                }
            }
        });

        otpEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action hides the keyboard and submits, consuming the event.
                // Other actions return false so default handling continues.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    Tools.hideKeyboard(getActivity(), otpEditText);
                    submitOtp();
                    return true;
                }
                return false;
            }
        });

        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.forgot_pin_otp_container);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch anywhere in the container focuses the OTP field and raises the keyboard.
                // Returning false lets the touch continue to other handlers.
                otpEditText.requestFocus();
                Tools.showKeyBoardOnEditText(otpEditText);
                return false;
            }
        });
        notReceivedOtpView = (TextView) view.findViewById(R.id.forgot_pin_not_receive_otp);
        notReceivedOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FORGOT_PIN_DIDNT_RECEIVE_OTP_CLICKED);

                Tools.hideKeyboard(getActivity(), otpEditText);
                // Any earlier dialog is dismissed first, so alertDialog tracks only one
                // confirmation.
                cancelDialog();
                alertDialog = UIUtlis.showAlertDialog(getActivity(), new AlertDialogClickListener() {
                    @Override
                    public void alertDialogOkClicked() {

                    }

                    @Override
                    public void alertDialogYesClicked() {
                        cancelCounter();
                        if (callback!=null){
                            callback.onOTPNotReceivedClicked();
                        }
                    }

                    @Override
                    public void alertDialogNoClicked() {

                    }

                    @Override
                    public void alertDialogOutsideCalled() {
                    }
                }, R.drawable.dialog_alert, null, getString(R.string.otp_request_cancellation),
                        getString(R.string.yes), getString(R.string.no),0,false);
                // The dialog cannot be cancelled, so it closes only through its buttons.
                alertDialog.setCancelable(false);
            }
        });
        resendOtpView = (TextView) view.findViewById(R.id.forgot_pin_resend_otp);
        resendOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the current countdown before resending; resendOtp restarts it only after a
                // successful server reply.
                cancelCounter();
                resendOtp();
            }
        });
        statusView = (TextView) view.findViewById(R.id.forgot_pin_otp_status);
        nextButton = (TextView) view.findViewById(R.id.forgot_pin_otp_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOtp();
            }
        });
        otpTextView = (TextView) view.findViewById(R.id.otp_text);
        resendTimerText = (TextView) view.findViewById(R.id.resend_otp_timer_text);
        otpEditText.requestFocus();
        Tools.showKeyBoardOnEditText(otpEditText);
    }

    /**
     * Requires an arguments bundle. Bundle.getInt returns 0 when "otpId" is absent, which
     * overwrites the -1 default; the email is read under the key "email_id".
     */
    private void readArguments() {
        Bundle arguments=getArguments();
        otpId= arguments.getInt("otpId");
        mobileNo = arguments.getString("mobileNo");
        countryCode = arguments.getString("countryCode");
        dob = arguments.getString("dob");
        emailId = arguments.getString("email_id");
    }

    /**
     * The null check covers calls made before initViews has bound the field.
     */
    private void clearOtp() {
        if (otpEditText != null) {
            otpEditText.setText("");
        }
    }

    /**
     * Offline, it only shows a toast. Otherwise it logs the analytics event, shows the loader,
     * clears the status line, starts the SMS Retriever and requests a new OTP. Every listener
     * branch dismisses the loader first and returns early if the fragment no longer has an
     * activity.
     */
    private void resendOtp() {
        if (!Tools.networkAvailable(getActivity())) {
            Tools.showToast(getActivity(), getResources().getString(R.string.connectivity_error));
            return;
        }

        AnalyticEvents.sendUserAuthenticationStatusEvent(
                AnalyticConstants.ACTION_REGENERATE_OTP,
                AnalyticConstants.LABEL_FORGET_MPIN, 0l);

        showLoading();
        showError("");
        // Started before the request, so the retriever is already listening when the new message
        // arrives.
        startSmsRetriever();
        PinWS.resendOTPForPin(otpId,dob,mobileNo,countryCode,emailId, new HttpResponseListener() {
            @Override
            public void error(final String errorMessage, Object error) {
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(errorMessage);
                    }
                });
            }

            @Override
            public void exceptionOccurred(String errorMessage, Exception exception) {
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(activity.getString(R.string.connectivity_error));
                    }
                });
            }

            @Override
            public void responseReceived(final Object response) {
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError("");
                        // The reply is treated as a JSONObject. When it carries "contents", that
                        // string is parsed as the new otpId (for example "4521" becomes 4521), and
                        // the host is told the new id.
                        JSONObject jsonObject=(JSONObject) response;
                        if(jsonObject.has("contents")){
                            try {
                                otpId = Integer.parseInt(jsonObject.getString("contents"));
                                if (callback != null) {
                                    callback.resendOtpSuccess(otpId);
                                }
                            } catch (JSONException ex) {
                                Debug.printException(ex);
                            }
                        }
                        // Restarts the 30-second countdown whether or not a new id was found in
                        // the reply.
                        startCounter();
                    }
                });
            }
        });
    }

    /**
     * Sends the typed code with the current otpId. It is called only from submitOtp, which has
     * already checked the length.
     */
    private void validateOtp() {
        if (!Tools.networkAvailable(getActivity())) {
            Tools.showToast(getActivity(), getResources().getString(R.string.connectivity_error));
            return;
        }
        showLoading();
        showError("");
        PinWS.validateOtpForPin(otpEditText.getText().toString(),otpId, mobileNo,countryCode, emailId, new HttpResponseListener() {
            @Override
            public void error(final String errorMessage, Object error) {
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On either kind of failure the entered code is cleared so the user types
                        // a fresh one. Server errors show the server's message, while exceptions
                        // show the generic connectivity text.
                        clearOtp();
                        showError(errorMessage);
                    }
                });
            }

            @Override
            public void exceptionOccurred(String errorMessage, Exception exception) {
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearOtp();
                        showError(activity.getString(R.string.connectivity_error));
                    }
                });
            }

            @Override
            public void responseReceived(Object response) {
                dismissLoading();
                // The countdown stops once validation succeeds, before the host moves on.
                cancelCounter();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // The host receives the entered code as it stands in the field at this
                            // point.
                            callback.validaOtpSuccess(otpEditText.getText().toString());
                        }
                        showError("");
                    }
                });
            }
        });
    }

    /**
     * An empty string clears the status line. A non-empty message also scrolls the page to the
     * bottom so the message is in view.
     */
    private void showError(String errorMessage) {
        statusView.setText(errorMessage);
        if (errorMessage.length() > 0) {
            Tools.scrollToBottom(scrollView);
        }
    }

    /**
     * Asks Google Play services to start the SMS Retriever, and only logs success or failure. A
     * matching message later arrives as an SMS_RETRIEVED_ACTION broadcast, which the registered
     * smsReceiver handles.
     */
    private void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Debug.print("Successfully started SmsReceiver");
                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Debug.print("Failed to start SmsReceiver");
            }
        });
    }

    private void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    private void submitOtp() {
        // Example: "12345" has length 5, so error_otp_no is shown and no request is made.
        if (otpEditText.getText().toString().length() < otpLength){
            String errorMsg = getString(R.string.error_otp_no);
            showError(errorMsg);
        } else {
            validateOtp();
        }
    }

    public void cancelCounter() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Dismisses and forgets the dialog; clearing the reference makes repeated calls do nothing.
     */
    public void cancelDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog=null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ForgotPinOTPCallback, otherwise this cast throws
        // ClassCastException.
        callback=(ForgotPinOTPCallback)activity;
        // Runs 30000 ms in total with a tick every 1000 ms. Each tick disables and dims the resend
        // link and shows the whole seconds left (29400 ms left prints 29), and onFinish re-enables
        // the link at full opacity and hides the timer text.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendOtpView.setEnabled(false);
                resendOtpView.setAlpha(0.6f);
                resendTimerText.setVisibility(View.VISIBLE);
                Spanned message = AndroidUtils.getSpannedText(String.format(getString(R.string.otp_timer_text), millisUntilFinished/1000));
                resendTimerText.setText(message);
            }

            @Override
            public void onFinish() {
                resendOtpView.setEnabled(true);
                resendOtpView.setAlpha(1);
                resendTimerText.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read before any view exists, so the ids and contact details are ready
        // before the first request can be made.
        readArguments();
        loadingDialog = new FullScreenLoadingDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_pin_otp, container, false);
        initViews(view);
        // Started only after initViews, because the tick handlers write to resendOtpView and
        // resendTimerText.
        startCounter();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cancelCounter();
        // The timer and callback are dropped on detach, so later startCounter calls and late
        // replies cannot reach a host that has gone.
        countDownTimer=null;
        callback=null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both receivers are registered only while the fragment is started and are removed in
        // onStop, which keeps registration and unregistration paired.
        getActivity().registerReceiver(smsReceiver, smsIntentFilter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(otpReceiver, new IntentFilter("OtpReceived"));
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(smsReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpReceiver);
    }

    public void startCounter() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Implemented by the host activity. resendOtpSuccess receives the new otpId, validaOtpSuccess
     * the accepted code, and onOTPNotReceivedClicked signals the user's confirmed choice to stop
     * waiting.
     */
    public interface ForgotPinOTPCallback{
        void resendOtpSuccess(int otpId);
        void validaOtpSuccess(String pin);
        void onOTPNotReceivedClicked();
    }
}
