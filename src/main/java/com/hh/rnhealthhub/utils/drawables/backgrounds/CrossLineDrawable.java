/*
 * Paints a solid fill over the clip region, then draws parallel diagonal hairlines across it to
 * make a hatched background. init builds both paints from the colors given at construction. The
 * two-argument constructor sets the spacing between lines to 8 pixels.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CrossLineDrawable extends Drawable {

    private int lineColor;
    private int fillColor;
    private int lineSpacing;
    private Paint linePaint,fillPaint;

    public CrossLineDrawable(int fillColor, int lineColor)
    {
        // Delegates with a default line spacing of 8.
        this(fillColor, lineColor, 8);
    }

    public CrossLineDrawable(int fillColor, int lineColor, int lineSpacing)
    {
        this.fillColor = fillColor;
        this.lineColor = lineColor;
        this.lineSpacing = lineSpacing;
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect R = canvas.getClipBounds();
        canvas.drawRect(canvas.getClipBounds(), fillPaint);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Starting at -width lets lines that begin left of the canvas still cross its lower-left
        // part. Each line runs from (i, 0) to (i + width, height), so with width 100, height 50
        // and spacing 8, i takes -100, -92, ... 92, which gives 25 lines. The spacing must be
        // positive or i never advances.
        for(int i = -width; i < width; i+=lineSpacing)
            canvas.drawLine(i, 0, i + width, height, linePaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }



    public void init()
    {
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        // A stroke width of 0 draws one-pixel hairlines whatever the canvas scaling.
        linePaint.setStrokeWidth(0);
        linePaint.setAntiAlias(false);

    }
}
