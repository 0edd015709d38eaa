/*
 * UI-thread task that shows a short toast saying the app list could not be fetched.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import android.app.Activity;
import android.widget.Toast;

import com.hh.rnhealthhub.R;

class ShowErrorToast implements Runnable {
    final AppListCallback callback;
    final Activity activity;

    ShowErrorToast(AppListCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public void run() {
        Toast.makeText(activity, R.string.cms_fetch_list_error, Toast.LENGTH_SHORT).show();
    }
}
