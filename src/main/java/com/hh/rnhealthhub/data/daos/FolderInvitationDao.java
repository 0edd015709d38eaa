/*
 * Stores folder invitations in the FOLDER_INVITATIONS Room table, with rows keyed by REFERENCE_ID
 * and linked to folders by FOLDER_ID and to users by USER_ID. saveInvitation replaces a stored
 * invitation by deleting the row with the same reference id and then inserting. The other methods
 * are single Room statements, plus a raw query that returns one folder id.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;

import java.util.List;

@Dao
public abstract class FolderInvitationDao {

    @Query("SELECT * FROM FOLDER_INVITATIONS WHERE REFERENCE_ID = :referenceId")
    public abstract FolderInvitationBo getInvitationByReferenceId(int referenceId);

    /**
     * Plain insert uses Room's default abort strategy on conflict and returns the new row id.
     */
    @Insert
    public abstract long insertFolderInvitation(FolderInvitationBo folderInvitation);

    /**
     * invite must be non-null, and the delete and insert run as separate statements with no
     * transaction.
     */
    public void saveInvitation(FolderInvitationBo invite) {
        FolderInvitationBo invitationInDB = getInvitationByReferenceId(invite.getReferenceId());
        if (invitationInDB != null) {
            deleteFolderInvitation(invitationInDB);
        }
        insertFolderInvitation(invite);
    }

    @Query("SELECT * FROM FOLDER_INVITATIONS WHERE FOLDER_ID = :folderReferenceId")
    public abstract List<FolderInvitationBo> retrieveInvitationsByFolder(int folderReferenceId);

    /**
     * Returns one arbitrary invitation of the folder, or null.
     */
    @Query("SELECT * FROM FOLDER_INVITATIONS WHERE FOLDER_ID = :folderReferenceId LIMIT 1")
    public abstract FolderInvitationBo retrieveInvitationsByFolderId(int folderReferenceId);

    @Delete
    public abstract void deleteFolderInvitation(FolderInvitationBo folderInvitationBo);

    @Query("DELETE FROM FOLDER_INVITATIONS")
    public abstract void deleteAllInvitations();


    /**
     * Only FOLDER_ID is selected, so only the matching field of UserFolderRelBo is filled, from
     * the first matching invitation.
     */
    @Query("SELECT FOLDER_INVITATIONS.FOLDER_ID FROM  FOLDER_INVITATIONS WHERE FOLDER_INVITATIONS.USER_ID= :folderUserId")
    public abstract UserFolderRelBo getUserFolderFormInvitaion(String folderUserId);

    /**
     * The caller's query must produce a single integer column.
     */
    @RawQuery
    public abstract int getFolderIdByMobileNo(SupportSQLiteQuery query);

    /**
     * Removes only this user's invitations to the folder, leaving other invitees untouched.
     */
    @Query("DELETE FROM FOLDER_INVITATIONS WHERE FOLDER_ID = :folderId AND USER_ID = :userId")
    public abstract void deleteByFolderId(int folderId, String userId);
}
