/*
 * Draws a pie-style progress mark: an outlined circle with a filled wedge that grows clockwise
 * from twelve o'clock. draw switches the one Paint between STROKE and FILL on every call, so the
 * style set in initPaint only holds until the first draw.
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

class PieProgressDrawable extends Drawable {
    private int     color       = Color.LTGRAY;
    private int     borderColor = Color.BLACK;
    private Paint   paint;
    private int     sweepAngle;
    private int     strokeWidth = 4;

    public PieProgressDrawable(int sweepAngle) {
        this(sweepAngle, Color.parseColor("#7711a8ab"), Color.argb(255, 135, 135, 135), 5);
    }

    public PieProgressDrawable(int sweepAngle, int color, int borderColor, int strokeWidth) {
        super();
        this.color = color;
        this.borderColor = borderColor;
        this.strokeWidth = strokeWidth;
        // Because of the modulo, 360 becomes 0 and draws no wedge, while 370 becomes 10.
        this.sweepAngle = sweepAngle % 360;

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

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        // The outline radius is half the width less 3, matching the 3px inset oval the wedge is
        // drawn in.
        c.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2 - 3, paint);

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // On a Canvas 0 degrees is three o'clock and angles grow clockwise, so 270 starts at the
        // top; useCenter true closes the wedge to the centre, e.g. sweep 90 fills the top-right
        // quarter.
        c.drawArc(new RectF(bounds.left + 3, bounds.top + 3, bounds.right - 3, bounds.bottom - 3), 270, sweepAngle, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
