/*
 * Builder for saving a bitmap through a DigitizationImageView. It holds the view and the bitmap,
 * plus an optional compress format and quality set through chained calls. execute copies any set
 * options onto the view and then calls the view's saveAsync with the target Uri and callback.
 */
package com.hh.rnhealthhub.features.self_digitization.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.crop.callback.SaveCallback;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.DigitizationImageView;

public class SaveRequest {

    private DigitizationImageView imageView;
    private Bitmap.CompressFormat format;

    private Bitmap bitmap;

    /**
     * -1 means unset, so the view's quality is left alone; any value from 0 up, including 0, is
     * applied.
     */
    private int quality = -1;

    public SaveRequest(DigitizationImageView cropView, Bitmap bitmap) {
        this.imageView = cropView;
        this.bitmap = bitmap;
    }

    /**
     * The options are set on the view itself rather than passed with the save call.
     */
    private void applyOptions() {
        if(format != null)
            imageView.setCompressFormat(format);
        if(quality >= 0)
            imageView.setCompressQuality(quality);
    }

    public SaveRequest compressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public SaveRequest compressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public void execute(Uri saveUri, SaveCallback callback) {
        applyOptions();
        imageView.saveAsync(saveUri, bitmap, callback);
    }
}
