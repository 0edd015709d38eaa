/*
 * Fills the clip region with an anti-aliased rounded rectangle of one color. The color and corner
 * radius are fixed by the constructor, which also configures the paint once.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectangleBackground extends Drawable {

    private final Paint paint;
    private int color;
    private int radius;

    public RoundRectangleBackground(int color, int radius)
    {
        this.color = color;
        this.radius = radius;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect R = canvas.getClipBounds();
        // drawRoundRect takes float bounds. Passing the same radius for x and y makes the corners
        // circular arcs.
        RectF F = new RectF(R);
        canvas.drawRoundRect(F,radius,radius,paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the areas outside the corner curves stay unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
