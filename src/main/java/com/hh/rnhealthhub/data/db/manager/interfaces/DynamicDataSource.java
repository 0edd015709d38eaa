/*
 * Contract for cached dynamic component data, looked up by module, component, language, key and
 * version strings, with single or bulk saving.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.DynamicDataBo;

import java.util.List;

public interface DynamicDataSource {

    void save(DynamicDataBo dynamicDataBo);

    /**
     * Answers whether data for this component name and version string is already stored, so a
     * caller can skip saving it again.
     */
    boolean isComponentDataPresentInStorage(String componentName, String versionNo);

    /**
     * Takes both the stored record and the newer component, so one call replaces the first with
     * the second.
     */
    void updateAndSave(DynamicDataBo oldRecord, DynamicDataBo latestComponent);

    DynamicDataBo getDataBo(String module_api_name, String component_api_name, String key, String versionNo);

    DynamicDataBo getComponentDataForModuleVersion(String moduleName,String versionNo, String language);

    /**
     * The lookup takes a component version and a separate language version, so a caller must
     * supply both.
     */
    DynamicDataBo getDataBoForSpecificComponentVersionNo(String moduleName, String languageCode, String componentApiName, String newComponentVersionNo, String languageVersionNo);

    void saveDynamicDataJsonInDB(List<DynamicDataBo> dynamicDataBoS);

    boolean isDynamicDataExists();
}
