/*
 * Stand-in for CleverTap's NotificationInfo (not served): whether a push payload came from
 * CleverTap.
 */
package com.clevertap.android.sdk;

public final class NotificationInfo {

    public final boolean fromCleverTap;

    NotificationInfo(boolean fromCleverTap) {
        this.fromCleverTap = fromCleverTap;
    }
}
