/*
 * Stand-in for MPAndroidChart's BarChart (not served): a BarLineChartBase over BarData.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarData getBarData() {
        return getData();
    }
}
