/*
 * Adds children to a RelativeLayout and sets their size, position rules and margins. Sizes are
 * given in dp, or as the sentinels -1001 for MATCH_PARENT and -999 for WRAP_CONTENT. Every method
 * goes through getViewParams, which makes sure the view carries RelativeLayout.LayoutParams that
 * can be edited in place. The InPixel variants skip the dp conversion but still map the sentinels.
 */
package com.hh.rnhealthhub.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class RLM {
    public static void addFullInParent(RelativeLayout view, View child) {
        RelativeLayout.LayoutParams params = getViewParams(child);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        view.addView(child, params);

    }

    public static void addInParent(RelativeLayout view, View child, int width, int height) {
        RelativeLayout.LayoutParams params = getViewParams(child);
        params.width = getInPixel(width);
        params.height = getInPixel(height);
        view.addView(child, params);
    }

    public static void addInParentInPixel(RelativeLayout view, View child, int width, int height) {
        RelativeLayout.LayoutParams params = getViewParams(child);
        // checkGeneric returns -99 for non-sentinels, so 300 stays 300 pixels while -999 becomes
        // WRAP_CONTENT.
        params.width = checkGeneric(width) != -99 ? checkGeneric(width) : width;
        params.height = checkGeneric(height) != -99 ? checkGeneric(height) : height;
        view.addView(child, params);
    }

    /**
     * Passes -1 so the rule is added without an anchor.
     */
    public static void addRule(View v, int tag) {
        addRule(v, tag, -1);
    }

    public static void addRule(View v, int tag, int arg) {
        RelativeLayout.LayoutParams params = getViewParams(v);
        // -1 selects the one-argument addRule, for rules relative to the parent. Any other arg is
        // taken as the id of the anchor view for the rule.
        if (arg == -1) {
            params.addRule(tag);
        } else {
            params.addRule(tag, arg);
        }
    }

    public static int checkGeneric(int val) {
        if (val == -1001) {
            return RelativeLayout.LayoutParams.MATCH_PARENT;
        } else if (val == -999) {
            return RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        return -99;
    }

    public static int getInPixel(int dip) {

        // Uses the same sentinel mapping as checkGeneric, written inline. All other values go to
        // AS.getInPixels.
        if (dip == -1001) {
            return RelativeLayout.LayoutParams.MATCH_PARENT;
        } else if (dip == -999) {
            return RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        return AS.getInPixels(dip);

    }

    public static RelativeLayout.LayoutParams getViewParams(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();

        // Params of another layout type are replaced with MATCH_PARENT in both directions, which
        // drops any earlier size or margins.
        if (params == null || !(params instanceof RelativeLayout.LayoutParams)) {
            params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);
        }

        return (RelativeLayout.LayoutParams) params;
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams params = getViewParams(view);
        params.setMargins(getInPixel(left), getInPixel(top), getInPixel(right), getInPixel(bottom));
    }

    public static void setMarginInPixels(View view, int l, int t, int r, int b){
        RelativeLayout.LayoutParams params = getViewParams(view);
        params.setMargins(l, t, r, b);
        // Setting the params on the view again makes it request a new layout, so the raw pixel
        // margins take effect at once.
        view.setLayoutParams(params);
    }
}
