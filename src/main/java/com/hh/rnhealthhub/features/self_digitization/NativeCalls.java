/*
 * Singleton exposing two native methods: one returns a float array of points for a bitmap, the
 * other returns a bitmap built from four given corner coordinates.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.graphics.Bitmap;

public class NativeCalls {
    private static final NativeCalls INSTANCE = new NativeCalls();

    public static NativeCalls getInstance() {
        return INSTANCE;
    }

    private NativeCalls() {
    }

    public native float[] getPoints(Bitmap bitmap);

    public native Bitmap getScannedBitmap(Bitmap bitmap, float
            topLeftX, float topLeftY, float bottomLeftX, float bottomLeftY, float topRightX,
                                          float topRightY, float bottomRightX, float bottomRightY);


}
