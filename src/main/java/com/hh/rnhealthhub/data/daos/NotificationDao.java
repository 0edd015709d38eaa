/*
 * Declares Room queries on the NOTIFICATIONS table: lookups by action, order and record, a count,
 * saves, and deletes. Some queries filter notifications through the RECORDS, FOLDER_RECORDS_REL
 * and HEALTH_PARAMETER_VALUES tables. Room supplies the bodies of the abstract methods, and the
 * one concrete method builds on a lookup.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.NotificationBo;

import java.util.List;

@Dao
public abstract class NotificationDao {

    @Query("SELECT * FROM NOTIFICATIONS")
    public abstract List<NotificationBo> getAllNotifications();

    /**
     * Returns null when no row has this action id; if several rows match, LIMIT 1 returns only one
     * of them.
     */
    @Query("SELECT * FROM NOTIFICATIONS WHERE ACTION_ID = :actionId LIMIT 1")
    public abstract NotificationBo getNotificationByActionId(int actionId);

    /**
     * True when getNotificationByActionId finds a row. It loads the whole row just to test it
     * against null.
     */
    public boolean doesNotificationByActionIdExists(final int actionId) {
        return getNotificationByActionId(actionId) != null;
    }

    @Query("SELECT * FROM NOTIFICATIONS WHERE ORDER_REF_ID = :orderId LIMIT 1")
    public abstract NotificationBo getNotificationByOrderId(final String orderId);

    @Query("SELECT COUNT(*) FROM NOTIFICATIONS")
    public abstract int getNotificationsCount();

    /**
     * With REPLACE, a row that clashes on a unique or primary key is deleted and this one is
     * inserted; the returned long is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long save(NotificationBo notification);

    /**
     * Removes every notification linked to the record, not just the first one.
     */
    @Query("DELETE FROM NOTIFICATIONS WHERE RECORD_ID = :recordId")
    public abstract void deleteNotificationsByRecordId(final int recordId);

    @Query("DELETE FROM NOTIFICATIONS")
    public abstract void deleteAllNotifications();

    @Query("DELETE FROM NOTIFICATIONS WHERE ACTION_TYPE = :actionType")
    public abstract void deleteNotificationByActionType(final int actionType);

    @Query("SELECT * FROM NOTIFICATIONS WHERE RECORD_ID = :recordId")
    public abstract List<NotificationBo> retrieveNotificationsByRecordId(final int recordId);

    /**
     * Matches notifications whose RECORD_ID equals the REFERENCE_ID of a record that is both in
     * the given category and owned by the given user.
     */
    @Query("SELECT * FROM NOTIFICATIONS WHERE RECORD_ID IN (SELECT R.REFERENCE_ID FROM RECORDS R WHERE R.CATEGORY_ID = :categoryId AND R.USER_ID = :userId)")
    public abstract List<NotificationBo> selectNotificationsByCategoryId(final int categoryId, final String userId);

    /**
     * Resolves the folder through the FOLDER_RECORDS_REL link table, so a notification is returned
     * when its record is linked to that folder.
     */
    @Query("SELECT * FROM NOTIFICATIONS WHERE RECORD_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = :folderId)")
    public abstract List<NotificationBo> selectNotificationsByFolderId(final int folderId);

    /**
     * Deletes each given notification, matched by its primary key.
     */
    @Delete
    public abstract void deleteNotifications(List<NotificationBo> notifications);

    /**
     * Keeps notifications of the listed action types whose record id appears nowhere in
     * HEALTH_PARAMETER_VALUES.REFERENCE_ID. Room expands the array into one placeholder per
     * element.
     */
    @Query("SELECT * FROM NOTIFICATIONS WHERE RECORD_ID NOT IN (SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES) AND ACTION_TYPE IN (:actionTypes)")
    public abstract List<NotificationBo> selectNotificationActionTypeIn(final Integer[] actionTypes);

    /**
     * Keeps notifications whose record id is absent from RECORDS and whose action type is outside
     * the list.
     */
    @Query("SELECT * FROM NOTIFICATIONS WHERE RECORD_ID NOT IN (SELECT REFERENCE_ID FROM RECORDS) AND ACTION_TYPE NOT IN (:actionTypes)")
    public abstract List<NotificationBo> selectNotificationActionTypeNotIn(final Integer[] actionTypes);
}
