/*
 * Turns stored notifications into grouped, user-facing sentences. getNotificationMessages reads
 * every notification and classifies it through AndroidUtils.getNotificationMessageType. It fetches
 * the associated record and counts notifications under "type~objectId" keys in an
 * insertion-ordered map. buildNotificationMessages then writes one sentence per key. Along the
 * way, the record reference ids are gathered into a comma-separated string and saved in shared
 * preferences under NOTIFICATION_RECORD_ACTION_KEY. The returned map holds the sentence list and
 * the created time of the last notification processed.
 */
package com.hh.rnhealthhub.sync;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.helpers.WalletAccountEnm;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotificationMessageManager {

    /**
     * Message type codes, shared with NotificationEntity. They are also the first part of each
     * grouping key. Codes 5, 10 and 11 produce no sentence in buildNotificationMessages.
     */
    public static final Integer MESSAGE_SHOW_SHARED_RECORD_SCREEN    = 1;
    public static final Integer MESSAGE_SHOW_ADDED_RECORD_SCREEN     = 2;
    public static final Integer MESSAGE_SHOW_RETRIEVED_RECORD_SCREEN = 3;
    public static final Integer MESSAGE_SHOW_MOVED_RECORD_SCREEN     = 4;
    public static final Integer MESSAGE_SHOW_HEALTH_CHART_SCREEN     = 5;
    public static final Integer MESSAGE_SHOW_CARE_PARTNER_RECORD_ADDED     = 6;
    public static final Integer MESSAGE_SHOW_LOCKED_RECORD_ADDED     = 7;
    public static final Integer MESSAGE_LAB_TEST_ADDED     = 8;
    public static final Integer MESSAGE_LAB_TEST_UPDATE     = 9;
    public static final Integer MESSAGE_SO_ADDED     = 10;
    public static final Integer MESSAGE_SO_UPDATED     = 11;

    /**
     * Keys of the map that getNotificationMessages returns.
     */
    public static final String KEY_NOTIFICATION_MSG_LIST   = "KEY_NOTIFICATION_MSG_LIST";
    public static final String KEY_NOTIFICATION_BUILD_TIME = "KEY_NOTIFICATION_BUILD_TIME";

    /**
     * Shared preference key for the comma-separated record reference ids.
     */
    public static final String NOTIFICATION_RECORD_ACTION_KEY = "NOTIFICATION_RECORD_ACTION_KEY";

    /**
     * Each key is "type~objectId" and each value is how many notifications fell into that group.
     * For example, key "1~42" with count 3 becomes "<name of user 42> has shared 3 records with
     * you."
     */
    static private List<String> buildNotificationMessages(Context context, Map<String, Integer> mergedNotifications){
        String message = "";
        List<String> dataList = new ArrayList<>();
        int count;
        Debug.print("##mergedNotifications.size(): "+mergedNotifications.size());
        for (String key : mergedNotifications.keySet()) {

            count = mergedNotifications.get(key);
            // Both parts of the key are parsed with 0 passed as the fallback to Parse.Integer.
            int type =  Parse.Integer(key.split("~")[0],0);
            int objectId =  Parse.Integer(key.split("~")[1],0);
            Debug.print("##count: "+count+"objectId: "+objectId+" key: "+key);
            if (type == MESSAGE_SHOW_SHARED_RECORD_SCREEN) {
                UserBo user = RoomDatabaseManager.getInstance().getUserByReferenceId(objectId);
                message = user.getDisplayName() + " has shared "+(count == 1 ? "a record" : count+" records")+" with you.";
            } else if (type == MESSAGE_SHOW_ADDED_RECORD_SCREEN) {
                PartnerBo partner = RoomDatabaseManager.getInstance().getPartnerByReferenceId(objectId);
                if(partner != null){
                    message = partner.getName() + " has added "+(count == 1 ? "a record" : count+" records")+" for viewing.";
                } else {
                    message = "Added "+(count == 1 ? "a record" : count+" records")+" for viewing.";
                }
            } else if (type == MESSAGE_SHOW_RETRIEVED_RECORD_SCREEN) {
                // For retrieved records, objectId is the associated account id, and the enum
                // supplies the account name shown.
                WalletAccountEnm walletAccount = WalletAccountEnm.getById(objectId);
                message = (count == 1 ? "A record" : count+" records")+" "+ (count == 1 ? "has" : "have")+" been retrieved from your "+walletAccount.getName()+" Account.";
            }else if (type == MESSAGE_SHOW_MOVED_RECORD_SCREEN) {
                message = (count == 1 ? "A record" : count+" records")+" added to your account.";
            }else if (type == MESSAGE_SHOW_CARE_PARTNER_RECORD_ADDED) {
                message = "Added "+(count == 1 ? "a record" : count+" records")+" for viewing.";
            }else if (type == MESSAGE_SHOW_LOCKED_RECORD_ADDED) {
                message = "You have "+(count == 1 ? "a locked record" : count+" locked records");
            }else if (type == MESSAGE_LAB_TEST_ADDED) {
                // The count and two string resources are concatenated directly. For count 2 this
                // is 2 + R.string.orders + R.string.order_placed, so any spacing must come from
                // the resources.
                message = count +( count == 1?context.getResources().getString(R.string.order) : context.getResources().getString(R.string.orders))+ context.getResources().getString(R.string.order_placed);
            }else if (type == MESSAGE_LAB_TEST_UPDATE) {
                message = count +( count == 1?context.getResources().getString(R.string.order) : context.getResources().getString(R.string.orders))+ context.getResources().getString(R.string.updated);
            } else {
                // Health chart, codes 10 and 11, and unknown types are skipped here. Without the
                // continue, the previous iteration's message would be added again.
                continue;
            }
            dataList.add(message);
        }
        // Removing and re-putting a key moves it to the end of the map. After the reversal, the
        // group touched last in the loop comes first.
        Collections.reverse(dataList);
        return dataList;
    }

    /**
     * Returns a raw Map holding KEY_NOTIFICATION_MSG_LIST, a List of String, and
     * KEY_NOTIFICATION_BUILD_TIME, a long that is 0 when there are no notifications. It also
     * rewrites the NOTIFICATION_RECORD_ACTION_KEY preference on every call.
     */
    static public Map getNotificationMessages(Context context) {
        RecordBo record;
        HealthParameterValueBo healthRecord;
        int recordRefId = 0;
        Map notificationData = new HashMap();
        Map<String, Integer> mergedNotifications = new LinkedHashMap<>();

        List<NotificationBo> notifications = RoomDatabaseManager.getInstance(context).getAllNotifications();
        Debug.print("##notifications.size(): "+notifications.size());
        int messageType;
        String notificationKey;
        Integer counter;

        String referenceIds = "";
        long buildTime = 0;
        for (NotificationBo notification : notifications) {
            // The counter is reset for each notification. It becomes the stored count plus one
            // only when the key already exists.
            counter         = 1;
            record   = null;
            healthRecord = null;
            messageType     = AndroidUtils.getNotificationMessageType(notification.getActionType(),notification.getRecordId());
            // Health chart notifications resolve to a HealthParameterValueBo and all others to a
            // RecordBo, so the cast depends on the message type.
            if(messageType == MESSAGE_SHOW_HEALTH_CHART_SCREEN) {
                healthRecord = (HealthParameterValueBo) RoomDatabaseManager.getInstance().getAssociatedRecord(notification);
            } else {
                record = (RecordBo) RoomDatabaseManager.getInstance().getAssociatedRecord(notification);
            }
            notificationKey = "";
            int objectId = 0;
            // Shares are keyed by owner id, so several records shared by the same owner merge into
            // one sentence.
            if (messageType == MESSAGE_SHOW_SHARED_RECORD_SCREEN && record != null) {
                objectId =record.getOwnerId();
                notificationKey = messageType + "~" + objectId;
                recordRefId = record.getReferenceId();
                referenceIds += recordRefId + ",";

            } else if (messageType == MESSAGE_SHOW_ADDED_RECORD_SCREEN) {
                if(record != null) {
                    int notificationType = messageType;
                    // A positive care partner id switches the type to 6 and keys by that care
                    // partner. For example, carePartnerId 7 gives key "6~7". Otherwise the key
                    // uses type 2 and the partner id.
                    if(record.getCarePartnerId() > 0) {
                        notificationType = messageType = MESSAGE_SHOW_CARE_PARTNER_RECORD_ADDED;
                        objectId = record.getCarePartnerId();
                    } else {
                        objectId = record.getPartnerId();
                    }
                    notificationKey = notificationType + "~" + objectId;
                    recordRefId = record.getReferenceId();
                    referenceIds += recordRefId + ",";
                }
            } else if (messageType == MESSAGE_SHOW_RETRIEVED_RECORD_SCREEN && record != null) {
                objectId =record.getAssociatedAccountId();
                notificationKey = messageType + "~" + objectId;
                recordRefId = record.getReferenceId();
                referenceIds += recordRefId + ",";
            }else if (messageType == MESSAGE_SHOW_MOVED_RECORD_SCREEN && record != null) {
                objectId =record.getOwnerId();
                notificationKey = messageType + "~" + objectId;
                recordRefId = record.getReferenceId();
                referenceIds += recordRefId + ",";
            }else if (messageType == MESSAGE_SHOW_HEALTH_CHART_SCREEN) {
                if (healthRecord != null) {
                    // Health chart entries are keyed by parameter id and still add their reference
                    // id, although buildNotificationMessages writes no sentence for them.
                    objectId =healthRecord.getParameterId();
                    notificationKey = messageType + "~" + objectId;
                    recordRefId = healthRecord.getReferenceId();
                    referenceIds += recordRefId + ",";
                    Debug.print("##objectId: "+objectId+" recordRefId: "+recordRefId);
                }
            }else if (messageType == MESSAGE_SHOW_LOCKED_RECORD_ADDED) {
                // Locked records and both lab test types use objectId 0, so all notifications of
                // one such type merge into a single group. Each of them appends a 0 to
                // referenceIds.
                objectId = 0;
                notificationKey = messageType + "~" + objectId;
                recordRefId = objectId;
                referenceIds += recordRefId + ",";
            }
            else if (messageType == MESSAGE_LAB_TEST_ADDED) {
                objectId = 0;
                notificationKey = messageType + "~" + objectId;
                recordRefId = objectId;
                referenceIds += recordRefId + ",";
            }
            else if (messageType == MESSAGE_LAB_TEST_UPDATE) {
                objectId = 0;
                notificationKey = messageType + "~" + objectId;
                recordRefId = objectId;
                referenceIds += recordRefId + ",";
            }
            // An empty key, for example when the record lookup returned null, means the
            // notification is not counted. buildTime is still updated below.
            if(StringUtils.isNotEmpty(notificationKey)) {
                // Removing before putting moves the key to the end of the LinkedHashMap. A plain
                // put on an existing key would keep its original position.
                if (mergedNotifications.get(notificationKey) != null) {
                    counter = mergedNotifications.get(notificationKey) + 1;
                    mergedNotifications.remove(notificationKey);
                }
                mergedNotifications.put(notificationKey, counter);
            }
            buildTime = notification.getCreatedTime();
        }
        String notificationRecordActions = Common.getSharedPreference( context,NOTIFICATION_RECORD_ACTION_KEY);
        // The earlier stored ids are appended only when they end with a comma, and that trailing
        // comma is dropped first. For example, new "5,6," plus stored "3,4," saves "5,6,3,4".
        if(!StringUtils.isEmpty(notificationRecordActions) && notificationRecordActions.endsWith(",")) {
            notificationRecordActions = notificationRecordActions.substring(0,notificationRecordActions.length()-1);
            referenceIds = referenceIds+ notificationRecordActions;
        }
        Common.updateSharedPreference(context,NOTIFICATION_RECORD_ACTION_KEY,referenceIds);
        notificationData.put(KEY_NOTIFICATION_MSG_LIST,buildNotificationMessages(context,mergedNotifications));
        notificationData.put(KEY_NOTIFICATION_BUILD_TIME,buildTime);
        return notificationData;
    }
}
