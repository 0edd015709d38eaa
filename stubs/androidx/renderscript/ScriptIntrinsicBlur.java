/*
 * Stand-in for the support library's androidx.renderscript.ScriptIntrinsicBlur (no Maven
 * artifact): hands on to the platform's android.renderscript.ScriptIntrinsicBlur.
 */
package androidx.renderscript;

/**
 * Forwards each call to the wrapped platform blur, passing the wrappers' platform objects.
 */
public class ScriptIntrinsicBlur {

    private final android.renderscript.ScriptIntrinsicBlur platform;

    private ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur platform) {
        this.platform = platform;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur.create(rs.platform, e.platform));
    }

    public void setRadius(float radius) {
        platform.setRadius(radius);
    }

    public void setInput(Allocation ain) {
        platform.setInput(ain.platform);
    }

    public void forEach(Allocation aout) {
        platform.forEach(aout.platform);
    }
}
