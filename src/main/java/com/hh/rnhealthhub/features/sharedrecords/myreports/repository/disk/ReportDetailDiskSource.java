/*
 * Declares the disk-side queries behind the report detail screens. These cover shared-folder
 * details, record lists by user, folder or reference id, partner details, invitation lookups, tag
 * refresh and removing a record from a folder. ReportDetailDiskSourceImpl answers each one through
 * RoomDatabaseManager.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;

import java.util.List;

public interface ReportDetailDiskSource {
        List<UserFolderDetail> getListMySharedFolders(String userId, int recordId);
        List<RecordBo> getListOfFolderAndRecordIds(String userId, int recordId);
        List<RecordBo> getRecordBoFromUserId(String userId, int folderId);
        /**
         * The shown implementation reads only the folder id from userfolderBo, so this argument
         * must not be null.
         */
        List<RecordBo> getListOfRecordByFolderId(UserFolderRelBo userfolderBo, int userId);
        void updateTagsForRecord(RecordBo recordBo);
        ReportPartnerModel getPartnerDetailByRecordId(int recordId);
        /**
         * The shown implementation returns -1 for a null or empty number instead of querying.
         */
        int getFolderIdFromFolderInvitaion(String mobileNo);
        void deleteRecordFromFolder(Integer folderId, Integer reportId);
        List<UserFolderDetail> getListMySharedFolders(int folderId);
        UserFolderRelBo getUserFolderUserId(String userId);
        List<RecordBo> getRecordFromFolderRecordRel(int folderId, int myReportFolderId);
        List<RecordBo> getRecordListByRefId(int recordRefId);
        UserFolderRelBo getUserFolderFormInvitaion(String folderInvitation);
}
