/*
 * Room row in NOTIFICATIONS describing one event: action type and id, initiator, record, an order
 * id and order reference, and a creation time in epoch milliseconds. The only constructor takes
 * the four core ids and stamps the time itself. The order fields are filled through setters
 * afterwards.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "NOTIFICATIONS")
public class NotificationBo extends BaseBo {

  @ColumnInfo(name = "ACTION_TYPE")
  @Nullable
  private Integer actionType = 0;

  @ColumnInfo(name = "INITIATOR_ID")
  @Nullable
  private Integer initiatorId = 0;

  @ColumnInfo(name = "RECORD_ID")
  @Nullable
  private Integer recordId = 0;

  @ColumnInfo(name = "CREATED_TIME")
  @Nullable
  private Long    createdTime = 0L;

  @ColumnInfo(name = "ACTION_ID")
  @Nullable
  private Integer actionId = 0;
  
  /**
   * Unlike the other id columns, orderId has no 0 default and stays null until set; orderRefId is
   * the same.
   */
  @ColumnInfo(name = "ORDER_ID")
  @Nullable
  private Integer orderId;

  @ColumnInfo(name = "ORDER_REF_ID")
  @Nullable
  private String orderRefId;

  /**
   * Arguments are stored as given, so a null id replaces the field's 0 default.
   */
  public NotificationBo(Integer actionType, Integer initiatorId, Integer recordId, Integer actionId) {
    super();
    this.actionId = actionId;
    this.actionType = actionType;
    this.initiatorId = initiatorId;
    this.recordId = recordId;
    // Stamps the current wall-clock time in milliseconds, so callers never pass a creation time;
    // setCreatedTime can still replace it later.
    this.createdTime = System.currentTimeMillis();
  }

  public Integer getActionId() {
    return actionId;
  }

  public Integer getActionType() {
    return actionType;
  }

  public Long getCreatedTime() {
    return createdTime;
  }

  public Integer getInitiatorId() {
    return initiatorId;
  }

  public Integer getOrderId() {
    return orderId;
  }

  @Nullable
  public String getOrderRefId() {
    return orderRefId;
  }

  public Integer getRecordId() {
    return recordId;
  }

  public void setActionId(Integer actionId) {
    this.actionId = actionId;
  }

  public void setActionType(Integer actionType) {
    this.actionType = actionType;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  public void setInitiatorId(Integer initiatorId) {
    this.initiatorId = initiatorId;
  }

  public void setOrderId(Integer orderId) {
    this.orderId = orderId;
  }

  public void setOrderRefId(@Nullable String orderRefId) {
    this.orderRefId = orderRefId;
  }

  public void setRecordId(Integer recordId) {
    this.recordId = recordId;
  }

}
