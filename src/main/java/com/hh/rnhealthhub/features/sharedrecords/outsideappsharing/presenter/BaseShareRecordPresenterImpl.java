/*
 * Fetches a shareable link for a list of record ids and hands it to the view, with a loading
 * indicator around the request. getSharedLinkData shows loading, then passes the request to the
 * interactor along with one shared callback. Each callback outcome moves to the UI thread, gives
 * the view either the link JSON or the error text, and hides loading. The view must be an
 * Activity, because every callback casts it in order to post work to the UI thread.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter;

import android.app.Activity;
import android.content.Context;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.BaseShareRecordInteractor;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.BaseShareRecordInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.BaseShareRecordView;

import java.util.List;

import org.json.JSONObject;

public class BaseShareRecordPresenterImpl implements BaseShareRecordPresenter {
    private BaseShareRecordView view;
    private BaseShareRecordInteractor interactor;

    public BaseShareRecordPresenterImpl(BaseShareRecordView view) {
        this.view = view;
        initInteractor();
    }

    private void initInteractor() {
        interactor = new BaseShareRecordInteractorImpl();
    }

    @Override
    public void getSharedLinkData(Context context, boolean isSecure, List<Integer> recordIds, String appName) {
        view.showLoading();
        // Loading stays visible until one of the three callback methods runs; if none of them is
        // called, loading is never hidden.
        interactor.getShareableLinkDetails(context, isSecure, recordIds, appName, callback);
    }

    /**
     * Created as a field initializer, so it exists before the constructor body runs and before any
     * request. The same instance serves every call and reads view only when a result arrives.
     */
    private BaseShareRecordInteractor.GetShareableLinkCallback callback = new BaseShareRecordInteractor.GetShareableLinkCallback() {
        @Override
        public void onGetShareableLink(JSONObject jsonObject) {
            ((Activity)view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view receives the link JSON before loading is hidden.
                    view.getShareableLink(jsonObject);
                    view.hideLoading();
                }
            });
        }

        @Override
        public void onGetShareableLinkError(String errorMsg) {
            ((Activity)view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Debug.print("onSendSharedLinkDataError Error: " + errorMsg);
                    view.hideLoading();
                    view.showErrorMessage(errorMsg);
                }
            });
        }

        @Override
        public void onGetShareableLinkException(String errorMsg, Exception e) {
            ((Activity)view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the exception's message is logged; the view is shown errorMsg, the text
                    // supplied with it.
                    Debug.print("onSendSharedLinkDataException Exception: " + e.getMessage());
                    view.hideLoading();
                    view.showErrorMessage(errorMsg);
                }
            });
        }
    };

    @Override
    public void hideAppChooserBottomSheetDialog() {
        view.hideAppChooserBottomSheetDialog();
    }

    @Override
    public void showAppChooserBottomSheetDialog() {
        // Loading is shown and then hidden within this one call, around the request to show the
        // chooser.
        view.showLoading();
        view.showAppChooserBottomSheetDialog();
        view.hideLoading();
    }
}
