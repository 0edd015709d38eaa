/*
 * Tiles one bitmap horizontally across the clip region, each copy at its natural width and
 * stretched to the clip height, until the x position reaches the clip width.
 */
package com.hh.rnhealthhub.utils.drawables.backgrounds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class RepeatImageBackground extends Drawable {

    private final Paint paint;
    Bitmap tile;

    public RepeatImageBackground(Bitmap image)
    {
        tile = image;
        paint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect R = canvas.getClipBounds();
        int current_x = R.left;
        int tile_width = tile.getWidth();
        // With width 100 and a 30-pixel tile starting at x 0, copies land at 0, 30, 60 and 90, and
        // the last runs past 100 where the clip cuts it. A zero-width tile would never advance.
        while(current_x < R.width())
        {
            canvas.drawBitmap(tile,null,new Rect(current_x,0,current_x + tile_width,R.height()),null);
            current_x += tile_width;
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
