/*
 * Builds a separator from two plain views, the top colour added first and then the bottom colour,
 * each added to this LinearLayout through LLM.addInParent.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.utils.LLM;

public class VerticalSeparator extends LinearLayout {
    private int bottomColor;
    private int topColor;

    public VerticalSeparator(Context context, int topColor, int bottomColor) {
        super(context);
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        addSeparators();
    }

    private void addSeparators() {
        View v = new View(getContext());
        v.setBackgroundColor(topColor);
        // Both views get the same arguments 0, -1001 and 1, so they differ only in colour and
        // order.
        LLM.addInParent(this, v, 0, -1001, 1);

        v = new View(getContext());
        v.setBackgroundColor(bottomColor);
        LLM.addInParent(this, v, 0, -1001, 1);
    }

}
