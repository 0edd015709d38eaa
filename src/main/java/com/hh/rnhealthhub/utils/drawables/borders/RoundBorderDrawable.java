/*
 * Paints a rounded rectangle covering the canvas clip in the fill colour, then outlines the same
 * shape in the border colour. The constructor stores the colours and radius and calls init to
 * build both paints; draw applies the radius to both corner axes.
 */
package com.hh.rnhealthhub.utils.drawables.borders;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundBorderDrawable extends Drawable 
{
    private int defaultWidth = 1;
    private int cornerRadius = 10;
    
	private Paint fillPaint;
    private Paint borderPaint;
    private int fillColor;
    private int borderColor;
    
    public RoundBorderDrawable(int fillColor, int borderColor) 
    {
        this(fillColor, borderColor, 10);
    }
    
    public RoundBorderDrawable(int fillColor, int borderColor, int cornerRadius) 
    {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.init();
    }

    @Override 
    public void draw(Canvas canvas) 
    {
    	Rect bounds    = canvas.getClipBounds();
    	RectF rectF  = new RectF(0, 0, bounds.width(), bounds.height());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
        // The outline is drawn after the fill so it stays visible on top; with the default zero
        // stroke width it is a hairline.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint);

    }

    public void init() 
    {
    	fillPaint = new Paint();
        fillPaint.setColor(this.fillColor);
    	fillPaint.setAntiAlias(true);

        borderPaint = new Paint(fillPaint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(this.borderColor);
        borderPaint.setAntiAlias(true);
    }

    @Override 
    public int getOpacity() 
    {
        // Translucent because pixels outside the rounded corners stay untouched.
        return PixelFormat.TRANSLUCENT;
    }

    @Override 
    public void setAlpha(int alpha) { }

    @Override 
    public void setColorFilter(ColorFilter cf) { }
}
