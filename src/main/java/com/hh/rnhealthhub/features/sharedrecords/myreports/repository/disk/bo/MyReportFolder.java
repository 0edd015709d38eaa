/*
 * Holds one row of the MY_REPORT_FOLDER table as a Room entity, with every column nullable and
 * mapped by an explicit column name, so Room reads and writes rows through the getters and setters
 * below. The row's Id column comes from BaseBo, while FOLDER_ID is a separate folder number that
 * the folder queries filter and delete on. A folder can refer to another through PARENT_FOLDER_ID,
 * and rows of MY_REPORT_FOLDER_RECORD_REL tie folders to records by that same FOLDER_ID.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.data.bo.BaseBo;

@Entity(tableName = "MY_REPORT_FOLDER")
public class MyReportFolder extends BaseBo {

    /**
     * The name, the two flags and the creator stay null until set; unlike the numeric columns
     * below, they have no default.
     */
    @Nullable
    @ColumnInfo(name = "FOLDER_NAME")
    private String folderName;

    @Nullable
    @ColumnInfo(name = "IS_SYSTEM_GENERATED")
    private Boolean isSystemGenerated;

    @Nullable
    @ColumnInfo(name = "IS_ACTIVE")
    private Boolean isActive;

    @Nullable
    @ColumnInfo(name = "CREATED_BY")
    private String createdBy;

    /**
     * Starts at 0 rather than null, so a folder saved without calling setFolderId stores 0 in
     * FOLDER_ID; the parent, user and three time columns below default the same way.
     */
    @Nullable
    @ColumnInfo(name = "FOLDER_ID")
    private Integer folderId = 0;

    @Nullable
    @ColumnInfo(name = "PARENT_FOLDER_ID")
    private Integer parentFolderId = 0;

    @Nullable
    @ColumnInfo(name = "USER_ID")
    private Integer userId = 0;


    @Nullable
    @ColumnInfo(name = "CREATED_AT")
    private Long createdAtTime = 0L;

    @Nullable
    @ColumnInfo(name = "UPDATED_AT")
    private Long updatedAtTime = 0L;

    /**
     * Field and column keep the DELEATED spelling, so hand-written SQL must use DELEATED_AT
     * exactly.
     */
    @Nullable
    @ColumnInfo(name = "DELEATED_AT")
    private Long deleatedAtTime = 0L;


    @Nullable
    public Boolean getActive() {
        return isActive;
    }

    @Nullable
    public Long getCreatedAtTime() {
        return createdAtTime;
    }

    @Nullable
    public String getCreatedBy() {
        return createdBy;
    }

    @Nullable
    public Long getDeleatedAtTime() {
        return deleatedAtTime;
    }

    @Nullable
    public Integer getFolderId() {
        return folderId;
    }

    @Nullable
    public String getFolderName() {
        return folderName;
    }

    @Nullable
    public Integer getParentFolderId() {
        return parentFolderId;
    }

    @Nullable
    public Boolean getSystemGenerated() {
        return isSystemGenerated;
    }

    @Nullable
    public Long getUpdatedAtTime() {
        return updatedAtTime;
    }

    @Nullable
    public Integer getUserId() {
        return userId;
    }

    /**
     * Accepts null, which Room writes as NULL in IS_ACTIVE; the other setters below treat null the
     * same way for their columns.
     */
    public void setActive(@Nullable Boolean active) {
        isActive = active;
    }

    public void setCreatedAtTime(@Nullable Long createdAtTime) {
        this.createdAtTime = createdAtTime;
    }

    public void setCreatedBy(@Nullable String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDeleatedAtTime(@Nullable Long deleatedAtTime) {
        this.deleatedAtTime = deleatedAtTime;
    }

    public void setFolderId(@Nullable Integer folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(@Nullable String folderName) {
        this.folderName = folderName;
    }

    public void setParentFolderId(@Nullable Integer parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public void setSystemGenerated(@Nullable Boolean systemGenerated) {
        isSystemGenerated = systemGenerated;
    }

    public void setUpdatedAtTime(@Nullable Long updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }

    public void setUserId(@Nullable Integer userId) {
        this.userId = userId;
    }
}
