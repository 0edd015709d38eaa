package com.hh.rnhealthhub.features.self_digitization.crop;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.crop.callback.LoadCallback;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.DigitizationImageView;

/**
 * Holds the options for one load, from a Uri or from a bitmap, and hands them to the view only when
 * execute is called.
 */
public class LoadRequest {

    private final DigitizationImageView imageView;
    private final Uri sourceUri;
    private final Bitmap bitmap;
    private RectF initialFrameRect;

    public LoadRequest(DigitizationImageView imageView, Uri sourceUri) {
        this.imageView = imageView;
        this.sourceUri = sourceUri;
        this.bitmap = null;
    }

    public LoadRequest(DigitizationImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.sourceUri = null;
        this.bitmap = bitmap;
    }

    /**
     * The crop frame to start with, in pixels of the loaded image; null frames the whole image.
     */
    public LoadRequest initialFrameRect(RectF initialFrameRect) {
        this.initialFrameRect = initialFrameRect;
        return this;
    }

    /**
     * The callback may be null.
     */
    public void execute(LoadCallback callback) {
        imageView.setInitialFrameRect(initialFrameRect);
        if (bitmap != null) {
            imageView.loadBitmap(bitmap, callback);
        } else {
            imageView.loadAsync(sourceUri, callback);
        }
    }
}
