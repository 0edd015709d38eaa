/*
 * Keeps PROBABLE_ACCOUNTS in step with incoming data. saveProbableAccount replaces the row with
 * the same id, and deleteProbableAccount drops each account whose id is not a key of the given
 * SparseArray. listAllProbableAccounts filters and orders accounts by the verification states of
 * their PROBABLE_PATIENT_ACCOUNT rows.
 */
package com.hh.rnhealthhub.data.daos;

import android.util.SparseArray;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.ProbableAccountBo;

import java.util.List;

@Dao
public abstract class ProbableAccountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAccount(ProbableAccountBo account);

    @Delete
    abstract void deleteAccount(ProbableAccountBo account);

    @Query("SELECT * FROM PROBABLE_ACCOUNTS WHERE PROBABLE_ACCOUNT_ID NOT IN(:ids)")
    abstract List<ProbableAccountBo> findAccountsNotIn(String[] ids);

    @Delete
    abstract void deleteAccounts(List<ProbableAccountBo> list);

    /**
     * Counts, per account, the patient rows with VERIFICATION_STATUS 1, 3 or anything else.
     * Position is 1 when Verified > 0 and Others = 0. Remove is 1 when only Ignored rows exist.
     * Rows with Remove 1 are dropped, and so are accounts with no patient rows, since their NULL
     * Remove fails = 0. For example, statuses 1,3 give Position 1 and sort after the Position 0
     * accounts, 1,2 give Position 0, and 3,3 give Remove 1. Ties sort by newest UPDATED_AT.
     */
    @Query("SELECT PA.* FROM PROBABLE_ACCOUNTS " +
            "AS PA LEFT JOIN"+
            "\n (\n "+
            " SELECT RES.PROBABLE_ACCOUNT_REFERENCE_ID , RES.Verified, RES.Ignored, RES.Others ,\n" +
            "  CASE WHEN SUM(CASE WHEN RES.Verified > 0 AND (RES.Others = 0 AND RES.Ignored >= 0 ) THEN 1 ELSE 0 END)  > 0 THEN 1 ELSE 0 END Position,\n" +
            "  CASE WHEN SUM(CASE WHEN RES.Ignored > 0 AND (RES.Verified = 0 AND  RES.Others = 0) THEN 1 ELSE 0 END)  > 0 THEN 1 ELSE 0 END Remove\n" +
            "  FROM \n  (\n   SELECT PROBABLE_ACCOUNT_REFERENCE_ID , \n" +
            "   SUM( CASE WHEN VERIFICATION_STATUS = 1 THEN 1 ELSE 0 END)  AS  Verified,\n" +
            "   SUM( CASE WHEN VERIFICATION_STATUS = 3 THEN 1 ELSE 0 END)  AS  Ignored,\n" +
            "   SUM( CASE WHEN VERIFICATION_STATUS NOT IN(1, 3) THEN 1 ELSE 0 END)  AS  Others \n" +
            "   FROM PROBABLE_PATIENT_ACCOUNT \n" +
            "   GROUP BY PROBABLE_ACCOUNT_REFERENCE_ID\n" +
            "  ) AS RES\n" +
            "  GROUP BY PROBABLE_ACCOUNT_REFERENCE_ID\n" +
            " )  AS F_RES ON  PA.PROBABLE_ACCOUNT_ID = F_RES.PROBABLE_ACCOUNT_REFERENCE_ID\n" +
            "    WHERE F_RES.Remove = 0\n" +
            " ORDER BY IFNULL(F_RES.Position,0), PA.UPDATED_AT DESC")
    public abstract List<ProbableAccountBo> listAllProbableAccounts();

    @Query("SELECT * FROM PROBABLE_ACCOUNTS WHERE PROBABLE_ACCOUNT_ID = :probableAccountID LIMIT 1")
    public abstract ProbableAccountBo getProbableAccountById(int probableAccountID);

    /**
     * Deletes the row with the same id before inserting, so the write replaces it instead of
     * adding a second row.
     */
    public void saveProbableAccount(ProbableAccountBo bo){
        final ProbableAccountBo oldBo = getProbableAccountById(bo.getProbableAccountID());
        if(oldBo != null){
            deleteAccount(oldBo);
        }
        insertAccount(bo);
    }

    /**
     * Only the keys are used, never the lists. For example, keys 4 and 9 build "4,9", which splits
     * back to {"4","9"}, and every account other than 4 and 9 is deleted.
     */
    public void deleteProbableAccount(SparseArray<List<Integer>> listArray){
        String ids = "";
        for (int i = 0; i < listArray.size(); i++) {
            if(i == 0){
                ids = ids + listArray.keyAt(i);
            }else {
                ids = ids + "," + listArray.keyAt(i);
            }
        }
        String[] idsList = ids.split(",");
        List<ProbableAccountBo> boList = findAccountsNotIn(idsList);
        deleteAccounts(boList);
    }
}
