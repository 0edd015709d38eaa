package com.hh.rnhealthhub.utils;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Builders for plain views that screens fill in code.
 */
public class GuiUtils {

    /**
     * A new, empty HorizontalScrollView; callers add the single child it scrolls.
     */
    public static HorizontalScrollView getHorizontalScroll(Context context) {
        return new HorizontalScrollView(context);
    }
}
