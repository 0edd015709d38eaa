/*
 * Checked exception that carries only a detail message and no cause.
 */
package com.hh.rnhealthhub.features.self_digitization.crop;

public class CropException extends Exception {

    public CropException(String detailMessage) {
        super(detailMessage);
    }
}
