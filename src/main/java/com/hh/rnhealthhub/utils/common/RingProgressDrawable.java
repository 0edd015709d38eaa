/*
 * Draws a thin full circle with a thicker arc of the same colour inside it, a progress ring that
 * grows clockwise from twelve o'clock. draw resets the stroke width and style each time, because
 * the arc step widens the shared Paint.
 */
package com.hh.rnhealthhub.utils.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class RingProgressDrawable extends Drawable {
    private int     color       = Color.LTGRAY;
    private Paint   paint;
    private int     sweepAngle;
    private int     strokeWidth = 2;

    public RingProgressDrawable(int sweepAngle, int color) {
        super();
        this.color = color;
        this.sweepAngle = sweepAngle % 360;
        // The check uses the raw argument, so any value from 360 up becomes 359 instead of
        // wrapping, e.g. 360 → 359, 720 → 359, 200 → 200; a negative value stays negative and is
        // skipped in draw.
        if (sweepAngle >= 360) this.sweepAngle = 359;

        initPaint();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas c) {
        Rect bounds = getBounds();

        paint.setColor(color);
        // This resets the width to 2 because the previous draw left the Paint at 5.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        c.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2 - 3, paint);

        paint.setColor(this.color);
        paint.setStrokeWidth(strokeWidth + 3);
        // The arc oval is inset 6px against the circle's 3px, so the wider arc sits just inside
        // the thin ring; with sweep 0 or less, no arc is drawn.
        if (sweepAngle > 0) c.drawArc(new RectF(bounds.left + 6, bounds.top + 6, bounds.right - 6, bounds.bottom - 6), 270, sweepAngle, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
