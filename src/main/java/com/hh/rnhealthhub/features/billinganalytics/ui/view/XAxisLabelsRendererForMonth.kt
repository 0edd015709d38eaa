/*
 * Draws the chart's x-axis labels in place of the library's default label drawing. Labels with
 * exactly two newline-separated lines are drawn as two stacked lines, and any other non-empty
 * label is drawn whole, one text height below the anchor y.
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

class XAxisLabelsRendererForMonth(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {
    override fun drawLabel(
        canvas: Canvas, formattedLabel: String, x: Float, y: Float,
        anchor: MPPointF, angleDegrees: Float
    ) {
        // Labels that this check treats as empty draw nothing at all.
        if (StringUtils.isNotEmpty(formattedLabel)) {
            // Trailing empty pieces are dropped, so "Jan\n2020\n" still counts as two lines, while
            // "Jan\n" counts as one and goes to the else branch.
            val line =
                formattedLabel.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Two-line labels are drawn one line below the other
            if (line.size == 2) {
                for (i in line.indices) {
                    // The first line is drawn at y and the second one text size lower; with
                    // textSize 30 the offsets are 0 and 30.
                    val vOffset = i * mAxisLabelPaint.textSize
                    Utils.drawXAxisValue(
                        canvas, line[i], x, y + vOffset, mAxisLabelPaint,
                        anchor, angleDegrees
                    )
                }
            } else {
                // Single-line labels, and labels with three or more lines, are drawn at y +
                // textSize, the same height as the second line of a two-line label.
                Utils.drawXAxisValue(
                    canvas, formattedLabel, x,
                    y + mAxisLabelPaint.textSize, mAxisLabelPaint, anchor, angleDegrees
                )
            }
        }
    }
}
