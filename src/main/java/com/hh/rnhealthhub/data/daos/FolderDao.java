/*
 * Stores shared record folders in the FOLDERS Room table, identified by REFERENCE_ID and split by
 * OWNER_ID. Comparing equal to a user id gives that user's own folders, and comparing not equal
 * gives the folders received from others. saveFolder wraps the lookup, delete and insert in one
 * transaction so a folder is replaced as a unit. getFoldersForSharedRecords reaches folders
 * through the FOLDER_RECORDS_REL link table, and the raw query maps caller-built SQL onto
 * UserFolderDetail.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;

import java.util.List;

@Dao
public abstract class FolderDao {


    /**
     * The transaction keeps another writer from seeing the folder deleted but not yet reinserted.
     */
    @Transaction
    public void saveFolder(FolderBo folder) {
        if (folder == null) return;
        // Matching by reference id means a stored copy is removed even when its other key columns
        // differ from the incoming folder.
        FolderBo folderInDB = getFolderByReferenceId(folder.getReferenceId());
        if (folderInDB != null) {
            deleteFolder(folderInDB);
        }
        insertFolder(folder);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFolder(FolderBo folder);

    @Delete
    public abstract void deleteFolder(FolderBo earLocatedFolder);

    /**
     * Room returns the first matching row, or null when there is none.
     */
    @Query("SELECT * FROM FOLDERS WHERE REFERENCE_ID = :referenceId")
    public abstract FolderBo getFolderByReferenceId(int referenceId);

    /**
     * Keeps only the folders owned by id, clearing every received folder.
     */
    @Query("DELETE FROM FOLDERS WHERE OWNER_ID <> :id")
    public abstract void deleteOtherIds(String id);

    @Query("SELECT * FROM FOLDERS WHERE OWNER_ID <> :id")
    public abstract List<FolderBo> getReceivedFoldersByOwnerId(String id);

    /**
     * When the owner has several folders, only the first match is returned.
     */
    @Query("SELECT * FROM FOLDERS WHERE OWNER_ID = :id")
    public abstract FolderBo getFolderByOwnerId(String id);

    @Query("SELECT * FROM FOLDERS WHERE OWNER_ID = :userId")
    public abstract List<FolderBo> listMySharedFolders(String userId);

    @Query("SELECT * FROM FOLDERS WHERE OWNER_ID <> :userId")
    public abstract List<FolderBo> listReceivedFolders(String userId);

    @Query("DELETE FROM FOLDERS WHERE OWNER_ID = :id")
    public abstract void deleteUsingOwnerId(String id);

    @Query("DELETE FROM FOLDERS")
    public abstract void deleteAllFolders();


    /**
     * The caller's SQL must yield columns named like UserFolderDetail's fields for Room to map
     * them.
     */
    @RawQuery
    public abstract List<UserFolderDetail> getListMySharedFolders(SupportSQLiteQuery query);

    @Query("DELETE FROM FOLDERS WHERE OWNER_ID = :ownerId AND TYPE = :type")
    public abstract void deleteFolderByIdAndType(String ownerId, int type);

    /**
     * Returns an empty list when the record is linked to no folder.
     */
    @Query("SELECT * FROM FOLDERS WHERE REFERENCE_ID IN (SELECT FOLDER_ID FROM FOLDER_RECORDS_REL WHERE RECORD_ID = :recordReferenceId)")
    public abstract List<FolderBo> getFoldersForSharedRecords(int recordReferenceId);

    @Query("DELETE FROM FOLDERS WHERE REFERENCE_ID = :referenceId")
    public abstract void deleteFolderByReferenceId(int referenceId);
}
