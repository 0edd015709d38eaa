/*
 * Room entity for FOLDER_INVITATIONS rows: an invitee's name, mobile number and country code, the
 * folder, user, reference and status ids, and created and updated dates. Name and mobile number
 * have encrypting setters and decrypting getters, both using EncryptionHandler with the
 * ImageDbEncryptionAlgo instance, alongside plain setters and getters that store and return the
 * value as is.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.user.AuthDetails;

import java.util.Date;

@Entity(tableName = "FOLDER_INVITATIONS")
public class FolderInvitationBo extends BaseBo {

    private @ColumnInfo(name = "NAME") String name;
    private @ColumnInfo(name = "MOBILE") String mobileNo;
    private @ColumnInfo(name = "COUNTRY_CODE") String countryCode;
    private @ColumnInfo(name = "CREATED_AT") Date createdAt;
    private @ColumnInfo(name = "UPDATED_AT") Date updatedAt;
    private @ColumnInfo(name = "REFERENCE_ID") @Nullable Integer referenceId = 0;
    private @ColumnInfo(name = "USER_ID") @Nullable Integer userId = 0;
    private @ColumnInfo(name = "FOLDER_ID") @Nullable Integer folderId = 0;
    private @ColumnInfo(name = "STATUS_ID") @Nullable Integer statusId = 0;

    /**
     * Sets the four id columns to 0, the same as their field defaults; the dates stay null until
     * set.
     */
    public FolderInvitationBo(){
        referenceId = 0;
        userId = 0;
        folderId = 0;
        statusId = 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDecryptedMobileNo() {
        try {
            // On any exception the message is printed and the stored value is returned as it is
            // instead.
            return EncryptionHandler.decrypt(getMobileNo(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getMobileNo();
        }
    }

    public String getDecryptedName() {
        try {
            // Same fallback as getDecryptedMobileNo: a failure returns the stored name as it is.
            return EncryptionHandler.decrypt(getName(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getName();
        }
    }

    /**
     * Shows the decrypted name, falling back to the stored name if decryption fails.
     */
    public String getDisplayName(){
        return getDecryptedName();
    }

    public Integer getFolderId() {
        return folderId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean myself() {
        // Compares referenceId, not userId, with AuthDetails.userId as strings ignoring case, e.g.
        // referenceId 7 matches "7".
        return AuthDetails.userId.equalsIgnoreCase("" + referenceId);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEncryptedMobileNo(String mobileNo) {
        try {
            // If encryption fails, the message is printed and mobileNo keeps its previous value;
            // nothing is stored for this call.
            setMobileNo(EncryptionHandler.encrypt(mobileNo, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedName(String name) {
        try {
            // Unlike setEncryptedMobileNo, a failed encryption stores the name in plain form, so
            // getDecryptedName later returns it as is if decryption also fails.
            setName(EncryptionHandler.encrypt(name, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
            setName(name);
        }
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
