/*
 * Declares the Room queries for folders: saving, lookup and deletion by FOLDER_ID, counting, and
 * record lookups that go through the folder-record and tag-folder link tables. Deleting a folder
 * here touches only MY_REPORT_FOLDER and TAGS, so links in MY_REPORT_FOLDER_RECORD_REL are cleared
 * separately through MyReportFolderRecordRelDao.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;

import java.util.List;

@Dao
public abstract class MyReportFolderDao {


    /**
     * On a clash with an existing key, REPLACE deletes the old row and writes this one in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(MyReportFolder myReportFolder);

    /**
     * Returns null when no folder has this FOLDER_ID; if several do, Room maps only the first row.
     */
    @Query("SELECT * FROM MY_REPORT_FOLDER WHERE FOLDER_ID = :folderId")
    public abstract MyReportFolder getFolderByFolderId(int folderId);


    @Query("DELETE from MY_REPORT_FOLDER where FOLDER_ID= :folderId")
    public abstract void deleteFolder(Integer folderId);


    /**
     * Deletes the tags linked to the folder but leaves the TAG_FOLDER_REL rows, and the subquery
     * reads those rows, so this must run before anything removes them.
     */
    @Query("DELETE FROM TAGS WHERE TAGS.Id in( SELECT TAG_FOLDER_REL.TAG_ID FROM TAG_FOLDER_REL WHERE TAG_FOLDER_REL.FOLDER_ID = :folderId)")
    public abstract void deleteFolderTag(Integer folderId);

    @Query("SELECT * FROM MY_REPORT_FOLDER")
    public abstract List<MyReportFolder> getMyReportsFolderList();

    /**
     * The raw query's result columns must carry the names of BaseHealthReportModel's mapped fields
     * for Room to fill them.
     */
    @RawQuery
    public abstract List<BaseHealthReportModel> loadFolderAndRecordsData(SupportSQLiteQuery query);

    @RawQuery
    public abstract List<BaseHealthReportModel> loadDataByFolderId(SupportSQLiteQuery query);

    @RawQuery
    public abstract List<ReadStatusModel> getListOfUnreadRecordByFolderId(SupportSQLiteQuery query);

    @Query("SELECT COUNT(*) FROM MY_REPORT_FOLDER")
    public abstract int getFolderCount();

    /**
     * Aliases match ReadStatusModel's fields; folderId is always null in these rows.
     */
    @Query("SELECT  RECORDS.VIEW_STATUS_ID as viewType,RECORDS.REFERENCE_ID as recordId , null as folderId  FROM  RECORDS  WHERE  RECORDS.REFERENCE_ID=:recordRefId")
    public abstract List<ReadStatusModel> getListOfReportByRecordId(int recordRefId);

    /**
     * There is no DISTINCT, so a record filed in two folders that both carry this tag appears
     * twice.
     */
    @Query("SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID from MY_REPORT_FOLDER_RECORD_REL WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID in (SELECT TAG_FOLDER_REL.FOLDER_ID FROM TAG_FOLDER_REL  WHERE TAG_FOLDER_REL.TAG_ID= :tagId)")
    public abstract List<Integer> getRecordFromFolderTag(int tagId);
}
