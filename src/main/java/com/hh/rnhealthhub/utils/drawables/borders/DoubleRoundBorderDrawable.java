/*
 * Draws a rounded rectangle filled in the outer colour across the clip. It then draws a rounded
 * hairline outline in the middle colour on the same edge, and another in the inner colour one
 * pixel inside. All three shapes use the same corner radius for x and y, which is 10 unless a
 * constructor sets another value.
 */
package com.hh.rnhealthhub.utils.drawables.borders;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class DoubleRoundBorderDrawable extends Drawable 
{
    private int defaultWidth = 1;
    private int cornerRadius = 10;
    
    private Paint outerPaint;
    private Paint middlePaint;
    private Paint innerPaint;
    private int outerColor;
    private int middleColor;
    private int innerColor;
    
    public DoubleRoundBorderDrawable(int outerColor, int middleColor, int innerColor) 
    {
        this(outerColor, middleColor, innerColor, 10);
    }
    
    public DoubleRoundBorderDrawable(int outerColor, int middleColor, int innerColor, int cornerRadius) 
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
        // One pixel in from each edge; a 100x40 clip gives (1,1) to (99,39), so the inner outline
        // sits just inside the middle one.
        RectF innerRect  = new RectF(1, 1, bounds.width()-1, bounds.height()-1);
        canvas.drawRoundRect(outRect, cornerRadius, cornerRadius, outerPaint);
        canvas.drawRoundRect(outRect, cornerRadius, cornerRadius, middlePaint);
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, innerPaint);
    }

    public void init() 
    {
    	outerPaint = new Paint();
    	outerPaint.setColor(this.outerColor);
    	outerPaint.setAntiAlias(true);

        // Both outline paints start as copies of the fill paint and switch to STROKE, keeping its
        // zero stroke width, which draws a hairline.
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
        // Reported as translucent because the rounded corners leave the clip's corner pixels
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override 
    public void setAlpha(int alpha) { }

    @Override 
    public void setColorFilter(ColorFilter cf) { }
}
