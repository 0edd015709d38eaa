/*
 * Declares Room access to the APP_SETTING key–value table. Two lookups return one SETTING_VALUE
 * for a key, one returns the whole row, and rows are upserted or deleted as entities. Every lookup
 * matches with SQL LIKE, so % or _ in a key act as wildcards.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.AppSettingBo;

@Dao
public abstract class AppSettingDao {

    public static final String KEY_APP_VERSION = "appversion";

    public static final String KEY_DB_VERSION = "dbversion";

    @Query("SELECT SETTING_VALUE FROM APP_SETTING WHERE SETTING_KEY LIKE :appVersion ")
    public abstract String getAppVersionCodeFromDB(String appVersion);

    @Query("SELECT SETTING_VALUE FROM APP_SETTING WHERE SETTING_KEY LIKE :dbVersion ")
    public abstract String getDatabaseVersion(String dbVersion);

    @Query("SELECT * FROM APP_SETTING WHERE SETTING_KEY LIKE :key")
    public abstract AppSettingBo getSetting(String key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateSetting(AppSettingBo appSettingBoList);

    @Delete
    public abstract void deleteSetting(AppSettingBo appSettingBoList);
}
