/*
 * Every constructor is passed straight to the library's add button, so layouts can name it by this
 * package. It adds no behaviour of its own.
 */
package com.hh.rnhealthhub.newActivity.views.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The "+" floating action button of com.getbase:floatingactionbutton, under the project's name.
 */
public class AddFloatingActionButton extends com.getbase.floatingactionbutton.AddFloatingActionButton {

    public AddFloatingActionButton(Context context) {
        super(context);
    }

    public AddFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
