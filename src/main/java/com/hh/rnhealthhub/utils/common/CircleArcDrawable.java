/*
 * Draws a light full ring with a short coloured arc laid on it, at an arc position fixed when the
 * object is built. One Paint is made in initPaint and recoloured inside draw for each of the three
 * strokes, so the draw order decides what shows on top.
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

class CircleArcDrawable extends Drawable {
    private int baseColor   = Color.LTGRAY;
    private Paint paint;
    private int arcColor    = Color.BLACK;
    private int startAngle;
    private int strokeWidth = 4;

    public CircleArcDrawable(int startAngle) {
        this(startAngle, Color.argb(255, 205, 205, 205), Color.argb(255, 135, 135, 135), 5);
    }

    public CircleArcDrawable(int startAngle, int baseColor, int arcColor, int strokeWidth) {
        super();
        this.baseColor = baseColor;
        this.arcColor = arcColor;
        this.strokeWidth = strokeWidth;
        // The angle is reduced modulo 360, and a negative input stays negative, e.g. -30 % 360 is
        // -30.
        this.startAngle = startAngle % 360;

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
        paint.setColor(baseColor);
    }

    @Override
    public void draw(Canvas c) {
        Rect bounds = getBounds();

        paint.setColor(baseColor);
        // The radius comes from the width only, minus 2 to match the 2px inset oval the arcs use,
        // so non-square bounds give a circle sized by their width.
        c.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2 - 2, paint);

        paint.setColor(Color.WHITE);
        // The white 66-degree arc goes down first, and the coloured 60-degree arc starts 3 degrees
        // later, leaving a 3-degree white edge at each end, e.g. start 90 gives white 90–156 and
        // colour 93–153.
        c.drawArc(new RectF(bounds.left + 2, bounds.top + 2, bounds.right - 2, bounds.bottom - 2), startAngle, 66, false, paint);

        paint.setColor(arcColor);
        c.drawArc(new RectF(bounds.left + 2, bounds.top + 2, bounds.right - 2, bounds.bottom - 2), startAngle + 3, 60, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
