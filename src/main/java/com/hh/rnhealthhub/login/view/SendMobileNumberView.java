/*
 * Login screen section where the user picks a country and enters a mobile number. The layout is
 * inflated once in the constructor, and this view handles its own clicks and editor actions.
 * Country taps open a picker dialog, the send button checks for a non-empty number before calling
 * SendMobileNoClickActionListener, and editor actions go to an EditorListener. The owner registers
 * both listeners through setters, applies a picked country with onCountryListClicked, and reads
 * the result through getUserPhoneNumberWithCountryCode.
 */
package com.hh.rnhealthhub.login.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.newActivity.fragments.ui.CountryListFragment;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;

public class SendMobileNumberView extends LinearLayout implements TextView.OnEditorActionListener, View.OnClickListener {

    private TextView countryCodeText;
    private EditText phoneNoEditText;
    private TextView countryNameText;
    private TextView termsText;
    private TextView sendOtpButton;
    private TextView termsAddText;
    private View rootView;
    private LayoutInflater inflater;
    private SendMobileNoClickActionListener clickListener;
    private EditorListener editorListener;

    public SendMobileNumberView(Context context, LayoutInflater inflater) {
        super(context);
        this.inflater = inflater;
        // Runs after the inflater field is set, since initInflater falls back to the system
        // inflater service only when the one passed in is null.
        this.initInflater(inflater);
    }

    /**
     * With no click listener registered the tap is ignored entirely, with no toast; a number made
     * only of spaces counts as empty and shows the invalid-number toast.
     */
    private void handleSendClick(View v) {


        if (clickListener != null) {
            if (phoneNoEditText != null && phoneNoEditText.getText() != null
                    && StringUtils.isNotEmpty(phoneNoEditText.getText().toString().trim())) {
                clickListener.onSendMobileNoClick(v);
            } else {
                Tools.showToast(getContext(), getContext().getString(R.string.valid_mobile_number));
            }
        }
    }

    private void handleTermsClick(View v) {
        if (clickListener != null) {
            if (v != null) {
                clickListener.onTermsAndConditionClick(v);
            }
        }
    }

    private void init() {
        initViews();
    }

    private void initInflater(LayoutInflater inflater) {
        if (inflater == null) {
            this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        this.init();
    }

    private void initViews() {

        // Inflated without a parent and attached by addView at the end of initViews, after all
        // listeners and the 17-character limit are in place.
        rootView = inflater.inflate(R.layout.login_view_mobile_no_android_go, null, false);
        countryCodeText = (TextView) rootView.findViewById(R.id.country_phone_code_et);
        phoneNoEditText = (EditText) rootView.findViewById(R.id.phone_no_et);
        countryNameText = (TextView) rootView.findViewById(R.id.country_name);
        termsText = (TextView) rootView.findViewById(R.id.login_terms_condition);
        sendOtpButton = (TextView) rootView.findViewById(R.id.login_send_otp);
        termsAddText = (TextView) rootView.findViewById(R.id.login_terms_condition_add);

        // The hint starts from the example number for "IN" until a country is picked.
        setExampleNoHintText();
        updateTermsVisibility();
        countryNameText.setOnClickListener(this);
        phoneNoEditText.setOnEditorActionListener(this);
        termsText.setOnClickListener(this);
        phoneNoEditText.setOnClickListener(this);
        sendOtpButton.setOnClickListener(this);
        ValidationUtils.setMaxLength(phoneNoEditText, 17);
        phoneNoEditText.requestFocus();
        addView(rootView);

    }

    private void updateTermsVisibility() {
        // The extra terms line is shown only when the app locale is "hi", compared
        // case-insensitively.
        Boolean isHindi = LocaleManager.getLocale(getContext()).equalsIgnoreCase("hi");
        if (null != termsAddText)
            termsAddText.setVisibility(isHindi ? VISIBLE : GONE);
    }

    /**
     * show country codes list
     */
    private void showCountryList() {
        // The context must be a FragmentActivity for the cast to succeed.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        CountryListFragment dialog = new CountryListFragment();
        dialog.show(fm, "dialog");
    }

    public void displayKeyBoard() {
        // Unlike showKeyboard, this requires the field to already have focus, which initViews
        // requests.
        if (phoneNoEditText != null && phoneNoEditText.hasFocus()) {
            Tools.showKeyBoardOnEditText(phoneNoEditText);
        }
    }

    public String getCountryCode() {
        return countryCodeText.getText().toString().trim();
    }

    public String getPhoneNoText() {
        return phoneNoEditText.getText().toString().trim();
    }

    public EditText getPhoneNoView() {
        return phoneNoEditText;
    }

    /**
     * function to get the phone number with country code
     */
    public String getUserPhoneNumberWithCountryCode() {
        String phoneNumberWithCountryCode;
        // The country code is used untrimmed, while the number is trimmed and passed through
        // Tools.removeStartingZeroFromNumber; with code "+91" and a resulting number "12345" the
        // result is "+9112345".
        String countryCode = countryCodeText.getText().toString();
        String phoneNumber = phoneNoEditText.getText().toString().trim();

        phoneNumber = Tools.removeStartingZeroFromNumber(phoneNumber);
        phoneNumberWithCountryCode = countryCode + phoneNumber;

        return phoneNumberWithCountryCode;
    }

    public void hideKeyBoard() {
        Tools.hideKeyboard(getContext(), countryCodeText);
        Tools.hideKeyboard(getContext(), phoneNoEditText);
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by the identity of the tapped view; a tap on the phone field only records
        // an analytics event and does nothing else.
        if (v.equals(countryNameText)) {
            showCountryList();
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SIGN_IN_COUNTRY_SELECTION_CLICKED);
        } else if (v.equals(phoneNoEditText)) {
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_SIGN_IN_MOBILE_NUMBER_ENTERED);
        } else if (v.equals(sendOtpButton)) {
            handleSendClick(v);
        } else if (v.equals(termsText)) {
            handleTermsClick(v);
        }
    }

    public void onCountryListClicked(CountryData countryData) {

        // A null selection leaves every field unchanged. Otherwise the code text gets a leading
        // plus, the name field holds the ISO code, and the old number is cleared because it
        // belonged to the previous country.
        if (countryData != null) {
            countryCodeText.setText("+" + countryData.getCountryCode());
            countryNameText.setText(countryData.getCountryISO());

            phoneNoEditText.setText("");
            String exampleNo = "" + Tools.getExampleNumber(countryData.getCountryISO());
            // The hint shows the character count of the country's example number, so a
            // 10-character example yields a hint formatted with "10".
            int hintNoDigit = exampleNo.length();
            phoneNoEditText.setHint(String.format(getResources().getString(R.string.login_country_phone_number_hint_text), "" + hintNoDigit));
            Tools.showKeyBoardOnEditText(phoneNoEditText);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (editorListener != null) {
            editorListener.onEditorAction(v, actionId, event);
        }
        // Returning false lets the platform still run its default handling for the action after
        // the listener has seen it.
        return false;
    }

    public void resetCountryAndCountryCode() {
        // Relies on the name field holding the ISO code, as set by onCountryListClicked, to look
        // up the dialling code in the database.
        String countryCode = RoomDatabaseManager.getInstance(getContext()).getCountryCodeByISO(countryNameText.getText().toString());
        countryCodeText.setText(String.format("+%s", countryCode));
    }

    /**
     * Clears both the code and the number, leaving the country name field as it is.
     */
    public void resetMobileAndCountryCode() {
        countryCodeText.setText("");
        resetPhonNoText();
    }

    public void resetPhonNoText() {
        if (phoneNoEditText != null)
            phoneNoEditText.setText("");
    }

    public void setButtonClickListener(SendMobileNoClickActionListener listener) {
        this.clickListener = listener;
    }

    public void setEditorListener(EditorListener editorListener) {
        this.editorListener = editorListener;
    }

    public void setExampleNoHintText() {
        if (phoneNoEditText != null) {
            String exampleNo = "" + Tools.getExampleNumber("IN");
            int hintNoDigit = exampleNo.length();
            phoneNoEditText.setHint(String.format(getResources().getString(R.string.login_country_phone_number_hint_text), "" + hintNoDigit));
        }
    }

    /**
     * Only changes whether the field can take focus; it neither requests nor clears focus.
     */
    public void setFocusOnTextView(boolean isFocusable) {
        if (phoneNoEditText != null)
            phoneNoEditText.setFocusable(isFocusable);
    }

    /**
     * Show keyboard.
     */
    public void showKeyboard() {
        // Skipped while the field is not VISIBLE, so no keyboard appears for a field the user
        // cannot see.
        if (phoneNoEditText != null && phoneNoEditText.getVisibility() == VISIBLE) {
            Tools.showKeyBoardOnEditText(phoneNoEditText);
        }
    }

    /**
     * Implemented by the screen owner; onSendMobileNoClick fires only after the number passes the
     * non-empty check.
     */
    public interface SendMobileNoClickActionListener {
        void onSendMobileNoClick(View v);

        void onTermsAndConditionClick(View v);
    }
}
