/*
 * Lets a user replace their PIN using three fields: current, new and confirmation. The save button
 * or the confirmation field's Done key runs validateInputs, which checks emptiness, a 4-character
 * minimum and new equals confirm. It then compares encrypted forms with the stored PIN in
 * AuthDetails before submitPinChange calls the web service. The response either counts a failed
 * attempt or stores the new PIN details and opens PIN entry, which onActivityResult completes on
 * the deep-link path. statusText is the single shared place for errors and success, and typing
 * clears it.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.data.ws.PinWS;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.PinEntryView;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This is used to change existing pin. All required validation will be done here.
 * */
public class ChangePINActivity extends PinBaseActivity implements PinEntryView.ITextWatcher {


    private Toolbar toolbar;
    private TextView statusText;
    private Button saveButton;
    private FullScreenLoadingDialog loadingDialog;

    private PinEntryView oldPinView, newPinView, confirmPinView;
    private ScrollView scrollView;
    /**
     * Set once from the launch intent and read only after a successful change, to choose how the
     * PIN screen is opened.
     */
    private boolean deepLink;
    //Min Length that we need to write.
    private int minLength = 4;

    /**
     * Must run after setContentView in onCreate, since every field here is found by id in that
     * layout.
     */
    private void init() {
        scrollView = (ScrollView) findViewById(R.id.mpin_scrollView);
        loadingDialog = new FullScreenLoadingDialog(this);
        statusText = (TextView) findViewById(R.id.change_pin_status);
        // Hidden until validation or the server has something to report; INVISIBLE keeps its space
        // in the layout so the fields do not shift when it appears.
        statusText.setVisibility(View.INVISIBLE);

        oldPinView = (PinEntryView) findViewById(R.id.change_pin_old);
        // Registering this activity as watcher makes typing in this field call onTextChanged
        // below, which clears the status message; the new PIN field is registered the same way.
        oldPinView.setTextWatcher(this);
        oldPinView.getPinEditText().setText("");
        // The old PIN field takes the initial focus so entry starts at the top of the form.
        oldPinView.getPinEditText().requestFocus();
        oldPinView.getPinEditText().setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);
        oldPinView.getPinEditText().setCursorVisible(true);
        Tools.disableActionCallback(oldPinView.getPinEditText());

        newPinView = (PinEntryView) findViewById(R.id.change_pin_new);
        newPinView.setTextWatcher(this);
        newPinView.getPinEditText().setText("");
        newPinView.getPinEditText().setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);
        newPinView.getPinEditText().setCursorVisible(true);
        Tools.disableActionCallback(newPinView.getPinEditText());

        confirmPinView = (PinEntryView) findViewById(R.id.change_pin_confirm);
        confirmPinView.setTextWatcher();
        confirmPinView.getPinEditText().setText("");
        confirmPinView.getPinEditText().setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);
        confirmPinView.getPinEditText().setCursorVisible(true);
        Tools.disableActionCallback(confirmPinView.getPinEditText());
        confirmPinView.getPinEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other actions return false and keep their
                // default handling. Done hides the keyboard and then runs the same validation as
                // the save button.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Tools.hideKeyboard(getApplicationContext(), confirmPinView);
                    validateInputs();
                    handled = true;
                }
                return handled;
            }
        });

        saveButton = (Button) findViewById(R.id.change_pin_save_change);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/JioType-Medium.ttf");
        saveButton.setTypeface(typeface);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous status and error borders first, so only the problems found
                // by this run are shown.
                statusText.setVisibility(View.INVISIBLE);
                resetFocusableDrawable();
                validateInputs();

            }
        });

        // Posting defers the scroll until the scroll view has been laid out, so fullScroll can
        // reach the real bottom of the content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (null != scrollView) {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }

    private void hideLoading() {
        // The guards skip the dismiss when nothing is showing or the activity is finishing; this
        // is called from network callbacks that can arrive at any point.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    private void readDeepLinkExtra() {
        // A missing extra and an explicit false both leave deepLink false; only a true extra
        // changes the post-success path in openPinScreen.
        if (getIntent().hasExtra(CleverTapConstants.IS_DEEP_LINK)) {
            deepLink = getIntent().getBooleanExtra(CleverTapConstants.IS_DEEP_LINK, false);
        } else {
            deepLink = false;
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        TextView mTitle = (TextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        mTitle.setText(getResources().getString(R.string.setting_list_item_change_pin));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        // The navigation listener set below handles the back arrow by routing it to onBackPressed.
        getSupportActionBar().setHomeButtonEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate before setupToolbar and init, which both look up views in this layout.
        setContentView(R.layout.activity_change_pin);
        sendScreenEvent();
        setupToolbar();
        init();
        readDeepLinkExtra();
        AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_CHANGE_PIN_VIEWED, null, 0);
    }


    private void sendMismatchEvent() {
        sendCleverTapEvent(CleverTapConstants.KEY_CHANGE_PIN_MISMATCH);
    }

    /**
     * Removes the error border from all three fields; the save button calls this before validating
     * again.
     */
    public void resetFocusableDrawable() {
        oldPinView.setNormalDrawable();
        newPinView.setNormalDrawable();
        confirmPinView.setNormalDrawable();
    }


    private void showError(PinEntryView edittext, String error_msg) {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(error_msg);
    }


    public void setTextChangedListener(PinEntryView view) {
        view.getPinEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                statusText.setText("");
            }
        });
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int after) {

    }

    /**
     * Fired by the old and new PIN fields; GONE both empties and removes the status line while the
     * user corrects input.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        statusText.setText("");
        statusText.setVisibility(View.GONE);
    }

    private void openPinScreen() {
        // On the deep-link path the PIN check is started for a result and this screen stays open
        // until onActivityResult. Otherwise a PIN screen is started and this one closes at once.
        if (deepLink) {
            PinActionManager.startPinActivityForResult(this, PinActionManager.VERIFY_PIN_ACTIVITY_STATUS_CODE);
        } else {
            PinActionManager.startPinActivity(null, this);
            finish();
        }
    }


    private void submitPinChange() {
        // Without a network only a toast is shown and no request is sent, so the loading dialog
        // never opens.
        if (Tools.networkAvailable(this)) {
            showLoading();
            // Sends the stored PIN value from AuthDetails and the new PIN text from its field.
            // Each callback first hides the loading dialog and posts any UI change with
            // runOnUiThread.
            PinWS.changePin(AuthDetails.user_mpin, newPinView.getPinText(), new HttpResponseListener() {
                @Override
                public void exceptionOccurred(String message, Exception e) {
                    hideLoading();
                    Debug.print("Change PIN : exceptionOccurred" + message);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Tools.showToast(ChangePINActivity.this, getString(R.string.connectivity_error));
                        }
                    });
                }

                @Override
                public void error(final String message, Object responseData) {
                    hideLoading();
                    // JsonHttpPost passes the server's message (HttpUtils.getMessage).
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty or null server message falls back to the connectivity text.
                            showError(null, StringUtils.isNotEmpty(message) ? message : getResources().getString(R.string.connectivity_error));
                        }
                    });
                    Debug.print("Change PIN : responseReceived" + message);
                }


                @Override
                public void responseReceived(final Object response) {
                    hideLoading();
                    JSONObject jsonResponse = (JSONObject) response;
                    try {
                        // A response without a contents object throws JSONException and ends in
                        // the catch below with a connectivity toast.
                        JSONObject jsonObjectContent = jsonResponse.getJSONObject("contents");
                        // Only mpin_verify equal to failed counts as a rejected PIN; a missing key
                        // or any other value takes the success branch.
                        if (jsonObjectContent.has("mpin_verify") && jsonObjectContent.getString("mpin_verify").equals("failed")) {
                            // Each rejection calls increasePinAttempts, counting one more failed
                            // attempt.
                            AuthDetails.increasePinAttempts(ChangePINActivity.this);
                            sendMismatchEvent();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Tools.showToast(ChangePINActivity.this, getString(R.string.invalid_pin));
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showError(null, getResources().getString(R.string.pin_success_msg));
                                    Tools.showToast(ChangePINActivity.this, getResources().getString(R.string.pin_success_msg));
                                }
                            });
                            sendCleverTapEvent(CleverTapConstants.KEY_CHANGE_PIN_SUCCESSFUL);
                            // The whole response, not just contents, is handed to AuthDetails to
                            // store the new PIN details. The flag set next requires the PIN to be
                            // entered again before openPinScreen runs.
                            AuthDetails.populatePinDetail(ChangePINActivity.this, (JSONObject) response);
                            PinActionManager.setIsPinVerifyRequire(ChangePINActivity.this, true);
                            openPinScreen();
                            AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_CHANGE_PIN_SUCCESS, null, 0);
                        }
                    } catch (JSONException e) {
                        Debug.printException(e);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Tools.showToast(ChangePINActivity.this, getString(R.string.connectivity_error));
                            }
                        });
                    }
                }
            });
        } else {
            Tools.showToast(this, getResources().getString(R.string.connectivity_error));
        }
    }

    private void validateInputs() {

        // Values are trimmed before the checks, so " 123 " becomes "123" and fails the 4-character
        // minimum.
        String oldPin = oldPinView.getPinText().toString().trim();
        String newPin = newPinView.getPinText().toString().trim();
        String confirmPin = confirmPinView.getPinText().toString().trim();
        // Checks run top to bottom and stop at the first failure, each showing one message,
        // marking one field and sending a mismatch event. For old 1234, new 12 and an empty
        // confirm, only the new PIN length error appears.
        if (StringUtils.isEmpty(oldPin)) {
            showError(oldPinView, getResources().getString(R.string.change_pin_enter_old_pin));
            oldPinView.setErrorDrawable();
            sendMismatchEvent();
            return;
        } else if (oldPin.length() < minLength) {
            showError(oldPinView, getResources().getString(R.string.pin_length));
            oldPinView.setErrorDrawable();
            sendMismatchEvent();
            return;
        } else if (StringUtils.isEmpty(newPin)) {
            showError(newPinView, getResources().getString(R.string.change_pin_enter_new_pin));
            newPinView.setErrorDrawable();
            sendMismatchEvent();
            return;

        } else if (newPin.length() < minLength) {
            showError(newPinView, getResources().getString(R.string.pin_length));
            newPinView.setErrorDrawable();
            sendMismatchEvent();
            return;

        } else if (StringUtils.isEmpty(confirmPin)) {
            showError(confirmPinView, getResources().getString(R.string.change_pin_enter_confirm_pin));
            confirmPinView.setErrorDrawable();
            sendMismatchEvent();
            return;

        } else if (confirmPin.length() < minLength) {
            showError(confirmPinView, getResources().getString(R.string.pin_length));
            confirmPinView.setErrorDrawable();
            sendMismatchEvent();
            return;

        } else if (!newPin.equals(confirmPin)) {
            showError(oldPinView, getResources().getString(R.string.change_pin_match_error));
            newPinView.setErrorDrawable();
            confirmPinView.setErrorDrawable();
            sendMismatchEvent();
            AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_CHANGE_PIN_MISMATCH, null, 0);
            return;
        } else {
            // The encrypted form is compared with AuthDetails.user_mpin; if encryption yields an
            // empty string the comparison is skipped and the check passes.
            oldPin = PinActionManager.getEncryptedPinValue(oldPin);
            if (StringUtils.isNotEmpty(oldPin)) {
                if (!oldPin.equals(AuthDetails.user_mpin)) {
                    showError(oldPinView, getResources().getString(R.string.change_pin_incorrect_old_pin));
                    oldPinView.setErrorDrawable();
                    sendMismatchEvent();
                    return;
                }
            }

            newPin = PinActionManager.getEncryptedPinValue(newPin);
            if (StringUtils.isNotEmpty(newPin)) {
                // Rejects a new PIN whose encrypted form equals the stored one, that is, the same
                // PIN as before.
                if (newPin.equals(AuthDetails.user_mpin)) {
                    showError(newPinView, getResources().getString(R.string.change_pin_sameas_old_pin));
                    newPinView.setErrorDrawable();
                    sendMismatchEvent();
                    return;
                }
            }
            submitPinChange();
        }
    }

    private void sendCleverTapEvent(String value) {
        CleverTapHandler.getInstance().pushEventData(value);
    }

    private void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result for the verify-PIN request, and only on the deep-link path
        // where openPinScreen started that request. It then marks the PIN verified and leaves the
        // screen.
        if (resultCode == RESULT_OK) {
            if (PinActionManager.VERIFY_PIN_ACTIVITY_STATUS_CODE == requestCode) {
                if (deepLink) {
                    AuthDetails.setIsPinVerifiedStatus(this, true);
                    onBackPressed();
                }
            }
        }
    }


}
