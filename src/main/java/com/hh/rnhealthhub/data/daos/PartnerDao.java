/*
 * Stores and reads partner rows in PARTNERS, which callers look up by REFERENCE_ID. savePartner is
 * the write entry point: it finds a row with the same reference id, deletes that row if one
 * exists, and then inserts the new object. As a result, this path replaces the one row it finds
 * instead of adding a second.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;

import java.util.List;

@Dao
public abstract class PartnerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertPartner(PartnerBo partnerBo);

    @Delete
    abstract void deletePartner(PartnerBo partnerBo);

    @Query("SELECT * FROM PARTNERS WHERE REFERENCE_ID = :referencId LIMIT 1")
    public abstract PartnerBo getPartnerByReferenceId(int referencId);

    @RawQuery
    public abstract ReportPartnerModel getPartnerDetailByRecordId(SupportSQLiteQuery query);

    @Query("SELECT DISTINCT * FROM PARTNERS WHERE REFERENCE_ID IN (SELECT PARTNER_ID FROM RECORDS WHERE PARTNER_ID != 0)")
    public abstract List<PartnerBo> getPartnersHavingRecords();

    /**
     * partnerBo's reference id must be non-null, because it is unboxed to int for
     * getPartnerByReferenceId.
     */
    public void savePartner(PartnerBo partnerBo){
        PartnerBo oldObject = getPartnerByReferenceId(partnerBo.getReferenceId());
        if(oldObject != null){
            deletePartner(oldObject);
        }
        insertPartner(partnerBo);
    }
}
