/*
 * Declares the Room queries for MODULE_UI_FONT rows, which are looked up by module name, UI app
 * version and module version.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.ModuleFontBo;

import java.util.List;

@Dao
public interface ModuleFontDao {
    /**
     * Returns at most one row, or null when no row matches all three values.
     */
    @Query("SELECT * FROM MODULE_UI_FONT WHERE MODULE_VERSION = :moduleVersion AND MODULE_NAME = :moduleName AND UI_APP_VERSION = :uiAppVersion LIMIT 1")
    ModuleFontBo getModuleFont(String moduleName,
                               String uiAppVersion,
                               String moduleVersion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ModuleFontBo moduleFont);

    @Query("SELECT * FROM MODULE_UI_FONT WHERE UI_APP_VERSION = :uiAppVersion")
    List<ModuleFontBo> getModuleFontByUiAPpVersion(String uiAppVersion);
}
