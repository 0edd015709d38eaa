/*
 * Stand-in for MPAndroidChart's YAxis (not served).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The axis a data set's values are drawn against. */
    public enum AxisDependency {
        LEFT
    }
}
