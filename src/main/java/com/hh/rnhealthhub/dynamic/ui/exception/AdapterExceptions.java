/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.hh.rnhealthhub.dynamic.ui.exception;

public class AdapterExceptions extends Exception {

    public AdapterExceptions(String message) {
        super(message);
    }
}
