package com.hh.rnhealthhub.exception;

/**
 * A class to handle internet related Exceptions
 */

public class InternetException extends Throwable{

    /**
     * Extends Throwable directly, so it is checked, and a catch of Exception will not catch it.
     */
    public InternetException(String message) {
        super(message);
    }
}
