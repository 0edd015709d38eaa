/*
 * Stand-in for libphonenumber-android's PhoneNumberUtil (io.michaelrocks, not served): hands on
 * to the served com.google.i18n.phonenumbers.PhoneNumberUtil, whose metadata ships in its jar.
 */
package io.michaelrocks.libphonenumber.android;

import android.content.Context;

public class PhoneNumberUtil {

    private final com.google.i18n.phonenumbers.PhoneNumberUtil util =
            com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();

    private PhoneNumberUtil() {
    }

    /**
     * Unlike libphonenumber-android, which loads its metadata through the given context, this
     * ignores the context and every instance shares Google's singleton util.
     */
    public static PhoneNumberUtil createInstance(Context context) {
        return new PhoneNumberUtil();
    }

    public Phonenumber.PhoneNumber parse(CharSequence numberToParse, String defaultRegion)
            throws NumberParseException {
        Phonenumber.PhoneNumber number = new Phonenumber.PhoneNumber();
        try {
            util.parse(numberToParse, defaultRegion, number);
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            throw new NumberParseException(e);
        }
        return number;
    }

    public String getRegionCodeForCountryCode(int countryCallingCode) {
        return util.getRegionCodeForCountryCode(countryCallingCode);
    }

    public Phonenumber.PhoneNumber getExampleNumber(String regionCode) {
        com.google.i18n.phonenumbers.Phonenumber.PhoneNumber example = util.getExampleNumber(regionCode);
        if (example == null) {
            return null;
        }
        Phonenumber.PhoneNumber number = new Phonenumber.PhoneNumber();
        number.mergeFrom(example);
        return number;
    }
}
