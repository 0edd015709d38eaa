/*
 * Stores and looks up DynamicDataBo rows in DYNAMIC_DATA_BO through Room. Lookups key on the app
 * UI version, module reference name, layout version, component name and component version.
 * Abstract methods carry the SQL, and concrete helpers build on them. updateAndSave deletes the
 * old row by its five key values before inserting the replacement stamped with the current time.
 * saveDynamicDataJsonInDB marks each item active and inserts the items one by one.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;

import java.util.List;

@Dao
public abstract class DynamicDataDao {

    /**
     * True when DYNAMIC_DATA_BO holds at least one row, so a count of 0 gives false; status and
     * versions are not considered.
     */
    public boolean isDynamicDataExists() {
        int count = this.countAll();
        return count > 0;
    }


    @Query("SELECT COUNT(*) from DYNAMIC_DATA_BO")
    abstract int countAll();

    /**
     * REPLACE means a row whose primary key or unique constraint clashes with a stored one
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertData(DynamicDataBo dynamicDataBo);

    /* Update and save value in Db*/
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(DynamicDataBo dynamicDataBo);

    /**
     * Deletes the row matching dynamicData's five key values, then inserts newData; either may be
     * null, so a null newData only deletes and a null dynamicData only inserts.
     */
    public void updateAndSave(DynamicDataBo newData, DynamicDataBo dynamicData) {
        if (dynamicData != null) {
            this.delete(dynamicData.getUiAppVersion(), dynamicData.getModuleReferenceName(), dynamicData.getLayoutVersionNo(), dynamicData.getComponentName(), dynamicData.getVersion());
        }
        if (newData != null) {
            // Stamps the sync time as epoch milliseconds in decimal text, so a clock reading of
            // 1234 ms is stored as "1234".
            newData.setLastSyncTime(System.currentTimeMillis() + "");
            insertData(newData);
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertData(List<DynamicDataBo> dynamicDataBo);

    /* Update and save value in Db*/
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(List<DynamicDataBo> dynamicDataBoList);

    /**
     * LIMIT 1 returns one arbitrary match when several rows share the component name, and null
     * when none match.
     */
    @Query("SELECT * FROM DYNAMIC_DATA_BO WHERE COMPONENT_NAME = :componentName LIMIT 1")
    public abstract DynamicDataBo getDynamicLayoutByComponentName(String componentName);

    @Query("SELECT * FROM DYNAMIC_DATA_BO WHERE MODULE_REFERENCE_NAME = :module AND LAYOUT_VERSION_NO = :moduleVersion AND COMPONENT_NAME = :component LIMIT 1")
    public abstract DynamicDataBo getComponentDataForModuleVersion(String module, String moduleVersion, String component);

    @Query("SELECT * FROM DYNAMIC_DATA_BO WHERE UI_APP_VERSION = :uiAppVersion AND MODULE_REFERENCE_NAME = :moduleReferenceName AND LAYOUT_VERSION_NO = :layoutVersionNo AND COMPONENT_NAME = :componentName LIMIT 1")
    public abstract DynamicDataBo getDataBo(String uiAppVersion, String moduleReferenceName, String layoutVersionNo, String componentName);

    @Query("SELECT * FROM DYNAMIC_DATA_BO WHERE UI_APP_VERSION = :uiAppVersion AND MODULE_REFERENCE_NAME = :moduleReferenceName AND LAYOUT_VERSION_NO = :layoutVersionNo AND COMPONENT_NAME = :componentName AND VERSION_NO = :componentVersion LIMIT 1")
    public abstract DynamicDataBo getDataBoForSpecificComponentVersionNo(String uiAppVersion, String moduleReferenceName, String layoutVersionNo, String componentName, String componentVersion);

    @Delete
    public abstract void delete(DynamicDataBo dynamicDataBo);

    @Query("DELETE FROM DYNAMIC_DATA_BO " +
            "WHERE UI_APP_VERSION = :uiAppVersion " +
            "AND MODULE_REFERENCE_NAME = :moduleReferenceName " +
            "AND LAYOUT_VERSION_NO = :layoutVersionNo " +
            "AND COMPONENT_NAME = :componentName " +
            "AND VERSION_NO = :componentVersion")
    public abstract void delete(String uiAppVersion, String moduleReferenceName, String layoutVersionNo, String componentName, String componentVersion);

    /**
     * Returns every row for the module and component regardless of versions, or an empty list when
     * none match.
     */
    @Query("SELECT * FROM DYNAMIC_DATA_BO WHERE MODULE_REFERENCE_NAME = :module AND COMPONENT_NAME = :component")
    abstract List<DynamicDataBo> findByModuleAndComponent(String module, String component);

    /**
     * True if any stored row, of any version, exists for this module and component.
     */
    public boolean isComponentDataPresentInStorage(String moduleName, String componentName) {
        List<DynamicDataBo> list = findByModuleAndComponent(moduleName, componentName);
        return !list.isEmpty();
    }

    /**
     * Ignores null; otherwise it does a plain REPLACE insert without setting the sync time.
     */
    public void save(DynamicDataBo dynamicLayoutData) {
        if (dynamicLayoutData != null) {
            insertData(dynamicLayoutData);
        }
    }

    /**
     * Skips a null or empty list; each item has its status overwritten with STATUS_ACTIVE and is
     * inserted on its own, so a failure midway leaves the earlier items saved.
     */
    public void saveDynamicDataJsonInDB(List<DynamicDataBo> jsonData) {
        if (jsonData != null && !jsonData.isEmpty()) {
            Debug.print(" >>>>>>>>>>>> saveDynamicDataJsonInDB " + jsonData.size());
            for (DynamicDataBo dynamicLayoutData : jsonData) {
                Debug.print(" >>>>>>>>>>>> componentName " + dynamicLayoutData.getComponentName());
                dynamicLayoutData.setStatus(DynamicDataBo.STATUS_ACTIVE);
                save(dynamicLayoutData);
            }
        }
    }
}
