/*
 * Implements DashboardDiskDataSource by delegating each call to the RoomDatabaseManager singleton,
 * which is fetched with getInstance on every use and never kept in a field. Each sync-time method
 * looks up a record and stamps it with the current time. It then returns that record, or null when
 * nothing matches.
 */
package com.hh.rnhealthhub.data.repository.disk;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;

import java.util.List;

public class DiskDataSourceImpl implements DashboardDiskDataSource {

    @Override
    public DynamicLayoutBo updateModuleSyncTime(String moduleName, String moduleVersion, String uiAppVersion) {
        // The lookup takes version, module name and UI app version, which is not the order of this
        // method's parameters.
        DynamicLayoutBo dynamicLayoutBo = RoomDatabaseManager.getInstance().getLayoutForVersionModule(moduleVersion, moduleName, uiAppVersion);
        if (dynamicLayoutBo != null) {
            // Concatenating with an empty string turns the long millisecond count into its decimal
            // text.
            dynamicLayoutBo.setLastSyncTime(System.currentTimeMillis() + "");
            RoomDatabaseManager.getInstance().save(dynamicLayoutBo);
        }
        return dynamicLayoutBo;
    }

    /**
     * The stamp is set on the returned object only, with no save call here. Null is returned when
     * nothing matches.
     */
    @Override
    public DynamicDataBo updateComponentSyncTime(String uiAppVersion, String layoutMetaDataVersion, String componentVersion, String moduleName, String componentName) {
        // The arguments are reordered for the lookup: app version, module name, layout metadata
        // version, component name, then component version.
        DynamicDataBo dbDataBo = RoomDatabaseManager.getInstance().getDataBoForSpecificComponentVersionNo(uiAppVersion, moduleName, layoutMetaDataVersion, componentName, componentVersion);
        if (dbDataBo != null) {
            dbDataBo.setLastSyncTime(System.currentTimeMillis() + "");
        }
        return dbDataBo;
    }

    @Override
    public void updateLayoutStatusInDB() {
        Debug.print("Testing logs :::updateLayoutStatusInDB ");
        DynamicLayoutBo currentDbLayout = RoomDatabaseManager.getInstance().getCurrentLayout();
        if (currentDbLayout != null) {
            // The current layout is read and demoted to old before any in-progress layout is
            // promoted, so the demoted one is the previous current layout.
            RoomDatabaseManager.getInstance().updateCurrentStatusToOld(currentDbLayout.getVersion(), currentDbLayout.getModuleName());
        }
        // Promotion still runs when no current layout exists.
        RoomDatabaseManager.getInstance().updateInProgressToCurrent();
    }

    @Override
    public List<ModuleFontBo> getListOfModuleFont(String UI_APP_VERSION) {
        return RoomDatabaseManager.getInstance().getModuleFontByUiAPpVersion(UI_APP_VERSION);
    }

    @Override
    public void updateDataListInDB(List<DynamicDataBo> dataBos) {
        Debug.print("Testing logs :::updateDataListInDB ");
        RoomDatabaseManager.getInstance().saveDynamicDataJsonInDB(dataBos);
    }

    @Override
    public void saveLayoutInDB(DynamicLayoutBo layoutBo) {
        RoomDatabaseManager.getInstance().save(layoutBo);
    }
}
