/*
 * Checked exception built from a message alone and adding no fields.
 */
package com.hh.rnhealthhub.dynamic.ui.exception;

public class NoLanguagePresentException extends Exception {

    public NoLanguagePresentException(String message) {
        super(message);
    }
}
