/*
 * Room row in PARTNERS holding a partner's name, an ad banner path and a reference id. referenceId
 * starts at 0 while the two strings start null, and the setters store values as given without
 * checks.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "PARTNERS")
public class PartnerBo extends BaseBo {

  @ColumnInfo(name = "NAME")
  private String  name;

  @ColumnInfo(name = "REFERENCE_ID")
  @Nullable
  private Integer referenceId = 0;

  @ColumnInfo(name = "AD_BANNER_PATH")
  private String  adBannerPath;

  public String getAdBannerPath() {
    return adBannerPath;
  }

  public String getName() {
    return name;
  }

  public Integer getReferenceId() {
    return referenceId;
  }

  public void setAdBannerPath(String adBannerPath) {
    this.adBannerPath = adBannerPath;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setReferenceId(Integer referenceId) {
    this.referenceId = referenceId;
  }
}
