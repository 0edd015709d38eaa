/*
 * Draws an underline-style field border: a one-pixel line along the bottom of the clip area with
 * short upright ticks at both ends. Nothing else is painted.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class InputFieldDrawable extends Drawable {

    private Paint paint;
    private int color;

    public InputFieldDrawable(int color)
    {
        this.color = color;
        init();
    }

    @Override
    public void draw(Canvas canvas) {

        // Coordinates take the clip's size but start from 0,0, with width-1 and height-1 being the
        // last pixel column and row. With height 40, the side ticks run from y 34 to 39.
        Rect drawRect = canvas.getClipBounds();
        int width = drawRect.width();
        int height = drawRect.height();

        // Bottom
        canvas.drawLine(0,height-1,width-1,height-1, paint);

        // Left
        canvas.drawLine(0,height-6,0,height-1,paint);

        // Right
        canvas.drawLine(width-1,height-6,width-1,height-1, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the border lines are painted.
        return PixelFormat.TRANSLUCENT;
    }

    public void init()
    {
        paint = new Paint();
        paint.setColor(color);
        // A stroke width of 0 draws single-pixel hairlines.
        paint.setStrokeWidth(0f);

    }
}
