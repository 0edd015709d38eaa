/*
 * Room row for table FOLDER_RECORDS_REL that pairs a folder id with a record id, plus a reference
 * id and creation and update times kept as epoch milliseconds. Each column is a nullable boxed
 * number that starts at 0 until a setter or Room overwrites it.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.Date;

@Entity(tableName = "FOLDER_RECORDS_REL")
public class FolderRecordRelBo extends BaseBo {

  @ColumnInfo(name = "REFERENCE_ID")
  @Nullable
  private Integer referenceId = 0;

  @ColumnInfo(name = "FOLDER_ID")
  @Nullable
  private Integer folderId = 0;

  @ColumnInfo(name = "RECORD_ID")
  @Nullable
  private Integer recordId = 0;

  @ColumnInfo(name = "CREATED_AT")
  @Nullable
  private Long   createdAt = 0L;

  @ColumnInfo(name = "UPDATED_AT")
  @Nullable
  private Long   updatedAt = 0L;

  public Long getCreatedAt() {
    return createdAt;
  }

  /**
   * Wraps createdAt in a Date. The default 0 gives the epoch start, and a null createdAt fails on
   * unboxing because new Date takes a long.
   */
  public Date getCreatedAtTime() {
    return new Date(createdAt);
  }

  public Integer getFolderId() {
    return folderId;
  }

  public Integer getRecordId() {
    return recordId;
  }

  public Integer getReferenceId() {
    return referenceId;
  }

  public Long getUpdatedAt() {
    return updatedAt;
  }

  public void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  public void setFolderId(Integer folderId) {
    this.folderId = folderId;
  }

  public void setRecordId(Integer recordId) {
    this.recordId = recordId;
  }

  public void setReferenceId(Integer referenceId) {
    this.referenceId = referenceId;
  }

  public void setUpdatedAt(Long updatedAt) {
    this.updatedAt = updatedAt;
  }
}
