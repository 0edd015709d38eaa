/*
 * Single shared wrapper around two native methods that take a Bitmap: one returns a float array of
 * points, the other returns a Bitmap built from the input and four x,y corner points.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.graphics.Bitmap;

public class NativeCalls {
    private static final NativeCalls instance = new NativeCalls();

    private NativeCalls() {
    }

    public static NativeCalls getInstance() {
        return instance;
    }

    public native float[] getPoints(Bitmap inputbitmap);

    public native Bitmap getScannedBitmap(Bitmap inputBitmap, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);

}
