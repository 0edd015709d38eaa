/*
 * Declares the Room operations on folder-record links: saving a link, finding a record's link,
 * removing links by folder or by folder and record, and reading one integer column from any raw
 * query.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;

import java.util.List;

@Dao
public abstract class MyReportFolderRecordRelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(MyReportFolderRecordRel myReportFolderRecordRel);

    /**
     * Returns null when the record is in no folder, and only the first link when it is in several.
     */
    @Query("SELECT * FROM MY_REPORT_FOLDER_RECORD_REL WHERE RECORD_ID=:recordRefId")
    public abstract MyReportFolderRecordRel getFolderByRecordId(int recordRefId);

    /**
     * Returns the number of links deleted, 0 when the folder had none.
     */
    @Query("DELETE from MY_REPORT_FOLDER_RECORD_REL where FOLDER_ID= :folderId")
    public abstract int deleteReportFolderRecord(int folderId);

    /**
     * A null argument binds NULL, and FOLDER_ID = NULL never matches in SQL, so such a call
     * deletes nothing and returns 0.
     */
    @Query("DELETE from MY_REPORT_FOLDER_RECORD_REL where MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID= :folderId  AND MY_REPORT_FOLDER_RECORD_REL.RECORD_ID= :recordID")
    public abstract int deleteReportFolderRecord(Integer folderId, Integer recordID);


    @RawQuery
    public abstract List<Integer> getIntegerColumnListFromRawQuery(SupportSQLiteQuery mSupportSQLiteQuery);


}
