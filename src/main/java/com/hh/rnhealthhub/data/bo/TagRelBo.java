/*
 * Room entity for the TAG_REL table, where each row links one tag id to one record id. Both
 * Integer columns start at 0, and the constructor overwrites both, so a null argument stores null.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "TAG_REL")
public class TagRelBo extends BaseBo{
    @Nullable
    @ColumnInfo(name = "TAG_ID")
    private Integer tagId = 0;

    @Nullable
    @ColumnInfo(name = "RECORD_ID")
    private Integer recordId = 0;

    public TagRelBo(Integer tagId, Integer recordId) {
        this.tagId = tagId;
        this.recordId = recordId;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

}
