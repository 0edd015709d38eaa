/*
 * Reads, writes and deletes RECORD_STATUS rows keyed by record reference id and view status, with
 * saves replacing any conflicting row.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.RecordStatusBo;

import java.util.List;

/**
 * Dao class for record views operation.
 */

@Dao
public abstract class RecordStatusDao {


    /**
     * Marking the record view in local db
     *
     * @param recordStatus
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveRecordStatus(RecordStatusBo recordStatus);


    /**
     * To get the unread record id list
     *
     * @param viewStatusNotViewed
     * @return
     */
    @Query("SELECT DISTINCT RECORD_STATUS.RECORD_REFERENCE_ID FROM RECORD_STATUS WHERE RECORD_STATUS.VIEW_STATUS_ID = :viewStatusNotViewed")
    public abstract List<Integer> getUnreadRecordIds(int viewStatusNotViewed);


    /**
     * LIMIT 1 picks one row when several exist for the reference id, and with no ORDER BY which
     * one is not fixed.
     */
    @Query("SELECT * FROM RECORD_STATUS WHERE RECORD_REFERENCE_ID = :referenceId LIMIT 1")
    public abstract RecordStatusBo getRecordStatus(int referenceId);


    /**
     * Without LIMIT, the single-object return takes only the first matching row; no match gives
     * null.
     */
    @Query("SELECT * FROM RECORD_STATUS WHERE RECORD_REFERENCE_ID = :recordRefId AND VIEW_STATUS_ID =:viewStatusId")
    public abstract RecordStatusBo getRecordStatus(int recordRefId, int viewStatusId);

    /**
     * Removes every status row for the reference id, whatever its view status.
     */
    @Query("DELETE FROM RECORD_STATUS WHERE RECORD_REFERENCE_ID = :recordRefId")
    public abstract void deleteRecordStatusByRecRefId(int recordRefId);

}
