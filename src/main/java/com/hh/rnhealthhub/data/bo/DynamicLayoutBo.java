/*
 * Room entity for DYNAMIC_LAYOUT rows, each holding a layout JSON string with its checksum, module
 * name, delete status, version, frequency, TTL, status and timestamps. Only setModuleName
 * transforms its input, through ServerKeysStringMapper; every other setter stores its argument as
 * given.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.hh.rnhealthhub.dynamic.ui.utils.ServerKeysStringMapper;

@Entity(tableName = "DYNAMIC_LAYOUT")
public class DynamicLayoutBo extends BaseBo {

    private @ColumnInfo(name = "JSON_DATA") String layoutJson;
    /**
     * Held as a string, unlike status, and read and written through getDelete_status and
     * setDelete_status.
     */
    private @ColumnInfo(name = "DELETE_STATUS") String deleteStatus;
    private @ColumnInfo(name = "CHECKSUM") String checksum;
    private @ColumnInfo(name = "MODULE_NAME") String moduleName;
    private @ColumnInfo(name = "FREQUENCY") String frequency;
    private @ColumnInfo(name = "VERSION_NO") String version;
    private @ColumnInfo(name = "UI_APP_VERSION") String uiAppVersion;
    private @ColumnInfo(name = "TTL") String ttl;
    /**
     * Defaults to 0L and is nullable; getLastUpdatedTime returns the boxed Long.
     */
    private @ColumnInfo(name = "LAST_UPDATED_AT") @Nullable Long lastUpdatedTime = 0L;
    /**
     * Defaults to 1, the same value as STATUS_IN_PROGRESS, so a new layout counts as in progress
     * until setStatus changes it.
     */
    private @ColumnInfo(name = "STATUS") @Nullable Integer status = 1;
    /**
     * A string, unlike the Long lastUpdatedTime; no conversion between the two happens here.
     */
    private @ColumnInfo(name = "LAST_SYNC_TIME") String lastSyncTime;

    public static final @Ignore int STATUS_IN_PROGRESS = 1;
    public static final @Ignore int STATUS_CURRENT = 2;
    public static final @Ignore int STATUS_OLD = 3;

    public String getVersion() {
        return version;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getFrequency() {
        return frequency;
    }

    public Long getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTtl() {
        return ttl;
    }

    public String getUiAppVersion() {
        return uiAppVersion;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getLayoutJson() {
        return layoutJson;
    }

    public String getDelete_status() {
        return deleteStatus;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setLastUpdatedTime(Long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void setUiAppVersion(String uiAppVersion) {
        this.uiAppVersion = uiAppVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModuleName(String moduleName) {
        // Maps the incoming name with ServerKeysStringMapper before storing it, so getModuleName
        // returns the mapped form rather than the argument.
        this.moduleName = ServerKeysStringMapper.getLocalMappedString(moduleName);
    }

    public void setLayoutJson(String layoutJson) {
        this.layoutJson = layoutJson;
    }

    public void setDelete_status(String delete_status) {
        this.deleteStatus = delete_status;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
