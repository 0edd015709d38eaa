/*
 * Room entity for the WALLET_ACCOUNTS table holding an account type code, a username stored
 * encrypted through its paired accessors, a password and three timestamps kept as epoch
 * milliseconds. The Date getters wrap those millis in java.util.Date. getAccountTypeEnm maps the
 * stored code to a WalletAccountEnm through getById.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.helpers.WalletAccountEnm;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;

import java.util.Date;

@Entity(tableName = "WALLET_ACCOUNTS")
public class WalletAccountBo extends BaseBo {
    @Nullable
    @ColumnInfo(name = "REFERENCE_ID")
    private Integer referenceId= 0;
    @Nullable
    @ColumnInfo(name = "ACCOUNT_TYPE")
    private Integer accountType = 0;
    @ColumnInfo(name = "USERNAME")
    private String username;
    @ColumnInfo(name = "PASSWORD")
    private String password;
    /**
     * A value of 0 means no sync time is set; getLastSyncedAtTime turns 0 or any lower value into
     * null.
     */
    @Nullable
    @ColumnInfo(name = "LAST_SYNCED_AT") // This is in millis
    private Long lastSyncedAt = 0L;
    @Nullable
    @ColumnInfo(name = "CREATED_AT") // This is in millis
    private Long createdAtTime = 0L;
    @Nullable
    @ColumnInfo(name = "UPDATED_AT") // This is in millis
    private Long updatedAtTime = 0L;

    public Integer getAccountType() {
        return accountType;
    }

    public WalletAccountEnm getAccountTypeEnm() {
        return WalletAccountEnm.getById(getAccountType());
    }

    /**
     * Wraps the millis directly, so the default of 0 gives the start of the epoch rather than
     * null, unlike getLastSyncedAtTime.
     */
    public Date getCreatedAt() {
        return (new Date(createdAtTime));
    }

    public Long getCreatedAtTime() {
        return createdAtTime;
    }

    /**
     * Decrypts with the same algorithm that setEncryptedUsername uses. If decryption throws, the
     * message is logged and the stored value is returned.
     */
    public String getDecryptedUsername() {
        try {
            return EncryptionHandler.decrypt(getUsername(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getUsername();
        }
    }

    public Long getLastSyncedAt() {
        return lastSyncedAt;
    }

    /**
     * Returns null for 0 or negative values; for example, 0 gives null while 1000 gives a Date one
     * second after the epoch.
     */
    public Date getLastSyncedAtTime() {
        if (lastSyncedAt > 0) {
            try {
                long timeInMillis = lastSyncedAt;
                return (new Date(timeInMillis));
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getPassword() {
        return password;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    /**
     * Works like getCreatedAt: an unset time of 0 gives the start of the epoch.
     */
    public Date getUpdatedAt() {
        return (new Date(updatedAtTime));
    }

    public Long getUpdatedAtTime() {
        return updatedAtTime;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setCreatedAtTime(Long createdAtTime) {
        this.createdAtTime = createdAtTime;
    }

    /**
     * If encryption throws, only the message is logged and username keeps its previous value.
     */
    public void setEncryptedUsername(String data) {
        try {
            setUsername(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setLastSyncedAt(Long lastSyncedAt) {
        this.lastSyncedAt = lastSyncedAt;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setUpdatedAtTime(Long updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
