/*
 * Lists the linked wallet accounts, each with a display name and a drawable resource, with ids
 * taken from declaration order plus one. getById never throws: for 0 or an out-of-range id it logs
 * the error through Debug and falls back to srlDignostics. getIdByName does the reverse lookup.
 */
package com.hh.rnhealthhub.data.helpers;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;

public enum WalletAccountEnm {
    srlDignostics("SRL Diagnostics", R.drawable.srl);

    private String name;
    private int image;

    WalletAccountEnm(String name, int image) {
        this.name = name;
        this.image = image;
    }

    /**
     * With the single constant, getById(1) reads index 0. Any other id, such as 5 or -3, hits the
     * catch block and also returns srlDignostics.
     */
    public static WalletAccountEnm getById(int id) {
        if (id == 0) {
            return srlDignostics;
        }

        try {
            return WalletAccountEnm.values()[id - 1];
        } catch (Exception e) {
            Debug.printException(e);
        }
        return srlDignostics;
    }

    /**
     * Matching is exact and case-sensitive. An unknown or null name returns -1.
     */
    public static int getIdByName(String itemName) {
        for (WalletAccountEnm walletAccountEnm : WalletAccountEnm.values()) {
            if (walletAccountEnm.getName().equals(itemName)) {
                return walletAccountEnm.getId();
            }
        }
        return -1;
    }

    public int getId() {
        return this.ordinal() + 1;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
