/*
 * Declares storage for wallet accounts: save through two methods, list all or only those having
 * records, look up by reference id or by integer type, and delete one by reference id or all.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.WalletAccountBo;

import java.util.List;

public interface WalletAccountSource {
    void deleteAllAccounts();
    List<WalletAccountBo> listAllAccounts();
    void saveAccount(WalletAccountBo walletAccountBo);
    WalletAccountBo getAccountByReferenceId(int referenceId);
    void deleteAccountByReferenceId(int referenceId);

    WalletAccountBo getAccountByType(int type);

    void save(WalletAccountBo walletAccountBo);

    List<WalletAccountBo> getWalletAccountsHavingRecords();
}
