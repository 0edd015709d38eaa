/*
 * The constructor stores the color and calls init, which builds the Paint that draw later uses to
 * cover the canvas clip bounds. draw relies on init having run first, since paint is unset until
 * then.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Fills the clip bounds with a single color.
 */
public class InnerShadowDrawable  extends Drawable {

    private Paint paint;
    private int color;

    public InnerShadowDrawable(int color)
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

    /**
     * Replaces any earlier paint with a new one that reflects the current color field.
     */
    public void init()
    {
        paint = new Paint();
        paint.setColor(color);

    }
}
