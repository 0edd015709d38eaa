/*
 * Checked exception that carries no message or cause, so anything that throws it must declare it
 * or catch it.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.recordedit;

public class InvalidRecordException extends Exception {

    public InvalidRecordException() {
        super();
    }
}
