/*
 * Connects the scanner view to the save interactor. getEdgePoints asks the native library for
 * eight coordinates and pairs them into four points. The view's PolygonView then orders them, and
 * the full-bitmap outline is used instead when the shape is invalid. saveBitmap accepts only a
 * four-point map, shows loading and passes the work, with the uri from setUri, to the interactor.
 * The interactor's completion callback hides loading and opens the add-record screen. onAttach
 * must run before any method that touches the view.
 */
package com.hh.rnhealthhub.features.self_digitization.scanner.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.NativeCalls;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.PolygonView;
import com.hh.rnhealthhub.features.self_digitization.scanner.interactor.IRecordScannerInteractor;
import com.hh.rnhealthhub.features.self_digitization.scanner.interactor.RecordScannerInteractorImpl;
import com.hh.rnhealthhub.features.self_digitization.scanner.view.IRecordScannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordScannerPresenterImpl implements IRecordScannerPresenter, RecordScannerInteractorImpl.IImageSavedListener {
    private IRecordScannerView view;
    private IRecordScannerInteractor interactor = new RecordScannerInteractorImpl();
    private NativeCalls nativeCalls;
    private Uri uri;

    private List<PointF> detectEdgePoints(Bitmap tempBitmap) {
        List<PointF> pointFS;
        nativeCalls = NativeCalls.getInstance();
        float[] points = nativeCalls.getPoints(tempBitmap);
        if (points == null) {
            // With nothing detected, an empty list goes on to ordering.
            pointFS = Collections.emptyList();
        } else {

            // The native array holds all x values first, then all y values, so index i pairs with
            // index i+4.
            float x1 = (points[0]);
            float x2 = (points[1]);
            float x3 = (points[2]);
            float x4 = (points[3]);
            float y1 = (points[4]);
            float y2 = (points[5]);
            float y3 = (points[6]);
            float y4 = (points[7]);

            Debug.print("edged points(" + x1 + "," + y1 + ")(" + x2 + "," + y2 + ")(" + x3 + "," + y3 + ")(" + x4 + "," + y4 + ")");

            pointFS = new ArrayList<>();
            pointFS.add(new PointF(x1, y1));
            pointFS.add(new PointF(x2, y2));
            pointFS.add(new PointF(x3, y3));
            pointFS.add(new PointF(x4, y4));
        }
        return pointFS;
    }

    private boolean hasFourPoints(Map<Integer, PointF> pointFMap) {
        return pointFMap.size() == 4;
    }

    private Map<Integer, PointF> orderEdgePoints(Bitmap tempBitmap, List<PointF> pointFS) {
        Map<Integer, PointF> pointFMap;
        PolygonView polygonView = view.getOrderingView();

        // Without an ordering view an empty map comes back, which saveBitmap later rejects for not
        // having four points.
        if (polygonView == null) {
            pointFMap = Collections.emptyMap();
        } else {
            pointFMap = polygonView.getOrderedPoints(pointFS);
            // An ordering that isn't a valid shape is replaced by the bitmap's four corners.
            if (!polygonView.isValidShape(pointFMap)) {
                pointFMap = getOutlinePoints(tempBitmap);
            }
        }
        return pointFMap;
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void deleteUri(Uri uri) {
        DigitizationUtils.deleteUriFromDBAndFile(uri);
    }

    @Override
    public Map<Integer, PointF> getEdgePoints(Bitmap tempBitmap) {
        List<PointF> pointFS = detectEdgePoints(tempBitmap);
        return orderEdgePoints(tempBitmap, pointFS);
    }

    /**
     * Keys run top-left, top-right, bottom-left, bottom-right; e.g. an 800x600 bitmap gives
     * (0,0),(800,0),(0,600),(800,600). Key 3 being the corner opposite key 0 is what the
     * interactor's rectangular crop relies on.
     */
    @Override
    public Map<Integer, PointF> getOutlinePoints(Bitmap tempBitmap) {
        Map<Integer, PointF> outlinePoints = new HashMap<>();
        outlinePoints.put(0, new PointF(0, 0));
        outlinePoints.put(1, new PointF(tempBitmap.getWidth(), 0));
        outlinePoints.put(2, new PointF(0, tempBitmap.getHeight()));
        outlinePoints.put(3, new PointF(tempBitmap.getWidth(), tempBitmap.getHeight()));
        return outlinePoints;
    }

    @Override
    public void onAttach(IRecordScannerView view) {
        this.view = view;
    }

    @Override
    public void onImageSaved() {
        view.hideLoadingView();
        view.openAddRecordScreen();
    }

    @Override
    public void saveBitmap(Context context, Bitmap bitmap, Map<Integer, PointF> pointFMap, int width, int height) {
        // Exactly four entries are required because the interactor reads keys 0 to 3; anything
        // else shows a message and saves nothing.
        if (hasFourPoints(pointFMap)) {
            view.showLoadingView();
            interactor.saveBitmap(context, bitmap, uri, pointFMap, width, height, view.getRecordContentResolver(), this);
        } else {
            view.showInvalidPointsMessage();
        }
    }

    @Override
    public void setUri(Uri uri) {
        this.uri = uri;
    }

}
