/*
 * Links one folder to one record as a row of MY_REPORT_FOLDER_RECORD_REL, with the row's own Id
 * inherited from BaseBo. Both ids default to 0, so a link saved without setting them stores 0
 * rather than NULL.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.data.bo.BaseBo;

@Entity(tableName = "MY_REPORT_FOLDER_RECORD_REL")
public class MyReportFolderRecordRel extends BaseBo {

    @Nullable
    @ColumnInfo(name = "FOLDER_ID")
    private Integer folderId = 0;

    @Nullable
    @ColumnInfo(name = "RECORD_ID")
    private Integer recordId = 0;

    @Nullable
    public Integer getFolderId() {
        return folderId;
    }

    @Nullable
    public Integer getRecordId() {
        return recordId;
    }

    public void setFolderId(@Nullable Integer folderId) {
        this.folderId = folderId;
    }

    public void setRecordId(@Nullable Integer recordId) {
        this.recordId = recordId;
    }
}
