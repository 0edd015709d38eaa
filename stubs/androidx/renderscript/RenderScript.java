/*
 * Stand-in for the support library's androidx.renderscript.RenderScript (no Maven artifact):
 * hands on to the platform's android.renderscript.RenderScript.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    final android.renderscript.RenderScript platform;

    private RenderScript(android.renderscript.RenderScript platform) {
        this.platform = platform;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        platform.destroy();
    }
}
