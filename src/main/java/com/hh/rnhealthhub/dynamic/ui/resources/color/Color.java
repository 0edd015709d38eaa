/*
 * Plain bean pairing a color key with its value text.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.color;

public class Color {

    public String colorKey;
    public String colorValue;

    /**
     * Leaves both fields null until they are filled by the setters or by direct writes to the
     * public fields.
     */
    public Color() {

    }

    public Color(final String colorKey, final String colorValue) {
        this.colorKey = colorKey;
        this.colorValue = colorValue;
    }

    public String getColorKey() {
        return colorKey;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorKey(final String colorKey) {
        this.colorKey = colorKey;
    }

    public void setColorValue(final String colorValue) {
        this.colorValue = colorValue;
    }
}
