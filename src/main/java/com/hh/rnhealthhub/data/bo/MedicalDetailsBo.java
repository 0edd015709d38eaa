/*
 * Room row in MEDICAL_DETAILS storing one medical fact as two strings, the information type and
 * its value, both null until set.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "MEDICAL_DETAILS")
public class MedicalDetailsBo extends BaseBo {

  @ColumnInfo(name = "MEDICAL_INFORMATION_TYPE")
  private String infoType;

  @ColumnInfo(name = "MEDICAL_VALUE")
  private String value;

  public String getInfoType() {
    return infoType;
  }

  public String getValue() {
    return value;
  }

  public void setInfoType(String infoType) {
    this.infoType = infoType;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
