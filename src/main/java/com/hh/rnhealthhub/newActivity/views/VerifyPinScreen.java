/*
 * A LinearLayout that inflates the PIN verification layout, greets the user by name with a masked
 * mobile number, and takes a PIN of at least four characters. A PIN is submitted either
 * automatically from afterTextChanged or from the keyboard action, and submitPin sends it one of
 * three ways. A rescue-token session requests a guest token, a stored PIN is compared locally in
 * encrypted form, and otherwise the server verifies it. Results go to the host through
 * VerifyPinScreenInterface, and failed attempts are counted in AuthDetails. The host also drives
 * the blocking overlay and countdown text, and calls insideOnPause so the loading dialog is
 * dismissed.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.PinWS;
import com.hh.rnhealthhub.newActivity.activities.ForgotPinActivity;
import com.hh.rnhealthhub.newActivity.activities.VerifyPinActivity;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPinScreen extends LinearLayout implements TextView.OnEditorActionListener, PinEntryView.ITextWatcher, AlertDialogClickListener {
    /**
     * Shows the block countdown message; only updateTimerValue writes to it.
     */
    private TextView timerText;
    /**
     * Covers the PIN entry while attempts are blocked; enableOverlayTime makes it swallow every
     * touch, and disableOverlayTime removes it again.
     */
    private RelativeLayout overlayView;
    /**
     * Must be an Activity, because showLoading and dismissLoading cast it to check isFinishing.
     * The logout link also casts it to VerifyPinActivity, and the forgot-PIN link casts
     * getContext() to FragmentActivity.
     */
    private Context context;
    /**
     * Stays null when the view is built from XML through the AttributeSet constructor. Every
     * callback site checks for null, so no result reaches a host in that case.
     */
    private VerifyPinScreenInterface listener;
    private TextView loginDiffNumText;
    private ImageView logoImageView;
    private PinEntryView pinEntryView;
    private TextView forgotPinText;
    private TextView welcomeText;
    /**
     * Created once in initViews and only shown or dismissed through the guarded showLoading and
     * dismissLoading.
     */
    private FullScreenLoadingDialog loadingDialog;
    /**
     * These two values are passed as the two numeric arguments to Tools.getMaskedNumber when the
     * welcome text is built.
     */
    private final int intValueTwo = 2;
    private final int intValueThree = 3;

    /**
     * The HTTP listener callbacks call these methods directly, without the post() wrapping that
     * this view uses for its own widget updates.
     */
    public interface VerifyPinScreenInterface {
        void verifyPinSuccess();

        void verifyPinError();

        void verifyPinException();

        void logoutSuccess();
    }

    /**
     * Inflation has to come before initViews, which looks up the views by id. The listener is left
     * null here.
     */
    public VerifyPinScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.verify_pin_screen, this);
        this.context = context;
        initViews();
    }

    /**
     * Same setup as the XML constructor, but with a host listener that receives the verification
     * and logout results.
     */
    public VerifyPinScreen(Context context, VerifyPinScreenInterface listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.verify_pin_screen, this);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    /**
     * The logo is shown only once AppStateManager reports STATE_DATA_LOADED; in any other state it
     * is removed from layout.
     */
    private void updateLogoVisibility() {
        if (AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED) {
            logoImageView.setVisibility(VISIBLE);
        } else {
            logoImageView.setVisibility(GONE);
        }
    }

    private void hideKeyboardOnPinEntry() {
        Tools.hideKeyboard(getContext(), pinEntryView.getPinEditText());
    }

    /**
     * The has_user_loggedout preference is set before the logout request, so it stays true even if
     * that request fails. On success the loading dialog is not dismissed here; only the error
     * paths dismiss it and show the message.
     */
    private void performLogout(final Context context) {
        Common.updateBooleanSharedPreference(getContext(), "has_user_loggedout", true);
        AuthDetails.logout(context, new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                if (listener != null) {
                    listener.logoutSuccess();
                }
            }

            @Override
            public void error(final String errorMessage, Object errorParameter) {
                VerifyPinScreen.this.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  dismissLoading();
                                                  Tools.showToast(context, errorMessage);
                                              }
                                          }
                );
            }

            @Override
            public void exceptionOccurred(final String errorMessage, Exception e) {
                VerifyPinScreen.this.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  dismissLoading();
                                                  Tools.showToast(context, errorMessage);
                                              }
                                          }
                );
            }
        });
    }

    /**
     * Registers this view both as the PIN watcher and as the editor action listener. The
     * setText("") that follows triggers afterTextChanged with empty text, which the length check
     * ignores, so nothing is submitted. Requesting focus puts the cursor in the PIN field straight
     * away.
     */
    private void setupPinEntry() {
        pinEntryView.setTextWatcher(this);
        pinEntryView.getPinEditText().setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);
        pinEntryView.getPinEditText().setOnEditorActionListener(this);
        pinEntryView.getPinEditText().setText("");
        pinEntryView.getPinEditText().requestFocus();
    }

    /**
     * The order matters: each view is looked up before the helper that uses it, so welcomeText
     * comes before setWelcomeText and pinEntryView comes before setupPinEntry. The loading dialog
     * is built from the same context that showLoading later casts to Activity.
     */
    private void initViews() {
        logoImageView = findViewById(R.id.logo_image_view);
        welcomeText = findViewById(R.id.pin_welcome_txt);
        setWelcomeText();
        overlayView = findViewById(R.id.overlay_view_pin_screen);
        timerText = findViewById(R.id.timer_txt);
        loadingDialog = new FullScreenLoadingDialog(context);
        pinEntryView = findViewById(R.id.pin_entry_view);
        setupPinEntry();
        forgotPinText = findViewById(R.id.forgot_pin_txt);
        Tools.disableActionCallback(pinEntryView.getPinEditText());
        forgotPinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FORGOT_PIN_CLICKED);
                // In a rescue-token session the forgot-PIN flow is not offered; a session-ended
                // dialog is shown instead.
                if (Common.isRescueToken()) {
                    UIUtlis.showAlertDialogSessionEnded((FragmentActivity) getContext(), false);
                } else {
                    pinEntryView.getPinEditText().setText("");
                    openForgotPin();
                }
            }
        });
        // A non-zero block time means attempts are currently locked, so the keyboard that
        // setupPinEntry's focus request may bring up is hidden again.
        if (PinActionManager.getBlockTime() != 0L) {
            hideKeyboardOnPinEntry();
        }
        loginDiffNumText = findViewById(R.id.login_diff_num);
        loginDiffNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_PIN_CHANGE_NUMBER_CLICKED);
                // The alert result comes back to this view through the AlertDialogClickListener
                // methods; only the Yes answer acts.
                AlertDialogManager.showAlertDialog((VerifyPinActivity) context, VerifyPinScreen.this, AlertDialogManager.ALERT_LOGOUT);
            }
        });
        updateLogoVisibility();

    }

    /**
     * Notifications are cancelled before logging out. A rescue-token session has nothing to sync,
     * so it reports logoutSuccess at once; otherwise read status is uploaded first. In both cases
     * the loading dialog is left for the host or the error paths to close.
     */
    private void continueLogout() {
        showLoading();
        Tools.cancelNotifications(getContext());
        if (Common.isRescueToken()) {
            if (listener != null) {
                listener.logoutSuccess();
            }
        } else {
            updateReadStatusAndLogout(getContext());
        }
    }

    private void clearPinText() {
        if (pinEntryView != null) {
            pinEntryView.getPinEditText().setText("");
        }
    }

    /**
     * With no network, only a toast is shown and no attempt is counted. A response whose
     * contents.mpin_verify equals "failed" counts as a wrong attempt. Any other contents,
     * including a missing mpin_verify key, is treated as success and stored through
     * populatePinDetail. A response without contents throws JSONException, which is only logged:
     * loading is already dismissed, and the listener gets no callback.
     */
    private void verifyPinWithServer(final String pin) {
        if (Tools.networkAvailable(context)) {
            showLoading();
            PinWS.verifyPin(pin, new HttpResponseListener() {
                @Override
                public void responseReceived(Object response) {
                    dismissLoading();
                    try {
                        JSONObject responseJSONObject = (JSONObject) response;
                        JSONObject contentsJSONObject = responseJSONObject.getJSONObject("contents");
                        if (contentsJSONObject.has("mpin_verify") && contentsJSONObject.getString("mpin_verify").equals("failed")) {
                            // Wrong attempt
                            AuthDetails.increasePinAttempts(context);
                            // Widget changes are posted to the view's thread, because this
                            // callback may not run on it.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    showErrorState();
                                    clearPinText();
                                }
                            });
                            if (listener != null) {
                                listener.verifyPinError();
                            }
                        } else {
                            AuthDetails.populatePinDetail(context, responseJSONObject);
                            if (listener != null) {
                                // The keyboard is hidden only when a listener exists to take over
                                // after success.
                                hideKeyboardOnPinEntry();
                                listener.verifyPinSuccess();
                            }

                        }
                    } catch (JSONException e) {
                        Debug.printException(e);
                    }
                }

                @Override
                public void error(final String errorMessage, Object errorParameter) {
                    dismissLoading();
                    VerifyPinScreen.this.post(new Runnable() {
                        @Override
                        public void run() {
                            Tools.showToast(context, errorMessage);
                            showErrorState();
                            clearPinText();
                        }
                    });
                    // A server error also counts as a wrong attempt, whereas exceptionOccurred
                    // below leaves the attempt count unchanged.
                    AuthDetails.increasePinAttempts(context);
                }

                @Override
                public void exceptionOccurred(String errorMessage, Exception e) {
                    dismissLoading();
                    if (listener != null)
                        listener.verifyPinException();
                    VerifyPinScreen.this.post(new Runnable() {
                        @Override
                        public void run() {
                            showErrorState();
                            clearPinText();
                        }
                    });
                }
            });
        } else {
            Tools.showToast(context, getResources().getString(R.string.connectivity_error));
        }
    }

    /**
     * Errors are shown only through PinEntryView's error drawable; this view does nothing further
     * to reset it.
     */
    private void showErrorState() {
        if (pinEntryView != null) {
            pinEntryView.setErrorDrawable();
        }
    }

    /**
     * The name is trimmed only when it is non-empty; a null or empty name is passed unchanged to
     * String.format. The greeting and the masked-number line come from two format resources and
     * are joined with no separator.
     */
    private void setWelcomeText() {
        String userName = AuthDetails.name;
        String concatenatedText = "";
        if (!StringUtils.isEmpty(userName)) {
            userName = AuthDetails.name.trim();
        }
        concatenatedText = concatenatedText + String.format(getResources().getString(R.string.pin_pre_text), userName);
        concatenatedText = concatenatedText + String.format(getResources().getString(R.string.pin_masked_number_text),
                Tools.getMaskedNumber(getContext(), AuthDetails.mobileNo, intValueTwo, intValueThree));
        welcomeText.setText(concatenatedText);
    }

    /**
     * The forgot-PIN activity is started from the view's context, so this screen stays underneath
     * it.
     */
    private void openForgotPin() {
        context.startActivity(new Intent(context, ForgotPinActivity.class));
    }

    /**
     * Logout runs only after the read-status upload succeeds. If the upload fails, the user stays
     * logged in and the loading dialog is dismissed with the error message.
     */
    private void updateReadStatusAndLogout(final Context context) {
        HttpResponseListener httpResponseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                performLogout(context);
            }

            @Override
            public void error(final String errorMessage, Object errorParameter) {
                VerifyPinScreen.this.post(new Runnable() {

                                              @Override
                                              public void run() {
                                                  dismissLoading();
                                                  Tools.showToast(context, errorMessage);
                                              }
                                          }
                );
            }

            @Override
            public void exceptionOccurred(final String errorMessage, Exception e) {
                VerifyPinScreen.this.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  dismissLoading();
                                                  Tools.showToast(context, errorMessage);
                                              }
                                          }
                );
            }
        };
        RoomDatabaseManager.getInstance().updateReadStatusOnServer(httpResponseListener);

    }

    /**
     * Called both from afterTextChanged and from the keyboard action. For example, "123" gets the
     * digit toast and error state, while "1234" goes to requestGuestToken as typed if the rescue
     * flag is set. Otherwise it is encrypted and checked locally when a stored PIN exists, or sent
     * to the server when none does.
     */
    private void submitPin() {
        final String enteredPinValue = pinEntryView.getPinText();
        if (StringUtils.isEmpty(enteredPinValue) || enteredPinValue.length() < 4) {
            Tools.showToast(context, context.getResources().getString(R.string.pin_digit_msg));
            showErrorState();
        } else {
            if (Common.isRescueToken()) {
                requestGuestToken(enteredPinValue);
            } else if (StringUtils.isNotEmpty(enteredPinValue) && AuthDetails.isPinValueAvailable(getContext())) {
                verifyLocalPin(PinActionManager.getEncryptedPinValue(enteredPinValue));
            } else {
                verifyPinWithServer(enteredPinValue);
            }
        }

    }

    /**
     * An empty encrypted value does nothing at all. A match resets the attempt count to 0 before
     * reporting success. A mismatch increments the count and always clears the field, but it shows
     * the error state only when a listener is set.
     */
    private void verifyLocalPin(String encryptedPinValue) {
        if (StringUtils.isNotEmpty(encryptedPinValue)) {
            if (encryptedPinValue.equals(AuthDetails.user_mpin)) {
                AuthDetails.updatePinAttempts(context, 0);
                if (listener != null) {
                    hideKeyboardOnPinEntry();
                    listener.verifyPinSuccess();
                }
            } else {
                AuthDetails.increasePinAttempts(context);
                Debug.print("wrong attempts  : " + AuthDetails.device_mpin_attempt_count);
                if (listener != null) {
                    showErrorState();
                    listener.verifyPinError();
                }
                // Clearing the field fires afterTextChanged with empty text, which does not
                // submit, so a wrong PIN never loops back into submitPin.
                clearPinText();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Any trimmed length of four or more submits, so the fourth character typed triggers
     * verification, and so does each further character typed before the field is cleared.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null && !StringUtils.isEmpty(editable.toString().trim()) && editable.toString().trim().length() >= 4) {
            submitPin();
        }
    }

    @Override
    public void alertDialogOkClicked() {

    }

    /**
     * Logout needs the network for the read-status upload and the logout request, so without a
     * connection only a toast is shown.
     */
    @Override
    public void alertDialogYesClicked() {
        if (Tools.networkAvailable(getContext())) {
            continueLogout();
        } else {
            Tools.showToast(getContext(), getResources().getString(R.string.connectivity_error));
        }
    }

    @Override
    public void alertDialogNoClicked() {

    }

    @Override
    public void alertDialogOutsideCalled() {

    }

    /**
     * Undoes enableOverlayTime after a 100 ms delay: focus returns to the PIN field, the keyboard
     * opens only if focus was actually gained, the touch-swallowing listener is removed, and the
     * overlay is hidden.
     */
    public void disableOverlayTime() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                overlayView.setFocusable(false);
                pinEntryView.getPinEditText().setFocusable(true);
                pinEntryView.getPinEditText().requestFocus();
                pinEntryView.getPinEditText().setFocusableInTouchMode(true);
                if (pinEntryView.getPinEditText().hasFocus()) {
                    Tools.showKeyBoardOnEditText(pinEntryView.getPinEditText());
                }
                overlayView.setOnTouchListener(null);
                overlayView.setVisibility(GONE);
            }
        }, 100);
    }

    /**
     * Dismissing is skipped when the hosting Activity is finishing and when the dialog is not
     * showing, so repeated calls from several callbacks are harmless.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * After a 100 ms delay the field is cleared and made unfocusable, and the overlay is shown.
     * Its touch listener returns true for every event, so no touch reaches the PIN entry
     * underneath while the block lasts.
     */
    public void enableOverlayTime() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Tools.hideKeyboard(getContext(), pinEntryView.getPinEditText());
                pinEntryView.getPinEditText().setText("");
                pinEntryView.getPinEditText().setFocusable(false);
                overlayView.setFocusable(true);
                pinEntryView.getPinEditText().setFocusableInTouchMode(false);
                overlayView.setVisibility(VISIBLE);
                overlayView.setClickable(false);
                overlayView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }
        }, 100);
    }

    public void hideKeyboard() {
        if (pinEntryView.getPinEditText() != null) {
            Tools.hideKeyboard(context, pinEntryView.getPinEditText());
        }
    }

    /**
     * Lets the host close the loading dialog when it pauses, through the same guard used by every
     * other dismissal.
     */
    public void insideOnPause() {
        dismissLoading();
    }

    /**
     * Every action id submits the PIN, not just IME_ACTION_DONE. Returning false leaves the
     * default editor handling in place after submission.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        submitPin();
        return false;
    }

    /**
     * Despite the parameter name, submitPin passes the PIN as typed. On success the rescue flag is
     * cleared, so later submissions take the local or server path, and the listener is notified
     * before the posted dismissal runs. Failures show the error state and message but do not
     * change the attempt count.
     */
    public void requestGuestToken(String encryptMPin) {
        if (!Tools.networkAvailable(getContext())) {
            Tools.showToast(getContext(), getResources().getString(R.string.connectivity_error));

        } else {
            showLoading();
            HttpUtils.sendGuestTokenCall(new HttpResponseListener() {
                @Override
                public void responseReceived(Object response) {
                    Common.setIsRescueToken(false);
                    if (listener != null) {
                        listener.verifyPinSuccess();
                    }
                    VerifyPinScreen.this.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    });
                }

                @Override
                public void error(String errorMessage, Object errorParameter) {
                    VerifyPinScreen.this.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showErrorState();
                            Tools.showToast(getContext(), errorMessage);
                        }
                    });

                }

                @Override
                public void exceptionOccurred(String errorMessage, Exception e) {
                    VerifyPinScreen.this.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showErrorState();
                            Tools.showToast(getContext(), errorMessage);
                        }
                    });

                }
            }, encryptMPin);
        }
    }

    public void showKeyboard() {
        Tools.showKeyBoardOnEditText(pinEntryView.getPinEditText());
    }

    /**
     * Showing is skipped if the dialog is already visible or the Activity is finishing, so
     * overlapping requests never stack a second show.
     */
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * The message for the remaining seconds is built entirely by PinActionManager; this view only
     * displays it, and does nothing when the timer view is absent.
     */
    public void updateTimerValue(final long secondsTimer) {
        if (timerText != null) {
            timerText.setText(PinActionManager.getBlockTimeMessage(context, secondsTimer));
        }
    }
}
