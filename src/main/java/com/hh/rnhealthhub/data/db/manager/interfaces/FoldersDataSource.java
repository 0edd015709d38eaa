/*
 * Contract for shared folders. It covers storing and deleting folders, finding them by reference
 * id, user or record, and listing folders shared by the user or received. It also links records
 * into folders and resolves display names, users, invitations and the last activity date for a
 * folder. Callers pass either a FolderBo or int ids, and the link between a folder and a record is
 * addressed by a folder id and a record id.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.UserBo;

import java.util.Date;
import java.util.List;

public interface FoldersDataSource {
    void saveFolder(FolderBo folderBo);
    FolderBo getFolderByReferenceId(int referenceId);
    FolderBo getFolderByUser(int userId);
    UserBo getSharedWith(FolderBo folderBo);
    List<FolderBo> listMySharedFolders();
    List<FolderBo> listMySharedFoldersWithoutSorting();
    List<FolderBo> listReceivedFolders();
    void deleteFolder(FolderBo folderBo);
    UserBo getOtherUser(FolderBo folderBo);
    FolderRecordRelBo retrieveByFolderIdRecordId(int folderId, int recordId);
    boolean isFolderEmpty(FolderBo folderBo);
    void deleteRecordFromFolder(int folderId, int recordId);
    /**
     * The creation time is passed as a long, while getLastActivityDate returns a Date.
     */
    void saveRecordToFolder(int folderId, int recordId, long createdDate);
    FolderBo getFolderForRecord(int recordId, int referenceId);
    List<Integer> getSharedByMeRecords();
    List<UserBo> getUsers(FolderBo folderBo);
    String getInvitationDisplayName(int folderId);
    String getUserDisplayName(int folderId);
    String getDisplayTitle(FolderBo folderBo);
    /**
     * Overload that builds a title from raw fields, for callers that have no FolderBo.
     */
    String getDisplayTitle(boolean isSharedFolder, int userId, int partnerId);
    List<FolderInvitationBo> getInvitations(FolderBo folderBo);
    List<FolderBo> getFoldersForSharedRecords(int referenceId);
    Date getLastActivityDate(int folderId);
}
