/*
 * Runs the forgot-PIN screen, where the user gives a date of birth plus a phone number and/or
 * e-mail, and the app asks the server for an OTP. Input comes from a bottom-sheet date picker, a
 * country-picker dialog and two text fields. validateAndRequestOtp checks the input, then
 * requestOtp starts the SMS retriever and calls PinWS.forgotPin. A successful response hands the
 * OTP id and the inputs that were sent to the host activity through ForgotPinDOBInterface. On
 * creation the screen also shows the stored recovery number and e-mail in masked form; the host
 * activity must implement the interface, because onAttach casts it.
 */
package com.hh.rnhealthhub.newActivity.fragments.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.data.dto.ProfileDto;
import com.hh.rnhealthhub.data.ws.PinWS;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.customComponents.EditProfile.CustomOldDatePickerBottomSheet;
import com.hh.rnhealthhub.newActivity.listener.CustomDateChangeListener;
import com.hh.rnhealthhub.newActivity.listener.IStateChangeListener;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.DateUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.ValidationUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ForgotPinDOBFragment extends Fragment implements CustomDateChangeListener, IStateChangeListener, CountryListFragment.CountryListClicked, View.OnClickListener {
    /**
     * Created once in initViews and reused for every opening; this fragment is its date listener,
     * so onDateSet and onCancel decide when it closes.
     */
    private CustomOldDatePickerBottomSheet dobPickerSheet;
    private TextView countryNameText, countryCodeText;
    private EditText phoneNumberEditText, emailEditText, dobEditText;
    private TextView maskedEmailText, maskedNumberText;
    private TextView sendOtpButton;
    private UbuntuRegularTextView errorText;
    private FullScreenLoadingDialog loadingDialog;
    private ScrollView scrollView;

    /**
     * Set only in onAttach; null-checked before use in the success callback.
     */
    ForgotPinDOBInterface listener;

    public interface ForgotPinDOBInterface {
        /**
         * Receives the OTP id parsed from the response, together with the exact phone, dial code,
         * date text and e-mail that were sent, so the next step can use the same values.
         */
        void otpRequestSuccess(int otpId, String mobileNumber, String dialCode, String dobText, String email);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement ForgotPinDOBInterface makes this cast throw
        // ClassCastException at attach time.
        listener = (ForgotPinDOBInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_pin_dob_screen, container, false);
        // Created before initViews and before any request, since showLoading and hideLoading only
        // act on a non-null dialog.
        loadingDialog = new FullScreenLoadingDialog(getActivity());
                initViews(view);
        return view;

    }

    private void initViews(View view) {
        scrollView = view.findViewById(R.id.forgot_pin_scroll);

        countryNameText = view.findViewById(R.id.country_name);
        countryNameText.setOnClickListener(this);

        countryCodeText = view.findViewById(R.id.country_phone_code_et);
        phoneNumberEditText = view.findViewById(R.id.phone_no_et);

        maskedEmailText = view.findViewById(R.id.masked_email);
        maskedNumberText = view.findViewById(R.id.masked_number);

        // The hint shows the digit count of the example number for "IN", taken from the length of
        // its string form, so a ten-digit example gives "10".
        int examplenum = ("" + Tools.getExampleNumber("IN")).length();
        phoneNumberEditText.setHint(String.format(getResources().getString(R.string.login_country_phone_number_hint_text), "" + examplenum));

        dobEditText = view.findViewById(R.id.pin_dob_text);
        dobEditText.setHint(Tools.setMandatoryAsterisk(dobEditText.getHint(), getActivity()));
        // Removing the key listener stops typing in the field, so its text is only set through
        // onDateSet.
        dobEditText.setKeyListener(null);
        dobPickerSheet = new CustomOldDatePickerBottomSheet(getActivity());
        dobPickerSheet.setCustomDateChangeListener(ForgotPinDOBFragment.this);
        errorText = view.findViewById(R.id.error_txt);
        sendOtpButton = view.findViewById(R.id.send_otp);
        sendOtpButton.setOnClickListener(this);
        emailEditText = view.findViewById(R.id.pin_email_text);
        // Limits the e-mail field to the given character set and, on the next line, to 70
        // characters.
        ValidationUtils.setAcceptInPutText(emailEditText, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&\'*+-/=?^_`{|}~.", ValidationUtils.KEY_TYPE_EMAIL);
        ValidationUtils.setMaxLength(emailEditText, 70);
        // Returning true consumes the touch, so the field takes no focus or keyboard and the date
        // picker opens instead.
        dobEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showDOBAlert();
                return true;
            }
        });

        // Hides the keyboard once the phone field loses focus.
        phoneNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    Tools.hideKeyboard(v.getContext(),v);
                }
            }
        });
        ValidationUtils.setMaxLength(phoneNumberEditText, 17);

        showMaskedContactDetails();
    }

    /**
     * Returns the trimmed date text only when it is non-empty and DateFormatUtils.parseDate yields
     * a date for the dd/MM/yyyy pattern; otherwise it returns null, and that null is what
     * requestOtp receives.
     */
    private String getDobText() {
        if (dobEditText == null || dobEditText.getText().toString().trim().isEmpty()) {
            return null;
        }

        String dobText = dobEditText.getText().toString().trim();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = DateFormatUtils.parseDate(simpleDateFormat, dobText);
        if (date == null) {
            return null;
        }

        return dobText;
    }

    private String getCountryCode() {
        return countryCodeText.getText().toString().trim();
    }

    private String getEmailText() {
        return emailEditText.getText().toString().trim();
    }

    /**
     * The trimmed number goes through Tools.removeStartingZeroFromNumber before it is sent or
     * handed to the host.
     */
    private String getPhoneNumber() {
        return Tools.removeStartingZeroFromNumber(phoneNumberEditText.getText().toString().trim());
    }

    /**
     * Progress states from the state listener are ignored.
     */
    @Override
    public void onProgress(int state) {

    }

    @Override
    public void onCancel() {
        dobPickerSheet.dismiss();
    }

    @Override
    public void onDateSet(String date) {
        // The chosen date is parsed with Locale.US and moved to the start of its day, then
        // compared with the current moment. Choosing today gives midnight, which is before now, so
        // it is accepted; choosing tomorrow gives a time after now, so an error shows and the
        // sheet stays open.
        Date selectedDate = DateFormatUtils.parseDate(new SimpleDateFormat("dd/MM/yyyy", Locale.US), date);
        Date currentDate = DateUtils.getStartofDay(selectedDate);
        Date today = new Date();
        if(currentDate.after(today)) {
            ValidationUtils.showEmptyErrorDialog(dobEditText, getResources().getString(R.string.invalid_birth_date_error));
        } else {
            dobEditText.setText(date);
            dobPickerSheet.dismiss();
        }
    }

    /**
     * Opens the picker at the date already in the field, or at DateUtils.getPast36YearDate when
     * the field is empty.
     */
    public void showDOBAlert() {
        String dob = dobEditText.getText().toString();
        if (dob != null && dob.length() > 0) {
            dobPickerSheet.setDateInDatePicker(dob);
        } else {
            dobPickerSheet.setDateInDatePicker(DateUtils.getPast36YearDate());
        }
        dobPickerSheet.isShowing();
        dobPickerSheet.show();
    }

    /**
     * With no network this only shows a toast and returns, without analytics, loader or request.
     * Otherwise the SMS retriever starts before the request is sent, so it is already listening
     * when the OTP message arrives.
     */
    private void requestOtp(String dobText, final String phoneNumber, final String countryCode, final String email) {
        if(!Tools.networkAvailable(getActivity())) {
            Tools.showToast(getActivity(),getResources().getString(R.string.connectivity_error));
            return;
        } else {
            startSmsRetriever();
        }
        // Final copy so the anonymous callback can pass the date it was sent to the host.
        final String dateOfBirth = dobText;

        AnalyticEvents.sendUserAuthenticationStatusEvent(AnalyticConstants.ACTION_SEND_OTP,AnalyticConstants.LABEL_FORGET_MPIN,0);
        showLoading();
        // Clears any earlier error before the new attempt.
        showErrorMessage("");
        PinWS.forgotPin(dobText, phoneNumber, countryCode, email, new HttpResponseListener() {
            @Override
            public void responseReceived(final Object data) {
                // The loader is hidden before the activity check; hideLoading itself skips the
                // dismiss when there is no activity or it is finishing.
                hideLoading();
                final Activity activity = getActivity();
                // A detached fragment has no activity, so the response is dropped and the host is
                // not told.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorMessage("");
                        JSONObject responseObject = (JSONObject) data;

                        // "contents" carries the OTP id as a string, e.g. "6" becomes 6.
                        // Without that key the response is ignored and the host is not notified.
                        if (responseObject.has("contents")) {
                            try {
                                String otpIdString = responseObject.getString("contents");
                                int otpId = Integer.parseInt(otpIdString);
                                if (listener != null) {
                                    listener.otpRequestSuccess(otpId, phoneNumber, countryCode, dateOfBirth, email);
                                }
                            } catch (JSONException e) {
                                Debug.printException(e);
                            }
                        }
                    }
                });
            }

            @Override
            public void exceptionOccurred(String data, Exception e) {
                // Exceptions dismiss the loader and show the connectivity error message.
                hideLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorMessage(activity.getString(R.string.connectivity_error));
                    }
                });
            }

            @Override
            public void error(final String data, Object extras) {
                hideLoading();
                // A server error pushes the mismatch event to CleverTap, then shows the server's
                // message text as the error.
                sendCleverTapEvent();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorMessage(data);
                    }
                });
            }
        });
    }

    /**
     * An empty message clears the error line; any non-empty one also scrolls to the bottom so the
     * message is in view.
     */
    private void showErrorMessage(String errorMessage) {
        errorText.setText(errorMessage);

        if (errorMessage.length() > 0) {
            Tools.scrollToBottom(scrollView);
        }
    }

    /**
     * The picker runs as a dialog in the child fragment manager, and its choice returns through
     * onCountryListClicked.
     */
    private void showCountryPicker() {
        FragmentManager fm = getChildFragmentManager();
        CountryListFragment countryFragment = new CountryListFragment();
        countryFragment.setCountryListClickListener(this);
        countryFragment.show(fm, "dialog");
    }

    @Override
    public void onCountryListClicked(CountryData data) {
        // Sets the dial code with a leading "+" and the ISO code as the label. It then clears the
        // number typed for the old country and rebuilds the digit-count hint for the new one.
        countryCodeText.setText("+" + data.getCountryCode());
        countryNameText.setText(data.getCountryISO());
        phoneNumberEditText.setText("");
        int examplenum = ("" + Tools.getExampleNumber(data.getCountryISO())).length();
        phoneNumberEditText.setHint(String.format(getResources().getString(R.string.login_country_phone_number_hint_text),"" + examplenum));
        Tools.showKeyBoardOnEditText(phoneNumberEditText);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_name:
                showCountryPicker();
                break;

            case R.id.send_otp:
                // The click event is pushed before validation, so it is logged whether or not the
                // request goes ahead.
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FORGOT_PIN_GET_OTP_CLICKED);
                validateAndRequestOtp();
                break;
        }
    }

    private void showMaskedContactDetails() {
        ProfileDto profileDto = new ProfileDto();
        profileDto.initiate(getActivity());
        // masked mobile no
        String maskedNumber = profileDto.getRecoveryMobileNo();
        maskedNumber = Tools.getMaskedNumber(getActivity(), maskedNumber, 2, 2);
        maskedNumberText.setText(getString(R.string.forgot_pin_masked_number, maskedNumber));

        // masked email
        String emailId = profileDto.getEmail();
        if(emailId!=null && emailId.length()>0) {
            String beforeString = emailId.substring(0, emailId.lastIndexOf("@"));
            String afterString = emailId.substring(emailId.lastIndexOf("@"), emailId.length());
            if (beforeString.length() > 2) {
                beforeString = Tools.getMaskedEmail(getActivity(), beforeString, 1, 1);
            } else {
                beforeString = Tools.getMaskedEmail(getActivity(), beforeString, 0, 0);
            }
            emailId = beforeString + afterString;
            maskedEmailText.setText(getString(R.string.forgot_pin_masked_email, emailId));
        } else {
            maskedEmailText.setVisibility(View.GONE);
        }
    }


    /**
     * Only logs whether the retriever started; nothing else in this screen depends on the result.
     */
    private void startSmsRetriever() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(getActivity());

        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Debug.print("Successfully started SmsReceiver");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Debug.print("Failed to start SmsReceiver");
            }
        });

    }

    /**
     * Checks run in a fixed order, and only the first failure is shown: the date is required, then
     * at least one of e-mail or phone, then the e-mail pattern. Any branch that reaches the error
     * display has replaced the -1 start value with a string resource.
     */
    private void validateAndRequestOtp() {
        int errorResId = -1;

        String emailText = emailEditText.getText().toString().trim();

        if(StringUtils.isEmpty(dobEditText.getText().toString().trim())) {
            errorResId = R.string.pin_dob_error;
        } else if(StringUtils.isEmpty(emailText) && StringUtils.isEmpty(phoneNumberEditText.getText().toString().trim())) {
            errorResId = R.string.pin_email_and_mob_error;
        } else if(ValidationUtils.checkEmailValidations("^[\\wA-Za-z0-9!#$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#$%&'*+/=\\?^_`{|}~-]+)*@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})$", emailText)) {
            // checkEmailValidations returns true when the e-mail is invalid
            errorResId = R.string.error_invalid_email;
        } else {
            // Passes getDobText, so the date is null when the field's text does not parse as
            // dd/MM/yyyy.
            requestOtp(getDobText(), getPhoneNumber(), getCountryCode(), getEmailText());
            return;
        }

        showErrorMessage(getString(errorResId));

        // Every validation failure also pushes the same mismatch event that a server error pushes.
        sendCleverTapEvent();
    }

    void sendCleverTapEvent() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FORGOT_PIN_INFO_MISMATCH_OCCURRED);
    }


    /**
     * Shows the loading progress dialog if the dialog is not already visible
     */
    private void showLoading() {
        // Shows the dialog only when it is not already up and the activity exists and is not
        // finishing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Hides the loading progress dialog if it is visible
     */
    final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
