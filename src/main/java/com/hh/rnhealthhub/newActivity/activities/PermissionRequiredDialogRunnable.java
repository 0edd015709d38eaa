/*
 * Deferred task posted by PermissionManagerActivity that shows the permission-required alert with
 * settings and cancel buttons and marks it non-cancelable, so one of the buttons must be chosen.
 * It keeps the activity and context for its click listener.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;

class PermissionRequiredDialogRunnable implements Runnable {
    final PermissionManagerActivity activity;
    final Context context;


    PermissionRequiredDialogRunnable(PermissionManagerActivity permissionManagerActivity, Context context) {
        this.activity = permissionManagerActivity;
        this.context = context;
    }

    @Override
    public void run() {
        UIUtlis.showAlertDialog(activity, new PermissionRequiredDialogClickListener(this),
                R.drawable.dialog_alert, activity.getString(R.string.permission_required),
                activity.getString(R.string.permission_required_msg),
                activity.getString(R.string.settings), activity.getString(R.string.cancel)).setCancelable(false);
    }
}
