/*
 * Maps one row of the RECORDS table, keyed by REFERENCE_ID. Each row holds file paths, title,
 * description, category, owner, partner, status and view-status ids, and timestamps. Three paths
 * (original, image, thumbnail) have two sets of accessors. The *Url setters encrypt a plain value
 * with EncryptionHandler and ImageDbEncryptionAlgo, then store the result through the matching
 * *Path setter. The *Url getters decrypt whatever the *Path getter returns. Category helpers use
 * categoryId as an index into RecordCategoryEnm.values(). Most setters log the incoming value
 * through Debug.print before storing it.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.user.AuthDetails;

import java.util.Date;
import java.util.List;

@Entity(tableName  = "RECORDS")
public class RecordBo extends BaseBo implements ICommonModel {

	@ColumnInfo(name = "ORIGINAL_PATH")
	private String originalPath;

	@ColumnInfo(name = "IMAGE_PATH")
	private String imagePath;

	@ColumnInfo(name = "THUMBNAIL_PATH")
	private String thumbnailPath;

	@ColumnInfo(name = "LOCAL_IMAGE_PATH")
	private String localImagePath;

	@ColumnInfo(name = "TITLE")
	private String title;

	@ColumnInfo(name = "DESCRIPTION")
	private String description;

	@Ignore
	private PartnerBo partner;

	@Ignore
	private List<PageBo> pages = null;

	/**
	 * Status codes for statusId. The field starts at 4 (STATUS_TO_BE_UPLOADED), so a newly built
	 * record reports tobeUploaded() as true.
	 */
	@Ignore
	public static final int STATUS_PUBLISHED = 1;

	@Ignore
	public static final int STATUS_UNPUBLISHED = 2;

	@Ignore
	public static final int STATUS_PENDING = 3;

	@Ignore
	public static final int STATUS_TO_BE_UPLOADED = 4;

	/**
	 * View-status codes for viewStatusId. The field starts at 1 (VIEW_STATUS_NOT_VIEWED), so a new
	 * record counts as not viewed.
	 */
	@Ignore
	public static final int VIEW_STATUS_NOT_VIEWED = 1;

	@Ignore
	public static final int VIEW_STATUS_VIEWED = 2;

	/**
	 * The primary key starts at 0. Each record needs its reference id set before insert to get a
	 * distinct key.
	 */
	@Nullable
	@PrimaryKey
	@ColumnInfo(name = "REFERENCE_ID")
	private Integer referenceId = 0;

	@Nullable
	@ColumnInfo(name = "CATEGORY_ID")
	private Integer categoryId = 0;

	/**
	 * The field ownerId is stored as USER_ID. ownImage compares it with the signed-in user's id.
	 */
	@Nullable
	@ColumnInfo(name = "USER_ID")
	private Integer ownerId = 0;

	@Nullable
	@ColumnInfo(name = "PARTNER_ID")
	private Integer partnerId = 0;

	@Nullable
	@ColumnInfo(name = "STATUS_ID")
	private Integer statusId = 4;

	@Nullable
	@ColumnInfo(name = "VIEW_STATUS_ID")
	private Integer viewStatusId = 1;

	@Nullable
	@ColumnInfo(name = "ASSOCIATED_ACCOUNT_ID")
	private Integer associatedAccountId = 0;

	@Nullable
	@ColumnInfo(name = "CARE_PARTNER_ID")
	private Integer carePartnerId = 0;

	/**
	 * New records default to Constants.FILE_TYPE_IMAGE until setFileType changes it.
	 */
	@Nullable
	@ColumnInfo(name = "FILE_TYPE_ID")
	private Integer fileType = Constants.FILE_TYPE_IMAGE;

	@Nullable
	@ColumnInfo(name = "CREATED_AT")
	private Long createdAtTime = 0L;

	@Nullable
	@ColumnInfo(name = "UPDATED_AT")
	private Long updatedAtTime = 0L;

	@Nullable
	@ColumnInfo(name = "UPLOADED_ON")
	private Long uploadedOnTime = 0L;

	@Nullable
	@ColumnInfo(name = "CREATED_SHARED_TIME")
	private Long createdSharedTime = 0L;

	//--------------------- Getters/ Setters------------------------------------------------------//
	public Integer getAssociatedAccountId() {
		return associatedAccountId;
	}

	public Integer getCarePartnerId() {
		return carePartnerId;
	}

	/**
	 * categoryId is used as an index into the enum's values(). It must lie between 0 and
	 * values().length - 1, or this throws ArrayIndexOutOfBoundsException. A null categoryId throws
	 * NullPointerException on unboxing. For example, categoryId 2 gives values()[2], and the
	 * default 0 gives the first constant.
	 */
	public RecordCategoryEnm getCategory() {
		return RecordCategoryEnm.values()[categoryId];
	}

	public Integer getCategoryId() {
		return categoryId;
	}

	/**
	 * The same index rule as getCategory applies to this name helper and the two plural helpers
	 * below it.
	 */
	public String getCategoryName() {
		return RecordCategoryEnm.values()[categoryId].getName();
	}

	public String getCategoryNamePlural() {
		return RecordCategoryEnm.values()[categoryId].getPlural();
	}

	public String getCategorySystemPlural() {
		return RecordCategoryEnm.values()[categoryId].getSystemPlural();
	}

	/**
	 * Wraps the stored epoch-millisecond value in a Date; the default 0 gives the epoch. A null
	 * time throws NullPointerException on unboxing. The same holds for the other Date getters in
	 * this class.
	 */
	public Date getCreatedAt() {
		return new Date(createdAtTime);
	}

	public Long getCreatedAtTime() {
		return createdAtTime;
	}

	public Date getCreatedSharedDate() {
		return new Date(getCreatedSharedTime());
	}

	public Long getCreatedSharedTime() {
		return createdSharedTime;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the text after the last "/" of the decrypted original URL. For example,
	 * ".../docs/scan.jpg" gives "scan.jpg". With no "/", lastIndexOf returns -1, so substring(0)
	 * returns the whole string. If the URL is null the result is "". getOriginalUrl runs twice
	 * here, so the value is decrypted twice.
	 */
	public String getFileName() {
		String imageName = "";
		if (getOriginalUrl() != null) {
			String originalPath = getOriginalUrl();
			imageName = originalPath.substring(originalPath.lastIndexOf("/") + 1);
		}
		return imageName;
	}

	public Integer getFileType() {
		return fileType;
	}

	public String getImagePath() {
		return imagePath;
	}

	/**
	 * If decryption throws, the exception is only logged and the stored value is returned
	 * unchanged. That value is still encrypted, or null, so callers never see the exception.
	 * getOriginalUrl and getThumbnailUrl behave the same way.
	 */
	public String getImageUrl() {
		String imagePath = getImagePath();
		try {
			imagePath = EncryptionHandler.decrypt(imagePath, ImageDbEncryptionAlgo.getInstance());
		} catch (Exception e) {
			Debug.print(e.getMessage());
		}
		return imagePath;
	}

	public String getLocalImagePath() {
		return localImagePath;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public String getOriginalUrl() {
		String originalPath = getOriginalPath();
		try {
			originalPath = EncryptionHandler.decrypt(originalPath, ImageDbEncryptionAlgo.getInstance());
		} catch (Exception e) {
			Debug.print(e.getMessage());
		}
		return originalPath;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public Integer getPartnerId() {
		return partnerId;
	}

	public Integer getReferenceId() {
		return referenceId;
	}

	public Integer getStatusId() {
		return statusId;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public String getThumbnailUrl() {
		String thumbnailPath = getThumbnailPath();
		try {
			thumbnailPath = EncryptionHandler.decrypt(thumbnailPath, ImageDbEncryptionAlgo.getInstance());
		} catch (Exception e) {
			Debug.print(e.getMessage());
		}
		return thumbnailPath;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the fixed type tag "RBO" required by ICommonModel. RecordModel returns the same tag.
	 */
	@Override
	public String getType() {
		return "RBO";
	}

	public Date getUpdatedAt() {
		return new Date(updatedAtTime);
	}

	public Long getUpdatedAtTime() {
		return updatedAtTime;
	}

	public Date getUploadedOn() {
		return new Date(uploadedOnTime);
	}

	public Long getUploadedOnTime() {
		return uploadedOnTime;
	}

	public Integer getViewStatusId() {
		return viewStatusId;
	}

	/**
	 * Compares AuthDetails.userId, ignoring case, with the text form of ownerId. For example,
	 * ownerId 42 and userId "42" give true. A null ownerId becomes the string "null".
	 */
	public boolean ownImage() {
		return AuthDetails.userId.equalsIgnoreCase("" + ownerId);
	}

	public void setAssociatedAccountId(Integer associatedAccountId) {
		Debug.print("associatedAccountId: " + associatedAccountId);
		this.associatedAccountId = associatedAccountId;
	}

	public void setCarePartnerId(Integer carePartnerId) {
		Debug.print("carePartnerId: " + carePartnerId);
		this.carePartnerId = carePartnerId;
	}

	public void setCategoryId(Integer categoryId) {
		Debug.print("categoryId: " + categoryId);
		this.categoryId = categoryId;
	}

	public void setCreatedAtTime(Long createdAtTime) {
		this.createdAtTime = createdAtTime;
		Debug.print("created time: " + createdAtTime);
	}

	public void setCreatedSharedTime(Long createdSharedTime) {
		Debug.print("createdSharedTime: " + createdSharedTime);
		this.createdSharedTime = createdSharedTime;
	}

	public void setDescription(String description) {
		Debug.print("description: " + description);
		this.description = description;
	}

	public void setFileType(Integer fileType) {
		Debug.print("fileType: " + fileType);
		this.fileType = fileType;
	}

	public void setImagePath(String imagePath) {
		Debug.print("imagePath: " + imagePath);
		this.imagePath = imagePath;
	}

	/**
	 * Encrypts the plain path and stores it through setImagePath. If encryption throws, the error
	 * is logged and the previous imagePath is kept. setOriginalUrl and setThumbnailUrl follow the
	 * same pattern.
	 */
	public void setImageUrl(String imagePath) {
		try {
			Debug.print("imagePath: " + imagePath);
			imagePath = EncryptionHandler.encrypt(imagePath, ImageDbEncryptionAlgo.getInstance());
			setImagePath(imagePath);
		} catch (Exception e) {
			Debug.print(e.getMessage());
		}
	}

	public void setLocalImagePath(String localImagePath) {
		Debug.print("localImagePath: " + localImagePath);
		this.localImagePath = localImagePath;
	}

	public void setOriginalPath(String originalPath) {
		Debug.print("originalPath: " + originalPath);
		this.originalPath = originalPath;
	}

	public void setOriginalUrl(String originalPath) {
		try {
			Debug.print("originalPath: " + originalPath);
			originalPath = EncryptionHandler.encrypt(originalPath, ImageDbEncryptionAlgo.getInstance());
			setOriginalPath(originalPath);
		} catch (Exception e) {
			Debug.print(e.getMessage());
		}
	}

	public void setOwnerId(Integer ownerId) {
		Debug.print("ownerId: " + ownerId);
		this.ownerId = ownerId;
	}

	public void setPartner(PartnerBo partner) {
		this.partner = partner;
	}

	public void setPartnerId(Integer partnerId) {
		Debug.print("partnerId: " + partnerId);
		this.partnerId = partnerId;
	}

	public void setReferenceId(Integer referenceId) {
		Debug.print("referenceId: " + referenceId);
		this.referenceId = referenceId;
	}

	public void setStatusId(Integer statusId) {
		Debug.print("statusId: " + statusId);
		this.statusId = statusId;
	}

	public void setThumbnailPath(String thumbnailPath) {
		Debug.print("thumbnailPath: " + thumbnailPath);
		this.thumbnailPath = thumbnailPath;
	}

	public void setThumbnailUrl(String thumbnailPath) {
		try {
			Debug.print("thumbnailPath: " + thumbnailPath);
			thumbnailPath = EncryptionHandler.encrypt(thumbnailPath, ImageDbEncryptionAlgo.getInstance());
			setThumbnailPath(thumbnailPath);
		} catch (Exception e) {
			Debug.print(e.getMessage());
		}
	}

	public void setTitle(String title) {
		Debug.print("title: " + title);
		this.title = title;
	}

	public void setUpdatedAtTime(Long updatedAtTime) {
		Debug.print("updatedAtTime time: " + updatedAtTime);
		this.updatedAtTime = updatedAtTime;
	}

	public void setUploadedOnTime(Long uploadedOnTime) {
		Debug.print("uploadedOnTime time: " + uploadedOnTime);
		this.uploadedOnTime = uploadedOnTime;
	}

	public void setViewStatusId(Integer viewStatusId) {
		Debug.print("viewStatusId: " + viewStatusId);
		this.viewStatusId = viewStatusId;
	}

	/**
	 * Compares statusId with the literal 4, the value of STATUS_TO_BE_UPLOADED. The boxed Integer
	 * is unboxed for the comparison, so a null statusId throws NullPointerException.
	 */
	public boolean tobeUploaded() {
		return getStatusId() == 4;
	}
}
