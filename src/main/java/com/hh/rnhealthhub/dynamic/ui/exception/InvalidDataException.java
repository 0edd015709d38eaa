/*
 * Checked exception whose only content is the message given to Exception.
 */
package com.hh.rnhealthhub.dynamic.ui.exception;

public class InvalidDataException extends Exception {

    public InvalidDataException(String message) {
        super(message);
    }
}
