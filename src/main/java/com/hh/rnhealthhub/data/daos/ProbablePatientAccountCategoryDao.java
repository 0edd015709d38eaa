/*
 * Keeps the PROBABLE_PATIENT_ACCOUNT_CATEGORY table in step with per-account record counts and
 * reports how many records sit under a given verification status. Room supplies the abstract
 * queries, and the concrete methods combine them. saveProbablePatientAccountCategory looks a row
 * up by reference, sync account and category, then either updates its count or inserts it.
 * deleteProbablePatientAccountCategory selects stale rows with two queries and hands them to
 * deleteList. The count queries join categories to PROBABLE_PATIENT_ACCOUNT on SYNC_ACCOUNT_ID and
 * sum CATEGORY_RECORD_COUNT.
 */
package com.hh.rnhealthhub.data.daos;

import android.util.SparseArray;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.ProbablePatientAccountCategoryBO;

import java.util.List;

@Dao
public abstract class ProbablePatientAccountCategoryDao {

    @Delete
    abstract void deleteList(List<ProbablePatientAccountCategoryBO> probableAccounts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(ProbablePatientAccountCategoryBO probablePatientAccountCategoryBO);

    @Query("SELECT * FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :probableAccountReferenceId AND" +
            " SYNC_ACCOUNT_ID NOT IN(:syncAccountIDs)")
    abstract List<ProbablePatientAccountCategoryBO> getCategoriesByReferenceAndSyncIds(int probableAccountReferenceId,
                                                                                       Integer[] syncAccountIDs);


    @Query("SELECT * FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY WHERE PROBABLE_ACCOUNT_REFERENCE_ID NOT IN(:ids)")
    abstract List<ProbablePatientAccountCategoryBO> getCategoriesNotInReferenceIds(String[] ids);


    /**
     * Deletes the categories whose sync account is not listed under their reference id,
     * and the categories of all reference ids that are not keys of the array.
     *
     * @param probableAccountCategorySparseArray SparseArray
     */
    public void deleteProbablePatientAccountCategory(SparseArray<List<Integer>> probableAccountCategorySparseArray) {
        // Reference ids are joined into a comma string and split again at the end; for example,
        // keys 5 and 9 give "5,9" and then {"5", "9"}, so the final delete removes rows under any
        // other reference id.
        String probableAccountReferenceIDInClause = "";
        for (int i = 0; i < probableAccountCategorySparseArray.size(); i++) {
            int probableAccountRefId = probableAccountCategorySparseArray.keyAt(i);
            // A key mapped to a null list would throw a NullPointerException at the toArray call
            // below.
            List<Integer> syncAccountIDList = probableAccountCategorySparseArray.get(probableAccountRefId);
            deleteList(getCategoriesByReferenceAndSyncIds(probableAccountRefId,
                    syncAccountIDList.toArray(new Integer[syncAccountIDList.size()])));
            if (i == 0) {
                probableAccountReferenceIDInClause += probableAccountRefId;
            } else {
                probableAccountReferenceIDInClause += ("," + probableAccountRefId);
            }
        }
        deleteList(getCategoriesNotInReferenceIds(probableAccountReferenceIDInClause.split(",")));
    }

    @Query("UPDATE PROBABLE_PATIENT_ACCOUNT_CATEGORY SET CATEGORY_RECORD_COUNT = :count " +
            "WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :probableAccountID AND SYNC_ACCOUNT_ID = :syncAccountID " +
            "AND CATEGORY_ID = :categoryID")
    abstract void updateCategoryCount(int count, int probableAccountID,
                                      int syncAccountID, int categoryID);


    /**
     * Because the join is on SYNC_ACCOUNT_ID alone, a category row is summed once for each
     * patient-account row with that sync id and the given status.
     */
    @Query("SELECT SUM(PC.CATEGORY_RECORD_COUNT) AS TOTAL_COUNT FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY AS PC " +
            "INNER JOIN PROBABLE_PATIENT_ACCOUNT AS PA ON PA.SYNC_ACCOUNT_ID = PC.SYNC_ACCOUNT_ID " +
            "WHERE PA.VERIFICATION_STATUS = :probableType")
    public abstract int containsLockRecords(int probableType);

    /**
     * Whether any records are in locked state (verification status 2)
     */
    public boolean containsLockRecords() {
        // True as soon as the summed record count under status 2 is at least 1.
        return (containsLockRecords(2) > 0);
    }

    public void saveProbablePatientAccountCategory(ProbablePatientAccountCategoryBO probablePatientAccountCategoryBO) {
        int probableAccountReferenceID = probablePatientAccountCategoryBO.getProbableAccountReferenceId();
        int syncAccountID = probablePatientAccountCategoryBO.getSyncAccountID();
        int categoryID = probablePatientAccountCategoryBO.getCategoryID();
        ProbablePatientAccountCategoryBO accountCategoryBO = getProbablePatientAccountCategoryWithCategoryID(probableAccountReferenceID
                , syncAccountID, categoryID);
        if (accountCategoryBO != null) {
            // Only the count is written when the row exists: a stored 4 with a new 6 triggers
            // updateCategoryCount(6, ...), equal counts write nothing, and other fields of the
            // passed object are not saved.
            int existingCategoryCount = accountCategoryBO.getCategoryCount();
            int newCategoryCount = probablePatientAccountCategoryBO.getCategoryCount();
            if (existingCategoryCount != newCategoryCount) {
                updateCategoryCount(newCategoryCount, probableAccountReferenceID, syncAccountID, categoryID);
            }
        } else {
            insert(probablePatientAccountCategoryBO);
        }
    }

    @Query("SELECT * from PROBABLE_PATIENT_ACCOUNT_CATEGORY WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :probableAccountID " +
            "AND SYNC_ACCOUNT_ID = :syncAccountID AND CATEGORY_ID = :categoryID LIMIT 1")
    public abstract ProbablePatientAccountCategoryBO getProbablePatientAccountCategoryWithCategoryID(int probableAccountID,
                                                                                                     int syncAccountID,
                                                                                                     int categoryID);

    /**
     * The caller supplies the full SQL, and Room returns the first column of the first result row
     * as the int.
     */
    @RawQuery
    public abstract int getAllLockRecordsCountByCategoryID(SupportSQLiteQuery query);


    /**
     * Same sum as containsLockRecords(int), narrowed to a single CATEGORY_ID.
     */
    @Query("SELECT SUM(PC.CATEGORY_RECORD_COUNT) AS TOTAL_COUNT FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY AS PC " +
            "INNER JOIN PROBABLE_PATIENT_ACCOUNT AS PA ON PA.SYNC_ACCOUNT_ID = PC.SYNC_ACCOUNT_ID " +
            "WHERE PA.VERIFICATION_STATUS = :probableType AND PC.CATEGORY_ID = :categoryID")
    public abstract int getLockRecordsCountByCategoryID(int probableType, int categoryID);

}
