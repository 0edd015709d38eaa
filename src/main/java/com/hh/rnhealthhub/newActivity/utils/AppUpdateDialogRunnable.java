/*
 * Shows a non-cancelable two-button update alert when run, and Tools.showAppUpdatesMessage posts
 * it to the UI thread. The activity and message it holds are read later by
 * AppUpdateDialogClickListener.
 */
package com.hh.rnhealthhub.newActivity.utils;

import androidx.fragment.app.FragmentActivity;

import com.hh.rnhealthhub.R;

class AppUpdateDialogRunnable implements Runnable {
    final FragmentActivity activity;
    final String message;

    AppUpdateDialogRunnable(FragmentActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {

        // The listener receives this runnable so it can read activity and message after a click.
        // The dialog text itself comes from string resources, not from message.
        UIUtlis.showAlertDialog(activity, new AppUpdateDialogClickListener(this),
                R.drawable.dialog_alert,
                activity.getString(R.string.Apk_updates_message),
                activity.getString(R.string.update),
                activity.getString(R.string.later)).setCancelable(false);

    }
}
