/*
 * Room row in PAGES for one page of a record: three file locations (thumbnail, preview, original),
 * record and reference ids, content and file type, position, status, a reference token and
 * creation and update times. Each location has two accessor pairs. The *FilePath pair reads and
 * writes the column as is. The *Url pair runs the value through EncryptionHandler with the
 * ImageDbEncryptionAlgo instance, encrypting on set and decrypting on get. A value written with a
 * *Url setter should therefore be read back with the matching *Url getter to get the original
 * text.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;

@Entity(tableName = "PAGES")
public class PageBo extends BaseBo {

  @ColumnInfo(name = "THUMBNAIL_FILE_PATH")
  private String  thumbnailFilePath;

  @ColumnInfo(name = "ORIGINAL_FILE_PATH")
  private String  originalFilePath;

  @ColumnInfo(name = "PREVIEW_FILE_PATH")
  private String  previewFilePath;

  @ColumnInfo(name = "RECORD_ID")
  @Nullable
  private Integer recordId = 0;

  @ColumnInfo(name = "REFERENCE_ID")
  @Nullable
  private Integer referenceId = 0;

  @ColumnInfo(name = "CONTENT_TYPE")
  @Nullable
  private Integer contentType = 0;

  @ColumnInfo(name = "FILE_TYPE")
  @Nullable
  private Integer fileType = 0;

  /**
   * Position defaults to 0 like the other boxed columns; nothing in this class keeps positions
   * unique or ordered.
   */
  @ColumnInfo(name = "POSITION")
  @Nullable
  private Integer position = 0;

  @ColumnInfo(name = "STATUS_ID")
  @Nullable
  private Integer statusId = 0;

  @ColumnInfo(name = "CREATED_TIME")
  @Nullable
  private Long    createdAtTime = 0L;

  @ColumnInfo(name = "UPDATED_AT_TIME")
  @Nullable
  private Long    updatedAtTime = 0L;

  /**
   * Like the three path columns, this has no default and stays null until set.
   */
  @ColumnInfo(name = "REFERENCE_ID_TOKEN")
  private String  referenceIdToken;

  public Integer getContentType() {
    return contentType;
  }

  public Long getCreatedAtTime() {
    return createdAtTime;
  }

  public Integer getFileType() {
    return fileType;
  }

  public String getOriginalFilePath() {
    return originalFilePath;
  }

  /**
   * Decrypts the stored original path. If decryption throws, the message is logged and the stored
   * value is returned unchanged, so the caller gets a string instead of an exception.
   */
  public String getOriginalUrl() {
    try {
      return EncryptionHandler.decrypt(getOriginalFilePath(), ImageDbEncryptionAlgo.getInstance());
    } catch (Exception e) {
      Debug.print(e.getMessage());
      return getOriginalFilePath();
    }
  }

  public Integer getPosition() {
    return position;
  }

  public String getPreviewFilePath() {
    return previewFilePath;
  }

  /**
   * Same decrypt-or-fall-back rule as getOriginalUrl, applied to the preview column.
   */
  public String getPreviewUrl() {
    try {
      return EncryptionHandler.decrypt(getPreviewFilePath(), ImageDbEncryptionAlgo.getInstance());
    } catch (Exception e) {
      Debug.print(e.getMessage());
      return getPreviewFilePath();
    }
  }

  public Integer getRecordId() {
    return recordId;
  }

  public Integer getReferenceId() {
    return referenceId;
  }

  public String getReferenceIdToken() {
    return referenceIdToken;
  }

  public Integer getStatusId() {
    return statusId;
  }

  public String getThumbnailFilePath() {
    return thumbnailFilePath;
  }

  /**
   * Same decrypt-or-fall-back rule, applied to the thumbnail column.
   */
  public String getThumbnailUrl() {
    try {
      return EncryptionHandler.decrypt(getThumbnailFilePath(), ImageDbEncryptionAlgo.getInstance());
    } catch (Exception e) {
      Debug.print(e.getMessage());
      return getThumbnailFilePath();
    }
  }

  public Long getUpdatedAtTime() {
    return updatedAtTime;
  }

  public void setContentType(Integer contentType) {
    this.contentType = contentType;
  }

  public void setCreatedAtTime(Long createdAtTime) {
    this.createdAtTime = createdAtTime;
  }

  public void setFileType(Integer fileType) {
    this.fileType = fileType;
  }

  public void setOriginalFilePath(String originalFilePath) {
    this.originalFilePath = originalFilePath;
  }

  /**
   * Encrypts before storing in ORIGINAL_FILE_PATH. If encryption throws, the exception is logged
   * and the field keeps its previous value, so the failure never reaches the caller.
   */
  public void setOriginalUrl(String originalUrl) {
    try {
      setOriginalFilePath(EncryptionHandler.encrypt(originalUrl, ImageDbEncryptionAlgo.getInstance()));
    } catch (Exception e) {
      Debug.printException(e);
    }
  }

  public void setPosition(Integer position) {
    this.position = position;
  }

  public void setPreviewFilePath(String previewFilePath) {
    this.previewFilePath = previewFilePath;
  }

  /**
   * Same encrypt-then-store rule for PREVIEW_FILE_PATH; a failure leaves the old value in place.
   */
  public void setPreviewUrl(String previewUrl) {
    try {
      setPreviewFilePath(EncryptionHandler.encrypt(previewUrl, ImageDbEncryptionAlgo.getInstance()));
    } catch (Exception e) {
      Debug.printException(e);
    }
  }

  public void setRecordId(Integer recordId) {
    this.recordId = recordId;
  }

  public void setReferenceId(Integer referenceId) {
    this.referenceId = referenceId;
  }

  public void setReferenceIdToken(String referenceIdToken) {
    this.referenceIdToken = referenceIdToken;
  }

  public void setStatusId(Integer statusId) {
    this.statusId = statusId;
  }

  public void setThumbnailFilePath(String thumbnailFilePath) {
    this.thumbnailFilePath = thumbnailFilePath;
  }

  /**
   * Same encrypt-then-store rule for THUMBNAIL_FILE_PATH.
   */
  public void setThumbnailUrl(String thumbnailUrl) {
    try {
      setThumbnailFilePath(EncryptionHandler.encrypt(thumbnailUrl, ImageDbEncryptionAlgo.getInstance()));
    } catch (Exception e) {
      Debug.printException(e);
    }
  }

  public void setUpdatedAtTime(Long updatedAtTime) {
    this.updatedAtTime = updatedAtTime;
  }
}
