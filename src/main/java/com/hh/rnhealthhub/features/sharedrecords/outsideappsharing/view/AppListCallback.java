/*
 * Receives the asynchronous app-list result for AppChooserBottomSheetDialogFragment and hands it
 * to the UI thread. Success posts SetAdapterTask and failure posts ShowErrorToast. Both are
 * skipped when the fragment has no context, such as after it has been detached.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.ApplicationData;

import java.util.List;

class AppListCallback implements AppChooserBottomSheetDialogFragment.IGetApplicationDataListCallBack {
    final RecyclerView recyclerView;
    final AppChooserBottomSheetDialogFragment fragment;

    AppListCallback(AppChooserBottomSheetDialogFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onFailed() {

        if (fragment.getContext() != null) {
            // Assumes the fragment's context is an Activity; runOnUiThread is used because the
            // result may arrive off the main thread.
            Activity activity = (Activity) fragment.getContext();
            activity.runOnUiThread(new ShowErrorToast(this, activity));
        }
    }

    @Override
    public void onSuccess(List<ApplicationData> applicationDataList) {
        if (fragment.getContext() != null) {
            Activity activity = (Activity) fragment.getContext();
            activity.runOnUiThread(new SetAdapterTask(this, applicationDataList));
        }
    }
}
