/*
 * Declares the step that crops or warps a captured bitmap to four user-chosen corner points, saves
 * the result to disk and reports back through the listener.
 */
package com.hh.rnhealthhub.features.self_digitization.scanner.interactor;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.executor.IBaseInteractor;

import java.util.Map;

public interface IRecordScannerInteractor extends IBaseInteractor {
    /**
     * Points are in preview coordinates of size previewWidth by previewHeight and are mapped to
     * bitmap pixels by the implementation.
     */
    void saveBitmap(Context context, Bitmap bitmap, Uri uri, Map<Integer, PointF> points, int previewWidth, int previewHeight, ContentResolver contentResolver, RecordScannerInteractorImpl.IImageSavedListener iImageSavedListener);
}
