/*
 * Checked exception carrying only a message; ColorManager throws it when a color or a color group
 * is missing.
 */
package com.hh.rnhealthhub.dynamic.ui.resources;

public class ResourceException extends Exception {

    public ResourceException(String message) {
        super(message);
    }
}
