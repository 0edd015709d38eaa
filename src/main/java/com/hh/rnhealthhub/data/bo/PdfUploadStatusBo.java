/*
 * Room row in PDFUPLOADSTATUS tracking one document upload: title, description, file path,
 * category, owner, folder, appointment, progress count, status, source and times. Static constants
 * give the codes for statusId and uploadedFrom. getCategory and getCategoryName turn the stored
 * categoryId into a RecordCategoryEnm by position. As an ICommonModel it tags itself "PBO".
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;

@Entity(tableName = "PDFUPLOADSTATUS")
public class PdfUploadStatusBo extends BaseBo implements ICommonModel {

  /**
   * Status codes are not in lifecycle order (failed 1, completed 2, in progress 3), and the
   * default statusId of 0 matches none of them.
   */
  @Ignore
  public static final int STATUS_COMPLETED = 2;

  @Ignore
  public static final int STATUS_FAILED = 1;

  @Ignore
  public static final int STATUS_IN_PROGRESS = 3;

  /**
   * Source codes for uploadedFrom are 1 for user and 2 for self digi; the default of 0 matches
   * neither.
   */
  @Ignore 
  public static final int UPLOADED_FROM_SELF_DIGI = 2;

  @Ignore 
  public static final int UPLOADED_FROM_USER = 1;

  @Nullable
  @ColumnInfo(name = "CATEGORY_ID")
  private Integer categoryId = 0;

  @ColumnInfo(name = "FILE_PATH")
  private String  filePath;

  @ColumnInfo(name = "DESCRIPTION")
  private String  description;

  @Nullable
  @ColumnInfo(name = "PROGRESS_COUNT")
  private Integer progressCount = 0;

  @ColumnInfo(name = "TITLE")
  private String  title;

  /**
   * The field is ownerId but the column is USER_ID, so queries must filter on USER_ID.
   */
  @Nullable
  @ColumnInfo(name = "USER_ID")
  private Integer ownerId = 0;

  @Nullable
  @ColumnInfo(name = "STATUS_ID")
  private Integer statusId = 0;

  @Nullable
  @ColumnInfo(name = "CREATED_AT")
  private Long    createdAtTime = 0L;

  @Nullable
  @ColumnInfo(name = "UPDATED_AT")
  private Long    updatedAtTime = 0L;

  @Nullable
  @ColumnInfo(name = "UPLOADED_FROM")
  private Integer uploadedFrom = 0;

  @ColumnInfo(name = "FOLDER_ID")
  private Integer folderId = 0;

  @ColumnInfo(name = "APPOINTMENT_ID")
  private Integer appointmentId = 0;

  public Integer getAppointmentId() {
    return appointmentId;
  }

  /**
   * Uses categoryId as an ordinal index into RecordCategoryEnm.values(), so categoryId 2 gives the
   * third constant. The id must be non-null and below the constant count, and reordering the enum
   * changes what stored rows mean.
   */
  public RecordCategoryEnm getCategory() {
    return RecordCategoryEnm.values()[categoryId];
  }

  public Integer getCategoryId() {
    return categoryId;
  }

  /**
   * Does the same ordinal lookup as getCategory, then returns that constant's name.
   */
  public String getCategoryName() {
    return RecordCategoryEnm.values()[categoryId].getName();
  }

  public Long getCreatedAtTime() {
    return createdAtTime;
  }

  public String getDescription() {
    return description;
  }

  public String getFilePath() {
    return filePath;
  }

  public Integer getFolderId() {
    return folderId;
  }

  public Integer getOwnerId() {
    return ownerId;
  }

  public Integer getProgressCount() {
    return progressCount;
  }

  public Integer getStatusId() {
    return statusId;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String getType() {
    return "PBO";
  }

  public Long getUpdatedAtTime() {
    return updatedAtTime;
  }

  public Integer getUploadedFrom() {
    return uploadedFrom;
  }

  public void setAppointmentId(Integer appointmentId) {
    this.appointmentId = appointmentId;
  }

  public void setCategoryId(Integer category) {
    categoryId = category;
  }

  public void setCreatedAtTime(Long createdAt) {
    this.createdAtTime = createdAt;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public void setFolderId(Integer folderId) {
    this.folderId = folderId;
  }

  public void setOwnerId(Integer ownerId) {
    this.ownerId = ownerId;
  }

  public void setProgressCount(Integer progressCount) {
    this.progressCount = progressCount;
  }

  public void setStatusId(Integer statusId) {
    this.statusId = statusId;
  }

  public void setTitle(String docName) {
    this.title = docName;
  }

  public void setUpdatedAtTime(Long updatedAt) {
    this.updatedAtTime = updatedAt;
  }

  public void setUploadedFrom(Integer uploadedFrom) {
    this.uploadedFrom = uploadedFrom;
  }

}
