package com.hh.rnhealthhub.features.self_digitization.crop.callback;

import android.graphics.Bitmap;

/**
 * Result of DigitizationImageView.crop: the cropped bitmap, or the error that stopped it. Called on
 * the main thread.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
