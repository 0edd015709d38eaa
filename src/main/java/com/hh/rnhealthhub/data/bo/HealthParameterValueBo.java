/*
 * Room row for HEALTH_PARAMETER_VALUES holding one reading: a Double value for a parameter id and
 * a user id, a reference id, the Date it was added and a view status. The two static constants are
 * the view-status codes, and @Ignore keeps them out of the table.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Date;

@Entity(tableName = "HEALTH_PARAMETER_VALUES")
public class HealthParameterValueBo extends BaseBo {

  @Ignore
  public static final int VIEW_STATUS_NOT_VIEWED = 1;
  @Ignore
  public static final int VIEW_STATUS_VIEWED = 2;

  /**
   * Unlike the boxed columns, addedAt has no default and stays null until set.
   */
  @ColumnInfo(name = "ADDED_AT")
  private Date    addedAt;

  @ColumnInfo(name = "PARAMETER_ID")
  @Nullable
  private Integer parameterId = 0;

  @ColumnInfo(name = "USER_ID")
  @Nullable
  private Integer userId = 0;

  @ColumnInfo(name = "PARAM_VALUE")
  @Nullable
  private Double  value = 0d;

  @ColumnInfo(name = "REFERENCE_ID")
  @Nullable
  private Integer referenceId = 0;

  /**
   * Defaults to 1, which equals VIEW_STATUS_NOT_VIEWED, so a new reading counts as unviewed until
   * it is set to VIEW_STATUS_VIEWED (2).
   */
  @ColumnInfo(name = "VIEW_STATUS_ID")
  @Nullable
  private Integer viewStatusId = 1;

  public Date getAddedAt() {
    return addedAt;
  }

  public Integer getParameterId() {
    return parameterId;
  }

  public Integer getReferenceId() {
    return referenceId;
  }

  public Integer getUserId() {
    return userId;
  }

  public Double getValue() {
    return value;
  }

  public Integer getViewStatusId() {
    return viewStatusId;
  }

  public void setAddedAt(Date addedAt) {
    this.addedAt = addedAt;
  }

  public void setParameterId(Integer parameterId) {
    this.parameterId = parameterId;
  }

  public void setReferenceId(Integer referenceId) {
    this.referenceId = referenceId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public void setValue(Double value) {
    this.value = value;
  }

  public void setViewStatusId(Integer viewStatusId) {
    this.viewStatusId = viewStatusId;
  }
}
