/*
 * Room entity for FOLDERS rows, storing a folder's name, unique id, reference, owner and type ids,
 * and millisecond timestamps. The users list and owner object are @Ignore fields, held in memory
 * only and not written to the table. Timestamps are exposed both as raw Long values and as Date
 * objects built from them.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.hh.rnhealthhub.data.db.manager.interfaces.ImageDisplayable;
import com.hh.rnhealthhub.user.AuthDetails;

import java.util.Date;
import java.util.List;

@Entity(tableName = "FOLDERS")
public class FolderBo extends BaseBo implements ImageDisplayable {

    private @ColumnInfo(name = "NAME") String name;
    private @ColumnInfo(name = "UNIQUE_ID") String uniqueId;
    private @ColumnInfo(name = "CREATED_AT") @Nullable Long createdAtTime = 0L;
    private @ColumnInfo(name = "UPDATED_AT") @Nullable Long updatedAtTime = 0L;
    private @ColumnInfo(name = "REFERENCE_ID") @Nullable Integer referenceId = 0;
    private @ColumnInfo(name = "OWNER_ID") @Nullable Integer ownerId = 0;
    private @ColumnInfo(name = "TYPE") @Nullable Integer type = 0;
    private @Ignore List<UserBo> users;
    private @Ignore UserBo owner;


    /**
     * Resets the numeric columns to zero, matching the field defaults, so a new folder has owner,
     * reference and type 0 and timestamps at the epoch.
     */
    public FolderBo(){
        referenceId = 0;
        ownerId = 0;
        updatedAtTime = 0L;
        createdAtTime = 0L;
        type = 0;
    }

    /**
     * Builds a new Date from the stored milliseconds on every call; a null createdAtTime would
     * throw NullPointerException when unboxed.
     */
    public Date getCreatedAt() {
        return new Date(createdAtTime);
    }

    public Long getCreatedAtTime() {
        return createdAtTime;
    }

    @Override
    public String getDisplayableImagePath() {
        // Folders supply no image path, so callers going through ImageDisplayable get null here.
        return null;
    }

    public String getName() {
        return name;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public Integer getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Date getUpdatedAt() {
        return new Date(updatedAtTime);
    }

    public Long getUpdatedAtTime() {
        return updatedAtTime;
    }

    public boolean ownFolder() {
        // Compares as strings, ignoring case: ownerId 42 becomes "42" and must equal
        // AuthDetails.userId; a null ownerId becomes "null".
        return AuthDetails.userId.equalsIgnoreCase("" + ownerId);
    }

    public void setCreatedAtTime(Long createdAtTime) {
        this.createdAtTime = createdAtTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(UserBo owner) {
        this.owner = owner;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUsers(List<UserBo> users) {
        this.users = users;
    }

    public void setUpdatedAtTime(Long updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }
}
