/*
 * Checked exception holding just a message string, with no extra state.
 */
package com.hh.rnhealthhub.dynamic.ui.exception;

public class DataAlreadyUpdatedException extends Exception {

    public DataAlreadyUpdatedException(String message) {
        super(message);
    }
}
