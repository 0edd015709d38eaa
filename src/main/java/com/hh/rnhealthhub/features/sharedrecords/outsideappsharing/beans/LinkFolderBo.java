/*
 * Room entity mapped to the LINK_FOLDERS table, with each field stored under the column name given
 * in its annotation, plus whatever BaseBo contributes. The nullable link id, view and expiry
 * columns default to 0, and the constructor sets isPartnerShare to 0. A freshly built row is
 * therefore a non-partner share with zero views, a zero link id and a zero expiry. getValidTime
 * wraps validTill as a Date.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.hh.rnhealthhub.data.bo.BaseBo;

import java.util.Date;

@Entity(tableName = "LINK_FOLDERS")
public class LinkFolderBo extends BaseBo {


    @ColumnInfo(name = "APP_NAME")
    private String appName;

    @ColumnInfo(name = "ICON_URL")
    private String iconUrl;

    /**
     * Meant to hold 0 or 1 per the constants below, though the setter accepts any Integer,
     * including null.
     */
    @ColumnInfo(name = "IS_PARTNER_SHARE")
    private Integer isPartnerShare;

    @ColumnInfo(name = "LINK")
    private String link;

    @ColumnInfo(name = "LINK_ID")
    @Nullable
    private Integer linkId = 0;

    @ColumnInfo(name = "PARTNER_ID")
    private String partnerId;

    @ColumnInfo(name = "PARTNER_MOBILE_NO")
    private String partnerMobileNo;

    @ColumnInfo(name = "PARTNER_NAME")
    private String partnerName;

    @ColumnInfo(name = "PASS_CODE")
    private String passCode;


    @ColumnInfo(name = "NO_OF_VIEWS")
    @Nullable
    private Integer views = 0;

    /**
     * getValidTime reads this as milliseconds, since java.util.Date takes milliseconds; the
     * default 0 gives the epoch instant itself.
     */
    @ColumnInfo(name = "VALID_TILL")
    @Nullable
    private Long validTill = 0L;

    /**
     * Room does not persist static fields, so neither constant becomes a column with or without
     * this annotation.
     */
    @Ignore
    public static final int IS_PARTNER_SHARE_FALSE = 0;
    public static final int IS_PARTNER_SHARE_TRUE = 1;

    /**
     * Sets isPartnerShare explicitly because, unlike the other defaulted columns, its field has no
     * initialiser.
     */
    public LinkFolderBo() {
        super();
        isPartnerShare = IS_PARTNER_SHARE_FALSE;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getIsPartnerShare() {
        return isPartnerShare;
    }

    public String getLink() {
        return link;
    }

    @Nullable
    public Integer getLinkId() {
        return linkId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerMobileNo() {
        return partnerMobileNo;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPassCode() {
        return passCode;
    }

    @Nullable
    public Long getValidTill() {
        return validTill;
    }

    /**
     * Unboxes validTill, so it throws NullPointerException after setValidTill(null); the default 0
     * maps to the epoch instant.
     */
    public Date getValidTime() {
        return new Date(validTill);
    }

    @Nullable
    public Integer getViews() {
        return views;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsPartnerShare(Integer isPartnerShare) {
        this.isPartnerShare = isPartnerShare;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(@Nullable Integer linkId) {
        this.linkId = linkId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerMobileNo(String partnerMobileNo) {
        this.partnerMobileNo = partnerMobileNo;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public void setValidTill(@Nullable Long validTill) {
        this.validTill = validTill;
    }

    public void setViews(@Nullable Integer views) {
        this.views = views;
    }
}
