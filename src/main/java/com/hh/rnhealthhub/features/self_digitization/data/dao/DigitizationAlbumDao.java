/*
 * Room DAO for albums: it inserts rows and reads or deletes them by name, key, or as any single
 * row. saveAlbum builds a new album row with default fields on top of insertData.
 */
package com.hh.rnhealthhub.features.self_digitization.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;

@Dao
public abstract class DigitizationAlbumDao {

    /**
     * REPLACE makes a conflicting row get overwritten instead of the insert failing. Returns the
     * row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertData(DigitizationAlbumBo albumBo);

    /**
     * LIKE, not '=': '%' and '_' in the name act as wildcards, and ASCII letters match regardless
     * of case. Returns null when no row matches.
     */
    @Query("SELECT * FROM DIGITIZATION_ALBUM WHERE ALBUM_NAME LIKE :name LIMIT 1")
    public abstract DigitizationAlbumBo getAlbumByName(String name);

    /**
     * With no ORDER BY, the row returned is whichever SQLite yields first. Returns null on an
     * empty table.
     */
    @Query("SELECT * FROM DIGITIZATION_ALBUM LIMIT 1")
    public abstract DigitizationAlbumBo getAlbum();

    @Query("DELETE FROM DIGITIZATION_ALBUM WHERE ALBUM_KEY LIKE :key")
    public abstract void deleteAlbumByKey(String key);

    @Query("DELETE FROM DIGITIZATION_ALBUM WHERE ALBUM_NAME LIKE :name")
    public abstract void deleteAlbumByName(String name);

    public long saveAlbum(String name, long millis) {

        // Rejects a null or empty name or a non-positive time with -1 before touching the
        // database.
        if ((name == null || name.length() == 0) || millis <= 0)
            return -1;

        DigitizationAlbumBo digitizationAlbumBo = new DigitizationAlbumBo();
        digitizationAlbumBo.setAlbumCreatedOn(String.valueOf(millis));
        // The key is the current clock in milliseconds as text, so two albums saved in the same
        // millisecond get the same key.
        digitizationAlbumBo.setAlbumKey(String.valueOf(System.currentTimeMillis()));
        digitizationAlbumBo.setAlbumName(name);
        // Each album saved here is filed under the prescriptions category.
        digitizationAlbumBo.setAlbumCategoryId(RecordCategoryEnm.prescriptions.getId());
        return insertData(digitizationAlbumBo);
    }
}
