/*
 * Contract for saving module fonts and looking them up by language, name and font version, or
 * listing them by UI app version.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.ModuleFontBo;

import java.util.List;

public interface ModuleFontSource {

    void save(ModuleFontBo moduleFontBo);

    ModuleFontBo getModuleFont(String language, String name, String currentFontVersion);

    List<ModuleFontBo> getModuleFontByUiAPpVersion(String uiVersionNO);
}
