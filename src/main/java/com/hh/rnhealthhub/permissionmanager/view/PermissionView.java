/*
 * Screen-side contract the permission presenter drives: showing a permission or consolidated list,
 * requesting a permission, moving on to the next activity and supplying a Context.
 */
package com.hh.rnhealthhub.permissionmanager.view;

import android.content.Context;

public interface PermissionView {

    void displayRequiredPermissionView(int permissionId);

    void askRequiredPermission(final int permselectorsid, final String persName);

    void launchRequiredActivity();

    void finishedActivity();

    void displayConsolidatedPermissionView();

    void displayConsolidatedPermissions(String[] permissions);

    Context getContext();
}
