/*
 * Stand-in for MPAndroidChart's XAxisRenderer (not served; the renderer is not rebuilt): draws one
 * label per granularity step of the x axis's range, each text from the axis's value formatter,
 * under the content area through drawLabel, which subclasses override.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler mViewPortHandler;
    private final XAxis mXAxis;
    private final Transformer mTrans;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /**
     * MPAndroidChart also checks isDrawLabelsEnabled, draws the axis's computed entries on the
     * side set by its position, and rotates them by the label rotation angle; here labels step by
     * granularity, always below the content and unrotated.
     */
    public void renderAxisLabels(Canvas c) {
        float step = mXAxis.getGranularity();
        if (!mXAxis.isEnabled() || !(step > 0f)) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        RectF content = mViewPortHandler.getContentRect();
        MPPointF anchor = new MPPointF(0.5f, 0f);
        float first = (float) Math.ceil(mXAxis.getAxisMinimum() / step) * step;
        for (float x = first; x <= mXAxis.getAxisMaximum(); x += step) {
            float px = mTrans.getPixelX(x);
            if (px >= content.left && px <= content.right) {
                drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(x, mXAxis), px, content.bottom, anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
