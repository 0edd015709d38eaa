/*
 * A compound phone-number input made of a country name field, a "+code" field and a numeric number
 * field, all inflated from one layout. Tapping the country name opens a country list dialog, and
 * the chosen country fills in the name and code and clears the number. setPanelEditText goes the
 * other way: it splits a full international number with libphonenumber, then looks up the country
 * name in the Room database. getContactNoWithCountryCode joins the two text fields back into one
 * string.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;
import com.hh.rnhealthhub.newActivity.fragments.ui.CountryListFragment;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.ValidationUtils;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

public class ContactNumberView extends LinearLayout implements CountryListFragment.CountryListClicked {

    private EditText countryNameField;
    private CustomEditTextBox contactNoBox;
    private CustomEditTextBox countryCodeBox;

    public ContactNumberView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.setOrientation(LinearLayout.VERTICAL);
        ((LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.country_code_mobile_no_layout, this, true);
        // Relies on the country name field being the first child of the inflated layout.
        this.countryNameField = (EditText) getChildAt(0);
        this.countryNameField.setOnClickListener(clickListener);

        this.countryCodeBox = (CustomEditTextBox)findViewById(R.id.country_phone_code_et);
        this.countryCodeBox.setBackgroundResource(android.R.color.transparent);
        this.countryCodeBox.setPadding(5,0,0,0);

        this.contactNoBox = (CustomEditTextBox)findViewById(R.id.phone_no_et);
        this.contactNoBox.setBackgroundResource(android.R.color.transparent);
        this.contactNoBox.setPadding(5,0,0,0);

        // The number field takes at most 17 characters and opens a numeric keyboard.
        this.setMaxLength(17);
        this.setPanelInputTypeNumeric();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            showCountryList();
        }
    };

    /**
     * The hosting context must be an AppCompatActivity, or the cast throws. The dialog reports the
     * choice back through onCountryListClicked.
     */
    private void showCountryList() {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        FragmentManager fm = activity.getSupportFragmentManager();
        CountryListFragment countryListFragment = new CountryListFragment();
        countryListFragment.setCountryListClickListener(this);
        countryListFragment.show(fm, "dialog");
    }

    public String getContactNo() {
        return this.contactNoBox.getText().toString();
    }

    public CustomEditTextBox getContactNoPanel() {
        return this.contactNoBox;
    }

    /**
     * Joins the two fields with no separator. Example: "+91" and "9876543210" give
     * "+919876543210".
     */
    public String getContactNoWithCountryCode() {
        return this.getCountryCode() + this.getContactNo();
    }

    public String getCountryCode() {
        return this.countryCodeBox.getText().toString();
    }

    public CustomEditTextBox getCountryCodePanel() {
        return this.countryCodeBox;
    }

    /**
     * Clears any number typed earlier, since it may not fit the new country, then moves the
     * keyboard to the number field.
     */
    @Override
    public void onCountryListClicked(CountryData countryData) {
        setCountryCode(countryData.getCountryCode());
        setCountryName(countryData.getCountryName());
        int length = (""+Tools.getExampleNumber(countryData.getCountryISO())).length();
        setContactNo("");
        Tools.showKeyBoardOnEditText(getContactNoPanel());
    }

    public void setContactNo(String phoneNumber) {
        this.contactNoBox.setText(phoneNumber);
    }

    /**
     * Stores the code with a leading plus. Example: 44 becomes "+44".
     */
    public void setCountryCode(int countryCode) {
        this.countryCodeBox.setText("+"+countryCode);
    }

    public void setCountryName(String name) {
        this.countryNameField.setText(name);
    }

    public void setMaxLength(int length){
        ValidationUtils.setMaxLength(this.contactNoBox,length);
    }

    /**
     * Parsing uses an empty default region, so the input must be in international form with a
     * leading '+'. Otherwise NumberParseException is thrown, logged, and the three fields are left
     * unchanged. Example: "+447911123456" gives code 44, national number 7911123456 and region
     * "GB".
     */
    public void setPanelEditText(String paramPhoneNumber) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(HealthHubApplication.getContext());
        try {
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(paramPhoneNumber, "");
            int countryCode = number.getCountryCode();
            String countryCodeString = countryCode+"";
            long countryBody = number.getNationalNumber();
            String countryBodyString = countryBody+"";
            // The region code is the key for the database lookup of the country's display name.
            String isoCode = phoneNumberUtil.getRegionCodeForCountryCode(countryCode);
            RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(this.getContext());
            CountryData countryData = roomDatabaseManager.getCountryDataFromCountryCode(isoCode,CountryData.NORMAL_PRIORITY);
            countryData.getCountryName();
            this.setCountryName(countryData.getCountryName());
            this.setCountryCode(countryCode);

            this.setContactNo(countryBody+"");
        } catch (NumberParseException exception) {
            Debug.printException(exception);
        }
    }

    public void setPanelEditTextHint(String hintString) {
        this.contactNoBox.setHint(hintString);
    }

    public void setPanelInputTypeNumeric() {
        this.contactNoBox.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
