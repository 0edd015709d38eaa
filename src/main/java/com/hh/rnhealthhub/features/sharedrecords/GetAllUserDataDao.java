/*
 * Room data access interface for the JSON content table: read one row, delete a row by entity, or
 * insert one and replace any row it conflicts with.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

@Dao
public interface GetAllUserDataDao {
    /**
     * With no ORDER BY, which row comes back is not fixed when several exist; an empty table
     * yields null.
     */
    @Query("SELECT * FROM GET_ALL_USER_DATA_JSON_CONTENT LIMIT 1")
    GetAllUserDataBo getJsonDataFromAllUserDataBo();

    @Delete
    void delete(GetAllUserDataBo getAllUserDataBo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    void setJsonDataInGetAllUserDataBo(GetAllUserDataBo getAllUserDataBo);
}
