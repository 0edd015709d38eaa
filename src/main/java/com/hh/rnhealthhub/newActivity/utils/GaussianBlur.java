package com.hh.rnhealthhub.newActivity.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs a bitmap with the RenderScript intrinsic blur and can first scale it down to a bounded
 * size.
 */
public class GaussianBlur {
    private int radius;
    private float maxImageSize;

    /**
     * 25 is the largest radius ScriptIntrinsicBlur accepts. Radii outside the range above 0 and up
     * to 25 are rejected only later, when render calls script.setRadius.
     */
    private final int defaultRadius = 25;
    private final float defaultMaxImageSize = 400.0f;
    private Context context;

    public GaussianBlur(Context context) {
        this.context = context;
        this.setRadius(defaultRadius); // Default.
        this.setMaxImageSize(defaultMaxImageSize); // Default.
    }

    public float getMaxImageSize() {
        return this.maxImageSize;
    }

    public int getRadius() {
        return this.radius;
    }

    /**
     * Creates and destroys a RenderScript context on every call. The returned bitmap is a new
     * ARGB_8888 bitmap, and the input is not changed. With autoScale false the full-size bitmap is
     * blurred.
     */
    public Bitmap render(Bitmap bitmap, boolean autoScale) {
        RenderScript rs = RenderScript.create(context);

        if (autoScale) {
            bitmap = this.scaleDown(bitmap); // Scale down the given bitmap.
        }

        Bitmap bitmapOut = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888
        );

        // Allocate memory for Renderscript to work with.
        Allocation
                input = Allocation.createFromBitmap(
                rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_GRAPHICS_TEXTURE
        ),
                output = Allocation.createFromBitmap(
                        rs, bitmapOut
                );

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur
                script = ScriptIntrinsicBlur.create(rs, input.getElement());

        // Set the blur radius and input/output.
        script.setRadius(this.getRadius());
        script.setInput(input);
        script.forEach(output);

        // Copy script result into bitmap.
        output.copyTo(bitmapOut);

        // Destroy the RenderScript context to free memory.
        rs.destroy();

        return bitmapOut;
    }

    /**
     * Fits the bitmap inside a maxImageSize square while keeping its aspect ratio. With a 400
     * limit, 1200x800 gives a ratio of min(0.333, 0.5) = 0.333 and a result of 400x267, while
     * 200x100 is scaled up by a ratio of 2 to 400x200.
     */
    public Bitmap scaleDown(Bitmap bitmap) {
        float ratio = Math.min(
                this.getMaxImageSize() / bitmap.getWidth(),
                this.getMaxImageSize() / bitmap.getHeight()
        ); // Ratio that fits the bitmap within the max image size.
        int
                width = Math.round(ratio * bitmap.getWidth()),
                height = Math.round(ratio * bitmap.getHeight());

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void setMaxImageSize(float maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
