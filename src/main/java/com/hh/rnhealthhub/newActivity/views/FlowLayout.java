package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of utils.common.layouts under the name the record components use. Its layout
 * params are made from a width and a height and carry a settable horizontal spacing.
 */
public class FlowLayout extends com.hh.rnhealthhub.utils.common.layouts.FlowLayout {

    public static class LayoutParams extends com.hh.rnhealthhub.utils.common.layouts.FlowLayout.LayoutParams {
        public int horizontalSpacing = 1;

        public LayoutParams(int width, int height) {
            super(1, 1);
            this.width = width;
            this.height = height;
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
