/*
 * Implements ReportDetailDiskSource with no state: most methods fetch the RoomDatabaseManager
 * singleton and return its result unchanged. Three methods add small rules of their own.
 * updateTagsForRecord refreshes tags now or queues the record, depending on the global tagging
 * status. getFolderIdFromFolderInvitaion screens out empty input. getRecordListByRefId wraps a
 * single lookup in a list.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportDetailDiskSourceImpl implements ReportDetailDiskSource {

    /**
     * The constructor is empty and there are no fields, so every instance behaves the same.
     */
    @Inject
    public ReportDetailDiskSourceImpl(){
    }

        /**
         * Return Folder Detail for userId and recordId
         * @param userId
         * @param recordId
         * @return List<UserFolderDetail>
         */
        @Override
        public List<UserFolderDetail> getListMySharedFolders(String userId, int recordId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getListMySharedFolders(userId, recordId);
        }

        @Override
        public List<RecordBo> getListOfFolderAndRecordIds(String userId, int recordId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getListOfRecordFromFolderUserId(userId, recordId);
        }

        @Override
        public List<RecordBo> getRecordBoFromUserId(String userId, int folderId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getListOfRecordFromByUserId(userId, folderId);
        }


        @Override
        public List<RecordBo> getListOfRecordByFolderId(UserFolderRelBo userFolderBo, int userId){
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            // Only the folder id of userFolderBo reaches the query. A null argument throws
            // NullPointerException before any database work.
            return df.getListOfRecordByFolderId(userFolderBo.getFolderId(), userId);
        }

        @Override
        public void updateTagsForRecord(RecordBo recordBo) {
            if(recordBo ==null) return;
            // Tags are refreshed right away only once tagging has completed. While tagging is
            // still in progress the record is queued instead. In any other state the call does
            // nothing, and a null record returns before either check.
            if(Common.isTaggingProcessComplected()){
                Tags.refreshTagsForRecord(recordBo);
            }else if(Common.isTaggingIsInProgress()){
                TagQueueManager.addRecordInQueue(recordBo);
            }
        }

        @Override
        public ReportPartnerModel getPartnerDetailByRecordId(int recordId) {
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getPartnerDetailByRecordId(recordId);
        }

        @Override
        public int getFolderIdFromFolderInvitaion(String mobile_no) {
            // A null or empty number returns -1 with no query. The number is trimmed first, so
            // surrounding whitespace does not stop the lookup from matching.
            if (StringUtils.isNotEmpty(mobile_no)) {
                mobile_no = mobile_no.trim();
                RoomDatabaseManager df = RoomDatabaseManager.getInstance();
                return df.getFolderIdFromFolderInvitaion(mobile_no);
            }
            return -1;
        }



    @Override
    public void deleteRecordFromFolder(Integer folderId, Integer reportId) {
        // This deletion gets the manager through the application context, unlike the reads in this
        // class.
        RoomDatabaseManager df = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        df.deleteRecordFromFolder(folderId, reportId);
    }


    /**
     * Return List of sharedFolder
     * @return List<UserFolderDetail>
     */
    @Override
    public List<UserFolderDetail> getListMySharedFolders(int myReportFolderId) {
            RoomDatabaseManager df = RoomDatabaseManager.getInstance();
            return df.getListMySharedFoldersByMyReportFolderId(myReportFolderId);
    }

    @Override
    public UserFolderRelBo getUserFolderUserId(String userId) {
        RoomDatabaseManager df = RoomDatabaseManager.getInstance();
        return df.getUserFolderBoByUserId(userId);
    }

    @Override
    public List<RecordBo> getRecordFromFolderRecordRel(int folderId, int myReportFolderId) {
        RoomDatabaseManager df = RoomDatabaseManager.getInstance();
        return df.getRecordFromFolderRecordRel(folderId, myReportFolderId);
    }

    /**
     * The result holds zero or one record and is never null.
     */
    @Override
    public List<RecordBo> getRecordListByRefId(int recordRefId) {
        RoomDatabaseManager df = RoomDatabaseManager.getInstance();
        List<RecordBo> records = new ArrayList<>();
        // The lookup is by reference id, not by record id; a miss simply leaves the list empty.
        RecordBo recordBo = df.getRecordByReferenceId(recordRefId);
        if(recordBo!=null)
            records.add(recordBo);
        return records;
    }

    @Override
    public UserFolderRelBo getUserFolderFormInvitaion(String folderInvitation) {
        RoomDatabaseManager df = RoomDatabaseManager.getInstance();
        return df.getUserFolderFormInvitaion(folderInvitation);
    }


}
