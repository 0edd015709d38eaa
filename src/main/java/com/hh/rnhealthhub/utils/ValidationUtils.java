/*
 * Static helpers for Android text fields: string constants list the characters a field may accept,
 * int and double constants give length caps and numeric limits, and the remaining methods either
 * attach input rules to an EditText or check and rewrite plain strings. setAcceptInPutText
 * installs a key listener, while setMaxLength and setRecordTitleValidation call setFilters, which
 * replaces the whole filter array, so whichever filter call runs last on a field decides its
 * filters. No state is kept between calls.
 */
package com.hh.rnhealthhub.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.GenderEnm;
import com.hh.rnhealthhub.newActivity.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {
    public static final String EMAIL_PATTERN = "^[\\wA-Za-z0-9!#$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#$%&'*+/=\\?^_`{|}~-]+)*@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})$";
    public static final String PROVIDER_NAME_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.- ";
    public static final String PRECONDITION_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789- ";
    public static final String ALLERGY_NAME_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789- ";
    public static final String RECORD_TITLE_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#%&'+-=^_`{}.()[];, ";
    /**
     * Unlike DESC_INPUT_TEXT_STRING, this set has no digits, so a field given it rejects 0 to 9.
     */
    public static final String FREE_TEXT_INPUT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@!#$%&'*+-/=?^_`{|}~.()[]\\:;<>,\" \n";
    public static final String DESC_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.()[]\\:;<>,\" \n";
    public static final String FREE_TEXT_NOTES_INPUT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,-_'\"/!:() \n";
    public static final String NAME_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-. ";
    public static final String NAME_INPUT_TEXT_STRING_SO = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ. ";
    public static final String NAME_WITH_SPACE_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-. ";
    public static final String ADDRESS_NAME_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.-0123456789 ";
    public static final String CITY_STATE_NAME_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_` {|}~.()[]\\:;<>,";
    public static final String ADDRESS_LINE_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_` {|}~.()[]\\:;<>,";
    public static final String EMAIL_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.";
    public static final String FIRST_NAME_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.";
    public static final String LAST_NAME_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-.' ";
    public static final String EO_FORM_FIELDS_INPUT_TEXT_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_` {|}~.()[]\\:;<>,";
    public static final int ADDRESS_BOOK_PHONE_NUMBER_MAX_LENGTH = 17;
    /**
     * The values 100 to 105 are not InputType flags; they only select a case in the getInputType
     * switch inside setAcceptInPutText.
     */
    public static final int KEY_TYPE_CAP_WORDS = 100;
    public static final int KEY_TYPE_CAP_SENTENCES = 102;
    public static final int KEY_TYPE_EMAIL = 101;
    public static final int KEY_TYPE_CAP_WORDS_FIRST_NAME = 103;
    public static final int KEY_TYPE_CAP_SENTENCES_WITH_MULTILINE = 104;
    public static final int KEY_TYPE_CLASS_TEXT_WITH_CAP_SENTENCES = 105;
    public static final double MAX_VALUE_99999 = 99999;
    public static final double MAX_VALUE_9999 = 9999;
    public static final double MAX_VALUE_999 = 999;
    public static final double MAX_VALUE_1000 = 1000;
    public static final double MAX_VALUE_500 = 500;
    public static final int MIN_VALUE_70 = 70;
    public static final double MAX_VALUE_250 = 250;
    public static final double MAX_VALUE_599 = 599;
    public static final int MAX_VALUE_220 = 220;
    public static final int MAX_VALUE_600 = 600;
    /**
     * The long literal fits exactly in a double, so comparisons against it lose no precision.
     */
    public static final double MAX_VALUE_9999999999 = 9999999999L;
    public static final double MAX_VALUE_15_9999 = 15.9999;
    public static final double MAX_PERCENTAGE_99_99 = 99.99;
    public static final double MAX_PERCENTAGE_100 = 100;

    public static final int MAX_HEIGHT_IN_PROFILE = 300;
    public static final int MAX_WEIGHT_IN_PROFILE = 999;

    public static final double MAX_VALUE_3000 = 3000;
    public static final double MAX_VALUE_2000 = 2000;
    public static final double MAX_VALUE_1500 = 1500;
    public static final int MAX_MOBILE_NO_LENGTH = 17;
    public static final double MAX_VALUE_100000 = 100000;
    public static final int QUERY_DESCRIPTION_MIN_LENGTH = 50;
    public static final int QUERY_DESCRIPTION_MAX_LENGTH = 1000;
    public static final int FREE_TEXT_MAX_LENGTH = 500;
    public static final int FREE_TEXT_SUMMARY_MAX_LENGTH = 3000;
    public static final int  RECORD_DESCRIPTION_MAX_LENGTH = 350;
    public static final int PRECONDITION_NAME_MAX_LENGTH = 30;
    public static final int ALLERGY_NAME_MAX_LENGTH = 30;
    public static final int SO_NAME_MAX_LENGTH = 40;
    public static final int POLICY_MAX_LENGTH = 20;
    public static final int POLICY_PROVIDER_MAX_LENGTH = 42;
    public static final int ADDRESS_NAME_MAX_LENGTH = 60;
    public static final int ADDRESS_CITY_MAX_LENGTH = 60;
    public static final int ADDRESS_STATE_MAX_LENGTH = 60;
    public static final int INDIA_PINCODE_MAX_LENGTH = 6;
    public static final int OTHER_COUNTRY_PINCODE_MAX_LENGTH = 20;
    public static final int FIRST_NAME_MAX_LENGTH = 20;
    public static final int LAST_NAME_MAX_LENGTH = 20;
    public static final int RECORD_TITLE_MAX_LENGTH = 40;
    public static final int VIDEO_CONSULTATION_REASON_MAX_LENGTH = 60;
    public static final int VIDEO_CONSULTATION_SYMPTOM_MAX_LENGTH = 20;
    public static final int ORDER_CONFIRMATION_NAME_MAX_LENGTH = 75;
    public static final int EMAIL_MAX_LENGTH = 70;


    /**
     * A null view and text made only of whitespace both count as empty, because the text is
     * trimmed before its length is checked.
     */
    public static boolean isEmpty(TextView textView) {
        return !(textView != null && textView.getText().toString().trim().length() > 0);
    }

    public static boolean isEmpty(EditText editText) {
        return !(editText != null && editText.getText().toString().trim().length() > 0);
    }

    /**
     * Shows a toast, not a dialog; an exception such as a null editText is caught and logged, so
     * the caller never sees it.
     */
    public static void showEmptyErrorDialog(EditText editText, String message) {
        try {
            Tools.showToast(editText.getContext(), message);
        } catch (Exception ex) {
            Debug.printException(ex);
        }
    }

    /**
     * Maps "Other" or "O", in any case, to the Female shortcode and returns every other value
     * unchanged; a null gender throws because equalsIgnoreCase is called on it.
     */
    public static String setOtherGenderToFemale(String gender) {
        if (gender.equalsIgnoreCase("Other") || gender.equalsIgnoreCase("O")) {
            return GenderEnm.getByName("Female").getShortcode();
        }
        return gender;
    }

    /**
     * Accepts only a six-character string that Integer.parseInt can read; a parse failure falls
     * through to false, and a signed value such as "+12345" also parses.
     */
    public static boolean validPincode(String pin) {
        if (!StringUtils.isEmpty(pin)) {
            try {
                if (pin.length() != 6) {
                    return false;
                }
                Integer.parseInt(pin);
                return true;
            } catch (Exception e) {
                // not a number
            }
        }
        return false;
    }

    /**
     * The anonymous NumberKeyListener limits typed keys to acceptedChars and reports an InputType
     * chosen from keyType; an empty set returns early and leaves the existing listener in place.
     */
    public static void setAcceptInPutText(EditText editText, final String acceptedChars, final int keyType) {
        if (StringUtils.isEmpty(acceptedChars)) {
            return;
        }
        editText.setKeyListener(new NumberKeyListener() {
            public int getInputType() {
                switch (keyType) {
                    case ValidationUtils.KEY_TYPE_CAP_WORDS:
                        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                    case ValidationUtils.KEY_TYPE_EMAIL:
                        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT;
                    case ValidationUtils.KEY_TYPE_CAP_SENTENCES:
                        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    case ValidationUtils.KEY_TYPE_CAP_SENTENCES_WITH_MULTILINE:
                        return InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT;
                    case KEY_TYPE_CLASS_TEXT_WITH_CAP_SENTENCES:
                        return  InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    case KEY_TYPE_CAP_WORDS_FIRST_NAME:
                        return InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT;
                    // Any keyType outside the constants, including 0, gets plain text input.
                    default:
                        return InputType.TYPE_CLASS_TEXT;
                }
            }

            protected char[] getAcceptedChars() {
                return acceptedChars.toCharArray();
            }
        });
    }


    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Returns true when non-empty text does NOT match the regex, so ("^a$", "b") gives true,
     * ("^a$", "a") gives false, and empty text gives false.
     */
    public static boolean checkEmailValidations(String regex, String text) {
        if (text.isEmpty())
            return false;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return !matcher.matches();
    }

    /**
     * Uses find, so the input pattern needs to match only part of the text; with "[A-Za-z]" and
     * exclusion "[0-9]", "Ann" gives true and "Ann2" gives false.
     */
    public static boolean checkNameValidations(String inputString, String exclusionString, String testString) {
        Pattern inputStringPattern = Pattern.compile(inputString);
        Matcher inputStringMatcher = inputStringPattern.matcher(testString);

        Pattern exclusionStringPattern = Pattern.compile(exclusionString);
        Matcher exclusionStringMatcher = exclusionStringPattern.matcher(testString);
        return inputStringMatcher.find() && !exclusionStringMatcher.find();
    }

    /**
     * Replaces each of ~ * / " ? < > : \ | $ with an underscore, so "a/b:c" becomes "a_b_c".
     * Because . does not match a line terminator, a title containing a newline fails the pre-check
     * and is returned unchanged.
     */
    public static String getRecordTitleValidateString(String recordTitle) {
        if (StringUtils.isNotEmpty(recordTitle)) {
            if (recordTitle.matches(".*[~*/\"?<>:\\\\|$].*")) {
                return recordTitle.replaceAll("[~*/\"?<>:\\\\|$]", "_");
            }
        }
        return recordTitle;
    }

    /**
     * Clears the field when its whole content is one space, which stops a value from starting with
     * a blank. The setText call fires the watcher again, but "" does not equal " ", so it does not
     * loop.
     */
    public static void setTextWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equalsIgnoreCase(" ")) {
                    editText.setText("");
                }
            }
        });
    }

    public static void setRecordTitleValidation(EditText editText) {
        // drops reserved file name characters, surrogates and other symbols (e.g. emoji)
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning the rebuilt text replaces the inserted slice src[start, end). Typing
                // "a😀b" inserts "ab" because both halves of the surrogate pair are dropped; null
                // means the insertion is kept as it is.
                if (src != null) {
                    StringBuilder inputStringBuilder = new StringBuilder("");
                    for (int i = start; i < end; i++) {
                         if (!"~*/?<>:\\\"|$".contains(String.valueOf(src.charAt(i))) && Character.getType(src.charAt(i)) != Character.SURROGATE && Character.getType(src.charAt(i)) != Character.OTHER_SYMBOL) {
                            inputStringBuilder.append(src.charAt(i));
                        }
                    }
                    return inputStringBuilder;
                } else {
                    return null;
                }
            }
        };
        if(editText != null) {
            // The character filter comes before the LengthFilter, so the 40-character cap counts
            // only the characters that survive filtering.
            editText.setFilters(new InputFilter[]{
                    inputFilter, new InputFilter.LengthFilter(RECORD_TITLE_MAX_LENGTH)
            });
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * Joins the two parts with no separator, so ("+91", "98765") gives "+9198765"; an empty number
     * gives "" even when a country code is present.
     */
    public static String getValidateContactNumber(String countryCode, String contactNumber) {
        String number = "";
        if (contactNumber.isEmpty())
            return number;
        return countryCode+contactNumber;
    }

    /**
     * Checks against the Android EMAIL_ADDRESS pattern, not EMAIL_PATTERN, so the two can disagree
     * on the same address.
     */
    public static boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
                }
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Parses "dd/MM/yyyy" text such as "25/12/2030", passes it through DateUtils.getStartofDay,
     * and returns true only when the result is after the current moment; empty input returns
     * false.
     */
    public static boolean isValidDateOfBirth(String strDate) {

        if (StringUtils.isEmpty(strDate))
            return false;

        Date date = DateUtils.getStartofDay(DateFormatUtils.parseDate(new SimpleDateFormat("dd/MM/yyyy"), strDate));
        Date today = new Date();
        return date.after(today);
    }

    /**
     * Each overload returns true only when enteredNo is strictly below limitedNo: (5, 10) gives
     * true and (10, 10) gives false.
     */
    public static boolean isNumberIsGraterThenOther(int enteredNo, double limitedNo){
        return limitedNo > enteredNo;
    }

    public static boolean isNumberIsGraterThenOther(double enteredNo, double limitedNo){
        return (limitedNo > enteredNo);
    }

    public static boolean isNumberIsGraterThenOther(int enteredNo, int limitedNo){
        return (limitedNo > enteredNo);
    }

    /**
     * True only when enteredNo is strictly above limitedNo, so an entry equal to the limit gives
     * false.
     */
    public static boolean isNumberIsLessThenOther(double enteredNo, double limitedNo){
        return (limitedNo < enteredNo);
    }

    /**
     * Needs at least one ASCII digit and nothing else, so "", "-5" and "12.5" all give false.
     */
    public static boolean isNumeric(String str) {
        if (str.matches("[0-9]+")){
            return true;
        }
        return false;
    }

    /**
     * Spaces count as allowed characters, so a string of only spaces gives true while "" gives
     * false.
     */
    public static boolean isAlphaNumeric(String str) {
        if (str.matches("^[A-Za-z0-9 ]+$")){
            return true;
        }
        return false;
    }

}
