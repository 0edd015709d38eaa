package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

/**
 * Room DAO for FOLDER_RECORDS_REL, the rows that file a record in a shared folder.
 */
@Dao
public abstract class FolderRecordRelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveRecordRelBo(FolderRecordRelBo folderRecordRelBo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void addRecordToFolder(FolderRecordRelBo folderRecordRelBo);

    /**
     * Removes the relations of the folders that userId owns with the given type.
     */
    @Query("DELETE FROM FOLDER_RECORDS_REL WHERE FOLDER_ID IN (SELECT REFERENCE_ID FROM FOLDERS WHERE OWNER_ID = :userId AND TYPE = :type)")
    public abstract void deleteFolderByUserIdAndType(String userId, int type);

    @Query("DELETE FROM FOLDER_RECORDS_REL WHERE FOLDER_ID = :folderId AND RECORD_ID = :recordId")
    public abstract void deleteRecordFromFolder(int folderId, int recordId);

    @Query("DELETE FROM FOLDER_RECORDS_REL WHERE RECORD_ID = :recordId")
    public abstract void deleteByRecordId(int recordId);

    /**
     * Removes the relations whose folder row no longer exists.
     */
    @Query("DELETE FROM FOLDER_RECORDS_REL WHERE FOLDER_ID NOT IN (SELECT REFERENCE_ID FROM FOLDERS WHERE REFERENCE_ID IS NOT NULL)")
    public abstract void deleteRecordsNotInFolders();

    @Query("SELECT * FROM FOLDER_RECORDS_REL WHERE RECORD_ID = :recordId LIMIT 1")
    public abstract FolderRecordRelBo getFolderRecordByRecordId(int recordId);

    @Query("SELECT * FROM FOLDER_RECORDS_REL WHERE FOLDER_ID = :folderId AND RECORD_ID = :recordId LIMIT 1")
    public abstract FolderRecordRelBo retrieveByFolderAndRecordId(int folderId, int recordId);

    /**
     * Newest relation first.
     */
    @Query("SELECT * FROM FOLDER_RECORDS_REL WHERE FOLDER_ID = :folderId ORDER BY CREATED_AT DESC")
    public abstract List<FolderRecordRelBo> retrieveFoldersRecordRelAndRecordId(int folderId);

    @Query("SELECT RECORDS.* FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON "
            + "RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID "
            + "AND FOLDER_RECORDS_REL.FOLDER_ID = :folderId WHERE RECORDS.REFERENCE_ID = :recordId")
    public abstract List<RecordBo> getListOfRecordByFolderId(Integer folderId, int recordId);

    /**
     * Records filed both in the shared folder folderId and in the my-report folder
     * myReportFolderId.
     */
    @Query("SELECT * FROM RECORDS WHERE REFERENCE_ID IN "
            + "(SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = :folderId) "
            + "AND REFERENCE_ID IN (SELECT MRR.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL MRR WHERE MRR.FOLDER_ID = :myReportFolderId)")
    public abstract List<RecordBo> getRecordFromFolderRecordRel(int folderId, int myReportFolderId);

    /**
     * Ids of the records filed in the folders that userId owns with the given type.
     */
    @Query("SELECT DISTINCT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID IN "
            + "(SELECT REFERENCE_ID FROM FOLDERS WHERE OWNER_ID = :userId AND TYPE = :type)")
    public abstract List<Integer> getSharedByMeRecords(String userId, int type);
}
