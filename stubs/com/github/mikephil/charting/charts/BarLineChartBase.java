/*
 * Stand-in for MPAndroidChart's BarLineChartBase (not served; the chart renderer is not rebuilt):
 * a plain chart view that holds its data, axes, marker and settings. It draws each bar as a
 * plain rectangle, the x labels through its XAxisRenderer (so the app's formatter and renderer
 * run) and the marker of the highlighted value; it has no touch gestures, zoom or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends BarData> extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mBarPaint = new Paint();

    private T mData;
    private IMarker mMarker;
    private Highlight mHighlight;
    private Entry mHighlightedEntry;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mFitBars;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mExtraBottomOffset;
    private float mVisibleXRangeMinimum;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightedEntry = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Fits the axes to the data's extent (widened by half a bar on each side with fitBars). */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
            }
        }
        float xMax = mData.getXMax();
        float halfBar = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate((xMin == Float.MAX_VALUE ? xMax : xMin) - halfBar, xMax + halfBar);
        mAxisLeft.calculate(0f, mData.getYMax());
        mAxisRight.calculate(0f, mData.getYMax());
    }

    /** Drops the data and the highlight. */
    public void clear() {
        mData = null;
        mHighlight = null;
        mHighlightedEntry = null;
        invalidate();
    }

    /** Nothing is zoomed or moved here, so the chart already fits the screen. */
    public void fitScreen() {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /**
     * Every call gets the left-axis transformer here, whatever axis is asked for; the library
     * keeps one transformer per y axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /**
     * Highlights the entry of the highlight's data set at its x (null or no such entry clears the
     * highlight) and, when asked, tells the selection listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry entry = null;
        if (high != null && mData != null && high.getDataSetIndex() >= 0
                && high.getDataSetIndex() < mData.getDataSets().size()) {
            BarDataSet set = mData.getDataSets().get(high.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount() && entry == null; i++) {
                if (set.getEntryForIndex(i).getX() == high.getX()) {
                    entry = set.getEntryForIndex(i);
                }
            }
        }
        mHighlight = entry == null ? null : high;
        mHighlightedEntry = entry;
        if (callListener && mSelectionListener != null) {
            if (entry == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, high);
            }
        }
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Taken; no zoom gestures here. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Taken; no zoom gestures here. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Taken; no grid background is drawn here. */
    public void setGridBackgroundColor(int color) {
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    /** Takes the extra space under the chart in dp. */
    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottomOffset = offsetDp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without data, whereas the library's chart shows its no-data text.
        if (mData == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        RectF content = mViewPortHandler.getContentRect();
        // The content area is the view minus its padding, the extra bottom offset in pixels and
        // two x-label text heights. For example, density 2, a 10 dp offset and 20 px text take 20
        // + 40 = 60 px off the bottom. The library works its offsets out from the axes and legend
        // instead.
        content.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - mExtraBottomOffset * density - 2 * mXAxis.getTextSize());
        float xMin = mXAxis.getAxisMinimum();
        // The shown x span is the axis span clamped to the visible-range limits, and nothing
        // scrolls. With an axis of 0..10 and a maximum of 5, only x up to 5 fits; the library
        // zooms instead and lets the user drag.
        float xRange = Math.min(Math.max(mXAxis.getAxisMaximum() - xMin, mVisibleXRangeMinimum), mVisibleXRangeMaximum);
        float yMin = mAxisLeft.getAxisMinimum();
        mLeftAxisTransformer.setValueRanges(xMin, xRange, yMin, mAxisLeft.getAxisMaximum() - yMin);

        float halfBar = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // The highlighted bar is painted wholly in the set's highlight colour; the library
                // draws a translucent highlight over the bar instead.
                mBarPaint.setColor(e == mHighlightedEntry ? set.getHighLightColor() : set.getColor());
                canvas.drawRect(mLeftAxisTransformer.getPixelX(e.getX() - halfBar), mLeftAxisTransformer.getPixelY(e.getY()),
                        mLeftAxisTransformer.getPixelX(e.getX() + halfBar), mLeftAxisTransformer.getPixelY(yMin), mBarPaint);
            }
        }
        // Only the x labels are drawn. Grid lines, axis lines, y labels, value texts, the legend
        // and the description are not.
        mXAxisRenderer.renderAxisLabels(canvas);
        if (mMarker != null && mHighlightedEntry != null) {
            mMarker.refreshContent(mHighlightedEntry, mHighlight);
            mMarker.draw(canvas, mLeftAxisTransformer.getPixelX(mHighlightedEntry.getX()),
                    mLeftAxisTransformer.getPixelY(mHighlightedEntry.getY()));
        }
    }
}
