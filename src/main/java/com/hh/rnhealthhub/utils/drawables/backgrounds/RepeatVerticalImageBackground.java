/*
 * Tiles one bitmap downward through the clip region, each copy at its natural height and stretched
 * across from the clip's left edge to a right edge equal to the clip width.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class RepeatVerticalImageBackground extends Drawable {

    private final Paint paint;
    Bitmap tile;

    public RepeatVerticalImageBackground(Bitmap image)
    {
        tile = image;
        paint = new Paint();

    }


    @Override
    public void draw(Canvas canvas) {

        Rect R = canvas.getClipBounds();
        int current_y = R.top;
        int tile_height = tile.getHeight();

        // With height 100 and a 40-pixel tile starting at y 0, copies land at 0, 40 and 80, and
        // the last reaches 120 where the clip cuts it. A zero-height tile would never advance.
        while(current_y < R.height())
        {
            canvas.drawBitmap(tile,null,new Rect(R.left, current_y, R.width(), current_y+tile_height),null);
            current_y += tile_height;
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
        return PixelFormat.OPAQUE;
    }
}
