/*
 * Stand-in for MPAndroidChart's Utils (not served): draws an axis label anchored at a point.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {

    private Utils() {
    }

    /** Draws text so that the point (x, y) sits at the anchor's fractions of its box, turned by the angle. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
            float angleDegrees) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float drawX = x - paint.measureText(text) * anchor.x;
        float drawY = y - (metrics.descent - metrics.ascent) * anchor.y - metrics.ascent;
        int saveId = c.save();
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees, x, y);
        }
        c.drawText(text, drawX, drawY, paint);
        c.restoreToCount(saveId);
    }
}
