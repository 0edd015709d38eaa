/*
 * Draws one stroked 315-degree arc, a circle with a 45-degree gap, beginning at the angle given
 * when the object is built; the single Paint from initPaint is reused on each draw.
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

class OpenArcDrawable extends Drawable {
    private int     color       = Color.LTGRAY;
    private Paint   paint;
    private int     startAngle;
    private int     strokeWidth = 4;

    public OpenArcDrawable(int startAngle) {
        this(startAngle, Color.argb(255, 205, 205, 205), 5);
    }

    public OpenArcDrawable(int startAngle, int color, int strokeWidth) {
        super();
        this.color = color;
        this.strokeWidth = strokeWidth;
        // Reduced modulo 360, so 450 becomes 90, while negative values keep their sign.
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
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas c) {
        // Sizes come from the drawable's bounds, and the oval is inset 2px on each side.
        Rect bounds = getBounds();

        paint.setColor(color);
        // The sweep of 315 leaves a 45-degree opening just before startAngle, e.g. start 0 draws 0
        // to 315 clockwise and leaves 315–360 open; useCenter false keeps it an open stroke with
        // no lines to the centre.
        c.drawArc(new RectF(bounds.left + 2, bounds.top + 2, bounds.right - 2, bounds.bottom - 2), startAngle, 315, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
