/*
 * A ScrollView subclass whose three constructors pass straight to the platform; onDraw draws as
 * usual and then only formats the measured and laid-out heights into a local string.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String t = "MeasuredHeight()===" + this.getMeasuredHeight()
                + " getHeight()==" + getHeight();
    }
}
