/*
 * Stand-in for MPAndroidChart's BarData (not served): the chart's data sets, their bar width and
 * value formatter; its extent is read off the entries.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarData {

    private final List<BarDataSet> mDataSets = new ArrayList<>();
    private float mBarWidth = 0.85f;
    private ValueFormatter mValueFormatter;

    public BarData() {
    }

    public void addDataSet(BarDataSet dataSet) {
        mDataSets.add(dataSet);
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    /** The extent is read off the entries each time, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    public void clearValues() {
        mDataSets.clear();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** The width one group of bars (one bar of each data set) takes, in x units. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /** The largest x of all entries; 0 without entries. */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    /** The largest y of all entries; 0 without entries. */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
