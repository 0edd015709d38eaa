/*
 * Converts between pixels and density-independent pixels and caches the screen size in both units.
 * initiateScale must run first: it stores the status bar height and dpi in static fields, which
 * getInDP and getInPixels then use to scale by dpi over the 160 baseline.
 */
package com.hh.rnhealthhub.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.hh.rnhealthhub.common.Debug;

public class AS {
    /**
     * Holds -1 until initiateScale stores the screen dpi, so conversions made before then give
     * negative results.
     */
    static float density = -1;
    public static int width_in_pixels;
    public static int height_in_pixels;
    static int widthInDp;
    static int heightInDp;
    private static int statusBarHeight;

    public static int getInDP(int width) {
        float defaultDensity = DisplayMetrics.DENSITY_DEFAULT;
        return (int) (width * (defaultDensity / density));
    }

    public static int getInPixels(int dp) {
        int pixels = (int) (dp * (density / DisplayMetrics.DENSITY_DEFAULT));
        // Any positive dp yields at least one pixel: at 120 dpi, 1 dp gives 1 * 120/160 = 0.75,
        // which truncates to 0 and is raised to 1.
        if (dp > 0) {
            if (pixels == 0) {
                pixels = 1;
            }
        }
        return pixels;
    }

    public static void initiateScale(Context ctx) {
        int statusBarHeight = 0;
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        AS.statusBarHeight = statusBarHeight;
        Debug.print(statusBarHeight + "  ");
        density = ctx.getResources().getDisplayMetrics().densityDpi;
        // usable height excludes the status bar
        height_in_pixels = (ctx.getResources().getDisplayMetrics().heightPixels - statusBarHeight);
        width_in_pixels = (ctx.getResources().getDisplayMetrics().widthPixels);
        heightInDp = getInDP(height_in_pixels);
        widthInDp = getInDP(width_in_pixels);
    }
}
