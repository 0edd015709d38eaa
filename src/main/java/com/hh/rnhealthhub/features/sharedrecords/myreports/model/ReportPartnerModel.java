/*
 * Extends the base listing row with a partner's id, name, description and timestamps. Only the
 * partner name is decrypted on read; the description and dates are returned as stored.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;

import java.util.Date;

public class ReportPartnerModel extends BaseHealthReportModel{

    private int partnerId;
    private String partnerName;
    private String description;
    private Date createAt;
    private Date updatedAt;

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Decrypts the stored name with the ImageDbEncryptionAlgo instance. If decryption throws, it
     * logs the message and returns the stored string unchanged, in the same way as the base
     * class's thumbnail path getter.
     */
    public String getPartnerName() {
        try {
            return EncryptionHandler.decrypt(partnerName, ImageDbEncryptionAlgo.getInstance());
        }catch (Exception e){
            Debug.print(e.getMessage());
            return partnerName;
        }
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
