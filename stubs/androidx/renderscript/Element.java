/*
 * Stand-in for the support library's androidx.renderscript.Element (no Maven artifact): wraps
 * the platform's android.renderscript.Element.
 */
package androidx.renderscript;

public class Element {

    final android.renderscript.Element platform;

    Element(android.renderscript.Element platform) {
        this.platform = platform;
    }
}
