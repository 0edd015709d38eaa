/*
 * Declares the scanner screen's presenter: attach a view, find or default the four corner points
 * of a bitmap, save the cropped image for a stored uri, and delete a uri.
 */
package com.hh.rnhealthhub.features.self_digitization.scanner.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.scanner.view.IRecordScannerView;

import java.util.Map;

public interface IRecordScannerPresenter {
    void onAttach(IRecordScannerView view);

    void onDetach();

    void deleteUri(Uri uri);

    Map<Integer, PointF> getEdgePoints(Bitmap tempBitmap);

    Map<Integer, PointF> getOutlinePoints(Bitmap tempBitmap);

    /**
     * Uses the uri given to setUri, so setUri must be called first.
     */
    void saveBitmap(Context context, Bitmap bitmap, Map<Integer, PointF> pointFMap, final int width, final int height);

    void setUri(Uri uri);
}
