package com.hh.rnhealthhub.newActivity.views.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating action button of com.getbase:floatingactionbutton, under the project's name, so
 * that FloatingActionsMenu takes it as an action.
 */
public class FloatingActionButton extends com.getbase.floatingactionbutton.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
