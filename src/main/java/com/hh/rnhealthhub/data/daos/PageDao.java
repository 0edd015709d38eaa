/*
 * Declares Room access to the PAGES table: saving a page, reading a record's pages in display
 * order, and deleting pages by record or by record owner. The concrete method chains a
 * package-private select into a package-private delete, so callers outside the package only see
 * the combined operation.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.PageBo;

import java.util.List;

@Dao
public abstract class PageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(PageBo page);

    /**
     * Sorts by POSITION, and by REFERENCE_ID when two pages share a position, so the order is
     * stable for equal positions.
     */
    @Query("SELECT * FROM PAGES WHERE RECORD_ID = :recordId ORDER BY POSITION ASC, REFERENCE_ID ASC")
    public abstract List<PageBo> getPages(final int recordId);

    @Query("SELECT * FROM PAGES WHERE RECORD_ID = :recordId ORDER BY POSITION ASC, REFERENCE_ID ASC LIMIT 1")
    public abstract PageBo getSinglePage(final int recordId);

    @Query("DELETE FROM PAGES WHERE RECORD_ID = :recordId")
    public abstract void deletePagesByRecordId(final int recordId);

    @Query("SELECT * FROM PAGES WHERE RECORD_ID IN (SELECT REFERENCE_ID FROM RECORDS WHERE USER_ID <> :userId)")
    abstract List<PageBo> selectPagesNotOwnedByUser(final String userId);

    @Delete
    abstract void deletePages(List<PageBo> pages);

    /**
     * Deletes the pages whose records are owned by any user other than userId, each one matched by
     * key. The select and the delete are two separate calls.
     */
    public void deletePagesByUserId(final String userId) {
        deletePages(selectPagesNotOwnedByUser(userId));
    }
}
