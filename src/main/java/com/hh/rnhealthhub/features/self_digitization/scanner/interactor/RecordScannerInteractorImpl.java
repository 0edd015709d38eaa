/*
 * Turns a captured bitmap and four corner points picked on a preview into a saved image file.
 * saveBitmap stores all inputs in fields and hands this object to the interactor executor, whose
 * run call reads them back. If the native library file is present, run warps the quadrilateral.
 * Otherwise it cuts an axis-aligned rectangle. The result is written under a path derived from the
 * uri, the bitmaps are recycled, and the listener is posted to the main-thread executor whether
 * saving worked or threw.
 */
package com.hh.rnhealthhub.features.self_digitization.scanner.interactor;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.NativeCalls;
import com.hh.rnhealthhub.features.self_digitization.executor.BaseInteractorExecutor;
import com.hh.rnhealthhub.features.self_digitization.executor.BaseMainThreadExecutor;
import com.hh.rnhealthhub.features.self_digitization.executor.MainThreadExecutorImp;
import com.hh.rnhealthhub.features.self_digitization.executor.ThreadExecutor;
import com.hh.rnhealthhub.newActivity.utils.Tools;

import java.io.File;
import java.util.Map;

public class RecordScannerInteractorImpl implements IRecordScannerInteractor {
    private Bitmap bitmap;
    private Uri uri;
    private int width;
    private int height;
    private Map<Integer, PointF> edgePoints;
    private NativeCalls nativeCalls;
    private ContentResolver contentResolver;

    private Context context;
    private IImageSavedListener listener;
    private BaseInteractorExecutor interactorExecutor = new ThreadExecutor();
    private BaseMainThreadExecutor mainThreadExecutor = new MainThreadExecutorImp();

    /**
     * Scales each corner from preview to bitmap pixels with separate x and y ratios, then hands
     * the quadrilateral to the native call; e.g. a 2000-wide bitmap shown 500 wide gives
     * widthRatio 4, so x 100 becomes 400. Keys 0 to 3 must all be present, or the dereference
     * throws into run's catch.
     */
    private Bitmap warpScannedBitmap(Bitmap bitmap, Map<Integer, PointF> pointFMap,
                              double previewWidth, double previewHeight) {
        float widthRatio = (float) ((float) bitmap.getWidth() / previewWidth);
        float heightRatio = (float) ((float) bitmap.getHeight() / previewHeight);
        float x1 = (pointFMap.get(0).x * widthRatio);
        float x2 = (pointFMap.get(1).x * widthRatio);
        float x3 = (pointFMap.get(2).x * widthRatio);
        float x4 = (pointFMap.get(3).x * widthRatio);
        float y1 = (pointFMap.get(0).y * heightRatio);
        float y2 = (pointFMap.get(1).y * heightRatio);
        float y3 = (pointFMap.get(2).y * heightRatio);
        float y4 = (pointFMap.get(3).y * heightRatio);

        Debug.print("scanned points(" + x1 + "," + y1 + ")(" + x2 + "," + y2 + ")(" + x3 + "," + y3 + ")(" + x4 + "," + y4 + ")");
        return nativeCalls.getScannedBitmap(bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
    }

    @Override
    public void run() {
        try {
            Bitmap scannedBitmap = null;
            // The native warp runs only when its library file is found; otherwise a rectangular
            // crop is used.
            if (Tools.isSOFileExists(context)) {
                nativeCalls = NativeCalls.getInstance();
                scannedBitmap = warpScannedBitmap(bitmap, edgePoints, width, height);
            } else {
                int x1, y1, x2, y2, x3, y3;
                // r starts at the origin, so topOffset and leftOffset below are always 0.
                Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Debug.print("bitwidth = " + bitmap.getWidth());
                Debug.print("bitheight = " + bitmap.getHeight());

                // Both axes are scaled by the width ratio alone; e.g. a 1200-wide bitmap on a
                // 400-wide preview gives factor 3.
                float factor = (float) r.width() / width;
                float topOffset = r.top * factor;
                float leftOffset = r.left * factor;

                // Only corner 0 and corner 3 are used, so the crop is the box between them; e.g.
                // (10,20) and (300,400) at factor 3 give left 30, top 60, right 900, bottom 1200.
                x1 = Math.round(edgePoints.get(0).x * factor - leftOffset);
                y1 = Math.round(edgePoints.get(0).y * factor - topOffset);
                x2 = Math.round(edgePoints.get(3).x * factor - leftOffset);
                y2 = Math.round(edgePoints.get(3).y * factor - topOffset);

                x3 = bitmap.getWidth();
                y3 = bitmap.getHeight();

                // Clamps the crop to non-negative left and top, and to at most the bitmap width
                // and height on the right and bottom.
                r = new Rect(Math.max(x1, 0), Math.max(y1, 0), Math.min(x2, x3), Math.min(y2, y3));
                // createBitmap throws if the clamped rectangle has zero or negative width or
                // height, and that exception is logged by the catch below.
                scannedBitmap = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());

                Debug.print("left =" + x1);
                Debug.print("top =" + y1);
                Debug.print("right =" + x2);
                Debug.print("bottom =" + y2);
                Debug.print("width = " + width);
                Debug.print("height = " + height);
            }

            // Below API 24 the file is written at the uri's own path; from N on, only the last
            // segment, with its leading separator, is kept and placed under the digitization
            // originals directory.
            String path = uri.getPath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String folderPath = Common.getDigitizationOriginalDirectoryPath();
                path = folderPath + uri.getPath().substring(uri.getPath().lastIndexOf(File.separator));
            }

            File scannedImageFile = new File(path);
            File scannedImageDir = scannedImageFile.getParentFile();

            // Parent folders are created first so the save has a directory to write into; the
            // result of mkdirs is not checked.
            scannedImageDir.mkdirs();

            DigitizationUtils.saveBitmap(scannedBitmap, path);

            // Both bitmaps are recycled only after a successful save, so the caller must not draw
            // the passed bitmap afterwards.
            if (null != bitmap) {
                bitmap.recycle();
            }
            if (null != scannedBitmap) {
                scannedBitmap.recycle();
            }
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            // Posting from finally means the listener is told even when cropping or saving threw,
            // so the loading state always ends.
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onImageSaved();
                    }
                }
            });
        }
    }

    @Override
    public void saveBitmap(Context context, Bitmap bitmap, Uri uri, Map<Integer, PointF> edgePoints, final int width, final int height, ContentResolver contentResolver, IImageSavedListener listener) {
        this.context = context;
        this.bitmap = bitmap;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.edgePoints = edgePoints;
        this.contentResolver = contentResolver;
        this.listener = listener;
        interactorExecutor.run(this);
    }

    /**
     * Invoked through the main-thread executor once the save attempt ends, whether it succeeded or
     * not.
     */
    public interface IImageSavedListener {
        void onImageSaved();
    }

}
