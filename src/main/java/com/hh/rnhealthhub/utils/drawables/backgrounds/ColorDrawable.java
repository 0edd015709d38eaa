/*
 * Fills whatever region the canvas currently clips to with one solid color, using a Paint that
 * init builds once from the color given at construction.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ColorDrawable extends Drawable {

    private Paint paint;
    private int color;

    /**
     * The color must be stored before init runs, because init reads it to set up the paint that
     * draw uses.
     */
    public ColorDrawable(int color)
    {
        this.color = color;
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect R = canvas.getClipBounds();
        canvas.drawRect(canvas.getClipBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // Reported as OPAQUE whatever alpha the stored color carries.
        return PixelFormat.OPAQUE;
    }

    public void init()
    {
        paint = new Paint();
        paint.setColor(color);

    }
}
