/*
 * Builders collect the options into one Intent, which start aims at CropImageActivity. The static
 * getters read the Intent that activity returns.
 */
package com.hh.rnhealthhub.newActivity.views.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builds the request for CropImageActivity. The result comes back to the calling activity's
 * onActivityResult with REQUEST_CROP: RESULT_OK with the output Uri (getOutput), or RESULT_ERROR
 * with the cause (getError).
 */
public class Crop {

    /**
     * The request code the caller matches in onActivityResult.
     */
    public static final int REQUEST_CROP = 6709;
    /**
     * A custom result code, apart from RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_ERROR = 404;

    /**
     * Extra keys shared with CropImageActivity. When these extras are absent, that activity reads
     * false and 0.
     */
    static final String EXTRA_SQUARE = "square";
    static final String EXTRA_MAX_WIDTH = "max_width";
    static final String EXTRA_MAX_HEIGHT = "max_height";
    static final String EXTRA_ERROR = "error";

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * Each option returns this, so the calls chain before start.
     */
    public Crop asSquare() {
        cropIntent.putExtra(EXTRA_SQUARE, true);
        return this;
    }

    public Crop withMaxSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_WIDTH, width);
        cropIntent.putExtra(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public void start(Activity activity) {
        // The target class is set here because the calling activity is first known at this point.
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        // Null when the result carries no output extra.
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
