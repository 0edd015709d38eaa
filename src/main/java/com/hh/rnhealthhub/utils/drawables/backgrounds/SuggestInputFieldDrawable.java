/*
 * Draws a grey field border: a line along the bottom, a short line up the right edge, and a fan of
 * diagonal lines near the lower-right corner. draw sets the shared paint to a fixed grey, so the
 * constructor's color is overwritten on the first draw.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SuggestInputFieldDrawable extends Drawable {

    private Paint paint;
    private int color;

    public SuggestInputFieldDrawable(int color)
    {
        this.color = color;
        init();
    }

    @Override
    public void draw(Canvas canvas) {

        Rect drawRect = canvas.getClipBounds();
        int width = drawRect.width();
        int height = drawRect.height();

        // Bottom
        paint.setColor(Color.argb(255,133,133,133));
        // The bottom line spans the full width at the last pixel row.
        canvas.drawLine(0,height-1,width,height-1, paint);

        // Right
        paint.setColor(Color.argb(255,133,133,133));
        canvas.drawLine(width-1,height-13,width-1,height-2,paint);

        // Top Right
        int makeSlanted = 13;
        // For k from 13 down to 1, each line joins (width, height-k) to (width-k, height-2), so
        // the lines get shorter as k falls. With height 40 the first runs from (width, 27) to
        // (width-13, 38). Together the lines fill a small triangle beside the corner.
        while(makeSlanted > 0)
        {
            canvas.drawLine(width,height-makeSlanted,width-makeSlanted,height-2,paint);
            makeSlanted--;
        }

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
        // The stored color is the paint's starting color, and draw replaces it.
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(0f);

    }
}
