/*
 * Room entity mapped to the LANGUAGE_DATA_BO table, holding one stored language bundle: its
 * checksum, the UI app version it belongs to, the language code and the raw JSON of its strings.
 * The row Id comes from BaseBo. The DAO matches rows by version plus code when reading and by code
 * alone when deleting.
 */
package com.hh.rnhealthhub.localization.dynamic.repository.disk.bo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.data.bo.BaseBo;

@Entity(tableName = "LANGUAGE_DATA_BO")
public class LanguageDataBo extends BaseBo {

    @ColumnInfo(name = "CHECKSUM")
    private String checksum;

    @ColumnInfo(name = "UI_APP_VERSION")
    private String uiAppVersion;

    @ColumnInfo(name = "LANGUAGE_CODE")
    private String languageCode;

    @ColumnInfo(name = "LANGUAGE_DATA_JSON")
    private String jsonData;

    public String getChecksum() {
        return checksum;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getUiAppVersion() {
        return uiAppVersion;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setUiAppVersion(String uiAppVersion) {
        this.uiAppVersion = uiAppVersion;
    }
}
