/*
 * Stores and queries dynamic layout rows in the DYNAMIC_LAYOUT Room table, where each row is
 * identified by module name, UI app version and version number and carries a status. The abstract
 * methods are Room-generated SQL, and the concrete methods combine them into status moves and
 * replacements. Status moves read rows by status, change the status on the loaded entities and
 * write them back through the list update. The no-argument updateCurrentStatusToOld() must run
 * before updateInProgressToCurrent(), because running it afterwards would also demote the rows
 * that were just promoted.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;

import java.util.List;

/**
 * Layout status codes used here: 1 = in progress, 2 = current, 3 = old.
 */
@Dao
public abstract class DynamicLayoutDao {


    /**
     * Without an ORDER BY, which matching row LIMIT 1 returns is unspecified, and Room returns
     * null when no row matches.
     */
    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE STATUS = :status LIMIT 1")
    abstract DynamicLayoutBo getLayoutByStatus(int status);

    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE STATUS = :status")
    abstract List<DynamicLayoutBo> getLayoutsByStatus(int status);

    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = :moduleName")
    abstract List<DynamicLayoutBo> getLayoutsByModuleName(String moduleName);

    @Query("SELECT COUNT(*) FROM DYNAMIC_LAYOUT")
    abstract int getLayoutCount();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(List<DynamicLayoutBo> bos);

    /**
     * Only rows that are in currentStatus and match both version and module move to status, so
     * nothing changes when no row matches.
     */
    @Query("UPDATE DYNAMIC_LAYOUT SET STATUS = :status WHERE STATUS = :currentStatus AND VERSION_NO = :version AND MODULE_NAME = :moduleName")
    abstract void updateStatus(int status, int currentStatus, String version, String moduleName);

    /**
     * Unlike the no-argument overload, this demotes only the current rows of one module version.
     */
    public void updateCurrentStatusToOld(String version, String moduleName) {
        updateStatus(DynamicLayoutBo.STATUS_OLD, DynamicLayoutBo.STATUS_CURRENT,
                version, moduleName);
    }

    /**
     * Loads every in-progress row, flips each entity in memory and writes the list back, so an
     * empty result writes nothing.
     */
    public void updateInProgressToCurrent() {
        List<DynamicLayoutBo> bos = getLayoutsByStatus(DynamicLayoutBo.STATUS_IN_PROGRESS);
        for (DynamicLayoutBo bo : bos) {
            if (bo != null)
                bo.setStatus(DynamicLayoutBo.STATUS_CURRENT);
        }
        // Update finds each row by the entity's primary key, so only rows loaded above are
        // changed.
        update(bos);
    }

    /**
     * Returns one current row across all modules, not the row for a particular module.
     */
    public DynamicLayoutBo getCurrentLayout() {
        return getLayoutByStatus(DynamicLayoutBo.STATUS_CURRENT);
    }

    /**
     * Demotes every current row whatever its module or version.
     */
    public void updateCurrentStatusToOld() {
        List<DynamicLayoutBo> bos = getLayoutsByStatus(DynamicLayoutBo.STATUS_CURRENT);
        for (DynamicLayoutBo bo : bos) {
            if (bo != null) bo.setStatus(DynamicLayoutBo.STATUS_OLD);
        }
        update(bos);
    }

    /**
     * Counts rows of every status, so old-only data still gives true.
     */
    public boolean isLayoutDataExists() {
        int count = getLayoutCount();
        return count > 0;
    }

    /**
     * True for any stored row of the module, whatever its status or version.
     */
    public boolean isModuleLayoutPresentInStorage(String moduleName) {
        List<DynamicLayoutBo> layouts = getLayoutsByModuleName(moduleName);
        return layouts != null && !layouts.isEmpty();
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(DynamicLayoutBo bo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(DynamicLayoutBo bo);


    /**
     * Despite the name, the status is a parameter, so this can fetch a row of any status.
     */
    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE STATUS = :status AND VERSION_NO =:version AND MODULE_NAME =:moduleName LIMIT 1")
    public abstract DynamicLayoutBo getCurrentLayout(int status, String version, String moduleName);

    /**
     * Matches UI_APP_VERSION, whereas the getCurrentLayout overload matches VERSION_NO.
     */
    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = :moduleName AND UI_APP_VERSION = :version LIMIT 1")
    public abstract DynamicLayoutBo getLayoutForVersionModule(String moduleName, String version);

    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = :module AND UI_APP_VERSION =:uiAppVersion AND VERSION_NO =:moduleVersionNo LIMIT 1")
    public abstract DynamicLayoutBo getLayoutForVersionModule(String module, String uiAppVersion, String moduleVersionNo);

    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE UI_APP_VERSION = :versionNO")
    public abstract List<DynamicLayoutBo> getModuleLayoutByVersion(String versionNO);

    @Query("SELECT * FROM DYNAMIC_LAYOUT WHERE VERSION_NO = :versionNO AND MODULE_NAME = :moduleName")
    public abstract List<DynamicLayoutBo> getModuleLayoutForVersion(String versionNO, String moduleName);

    /**
     * Deletes every row that shares the triple, not just one.
     */
    @Query("DELETE FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = :module AND UI_APP_VERSION =:uiAppVersion AND VERSION_NO =:moduleVersionNo")
    public abstract void delete(String module, String uiAppVersion, String moduleVersionNo);

    @Delete
    public abstract void delete(DynamicLayoutBo bo);

    /**
     * The old row is removed by its module, UI version and version triple rather than by primary
     * key, so every row with that triple goes before the new row is stamped and inserted. For
     * example, with an old row of (m, 1.0, 3) and a new row of (m, 1.0, 4), the version 3 rows are
     * deleted and the version 4 row is inserted.
     */
    public void deleteOldAndUpdateNew(DynamicLayoutBo bo, DynamicLayoutBo oldBo) {
        if (oldBo != null) delete(oldBo.getModuleName(), oldBo.getUiAppVersion(), oldBo.getVersion());
        if (bo != null) {
            // The sync time is stored as the decimal string of epoch milliseconds.
            bo.setLastSyncTime(System.currentTimeMillis() + "");
            save(bo);
        }
    }

    /**
     * Room's update matches by primary key, so a row that was never saved is not inserted here,
     * and null input does nothing.
     */
    public void updateLastSyncTime(DynamicLayoutBo bo) {
        if (bo != null) {
            bo.setLastSyncTime(System.currentTimeMillis() + "");
            update(bo);
        }
    }
}
