/*
 * Declares the storage contract for notifications: save one, read one or all, test for one by
 * action id, fetch one by order id, and delete them by action type, category, folder, locked state
 * or all at once.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.NotificationBo;

import java.util.List;

public interface NotificationDataSource {

    void save(NotificationBo notification);

    /**
     * The associated record comes back typed as Object, so a caller must cast it before using it
     * as any concrete type.
     */
    Object getAssociatedRecord(NotificationBo notification);

    List<NotificationBo> getAllNotifications();

    boolean doesNotificationByActionIdExists(int notificationActionId);

    void cleanUpNotifications();

    NotificationBo getNotificationByOrderId(String orderID);

    void deleteNotificationByActionType(int actionTypeTypeId);

    void deleteMyOrderNotifications();

    void deleteMyOrderSONotifications();

    void deleteNotificationsByCategoryId(int categoryId);

    void deleteNotificationsByFolderId(int folderId);

    void deleteLockedRecordNotifications();

    void deleteAllNotifications();
}
