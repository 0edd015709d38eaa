/*
 * Builds a horizontally stretchable background from three bitmaps: a left cap, a middle tile and a
 * right cap. draw places the left cap first, repeats the middle tile until reaching where the
 * right cap starts, then draws the right cap against the right edge. Every piece is stretched to
 * the full clip height.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class HorizontalImageBackground extends Drawable {

    private final Paint paint;
    Bitmap leftImage;
    Bitmap repeatImage;
    Bitmap rightImage;

    public HorizontalImageBackground(Bitmap leftImage, Bitmap repeatImage, Bitmap rightImage)
    {
        this.leftImage = leftImage;
        this.repeatImage = repeatImage;
        this.rightImage = rightImage;

        paint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = canvas.getClipBounds();
        // A null source rect means the whole bitmap is scaled into the destination rectangle.
        canvas.drawBitmap(leftImage,null,new Rect(rect.left,0,leftImage.getWidth(),rect.height()),null);
        int repeatImageWidth = repeatImage.getWidth();
        int current_x = leftImage.getWidth();

        // The last tile may extend under the right cap, which is drawn afterwards on top of it.
        // With width 100, caps 10 wide and tile 30, tiles start at 10, 40 and 70, and the cap
        // covers 90 to 100. A zero-width tile would never advance.
        while(current_x < rect.width() - rightImage.getWidth())
        {
            canvas.drawBitmap(repeatImage,null,new Rect(current_x,0,current_x + repeatImageWidth,rect.height()),null);
            current_x += repeatImageWidth;
        }

        canvas.drawBitmap(rightImage,null,new Rect(rect.width() - rightImage.getWidth(),0,rect.width(),rect.height()),null);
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
}
