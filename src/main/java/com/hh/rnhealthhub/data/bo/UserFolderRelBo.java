/*
 * Room entity for the USER_FOLDERS_REL table, where each row ties a user id to a folder id,
 * together with a reference id and creation and update dates. It contains only getters and
 * setters. The three Integer ids start at 0 and the dates stay null until set.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.Date;

@Entity(tableName = "USER_FOLDERS_REL")
public class UserFolderRelBo extends BaseBo {

    /**
     * A column separate from the inherited id; it keeps whatever callers set and is not derived
     * here.
     */
    @Nullable
    @ColumnInfo(name = "REFERENCE_ID")
    private Integer referenceId = 0;
    @Nullable
    @ColumnInfo(name = "USER_ID")
    private Integer userId = 0;
    @Nullable
    @ColumnInfo(name = "FOLDER_ID")
    private Integer folderId = 0;

    @ColumnInfo(name = "CREATED_AT")
    private Date createdAt;

    @ColumnInfo(name = "UPDATED_AT")
    private Date updatedAt;


    public Date getCreatedAt() {
        return createdAt;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
