/*
 * Runs the birth-date and phone step of a PIN reset and sends the entered values to
 * PinWS.forgotPin. Tapping the birth-date field opens a date picker, and its onDateSet callback
 * either rejects a future date or copies the date into the field. Picking a country from
 * CountryListFragment puts "+code" in the code field, clears the phone number and resets the hint
 * to that country's example-number length. The loading dialog is shown just before the request and
 * dismissed in each of the three response callbacks.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.data.ws.PinWS;
import com.hh.rnhealthhub.newActivity.activities.ForgotPinActivity;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;
import com.hh.rnhealthhub.newActivity.customComponents.EditProfile.CustomOldDatePickerDialog;
import com.hh.rnhealthhub.newActivity.fragments.ui.CountryListFragment;
import com.hh.rnhealthhub.newActivity.listener.CustomDateChangeListener;
import com.hh.rnhealthhub.newActivity.listener.IStateChangeListener;
import com.hh.rnhealthhub.newActivity.utils.SmsReceiver;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.DateUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ForgotPinDobScreen extends LinearLayout
        implements CustomDateChangeListener, IStateChangeListener,
        CountryListFragment.CountryListClicked, View.OnClickListener {

    /**
     * Created once in initViews with this view as its date listener, then reused for every tap on
     * the birth-date field.
     */
    private CustomOldDatePickerDialog datePickerDialog;
    EditText phoneNumberEditText,emailEditText,countryCodeEditText;
    Context context;
    private UbuntuRegularTextView errorText;
    private Button sendOtpButton;
    private CustomEditTextBox dobTextBox;
    IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
    SmsReceiver mySMSBroadcastReceiver = new SmsReceiver();
    FullScreenLoadingDialog loadingDialog;

    /**
     * The layout is inflated into this view before initViews runs, because initViews looks up its
     * children with findViewById.
     */
    public ForgotPinDobScreen(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.forgot_pin_dob_screen, this);
        initViews();
    }

    public ForgotPinDobScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // context must be set before initViews, which passes it to the loading dialog and reads
        // resources from it.
        this.context = context;
        inflater.inflate(R.layout.forgot_pin_dob_screen, this);
        initViews();
    }

    /**
     * The isShowing check turns a call before show, or a second call, into a no-op.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initViews() {

        loadingDialog = new FullScreenLoadingDialog(context);
        datePickerDialog = new CustomOldDatePickerDialog(getContext());
        datePickerDialog.setCustomDateChangeListener(this);
        errorText = findViewById(R.id.error_txt);
        dobTextBox = findViewById(R.id.pin_dob_text);
        countryCodeEditText = findViewById(R.id.country_phone_code_et);
        countryCodeEditText.setOnClickListener(this);
        emailEditText = findViewById(R.id.pin_email_text);
        phoneNumberEditText = findViewById(R.id.phone_no_et);
        // The hint length is the character count of the example number's string form. A 10-digit
        // example therefore yields the hint argument "10", and a null result would count as
        // "null", which is 4.
        int length=(""+Tools.getExampleNumber("IN")).length();
        phoneNumberEditText.setHint(String.format(context.getResources().getString(R.string.country_phone_number_hint_text),""+length));
        sendOtpButton = findViewById(R.id.send_otp);
        sendOtpButton.setOnClickListener(this);
        // Returning true consumes every touch, so the field never takes focus or opens the
        // keyboard. Acting only on ACTION_UP opens the picker once per tap rather than on both
        // down and up.
        dobTextBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showDOBAlert();
                }
                return true;
            }
        });
    }

    private void showCountryList() {
        // Throws ClassCastException unless the context this view was built with is an
        // AppCompatActivity.
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        CountryListFragment countryListFragment = new CountryListFragment();
        countryListFragment.setCountryListClickListener(this);
        countryListFragment.show(fragmentManager, "dialog");
    }

    /**
     * Guarded so that a second send does not call show on a dialog that is already visible.
     */
    private void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDateSet(String date) {
        // The picker's string is parsed as day/month/year with a fixed US locale, so the parse
        // does not depend on the device language.
        Date selectedDate = DateFormatUtils.parseDate(
                new SimpleDateFormat("dd/MM/yyyy",
                        Locale.US),date);
        // The date's start of day is compared with the current moment. Today's start is already
        // past, so today is accepted, while tomorrow's start lies ahead and yields -1.
        int result = DateUtils.getStartofDay(selectedDate).after(new Date())
                ?-1
                :
                0;
        // On rejection the picker stays open and an error is shown against the field. Only an
        // accepted date closes the picker.
        if(result==-1){
            ValidationUtils.showEmptyErrorDialog(dobTextBox, getResources().getString(R.string.invalid_birth_date_error));
        }
        else {
            dobTextBox.setText(date);
            datePickerDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        datePickerDialog.dismiss();
    }

    @Override
    public void onProgress(int progress) {

    }

    /**
     * Lets the hosting screen show its own text in the same error view that sendOtp writes to.
     */
    public void setMessage(String message) {
        errorText.setText(message);
    }

    /**
     * Returns the trimmed text only when it parses as dd/MM/yyyy, and null for an empty or
     * unparseable field. This formatter uses the default locale, unlike the one in onDateSet.
     */
    private String getSelectedDate() {
        if(dobTextBox!=null && !dobTextBox.getText().toString().trim().isEmpty()){
            String date=dobTextBox.getText().toString().trim();
            Date selectedDate = DateFormatUtils.parseDate(
                    new SimpleDateFormat("dd/MM/yyyy"),date);
            if(selectedDate==null)
                return null;
            return date;
        }
        return null;
    }

    private String getUserCountryCode(){
        return countryCodeEditText.getText().toString().trim();
    }

    /**
     * Trims the number and passes it through Tools.removeStartingZeroFromNumber. The country code
     * is not included.
     */
    private String getUserPhoneNumber(){
        String phoneNumber=phoneNumberEditText.getText().toString().trim();
        phoneNumber= Tools.removeStartingZeroFromNumber(phoneNumber);
        return phoneNumber;
    }

    /**
     * The code is taken untrimmed and placed in front of the trimmed, processed number, with no
     * separator.
     */
    private String getUserPhoneNumberWithCountryCode(){
        String code=countryCodeEditText.getText().toString();
        String phoneNumber=phoneNumberEditText.getText().toString().trim();
        phoneNumber= Tools.removeStartingZeroFromNumber(phoneNumber);
        phoneNumber=code+phoneNumber;
        return phoneNumber;
    }

    /**
     * The checks run in order: birth date, then phone number, then network. An empty date or an
     * empty number both show the same pin_dob_error text. With no network only a toast appears and
     * nothing is sent. The email is not checked, and all four fields are sent as raw, untrimmed
     * text.
     */
    private void sendOtp(){
        if(!dobTextBox.getText().toString().trim().equals("")) {
            if(!phoneNumberEditText.getText().toString().trim().equals("")) {
                if(Tools.networkAvailable(context)) {
                    showLoadingDialog();
                    PinWS.forgotPin(dobTextBox.getText().toString(), phoneNumberEditText.getText().toString(), countryCodeEditText.getText().toString(), emailEditText.getText().toString(), new HttpResponseListener() {
                        @Override
                        public void responseReceived(Object data) {

                            // The listener's data is cast to JSONObject, so any other type would
                            // throw here.
                            JSONObject response = (JSONObject) data;
                            response.has("contents");
                            Debug.print("this is forgot pin fragment : " + response);
                            ((ForgotPinActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    errorText.setText("");
                                }
                            });
                        }

                        @Override
                        public void error(String message, Object data) {
                            // Failure paths only close the dialog and log. The error text keeps
                            // whatever it showed before.
                            dismissLoadingDialog();
                            Debug.print("Change PIN : responseReceived" + message);
                        }

                        @Override
                        public void exceptionOccurred(String message, Exception excep) {
                            dismissLoadingDialog();
                            Debug.print("Change PIN : exceptionOccurred" + message);
                        }
                    });
                }
                else{
                    Tools.showToast(context, getResources().getString(R.string.connectivity_error));
                }
            }
            else{
                errorText.setText(R.string.pin_dob_error);
            }
        }
        else{
            errorText.setText(R.string.pin_dob_error);
        }
    }

    @Override
    public void onCountryListClicked(CountryData countryData) {
        // The country code is stored with a leading "+". The number is cleared because its
        // expected length may differ in the new country.
        countryCodeEditText.setText("+"+countryData.getCountryCode());
        phoneNumberEditText.setText("");
        int length=(""+Tools.getExampleNumber(countryData.getCountryISO())).length();
        phoneNumberEditText.setHint(String.format(context.getResources().getString(R.string.country_phone_number_hint_text),""+length));
        Tools.showKeyBoardOnEditText(phoneNumberEditText);
    }

    @Override
    public void onClick(View v) {
        // Only the code field and the send button are handled. Clicks from any other view id are
        // ignored.
        switch (v.getId()){
            case R.id.country_phone_code_et:
                showCountryList();
                break;
            case R.id.send_otp:
                sendOtp();
                break;
        }
    }

    /**
     * When the field already holds a date, the picker is preset to it. An empty field leaves the
     * picker at its own default.
     */
    public void showDOBAlert() {
        String dobDate = dobTextBox.getText().toString();
        if(dobDate!=null && dobDate.length()>0) {
            datePickerDialog.setDateInDatePicker(dobDate);
        }
        datePickerDialog.show();
    }
}
