/*
 * Lets the user turn a record-sharing passcode on or off, set its value, and send the change
 * through the presenter. init reads the stored passcode and its on/off status from AuthDetails,
 * fills the field and switch, and attaches the listeners. The switch listener, the text watcher
 * and the show-password listeners together decide whether the field, the show-password controls
 * and the Next button can be used. Next and the dialog's yes action both go through
 * alertDialogYesClicked to updatePasscode. The presenter reports back through the
 * UpdateSharingPasscodeView methods, and back navigation compares the screen with the stored
 * values before leaving.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingBeanHelper;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter.UpdateSharingPasscodePresenter;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter.UpdateSharingPasscodePresenterImpl;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthDataSharingActivity extends NewAbstractBaseActivity implements UpdateSharingPasscodeView, AlertDialogClickListener {
    private LinearLayout nextBtnLayout;
    private TextView nextButton;
    private TextView showPasswordTextView;
    private FullScreenLoadingDialog loadingDialog;
    private EditText passcodeInput;
    private UpdateSharingPasscodePresenter presenter;
    private Switch passcodeSwitch;
    private RelativeLayout showPasswordLayout;
    private CheckBox showPasswordCheckBox;
    private Toolbar toolbar;


    /**
     * Reacts to the passcode switch. Turning it on enables the show-password controls and the
     * field, and enables Next only when the field holds at least 4 characters. Turning it off
     * detaches the show-password listeners, greys out and disables the field, and clears the
     * show-password tick if the field is empty. Each toggle also sends a tracking event and a
     * settings event for the on or off action.
     */
    private CompoundButton.OnCheckedChangeListener passcodeToggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            String action;
            if (isChecked) {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_HEALTH_DATA_SHARING_PASSCODE_TOGGLED_ON);
                showPasswordLayout.setOnClickListener(createShowPasswordClickListener());
                showPasswordLayout.setEnabled(true);


                showPasswordCheckBox.setOnCheckedChangeListener(createPasswordVisibilityListener());
                showPasswordCheckBox.setEnabled(true);

                // The box's listener was detached while the switch was off, so the masking may not
                // match an unticked box; this masks the field again to bring them back in line.
                if (!showPasswordCheckBox.isChecked()) {
                    setPasswordVisible(false);
                }

                showPasswordTextView.setOnClickListener(createShowPasswordClickListener());
                showPasswordTextView.setTextColor(getResources().getColor(R.color.gray_dark2));
                setShowPasswordTextVisible(true);

                // Uses the same 4-character threshold as the text watcher and
                // alertDialogYesClicked; a 3-character value such as "123" leaves Next disabled.
                if (passcodeInput.getText().length() < 4) {
                    setNextButtonEnabled(false);
                } else {
                    setNextButtonEnabled(true);
                }

                styleEnabledPasscodeInput();
                action = AnalyticConstants.ACTION_HLTDATA_SHARING_PASSCODE_ON;
            } else {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_HEALTH_DATA_SHARING_PASSCODE_TOGGLED_OFF);
                showPasswordLayout.setOnClickListener(null);
                showPasswordLayout.setEnabled(false);

                showPasswordCheckBox.setOnCheckedChangeListener(null);
                showPasswordCheckBox.setEnabled(false);


                String passcode = passcodeInput.getText().toString();
                // The tick is cleared only for an empty passcode; with the box's listener already
                // removed, this changes the box but not the field's masking.
                if (StringUtils.isEmpty(passcode)) {
                    showPasswordCheckBox.setChecked(false);
                }

                showPasswordTextView.setOnClickListener(null);
                showPasswordTextView.setTextColor(getResources().getColor(R.color.text_color_gray_light));
                setShowPasswordTextVisible(false);

                styleDisabledPasscodeInput();
                action = AnalyticConstants.ACTION_HLTDATA_SHARING_PASSCODE_OFF;
            }
            // Sends one settings event per toggle, with the on or off action chosen in the branch
            // above.
            AnalyticEvents.sendSettingsViewedEvent(action, null, 0);
        }
    };

    private void createPresenter() {
        presenter = new UpdateSharingPasscodePresenterImpl(this);
    }

    /**
     * The layout must be inflated before setupToolbar and init, because both look up views in it;
     * init also reads the stored settings and attaches the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data_sharing);
        createPresenter();
        setupToolbar();
        init();
        createPresenter();
        AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_HLTDATA_SHARING_SETT_VIEWED, null, 0);

    }

    /**
     * Setup toolbar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.health_data_sharing));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar's back arrow goes through onBackPressed, so unsaved changes are checked the
        // same way as for the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showErrorMessage(final String msg) {
        // The toast is posted with runOnUiThread, so the presenter may report errors from a
        // background thread.
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                Tools.showToast(HealthDataSharingActivity.this, msg);
            }
        }));

    }

    @Override
    public void showLoading() {
        // Does nothing until init has created loadingDialog, when the dialog is already showing,
        // or while the activity is finishing.
        if (null != loadingDialog && !loadingDialog.isShowing() && !isFinishing())
            loadingDialog.show();
    }

    /**
     * Called with the server response. It stores the response through OutsideAppSharingBeanHelper,
     * then on the UI thread clears the field and shows "removed" when the switch is off, or shows
     * "saved" when it is on, hides the loader, and closes the screen. A JSONException from storing
     * is only logged, and the screen stays open.
     */
    @Override
    public void updateSharingPasscode(JSONObject data) {
        try {
            OutsideAppSharingBeanHelper.updateSharingPasscodeData(this, data);
            runOnUiThread(new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!passcodeSwitch.isChecked()) {
                        passcodeInput.setText("");
                        Toast.makeText(HealthDataSharingActivity.this, getResources().getString(R.string.passcode_removed), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HealthDataSharingActivity.this, getResources().getString(R.string.passcode_saved), Toast.LENGTH_LONG).show();
                    }
                    hideLoading();
                }
            }));
            finish();
        } catch (JSONException e) {
            Debug.printException(e);
        }
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading: dismisses only an existing, visible dialog while the activity is
        // not finishing.
        if (null != loadingDialog && loadingDialog.isShowing() && !isFinishing())
            loadingDialog.dismiss();
    }

    /**
     * The row, the box and the label all flip the same box. showPasswordTextView must already be
     * bound, so init calls this only after finding that view.
     */
    private void bindShowPasswordViews() {
        showPasswordLayout = this.findViewById(R.id.showPasswordCheckboxLayout);
        showPasswordCheckBox = this.findViewById(R.id.showPasswordCheckbox);
        showPasswordLayout.setOnClickListener(createShowPasswordClickListener());
        showPasswordCheckBox.setOnCheckedChangeListener(createPasswordVisibilityListener());
        showPasswordTextView.setOnClickListener(createShowPasswordClickListener());
    }

    /**
     * Enabling attaches a new YesClickListener and white text. Disabling removes the listener and
     * greys the text, so a tap on the button has no handler at all.
     */
    private void setNextButtonEnabled(boolean enabled) {
        if (enabled) {
            this.nextButton.setEnabled(true);
            this.nextButton.setClickable(true);
            this.nextButton.setOnClickListener(new YesClickListener());
            this.nextButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            this.nextButton.setEnabled(false);
            this.nextButton.setClickable(false);
            this.nextButton.setOnClickListener(null);
            this.nextButton.setTextColor(getResources().getColor(R.color.text_color_gray_dark));
        }
    }

    // This Listener will toggle the passcode visibility.
    @NonNull
    private CompoundButton.OnCheckedChangeListener createPasswordVisibilityListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordVisible(isChecked);
            }
        };
    }

    // This Listener will reverse the state of passcode visibility when 'Show Password' CheckBox, TextView or
    // layout has been clicked.
    @NonNull
    private View.OnClickListener createShowPasswordClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the box fires the box's own change listener when one is attached, and
                // that listener applies the masking; with the listener detached, only the tick
                // changes.
                if (showPasswordCheckBox.isChecked()) {
                    showPasswordCheckBox.setChecked(false);
                } else {
                    showPasswordCheckBox.setChecked(true);
                }
            }
        };
    }


    /**
     * Method is used to display the EditText input value either visible as plain text or as dots (************)
     */
    private void setPasswordVisible(boolean visibility) {
        // A null transformation shows plain text, and a PasswordTransformationMethod shows dots.
        // The cursor is then put back at the end of the text.
        passcodeInput.setTransformationMethod(visibility ? null : new PasswordTransformationMethod());
        passcodeInput.setSelection(passcodeInput.getText().length());
    }

    private void setShowPasswordTextVisible(boolean isShowPasswordTextAreaVisible) {
        showPasswordTextView.setVisibility(isShowPasswordTextAreaVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Answering no in the unsaved-changes dialog closes the screen without sending anything.
     */
    @Override
    public void alertDialogNoClicked() {
        finish();
    }

    @Override
    public void alertDialogOkClicked() {

    }

    /**
     * Shared by the Next button and the dialog's yes action. With the switch on, fewer than 4
     * characters (for example "123") only shows a prompt. With the switch off, any field content
     * passes, because updatePasscode sends an empty passcode in that case.
     */
    @Override
    public void alertDialogYesClicked() {
        //if the switch is on the validate for the 4 digit passcode
        if (passcodeSwitch.isChecked() && passcodeInput.getText().toString().length() < 4) {
            Tools.showToast(this, getResources().getString(R.string.enter_passcode));
        } else {
            updatePasscode();
        }
    }

    @Override
    public void alertDialogOutsideCalled() {

    }

    /**
     * Without a network, this only shows the connectivity error. Otherwise it sends a tracking
     * event and asks the presenter to store the passcode: the typed text with true when the switch
     * is on, or an empty string with false when it is off.
     */
    private void updatePasscode() {
        if (!Tools.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.connectivity_error));
        } else {
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_HEALTH_DATA_SHARING_PASSCODE_UPDATED);
            presenter.updateSharingPasscode(this, passcodeSwitch.isChecked() ? passcodeInput.getText().toString() : "", passcodeSwitch.isChecked());
        }
    }

    /**
     * Method to initialize the UI with the proper listeners
     */
    private void init() {
        showPasswordTextView = findViewById(R.id.showPasswordTextView);
        passcodeInput = findViewById(R.id.etEnterPassCode);
        styleDisabledPasscodeInput();
        // On each edit, an empty field disables the show-password row. Otherwise the row is
        // enabled, and Next follows the 4-character threshold; its layout is made visible once the
        // threshold is reached.
        passcodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore this method
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore this method
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passcodeInput.getText().toString().isEmpty()) {
                    showPasswordLayout.setEnabled(false);
                } else {
                    showPasswordLayout.setEnabled(true);
                    if (passcodeInput.getText().length() < 4) {
                        setNextButtonEnabled(false);
                    } else {
                        nextBtnLayout.setVisibility(View.VISIBLE);
                        setNextButtonEnabled(true);
                    }
                    passcodeInput.setSelection(passcodeInput.getText().length());
                }

            }
        });
        passcodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action saves directly, without the check in
                // alertDialogYesClicked, but only when exactly 4 characters are typed. Returning
                // false in every other case leaves the action to the default handling.
                if (passcodeInput.getText().toString().length() == 4 && actionId == EditorInfo.IME_ACTION_DONE) {
                    updatePasscode();
                    return true;

                }
                return false;
            }
        });

        nextBtnLayout = findViewById(R.id.llNextBtnSharedViaPasscode);
        nextButton = findViewById(R.id.tvNext);
        nextButton.setOnClickListener(new YesClickListener());

        // showLoading and hideLoading do nothing until this dialog exists.
        loadingDialog = new FullScreenLoadingDialog(this);


        bindShowPasswordViews();

        passcodeSwitch = findViewById(R.id.switch_passcode);
        // A stored passcode is decrypted into the field. When none is stored, all show-password
        // listeners are removed.
        if (!StringUtils.isEmpty(AuthDetails.recordSharingPasscode)) {

            passcodeInput.setText(StringUtils.getDecryptedString(AuthDetails.recordSharingPasscode));
            passcodeInput.setSelection(passcodeInput.getText().length());
        } else {
            disableShowPassword();
        }
        // passcodeToggleListener is not attached until the last line of init, so this setChecked
        // runs none of its work. That is why the enabled styling is applied by hand below.
        passcodeSwitch.setChecked(AuthDetails.recordSharingPasscodeStatus);
        if (AuthDetails.recordSharingPasscodeStatus) {
            styleEnabledPasscodeInput();

        }
        passcodeSwitch.setOnCheckedChangeListener(passcodeToggleListener);
    }

    /**
     * Method to style the disabled passcode input.
     */
    private void styleDisabledPasscodeInput() {
        passcodeInput.setHintTextColor(getResources().getColor(R.color.text_color_gray_light));
        passcodeInput.setTextColor(getResources().getColor(R.color.text_color_gray_light));
        passcodeInput.setBackground(getResources().getDrawable(R.drawable.gray_border_shape));
        passcodeInput.setPadding(20, 20, 20, 20);
        passcodeInput.setEnabled(false);
    }

    /**
     * Used when no passcode is stored. It greys the label and detaches all three show-password
     * listeners, so none of them can change the masking.
     */
    private void disableShowPassword() {
        showPasswordLayout.setEnabled(false);
        showPasswordLayout.setOnClickListener(null);

        showPasswordCheckBox.setEnabled(false);
        showPasswordCheckBox.setOnCheckedChangeListener(null);

        showPasswordTextView.setOnClickListener(null);
        showPasswordTextView.setTextColor(getResources().getColor(R.color.text_color_gray_light));
    }


    /**
     * OnClickListener for the next button; runs the same handling as the alert dialog's yes action
     */
    private class YesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            alertDialogYesClicked();
        }
    }

    @Override
    public void onBackPressed() {
        Tools.hideKeyboard(this, passcodeInput);
        //if the switch of the or passcode has not been changed or if it has and
        //  1.if switch is off, then just finish
        //  2.If switch is on then check if the passcode has not been changed then just finish
        if (passcodeSwitch.isChecked() == AuthDetails.recordSharingPasscodeStatus && (!passcodeSwitch.isChecked() || passcodeInput.getText().toString().equals(StringUtils.getDecryptedString(AuthDetails.recordSharingPasscode)))) {
            finish();
        } else {
            // Any other difference, such as the switch changed or the digits edited, shows a
            // save-changes dialog whose answers come back through the alertDialog callbacks.
            AlertDialogManager.showAlertDialog(this, this, AlertDialogManager.ALERT_SAVE_CHANGES);
        }
    }

    /**
     * This function will style the passcode input field
     */
    private void styleEnabledPasscodeInput() {
        passcodeInput.setEnabled(true);
        passcodeInput.setHintTextColor(getResources().getColor(R.color.action_bar_color));
        passcodeInput.setTextColor(getResources().getColor(R.color.action_bar_color));
        passcodeInput.setBackground(getResources().getDrawable(R.drawable.cyan_light_border_shape));
        passcodeInput.setPadding(20, 20, 20, 20);
    }
}
