/*
 * Button handler for the permission-required dialog. Yes opens the app settings page, no closes
 * the activity's task after possibly relaunching StartUpActivity, and the ok and outside callbacks
 * do nothing. It reaches the activity and context through the runnable that created it.
 */
package com.hh.rnhealthhub.newActivity.activities;

import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;

class PermissionRequiredDialogClickListener implements AlertDialogClickListener {
    final PermissionRequiredDialogRunnable runnable;


    PermissionRequiredDialogClickListener(PermissionRequiredDialogRunnable permissionRequiredDialogRunnable) {
        this.runnable = permissionRequiredDialogRunnable;
    }

    @Override
    public void alertDialogOkClicked() {

    }

    @Override
    public void alertDialogYesClicked() {
        runnable.activity.openAppSettings();
    }

    @Override
    public void alertDialogOutsideCalled() {

    }

    @Override
    public void alertDialogNoClicked() {
        // The relaunch happens only when the location screen was shown and the first-login
        // location flag is still set, and the flag is cleared before the relaunch.
        if (runnable.activity.locationPermissionRequested && runnable.activity.presenter.isLocationPermissionAskForFirstTimeLogIn(runnable.context)) {
            runnable.activity.presenter.setLocationPermissionAskForFirstTimeLogIn(runnable.context, false);
            runnable.activity.launchStartUpAfterPermissions(runnable.context);
        }
        runnable.activity.finishAffinity();
    }
}
