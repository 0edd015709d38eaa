/*
 * Wraps the view_login_loading layout in a LinearLayout by inflating it once in the constructor
 * and adding it as the only child.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;

/**
 * Inflates the login loading layout.
 */
public class LoadingView extends LinearLayout {

    Context context;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_login_loading, null);
        addView(view);
    }
}
