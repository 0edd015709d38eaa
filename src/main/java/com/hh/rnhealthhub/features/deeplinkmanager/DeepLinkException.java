/*
 * Checked exception that holds a message; DeepLinkingActivity catches it from
 * DeeplinkManager.getIntent.
 */
package com.hh.rnhealthhub.features.deeplinkmanager;

public class DeepLinkException extends Exception {


    public DeepLinkException(String errorMsg) {
        super(errorMsg);

    }

}
