/*
 * Draws MPAndroidChart x-axis labels that may hold a line break. A label that splits into exactly
 * two non-trailing lines is drawn as two rows, one text size apart, starting at the given y. Any
 * other non-empty label is drawn whole, one text size lower. Empty labels are not drawn at all.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.hh.rnhealthhub.utils.StringUtils

class XAxisLabelsRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    override fun drawLabel(canvas: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        if (StringUtils.isNotEmpty(formattedLabel)) {
            // The dropLastWhile call strips trailing empty pieces, so "Mon\n" becomes one line and
            // takes the single-line branch, while "Mon\n12" becomes two. With a text size of 30,
            // two-line labels sit at y and y+30, and single-line labels sit at y+30.
            val dataLines = formattedLabel.split("\n", limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Two-line labels are drawn line by line, one text height apart
            if (dataLines.size == 2) {
                for (i in dataLines.indices) {
                    val lineHeight = i * mAxisLabelPaint.textSize
                    Utils.drawXAxisValue(canvas, dataLines[i], x, y + lineHeight, mAxisLabelPaint, anchor, angleDegrees)
                }
            } else {
                Utils.drawXAxisValue(canvas, formattedLabel, x, y + mAxisLabelPaint.textSize, mAxisLabelPaint, anchor, angleDegrees)
            }
        }
    }

}
