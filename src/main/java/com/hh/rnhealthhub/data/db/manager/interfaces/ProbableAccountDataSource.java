/*
 * Declares storage for probable accounts: save, list all, fetch by reference user id, and delete
 * by a SparseArray that maps integer keys to lists of integer ids.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import android.util.SparseArray;

import com.hh.rnhealthhub.data.bo.ProbableAccountBo;

import java.util.List;

public interface ProbableAccountDataSource {

    void deleteProbableAccount(SparseArray<List<Integer>> activeAccountsSparseArray);

    void saveProbableAccount(ProbableAccountBo probableAccountBo);

    List<ProbableAccountBo> listAllProbableAccounts();

    ProbableAccountBo getProbableAccountById(int referenceUserId);

}
