package com.hh.rnhealthhub.data.bo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Key/value row of APP_SETTING. Both parts are stored as text, so callers convert other types
 * themselves.
 */
@Entity(tableName = "APP_SETTING")
public class AppSettingBo extends BaseBo {

    private @ColumnInfo(name = "SETTING_KEY") String settingKey;
    private @ColumnInfo(name = "SETTING_VALUE") String settingValue;

    public String getSettingKey() {
        return settingKey;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
