/*
 * Reads and writes PROBABLE_PATIENT_ACCOUNT rows, which are identified by a probable account
 * reference id together with a sync account id. Room supplies the annotated abstract methods. Two
 * concrete methods build on them: deleteProbablePatientAccount prunes every row absent from a map
 * of reference ids to sync ids, and saveProbablePatientAccount inserts a new row, or rewrites an
 * existing one only when its hash differs.
 */
package com.hh.rnhealthhub.data.daos;

import android.util.SparseArray;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.ProbablePatientAccountBO;

import java.util.List;

@Dao
public abstract class ProbablePatientAccountDao {

    /**
     * The array expands to one placeholder per element, and the strings are bound as text.
     */
    @Query("SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID NOT IN(:ids)")
    abstract List<ProbablePatientAccountBO> getProbablePatientAccountsExcludingReferenceIds(String[] ids);

    @Delete
    abstract void deleteProbablePatientAccounts(List<ProbablePatientAccountBO> accounts);

    /**
     * Used once per reference id by deleteProbablePatientAccount, to find that reference's rows
     * whose sync ids are not kept.
     */
    @Query("SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :probableAccountReferenceId AND SYNC_ACCOUNT_ID NOT IN(:syncAccountIDs)")
    abstract List<ProbablePatientAccountBO> getProbablePatientAccountsExcludingSyncAccounts(int probableAccountReferenceId, Integer[] syncAccountIDs);

    /**
     * Works in two passes. For each key, it deletes that reference's rows whose sync id is not in
     * the key's list; then it deletes every row whose reference id is not any key. Example:
     * {10:[1,2], 20:[5]} removes rows of 10 other than sync 1 and 2, rows of 20 other than sync 5,
     * then all rows with a reference other than "10" or "20".
     */
    public void deleteProbablePatientAccount(SparseArray<List<Integer>> probableReferenceAccMap) {

        String probableReferenceAccountIDs ="";

        for(int i = 0; i < probableReferenceAccMap.size(); i++){

            int referenceAccountID = probableReferenceAccMap.keyAt(i);
            // keyAt(i) and then get on that key returns the list of sync ids to keep for this
            // reference.
            List<Integer> syncAccountIDs = probableReferenceAccMap.get(referenceAccountID);//specific account[] SIDs in ref_acc
            Integer[] syncAccountIdArray = syncAccountIDs.toArray(new Integer[syncAccountIDs.size()]);

            List<ProbablePatientAccountBO> patientAccountBOs = getProbablePatientAccountsExcludingSyncAccounts(referenceAccountID, syncAccountIdArray);

            deleteProbablePatientAccounts(patientAccountBOs);

            // The first id is added without a comma, so the joined string splits back into exactly
            // the keys: "10,20" becomes ["10","20"].
            if(i==0) {
                probableReferenceAccountIDs = probableReferenceAccountIDs + referenceAccountID;
            } else {
                probableReferenceAccountIDs = probableReferenceAccountIDs + "," +referenceAccountID;
            }

        }

        String [] referenceAccountIDArray = probableReferenceAccountIDs.split(",");

        List<ProbablePatientAccountBO> accountBOs = getProbablePatientAccountsExcludingReferenceIds(referenceAccountIDArray);

        deleteProbablePatientAccounts(accountBOs);
    }

    @Query("SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :mProbableAccId AND VERIFICATION_STATUS = :verificationStatus ORDER BY VERIFICATION_STATUS DESC, UPDATED_AT DESC")
    public abstract List<ProbablePatientAccountBO> listProbablePatientAccounts(String mProbableAccId, Integer verificationStatus);

    @Query("SELECT * from PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :probableAccountID AND SYNC_ACCOUNT_ID = :syncAccountID LIMIT 1")
    public abstract ProbablePatientAccountBO getProbablePatientAccount(int probableAccountID, int syncAccountID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(ProbablePatientAccountBO probablePatientAccountBO);

    /**
     * Returns true when a write happened: either an insert for a new reference and sync pair, or
     * an update when the stored hash differs. It returns false when the hashes are equal, and
     * leaves the row untouched. intValue is compared because == on two Integer objects compares
     * references.
     */
    public boolean saveProbablePatientAccount(ProbablePatientAccountBO probablePatientAccountBO) {

        ProbablePatientAccountBO olderPatient = getProbablePatientAccount(probablePatientAccountBO.getProbableAccountReferenceId(), probablePatientAccountBO.getSyncAccountID());
        if(olderPatient != null) {
            // check hash value and parse only if it is updated
            if(olderPatient.getHash().intValue() != probablePatientAccountBO.getHash().intValue()) {
                // The update matches on the same two keys used by the lookup, so it rewrites the
                // existing row in place instead of adding a new one.
                updateProbablePatientAccount(probablePatientAccountBO.getUserID(),
                        probablePatientAccountBO.getPatientID(),
                        probablePatientAccountBO.getMaskPatientID(),
                        probablePatientAccountBO.getPatientName(),
                        probablePatientAccountBO.getVerificationStatus(),
                        probablePatientAccountBO.getHash(),
                        probablePatientAccountBO.getProbableAccountReferenceId(),
                        probablePatientAccountBO.getSyncAccountID());
                return true;
            }
        }else {
            save(probablePatientAccountBO);
            return true;
        }

        return false;
    }

    /**
     * COUNT(MASK_PATIENT_ID) counts only rows where that column is not NULL.
     */
    @Query("SELECT COUNT(MASK_PATIENT_ID) AS TOTAL_COUNT FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :probableAccountRefid AND VERIFICATION_STATUS = :verificationStatus")
    public abstract int getNoOfPatients(int probableAccountRefid, int verificationStatus);

    @Query("SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE SYNC_ACCOUNT_ID = :syncAccountID LIMIT 1")
    public abstract ProbablePatientAccountBO getProbablePatientAccounttBySyncAccountId (int syncAccountID);

    /**
     * There is no WHERE clause, so this sets the same status on every row in the table.
     */
    @Query("UPDATE PROBABLE_PATIENT_ACCOUNT SET VERIFICATION_STATUS= :verificationStatus")
    public abstract void updateVerificationStatusFlag(int verificationStatus);

    @Query("UPDATE PROBABLE_PATIENT_ACCOUNT SET USER_ID= :userId, PATIENT_ID = :patientId, MASK_PATIENT_ID = :maskPatientID, PATIENT_NAME = :patientName, VERIFICATION_STATUS = :verificationStatus, HASH_CODE = :hashCode  WHERE PROBABLE_ACCOUNT_REFERENCE_ID = :probableAccountID AND SYNC_ACCOUNT_ID = :syncAccountID")
    abstract void updateProbablePatientAccount(String userId, String patientId, String maskPatientID, String patientName, int verificationStatus, int hashCode, int probableAccountID, int syncAccountID);
}
