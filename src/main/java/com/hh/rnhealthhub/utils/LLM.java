/*
 * Adds children to a LinearLayout and sets their size, weight and margins. Sizes are given in dp,
 * or as the sentinels -1001 for MATCH_PARENT and -999 for WRAP_CONTENT. getViewParams makes sure
 * the view holds LinearLayout.LayoutParams, and the other methods edit that object in place before
 * adding the view or leaving it where it is. getInPixel runs each size through checkGeneric, which
 * returns -99 for any non-sentinel value, and passes those values to AS.getInPixels.
 */
package com.hh.rnhealthhub.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LLM {

    /**
     * The sizes set here are the layout constants themselves, so no conversion is applied.
     */
    public static void addFullInParent(LinearLayout view, View child) {
        LinearLayout.LayoutParams params = getViewParams(child);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        view.addView(child, params);

    }

    /**
     * The weight is applied only when positive. Zero or less keeps the existing weight.
     */
    public static void addInParent(LinearLayout view, View child, int width, int height, int weight) {
        LinearLayout.LayoutParams params = getViewParams(child);
        params.width = getInPixel(width);
        params.height = getInPixel(height);
        if (weight > 0) {
            params.weight = weight;
        }
        view.addView(child, params);
    }

    /**
     * Same as the five-argument form, but inserts the child at index in the parent's child list.
     */
    public static void addInParent(LinearLayout view, View child, int width, int height, int weight, int index) {
        LinearLayout.LayoutParams params = getViewParams(child);
        params.width = getInPixel(width);
        params.height = getInPixel(height);
        if (weight > 0) {
            params.weight = weight;
        }
        view.addView(child, index, params);
    }

    /**
     * -99 marks a value that is not a sentinel. For example, 16 gives -99, and -1001 gives
     * MATCH_PARENT (-1).
     */
    public static int checkGeneric(int val) {
        if (val == -1001) {
            return LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (val == -999) {
            return LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        return -99;
    }

    public static int getInPixel(int dip) {

        // For 48 this returns AS.getInPixels(48); for -999 it returns WRAP_CONTENT.
        if (checkGeneric(dip) == -99) {
            return AS.getInPixels(dip);
        }

        return checkGeneric(dip);
    }

    public static LinearLayout.LayoutParams getViewParams(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();

        // Params of another layout type are discarded, not converted. Any size or margin they held
        // is lost, and the view restarts at MATCH_PARENT in both directions. Setting the new
        // params on the view means later edits to them apply to that view.
        if (params == null || !(params instanceof LinearLayout.LayoutParams)) {
            params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);
        }

        return (LinearLayout.LayoutParams) params;
    }

    /**
     * Changes the params in place without setting them on the view again.
     */
    public static void set(View v, int width, int height, int weight) {
        LinearLayout.LayoutParams params = getViewParams(v);
        params.width = getInPixel(width);
        params.height = getInPixel(height);
        if (weight > 0) {
            params.weight = weight;
        }
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = getViewParams(view);
        params.setMargins(getInPixel(left), getInPixel(top), getInPixel(right), getInPixel(bottom));
    }
}
