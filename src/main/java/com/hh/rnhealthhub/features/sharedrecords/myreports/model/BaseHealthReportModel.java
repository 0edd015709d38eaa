/*
 * Holds one row of the my-reports listing, which stands for either a folder or a report according
 * to type, matched against FOLDER_TYPE and REPORT_TYPE. Plain getters and setters carry the
 * identifiers, dates, selection, lock and read state. The upload fields let a row describe a
 * record that is still being uploaded. The thumbnail path is kept as stored and decrypted only
 * when read, so its setter and getter are not mirror images. Subclasses add partner, user and
 * search data on top of these fields.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.utils.DateFormatUtils;

import java.io.Serializable;
import java.util.Date;

public class BaseHealthReportModel implements Serializable,IKeepAgainstProgaurd {

    /**
     * Values for comparison against type; nothing in this class checks that type holds one of
     * them.
     */
    public static final int FOLDER_TYPE = 1;
    public static final int REPORT_TYPE = 2;

    /**
     * Not derived from viewStatusId here; the two stay independent unless a caller syncs them, as
     * SearchHealthReportModel.copyValue does by setting it from the source's viewStatusId.
     */
    private boolean isUnRead;
    private boolean isSelected;
    private boolean isLocked;
    private boolean isToBeUploaded = false; /*This is Internally used to identify record is in uploading state*/
    private int toBeUploadedProgress = 0; /*To show Progress of Uploading record*/
    /**
     * Held as a long, unlike the int ids below, and reads 0 until a caller sets it.
     */
    private long toBeUploadedRecordId = 0;

    private int toBeUploadedStatus = 0; //Internally used

    private int totalRecordInFolder;
    private int folderId;
    private int categoryId;
    private int recordRefId;
    private int parentFolderId;

    private Date displayDate;
    private Date displayCreatedAtDate;
    private String createdBy;
    private String displayName;
    private String thumbnailPath;
    private int type;// type = 1 for folder or type = 2 for reports
    /**
     * Kept as one string; this class neither splits it nor checks its format.
     */
    private String folderRecordIds;
    private boolean isMarkRecord;
    private int viewStatusId; // 1 = un read

    public boolean isMarkRecord() {
        return isMarkRecord;
    }

    public void setMarkRecord(boolean markRecord) {
        isMarkRecord = markRecord;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public Date getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(Date displayDate) {
        this.displayDate = displayDate;
    }

    /**
     * Gives an empty string rather than null when no display date is set, so callers can bind the
     * result straight to text; otherwise formats through the shared
     * DateFormatUtils.myReportDateFormat.
     */
    public String getDisplayDateText() {
        return getDisplayDate() != null ? DateFormatUtils.myReportDateFormat.format(getDisplayDate()) : "";
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getRecordRefId() {
        return recordRefId;
    }

    public void setRecordRefId(int recordRefId) {
        this.recordRefId = recordRefId;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public boolean isUnRead() {
        return isUnRead;
    }

    public void setUnRead(boolean unRead) {
        isUnRead = unRead;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Returns the stored value unchanged; getThumbnailPath is the public read path and decrypts
     * it.
     */
    private String getThumbnailUrl() {
        return thumbnailPath;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(int parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public int getViewStatusId() {
        return viewStatusId;
    }

    public void setViewStatusId(int viewStatusId) {
        this.viewStatusId = viewStatusId;
    }

    public void setTotalRecordInFolder(int totalRecordInFolder) {
        this.totalRecordInFolder = totalRecordInFolder;
    }

    public int getTotalRecordInFolder() {
        return totalRecordInFolder;
    }

    public boolean isToBeUploaded() {
        return isToBeUploaded;
    }

    public void setToBeUploaded(boolean toBeUploaded) {
        isToBeUploaded = toBeUploaded;
    }

    public int getToBeUploadedProgress() {
        return toBeUploadedProgress;
    }

    public void setToBeUploadedProgress(int toBeUploadedProgress) {
        this.toBeUploadedProgress = toBeUploadedProgress;
    }

    public long getToBeUploadedRecordId() {
        return toBeUploadedRecordId;
    }

    public void setToBeUploadedRecordId(long toBeUploadedRecordId) {
        this.toBeUploadedRecordId = toBeUploadedRecordId;
    }

    public int getToBeUploadedStatus() {
        return toBeUploadedStatus;
    }

    public void setToBeUploadedStatus(int toBeUploadedStatus) {
        this.toBeUploadedStatus = toBeUploadedStatus;
    }

    public Date getDisplayCreatedAtDate() {
        return displayCreatedAtDate;
    }

    public void setDisplayCreatedAtDate(Date displayCreatedAtDate) {
        this.displayCreatedAtDate = displayCreatedAtDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFolderRecordIds() {
        return folderRecordIds;
    }

    public void setFolderRecordIds(String folderRecordIds) {
        this.folderRecordIds = folderRecordIds;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Decrypts the stored path with the ImageDbEncryptionAlgo instance. If decryption throws, the
     * message is logged through Debug.print and the stored string is returned as is, so callers
     * never see the exception.
     */
    public String getThumbnailPath() {
        try {
            return EncryptionHandler.decrypt(getThumbnailUrl(),ImageDbEncryptionAlgo.getInstance());
        }catch (Exception e){
            Debug.print(e.getMessage());
            return getThumbnailUrl();
        }
    }

    /**
     * Stores the value as given with no encryption, so passing in a result of getThumbnailPath
     * stores the decrypted form.
     */
    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
