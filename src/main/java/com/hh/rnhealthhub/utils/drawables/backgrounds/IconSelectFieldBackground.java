/*
 * Draws a field background made of a filled rounded rectangle, an outline drawn on top of it, and
 * an icon bitmap scaled into a box near the right edge. Both paints are created once in the
 * constructor. The stroke paint copies the fill paint's settings, then switches to stroke style
 * and its own color.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class IconSelectFieldBackground extends Drawable {

    private final Paint fillPaint, strokePaint;
    private int fillColor, strokeColor;
    Bitmap icon;

    public IconSelectFieldBackground(int fillColor, int strokeColor, Bitmap icon)
    {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.icon = icon;

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);

        // The copy constructor carries over the fill paint's settings, so only style and color
        // need changing.
        strokePaint = new Paint(fillPaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect R = canvas.getClipBounds();
        // The rect sits at the origin with the clip's size, and both paints use a corner radius of
        // 5.
        RectF F = new RectF(0,0,R.width(),R.height());
        canvas.drawRoundRect(F,5,5,fillPaint);
        canvas.drawRoundRect(F,5,5,strokePaint);

        Rect iconRect = canvas.getClipBounds();
        // The icon box runs from the icon width plus 10 left of the right edge to 5 short of that
        // edge, and 5 in from top and bottom. With width 200, height 40 and an icon 20 wide, it
        // spans 170 to 195 by 5 to 35, so the icon is stretched to 25 by 30.
        canvas.drawBitmap(icon,null,new Rect(iconRect.width() - icon.getWidth() - 10,5,iconRect.width() - 5,iconRect.height() - 5),null);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
