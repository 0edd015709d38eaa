package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.WalletAccountBo;

import java.util.List;

/**
 * Room DAO for WALLET_ACCOUNTS.
 */
@Dao
public abstract class WalletAccountDao {

    /**
     * Records with ASSOCIATED_ACCOUNT_ID 0 are excluded, so only accounts referenced by a
     * non-zero account id are listed.
     */
    @Query("SELECT DISTINCT * FROM WALLET_ACCOUNTS WHERE REFERENCE_ID IN (SELECT ASSOCIATED_ACCOUNT_ID FROM RECORDS WHERE ASSOCIATED_ACCOUNT_ID != 0)")
    public abstract List<WalletAccountBo> getWalletAccountsHavingRecords();
}
