/*
 * Carries a failure's local message together with an arbitrary associated object, both readable
 * and replaceable through getters and setters; as a Throwable it can be thrown and caught.
 */
package com.hh.rnhealthhub.exception;

public class ResponseException extends Throwable {
    private String localMessage;

    private Object object;

    public ResponseException(String localMessage, Object object) {
        this.localMessage = localMessage;
        this.object = object;
    }

    public String getLocalMessage() {
        return localMessage;
    }

    public Object getObject() {
        return object;
    }

    public void setLocalMessage(String result) {
        this.localMessage = result;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
