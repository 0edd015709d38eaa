package com.hh.rnhealthhub.features.self_digitization;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host stand-in: the platform's PDF writer is native code that the JVM lacks. It keeps the size of each
 * finished page and writes them as a plain page list ("%PDF-1.4", then one "/Type /Page /MediaBox" line a
 * page); what is drawn on a page is not kept.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private static final Map<Long, List<String>> documents = new HashMap<>();
    private static long next = 1;

    @Implementation
    protected long nativeCreateDocument() {
        synchronized (documents) {
            documents.put(next, new ArrayList<>());
            return next++;
        }
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        synchronized (documents) {
            documents.get(document).add("/Type /Page /MediaBox [0 0 " + width + " " + height + "]");
        }
        // The page is drawn on a canvas of its own size, which the document releases when the page ends.
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        return ReflectionHelpers.<Long>getField(canvas, "mNativeCanvasWrapper");
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        // Nothing to keep: the page's size was noted when it started.
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        synchronized (documents) {
            for (String page : documents.get(document)) {
                pdf.append(page).append('\n');
            }
        }
        out.write(pdf.append("%%EOF\n").toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {
        synchronized (documents) {
            documents.remove(document);
        }
    }
}
