package com.hh.rnhealthhub.features.self_digitization.crop.callback;

/**
 * Result of DigitizationImageView.load. Called on the main thread once the image is shown, or with
 * the error that stopped the load.
 */
public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
