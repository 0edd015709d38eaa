/*
 * Stand-in for the support library's androidx.renderscript.Allocation (no Maven artifact):
 * hands on to the platform's android.renderscript.Allocation.
 */
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    public static final int USAGE_GRAPHICS_TEXTURE = android.renderscript.Allocation.USAGE_GRAPHICS_TEXTURE;

    public enum MipmapControl {
        /**
         * Only MIPMAP_NONE exists here; the library's MipmapControl also has MIPMAP_FULL and
         * MIPMAP_ON_SYNC_TO_TEXTURE.
         */
        MIPMAP_NONE(android.renderscript.Allocation.MipmapControl.MIPMAP_NONE);

        final android.renderscript.Allocation.MipmapControl platform;

        MipmapControl(android.renderscript.Allocation.MipmapControl platform) {
            this.platform = platform;
        }
    }

    final android.renderscript.Allocation platform;

    private Allocation(android.renderscript.Allocation platform) {
        this.platform = platform;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.platform, bitmap, mips.platform, usage));
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.platform, bitmap));
    }

    public Element getElement() {
        return new Element(platform.getElement());
    }

    public void copyTo(Bitmap bitmap) {
        platform.copyTo(bitmap);
    }
}
