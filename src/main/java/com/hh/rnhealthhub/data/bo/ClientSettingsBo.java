/*
 * Room entity for CLIENT_SETTINGS rows, each pairing a setting type with its settings string, a
 * hashcode string, and created and updated timestamps held as Long values.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "CLIENT_SETTINGS")
public class ClientSettingsBo extends BaseBo{

    private @ColumnInfo(name = "SETTING_TYPE") String settingType;
    private @ColumnInfo(name = "SETTINGS") String settings;
    /**
     * Stored as given; nothing in this class computes it or checks it against settings.
     */
    private @ColumnInfo(name = "HASHCODE") String hashcode;
    /**
     * Timestamps start at 0L rather than null, so a fresh object reads 0 until set; the setters
     * still accept null, and the getters then return null.
     */
    private @ColumnInfo(name = "CREATED_AT") @Nullable Long createdAtTime = 0L;
    private @ColumnInfo(name = "UPDATED_AT") @Nullable Long updatedAtTime = 0L;

    @Nullable
    public Long getCreatedAtTime() {
        return createdAtTime;
    }

    public String getHashcode() {
        return hashcode;
    }

    public String getSettingType() {
        return settingType;
    }

    public String getSettings() {
        return settings;
    }

    @Nullable
    public Long getUpdatedAtTime() {
        return updatedAtTime;
    }

    public void setCreatedAtTime(@Nullable Long createdAtTime) {
        this.createdAtTime = createdAtTime;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public void setUpdatedAtTime(@Nullable Long updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }
}
