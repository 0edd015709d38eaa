package com.hh.rnhealthhub.utils;

import android.Manifest;

/**
 * Enum to check the permissions and its position in
 * the list of permissions.
 *
 */
public enum PermissionEnum {
    PERMISSION_EXTERNAL_STORGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0),
    PERMISSION_READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, 1),
    PERMISSION_ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, 2),
    PERMISSION_EXPAND_STATUS_BAR(Manifest.permission.EXPAND_STATUS_BAR, 3),
    ;

    String permissionName;
    int position;


    PermissionEnum(String permissionName, int position) {
        this.permissionName = permissionName;
        this.position = position;
    }

    /**
     * Returns id for that enum declaration of type PermissionEnum
     *
     * @return Id e.g. 0 for PERMISSION_EXTERNAL_STORGE
     * @see PermissionEnum
     */
    public int getId() {
        // The ordinal equals position only while the declaration order matches the numbers.
        // Reordering the constants changes getId but not getPosition.
        return this.ordinal();
    }

    public String getPermissionName() {
        return permissionName;
    }

    public int getPosition() {
        return position;
    }
}
