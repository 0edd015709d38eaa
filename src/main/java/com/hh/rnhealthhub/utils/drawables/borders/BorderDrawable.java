/*
 * Paints a solid rectangle over the canvas clip, then draws straight border lines along any chosen
 * sides, each side with its own stroke width. The constructors store the two colours and four
 * widths, then call init to build the fill and stroke paints that draw reuses on every call. A
 * width of -1 turns a side off, while 0 draws a one-pixel hairline.
 */
package com.hh.rnhealthhub.utils.drawables.borders;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BorderDrawable extends Drawable 
{
    /**
     * Per-side stroke widths; draw skips any side whose value is -1 or lower.
     */
    private int leftWidth  = -1;
    private int topWidth   = -1;
    private int rightWidth = -1;
    private int bottomWidth = -1;
    private int defaultWidth = 1;
    
	private Paint fillPaint;
    private Paint borderPaint;
    private int fillColor;
    private int borderColor;
    
    public BorderDrawable(int fillColor, int borderColor) 
    {
        this(fillColor, borderColor, 0, 0, 0, 0);
    }
    
    public BorderDrawable(int fillColor, int borderColor, int left, int top, int right, int bottom) 
    {
        this.fillColor    = fillColor;
        this.borderColor  = borderColor;
        this.leftWidth    = left;
        this.topWidth     = top;
        this.rightWidth   = right;
        this.bottomWidth  = bottom;
        this.init();
    }
    
    public BorderDrawable(int fillColor, int borderColor, boolean left, boolean top, boolean right, boolean bottom) 
    { 
        // true maps to 0, a hairline side, and false maps to -1, a side that draw skips.
        this(fillColor, borderColor, (left ? 0 : -1), (top ? 0 : -1), (right ? 0 : -1), (bottom ? 0 : -1));
    }

    @Override 
    public void draw(Canvas canvas) 
    {
        Rect bounds = canvas.getClipBounds();
        int width   = bounds.width();
        int height  = bounds.height();
        canvas.drawRect(canvas.getClipBounds(), fillPaint);
        if(topWidth > -1)
        {
        	// The single stroke paint is shared by all four sides, so its width is reset before
        	// each line.
        	borderPaint.setStrokeWidth(topWidth);
        	canvas.drawLine(0, 0, width, 0, borderPaint);
        }
        if(rightWidth > -1)
        {
        	borderPaint.setStrokeWidth(rightWidth);
        	// The line sits at width-1 so it falls inside the last pixel column; for a
        	// 100-pixel-wide clip it is drawn at x=99.
        	canvas.drawLine(width-1, 0, width-1, height, borderPaint);
        }
        if(bottomWidth > -1)
        {
        	borderPaint.setStrokeWidth(bottomWidth);
        	canvas.drawLine(0, height-1, width, height-1, borderPaint);
        }
        if(leftWidth > -1)
        {
        	borderPaint.setStrokeWidth(leftWidth);
        	canvas.drawLine(0, 0, 0, height, borderPaint);
        }
    }

    public void init() 
    {
    	fillPaint = new Paint();
        fillPaint.setColor(this.fillColor);

        borderPaint = new Paint(fillPaint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(this.borderColor);
        borderPaint.setStrokeWidth(0);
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
