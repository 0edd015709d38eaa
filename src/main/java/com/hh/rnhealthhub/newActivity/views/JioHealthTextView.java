/*
 * Inflates a fixed header layout into itself and centers its children, with no other behavior.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;

public class JioHealthTextView extends LinearLayout {

    Context context;
    public JioHealthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        // Gravity is set after inflation and applies to the inflated children inside this
        // LinearLayout.
        this.setGravity(Gravity.CENTER);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.jio_header_text, this);

    }
}
