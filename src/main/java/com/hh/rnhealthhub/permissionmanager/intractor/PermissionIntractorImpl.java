/*
 * Reports which runtime permissions the app still lacks, checking them in a fixed order. A stored
 * preference flag, read with a default of true, decides whether location is part of that order.
 * The position lookup, the name lookup and the need check each read the flag again, so a value
 * written through the setter changes the list used by later calls. Grant checks go to
 * AppPermissionUtils and flag storage goes to Common.
 */
package com.hh.rnhealthhub.permissionmanager.intractor;

import android.content.Context;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.PermissionEnum;

import java.util.Objects;

public class PermissionIntractorImpl implements PermissionIntractor {
    /**
     * Ask order when the flag is set; an index returned by the position methods points into this
     * array.
     */
    String[] permissionsWithLocation = new String[]{
            PermissionEnum.PERMISSION_EXTERNAL_STORGE.getPermissionName(),
            PermissionEnum.PERMISSION_READ_PHONE_STATE.getPermissionName(),
            PermissionEnum.PERMISSION_ACCESS_FINE_LOCATION.getPermissionName(),
            PermissionEnum.PERMISSION_EXPAND_STATUS_BAR.getPermissionName()};

    /**
     * Same order without location, so indexes shift: the status-bar permission is index 3 in the
     * list above but index 2 here.
     */
    String[] permissionsWithoutLocation = new String[]{
            PermissionEnum.PERMISSION_EXTERNAL_STORGE.getPermissionName(),
            PermissionEnum.PERMISSION_READ_PHONE_STATE.getPermissionName(),
            PermissionEnum.PERMISSION_EXPAND_STATUS_BAR.getPermissionName()};

    public PermissionIntractorImpl() {

    }

    private int firstMissingPermissionPosition(Context context) {
        if (Objects.nonNull(context)) {
            if (isLocationPermissionAskForFirstTimeLogIn(context)) {
                return findFirstMissingPermission(context, permissionsWithLocation);
            } else {
                return findFirstMissingPermission(context, permissionsWithoutLocation);
            }
        }
        // -1 stands for no context, and getPermissionName turns any negative position into null.
        return -1;
    }

    /**
     * The first permission not granted wins, so earlier entries are asked first. For example, with
     * storage and phone state granted but location missing, the result is 2. The result is -1 when
     * every entry is granted or an argument is null.
     */
    private int findFirstMissingPermission(Context context, String[] permissions) {
        if (Objects.nonNull(context) && Objects.nonNull(permissions)) {
            for (int index = 0; index < permissions.length; ++index) {
                if (!AppPermissionUtils.hasPermission(context, permissions[index])) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public int getReuiredPermissionPosition(Context context) {
        return firstMissingPermissionPosition(context);
    }

    @Override
    public String getPermissionName(Context context) {
        String[] permissions = null;
        int reuiredPermissionPosition = firstMissingPermissionPosition(context);
        if (reuiredPermissionPosition >= 0) {
            // Picks the array from the flag again, so the index is read from the same list it was
            // found in.
            if (isLocationPermissionAskForFirstTimeLogIn(context)) {
                permissions = permissionsWithLocation;
            } else
                permissions = permissionsWithoutLocation;

            return permissions[reuiredPermissionPosition];
        }
        return null;
    }

    @Override
    public String[] getConsolidatedPermissions() {
        // Always the list without location, whatever the flag says.
        return permissionsWithoutLocation;
    }

    @Override
    public boolean hasMendetoryPermission(Context context) {
        if (Objects.nonNull(context))
            return AppPermissionUtils.hasPermission(context, AppPermissionUtils.PERMISSIONS_REQUIRED);
        return false;
    }

    @Override
    public boolean isLocationPermissionAskForFirstTimeLogIn(Context context) {
        // With no context this returns true, matching the default passed to the preference read.
        if (Objects.nonNull(context))
            return Common.getLocationPermissionBooleanFromSharedPreference(context, true);
        return true;
    }

    @Override
    public void setLocationPermissionAskForFirstTimeLogIn(Context context, boolean val) {
        if (Objects.nonNull(context))
            Common.updateLocationPermissionBooleanInSharedPreference(context, val);
    }

    @Override
    public boolean isPermissionNeeded(Context context) {
        // Returns true at the first permission that is not granted. It returns false when all are
        // granted or the context is null.
        if (Objects.nonNull(context)) {
            // Checks the list picked by the stored flag, the same one the position lookup uses.
            String[] permissions = isLocationPermissionAskForFirstTimeLogIn(context)
                    ? permissionsWithLocation : permissionsWithoutLocation;
            for (int i = 0; i < permissions.length; i++) {
                if (!AppPermissionUtils.hasPermission(context, permissions[i])) {
                    return true;
                }
            }
        }
        return false;
    }
}
