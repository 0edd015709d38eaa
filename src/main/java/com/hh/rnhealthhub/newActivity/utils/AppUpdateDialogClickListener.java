/*
 * Handles the buttons of the update alert built by AppUpdateDialogRunnable and reads that
 * runnable's activity and message. Yes opens the store page; no finishes the task; both then end
 * the process.
 */
package com.hh.rnhealthhub.newActivity.utils;

import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;

class AppUpdateDialogClickListener implements AlertDialogClickListener {
    final AppUpdateDialogRunnable runnable;

    AppUpdateDialogClickListener(AppUpdateDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void alertDialogOkClicked() {

    }

    @Override
    public void alertDialogOutsideCalled() {

    }

    @Override
    public void alertDialogYesClicked() {
        Tools.openUpdatesPlayStore(runnable.message, runnable.activity);
        System.exit(1);

    }

    @Override
    public void alertDialogNoClicked() {
        if (runnable.activity != null) {
            runnable.activity.finishAffinity();
        }
        System.exit(0);
    }
}
