/*
 * Wraps one sync action's type and ids and derives three things from it: the associated record, a
 * one-line message, and a screen code from NotificationMessageManager. Every lookup goes through
 * the RoomDatabaseManager singleton, using recordId as the record's reference id. Only the share
 * and record-added action types are handled. Any other type yields null, an empty message, or the
 * added-record screen code.
 */
package com.hh.rnhealthhub.sync;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;

public class NotificationEntity {

    public int actionType, initiatorId, recordId, actionId;

    public NotificationEntity(int type, int initiatorId, int recordId, int actionId) {
        this.actionType     = type;
        this.initiatorId    = initiatorId;
        this.recordId       = recordId;
        this.actionId       = actionId;
    }

    /**
     * Queries the database only for share and record-added actions. Every other action type
     * returns null without touching the database.
     */
    public RecordBo getAssociatedRecord(){
        RecordBo record = null;
        if(actionType == SyncTypes.SYNC_ACTION_SHARE || actionType == SyncTypes.SYNC_ACTION_RECORD_ADDED) {
            RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
            record  = roomDatabaseManager.getRecordByReferenceId(recordId);
        }
        return record;
    }

    public String getNotification(){
        String message = "";
        RecordBo record;
        if(actionType == SyncTypes.SYNC_ACTION_SHARE) {
            record  = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getRecordByReferenceId(recordId);
            message = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getOwnerName(record.getOwnerId()) + " shared a record with you.";
        } else if (actionType == SyncTypes.SYNC_ACTION_RECORD_ADDED) {
            record  = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getRecordByReferenceId(recordId);
            // A partner's name is preferred. With no partner, the retrieved-record text is used
            // only when the associated account id is positive. Otherwise the message stays empty.
            if(RoomDatabaseManager.getInstance().getPartner(record) != null){
                message = RoomDatabaseManager.getInstance().getPartner(record).getName() + " added a record.";
            } else {
                if (record.getAssociatedAccountId() > 0)
                    message = "A record is retrieved from your SRL Diagnostics Account.";
            }
        }
        return message;
    }

    public int getNotificationMessageType(){
        // Defaults to the added-record screen, so unhandled action types also map to code 2.
        int messageType = NotificationMessageManager.MESSAGE_SHOW_ADDED_RECORD_SCREEN;
        RecordBo record;
        if (actionType == SyncTypes.SYNC_ACTION_SHARE) {
            messageType = NotificationMessageManager.MESSAGE_SHOW_SHARED_RECORD_SCREEN;
        } else if (actionType == SyncTypes.SYNC_ACTION_RECORD_ADDED) {
            record  = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getRecordByReferenceId(recordId);
            // Chooses the retrieved screen only when there is no partner and the account id is
            // positive. For example, no partner and account id 5 gives code 3. A partner present,
            // or account id 0, keeps code 2.
            if(RoomDatabaseManager.getInstance().getPartner(record) == null && record.getAssociatedAccountId() > 0){
                messageType = NotificationMessageManager.MESSAGE_SHOW_RETRIEVED_RECORD_SCREEN;
            }
        }
        return messageType;
    }
}
