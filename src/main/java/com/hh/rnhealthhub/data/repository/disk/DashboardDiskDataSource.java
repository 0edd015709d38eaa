/*
 * Local storage contract for dashboard layouts, component data and module fonts. It stamps sync
 * times on stored records, promotes layout status, lists fonts by UI app version, and saves
 * layouts or data lists.
 */
package com.hh.rnhealthhub.data.repository.disk;

import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;

import java.util.List;

public interface DashboardDiskDataSource {
    DynamicLayoutBo updateModuleSyncTime(String moduleName, String moduleVersion, String uiAppVersion);

    DynamicDataBo updateComponentSyncTime(String uiAppVersion, String layoutMetaDataVersionNo, String dataMetaDataVersionNo, String moduleName, String componentName);

    void updateLayoutStatusInDB();

    List<ModuleFontBo> getListOfModuleFont(String uiAppVersion);

    void updateDataListInDB(List<DynamicDataBo> bos);

    void saveLayoutInDB(DynamicLayoutBo bo);
}
