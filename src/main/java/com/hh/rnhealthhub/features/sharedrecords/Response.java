package com.hh.rnhealthhub.features.sharedrecords;

/**
 * Holds the status of an operation and the error, if any.
 */
public class Response {

    /**
     * Lifecycle states of an operation. The status stays null until setStatus is called.
     */
    public enum Status {
        SUCCESSFUL,
        PAUSED,
        CANCELLED,
        STARTED,
        FAILED
    }

    /**
     * Null unless setError has been called.
     */
    private Error error;

    private Status status;

    public Error getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
