package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;

import com.hh.rnhealthhub.newActivity.customComponents.ProfileCircleImageView;

/**
 * The circular, bordered image view of the profile screen, under the name the list items,
 * toolbars and layouts use.
 */
public class CircleImageView extends ProfileCircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
