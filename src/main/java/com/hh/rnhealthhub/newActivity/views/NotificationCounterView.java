/*
 * A FrameLayout that shows the view_notification_counter layout; every constructor chains to the
 * three-argument one, which does the inflating.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hh.rnhealthhub.R;

public class NotificationCounterView extends FrameLayout {
    public NotificationCounterView(Context context) {
        this(context, null);
    }

    public NotificationCounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated views directly under this FrameLayout and
        // keeps the layout's params.
        LayoutInflater.from(context).inflate(R.layout.view_notification_counter, this);
    }
}
