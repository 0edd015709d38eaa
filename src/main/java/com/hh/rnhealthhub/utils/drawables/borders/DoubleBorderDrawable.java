/*
 * Draws a filled rectangle in the outer colour over the whole clip. It then draws a hairline
 * outline in the middle colour on the same edge, and a second hairline outline in the inner colour
 * one pixel inside it. The constructors store the colours and call init, which builds the three
 * paints that draw uses on every call.
 */
package com.hh.rnhealthhub.utils.drawables.borders;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class DoubleBorderDrawable extends Drawable 
{
    private int defaultWidth = 1;
    private int cornerRadius = 10;
    
    private Paint outerPaint;
    private Paint middlePaint;
    private Paint innerPaint;
    private int outerColor;
    private int middleColor;
    private int innerColor;
    
    public DoubleBorderDrawable(int outerColor, int middleColor, int innerColor) 
    {
        this(outerColor, middleColor, innerColor, 10);
    }
    
    public DoubleBorderDrawable(int outerColor, int middleColor, int innerColor, int cornerRadius) 
    {
        this.outerColor = outerColor;
        this.middleColor = middleColor;
        this.innerColor = innerColor;
        this.cornerRadius = cornerRadius;
        this.init();
    }

    @Override 
    public void draw(Canvas canvas) 
    {
    	Rect bounds    = canvas.getClipBounds();
    	RectF outRect  = new RectF(0, 0, bounds.width(), bounds.height());
        // Inset by one pixel on every side; for a 100x40 clip this rectangle runs from (1,1) to
        // (99,39).
        RectF innerRect  = new RectF(1, 1, bounds.width()-1, bounds.height()-1);
        // The fill goes first so that both outlines are painted over it.
        canvas.drawRect(outRect, outerPaint);
        canvas.drawRect(outRect, middlePaint);
        canvas.drawRect(innerRect, innerPaint);
    }

    public void init() 
    {
    	outerPaint = new Paint();
    	outerPaint.setColor(this.outerColor);
    	outerPaint.setAntiAlias(true);

        // Copies the outer paint, so anti-aliasing and the default zero stroke width, a hairline,
        // carry over before the style becomes STROKE.
        middlePaint = new Paint(outerPaint);
        middlePaint.setStyle(Paint.Style.STROKE);
        middlePaint.setAntiAlias(true);
        middlePaint.setColor(this.middleColor);
        
        innerPaint = new Paint(outerPaint);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(this.innerColor);
    }

    @Override 
    public int getOpacity() 
    {
        return PixelFormat.OPAQUE;
    }

    @Override 
    public void setAlpha(int alpha) { }

    @Override 
    public void setColorFilter(ColorFilter cf) { }
}
