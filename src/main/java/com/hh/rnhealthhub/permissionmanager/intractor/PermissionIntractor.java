/*
 * Declares the permission operations callers use: finding the next missing runtime permission,
 * checking the mandatory set, and reading or storing the location-on-first-login flag.
 */
package com.hh.rnhealthhub.permissionmanager.intractor;

import android.content.Context;

public interface PermissionIntractor {
    int getReuiredPermissionPosition(Context context);

    String getPermissionName(Context context);

    String[] getConsolidatedPermissions();

    boolean hasMendetoryPermission(Context context);

    boolean isLocationPermissionAskForFirstTimeLogIn(Context context);

    void setLocationPermissionAskForFirstTimeLogIn(Context context, boolean val);

    boolean isPermissionNeeded(Context context);
}
