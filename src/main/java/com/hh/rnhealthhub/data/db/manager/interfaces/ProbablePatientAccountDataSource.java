/*
 * Declares storage for probable patient accounts: look up by probable and reference patient ids or
 * by synced account id, list by patient name and gender, count patients, and update a verification
 * flag with no arguments.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import android.util.SparseArray;

import com.hh.rnhealthhub.data.bo.ProbablePatientAccountBO;

import java.util.List;

public interface ProbablePatientAccountDataSource {
     void deleteProbablePatientAccount(SparseArray<List<Integer>> activeAccountsSparseArray);

     void save(ProbablePatientAccountBO probablePatientAccountBO);

     List<ProbablePatientAccountBO> listProbablePatientAccounts(String patientName, Integer gender);

     void updateVerificationStatusFlag();

     ProbablePatientAccountBO getProbablePatientAccount(int probablePatientId, int referencePatientId);

     ProbablePatientAccountBO getProbablePatientAccountBySyncAccountId(int accountId);

     /**
      * Unlike save, this variant hands a boolean result back to the caller.
      */
     boolean saveProbablePatientAccount(ProbablePatientAccountBO probablePatientBO);

     int getNoOfPatients(int patientId);
}
