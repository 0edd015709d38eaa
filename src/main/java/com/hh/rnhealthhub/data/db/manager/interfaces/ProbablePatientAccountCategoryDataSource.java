/*
 * Declares storage for probable patient account categories. Deletion takes the same SparseArray of
 * integer id lists used by the other probable-account sources. Locked records can be counted per
 * category or tested for across the whole store.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import android.util.SparseArray;

import com.hh.rnhealthhub.data.bo.ProbablePatientAccountCategoryBO;

import java.util.List;

public interface ProbablePatientAccountCategoryDataSource {
     void deleteProbablePatientAccountCategory(SparseArray<List<Integer>> activeAccountsSparseArray) ;
     void saveProbablePatientAccountCategory(ProbablePatientAccountCategoryBO probablePatientAccountCategoryBO);
     /**
      * A single category is found by three integers together: category id, reference category and
      * patient account id.
      */
     ProbablePatientAccountCategoryBO getProbablePatientAccountCategoryWithCategoryID(int categoryID, int referenceCategory, int patientAccountId);

     int getLockRecordsCountByCategoryID(int categoryId);
     boolean containsLockRecords();
}
