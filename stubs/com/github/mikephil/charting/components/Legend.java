/*
 * Stand-in for MPAndroidChart's Legend (not served): its settings are held; no legend is drawn.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private boolean mWordWrapEnabled;

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
