/*
 * Room row in PROBABLE_ACCOUNTS describing an account: its id, name, logo URL, partner URL, unlock
 * tip and message, and creation and update times in epoch milliseconds. Some accessor names differ
 * from the field names, such as getLogoURL for logoUrl and getProbableAccountID for
 * probableAccountId.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "PROBABLE_ACCOUNTS")
public class ProbableAccountBo extends BaseBo {

  @ColumnInfo(name = "LOGO_URL")
  private String  logoUrl;

  @ColumnInfo(name = "NAME")
  private String  name;

  /**
   * Defaults to 0, as do the two time columns, while every string column starts null.
   */
  @Nullable
  @ColumnInfo(name = "PROBABLE_ACCOUNT_ID")
  private Integer probableAccountId = 0;

  @Ignore
  private int     noOfPatients;

  @ColumnInfo(name = "UNLOCK_ACCOUNT_TIP")
  private String  unlockAccountTip;

  @ColumnInfo(name = "UNLOCK_ACCOUNT_MSG")
  private String  unlockAccountMsg;

  @Nullable
  @ColumnInfo(name = "CREATED_AT")
  private Long    createdAtTime = 0L;
  
  @Nullable
  @ColumnInfo(name = "UPDATED_AT")
  private Long    updatedAtTime = 0L;

  @ColumnInfo(name = "PARTNER_URL")
  private String  partnerUrl;

  public Long getCreatedAtTime() {
    return createdAtTime;
  }

  public String getLogoURL() {
    return logoUrl;
  }

  public String getName() {
    return name;
  }

  public int getNoOfPatients() {
    return noOfPatients;
  }

  public String getPartnerUrl() {
    return partnerUrl;
  }

  public Integer getProbableAccountID() {
    return probableAccountId;
  }

  public String getUnlockAccountMsg() {
    return unlockAccountMsg;
  }

  public String getUnlockAccountTip() {
    return unlockAccountTip;
  }

  public Long getUpdatedAtTime() {
    return updatedAtTime;
  }

  public void setCreatedAtTime(Long createdAt) {
    this.createdAtTime = createdAt;
  }

  public void setLogoURL(String logo_url) {
    this.logoUrl = logo_url;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNoOfPatients(int noOfPatients) {
    this.noOfPatients = noOfPatients;
  }

  public void setPartnerUrl(String partnerUrl) {
    this.partnerUrl = partnerUrl;
  }

  public void setProbableAccountID(Integer probable_account_id) {
    this.probableAccountId = probable_account_id;
  }

  public void setUnlockAccountMsg(String unlockAccountMsg) {
    this.unlockAccountMsg = unlockAccountMsg;
  }

  public void setUnlockAccountTip(String unlockAccountTip) {
    this.unlockAccountTip = unlockAccountTip;
  }

  public void setUpdatedAtTime(Long updatedAt) {
    this.updatedAtTime = updatedAt;
  }
}
