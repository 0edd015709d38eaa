/*
 * Stand-in for MPAndroidChart's ComponentBase (JitPack only, not served): what the chart's parts
 * share: whether they show, and their text style.
 */
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {

    private boolean mEnabled = true;
    private Typeface mTypeface;
    private float mTextSize = 10f * Resources.getSystem().getDisplayMetrics().density;
    private int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** The text size in pixels. */
    public float getTextSize() {
        return mTextSize;
    }

    /** Takes the text size in dp. */
    public void setTextSize(float sizeDp) {
        mTextSize = sizeDp * Resources.getSystem().getDisplayMetrics().density;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
