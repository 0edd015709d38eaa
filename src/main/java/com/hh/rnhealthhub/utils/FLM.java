package com.hh.rnhealthhub.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * FrameLayout counterpart of LLM and RLM: sizes are in the units of AS.getInPixels, with the
 * same -1001 (MATCH_PARENT) and -999 (WRAP_CONTENT) sentinels.
 */
public class FLM {

    public static void addInParent(FrameLayout view, View child, int width, int height) {
        FrameLayout.LayoutParams params = getViewParams(child);
        params.width = getInPixel(width);
        params.height = getInPixel(height);
        view.addView(child, params);
    }

    public static int getInPixel(int dip) {
        if (dip == -1001) {
            return FrameLayout.LayoutParams.MATCH_PARENT;
        } else if (dip == -999) {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        return AS.getInPixels(dip);
    }

    public static FrameLayout.LayoutParams getViewParams(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();

        // Params of any other layout type are replaced with a new MATCH_PARENT by MATCH_PARENT
        // set, as in LLM and RLM.
        if (params == null || !(params instanceof FrameLayout.LayoutParams)) {
            params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);
        }

        return (FrameLayout.LayoutParams) params;
    }
}
