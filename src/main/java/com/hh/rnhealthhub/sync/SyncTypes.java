/*
 * Integer ids for the action_type values found in sync action details. SyncManager compares each
 * parsed type against these constants through intValue().
 */
package com.hh.rnhealthhub.sync;

/**
 * Ids of the sync action types.
 *
 */

public class SyncTypes {
    /**
     * -1 matches no branch in SyncManager.processSyncAction.
     */
    public static final Integer SYNC_ACTION_UNKNOWN = -1;
    public static final Integer SYNC_ACTION_SHARE = 3;
    public static final Integer SYNC_ACTION_RECORD_ADDED = 6;
    public static final Integer SYNC_ACTION_USER_UPDATED = 7;
    public static final Integer SYNC_ACTION_MOVE_RECORD = 12;
    public static final Integer SYNC_ACTION_UPDATE_INVESTIGATION_ENTRY = 14;
    public static final Integer SYNC_ACTION_LOCKED_RECORD_ADDED = 21;
    public static final Integer SYNC_ACTION_LAB_TEST_ADDED = 23;
    public static final Integer SYNC_ACTION_LAB_TEST_UPDATE = 24;
    public static final Integer SYNC_ACTION_SO_ADDED = 25;
    public static final Integer SYNC_ACTION_SO_UPDATED = 26;
    /**
     * Only 36, 37, 38, 40, 42, 76 and 77 have handlers in SyncManager.processSyncAction. 36 and 37
     * share the same appointment-update path, and the other ids are parsed but handled by no
     * branch.
     */
    public static final Integer SYNC_ACTION_APPOINTMENT_UPDATE = 36;
    public static final Integer SYNC_ACTION_APPOINTMENT_ONGOING = 37;
    public static final Integer SYNC_ACTION_APPOINTMENT_RECORD_ADDED = 38;
    public static final Integer SYNC_ACTION_UNSHARE_RECORD = 40;

    public static final Integer SYNC_ACTION_SHARE_RECORD_TO_APPOINTMENT = 42; //from records to appointment
    public static final Integer SYNC_ACTION_MANAGED_HEALTH = 76;
    public static final Integer SYNC_ACTION_CHAT_MESSAGING_NOTIFICATION = 77;
}
