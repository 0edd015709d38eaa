/*
 * Stand-in for libphonenumber-android's NumberParseException (io.michaelrocks, not served):
 * carries the served com.google.i18n.phonenumbers parse error.
 */
package io.michaelrocks.libphonenumber.android;

public class NumberParseException extends com.google.i18n.phonenumbers.NumberParseException {

    NumberParseException(com.google.i18n.phonenumbers.NumberParseException cause) {
        super(cause.getErrorType(), cause.getMessage());
        initCause(cause);
    }
}
