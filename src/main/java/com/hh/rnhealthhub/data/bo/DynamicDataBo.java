/*
 * Room entity for DYNAMIC_DATA_BO rows, each carrying a JSON payload together with its checksum,
 * component and module names, version fields, frequency, TTL, status and sync times. The component
 * and module names pass through ServerKeysStringMapper when set, while
 * setComponentNameWithoutMapper stores a name unchanged; every other field is plain storage.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.hh.rnhealthhub.dynamic.ui.utils.ServerKeysStringMapper;

@Entity(tableName = "DYNAMIC_DATA_BO")
public class DynamicDataBo extends BaseBo {

    public static final @Ignore int STATUS_ACTIVE = 1;
    public static final @Ignore int STATUS_IN_PROGRESS = 2;
    public static final @Ignore int STATUS_IN_ACTIVE = 3;

    private @ColumnInfo(name = "DYNAMIC_DATA_JSON") String jsonData;
    private @ColumnInfo(name = "CHECKSUM") String checksum;
    private @ColumnInfo(name = "COMPONENT_NAME") String componentName;
    private @ColumnInfo(name = "MODULE_REFERENCE_NAME") String moduleReferenceName;
    private @ColumnInfo(name = "FREQUENCY") String frequency;
    private @ColumnInfo(name = "VERSION_NO") String version;
    private @ColumnInfo(name = "LAYOUT_VERSION_NO") String layoutVersionNo;
    private @ColumnInfo(name = "UI_APP_VERSION") String uiAppVersion;
    /**
     * TTL, frequency and last sync time are kept as raw strings; nothing here parses them.
     */
    private @ColumnInfo(name = "TTL") String ttl;
    /**
     * Defaults to 0L; the getter returns the boxed value, which can be null if it was set to null.
     */
    private @ColumnInfo(name = "LAST_UPDATED_AT") @Nullable Long lastUpdatedTime = 0L;
    /**
     * Starts at 0, which matches none of the status constants, until setStatus is called.
     */
    private @ColumnInfo(name = "STATUS") @Nullable Integer status = 0;
    private @ColumnInfo(name = "LAST_SYNC_TIME") String lastSyncTime;

    public String getVersion() {
        return version;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getComponentName() {
        return componentName;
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

    public String getLayoutVersionNo() {
        return layoutVersionNo;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setModuleReferenceName(String moduleReferenceName) {
        // Stores the locally mapped form from ServerKeysStringMapper, not the raw argument, so
        // getModuleReferenceName may differ from what was passed in.
        this.moduleReferenceName = ServerKeysStringMapper.getLocalMappedString(moduleReferenceName);
    }

    public String getModuleReferenceName() {
        return moduleReferenceName;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Bypasses the mapping that setComponentName applies, for a name that should be kept exactly
     * as given.
     */
    public void setComponentNameWithoutMapper(String componentName) {
        this.componentName = componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = ServerKeysStringMapper.getLocalMappedString(componentName);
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

    public void setLayoutVersionNo(String layoutVersionNo) {
        this.layoutVersionNo = layoutVersionNo;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
