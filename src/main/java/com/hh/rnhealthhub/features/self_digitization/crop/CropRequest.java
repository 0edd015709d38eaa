package com.hh.rnhealthhub.features.self_digitization.crop;

import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.crop.callback.CropCallback;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.DigitizationImageView;

/**
 * Holds the options for one crop and passes them to the view only when execute is called. Without
 * applyFilter(false) the brightness and filter shown on screen are drawn into the result.
 */
public class CropRequest {

    private final DigitizationImageView imageView;
    private final Uri sourceUri;
    private boolean applyFilter = true;

    /**
     * A null sourceUri crops the image the view shows; otherwise the image at that Uri is cropped
     * with the view's current rotation, flips and frame.
     */
    public CropRequest(DigitizationImageView imageView, Uri sourceUri) {
        this.imageView = imageView;
        this.sourceUri = sourceUri;
    }

    public CropRequest applyFilter(boolean applyFilter) {
        this.applyFilter = applyFilter;
        return this;
    }

    public void execute(CropCallback callback) {
        imageView.cropAsync(sourceUri, applyFilter, callback);
    }
}
