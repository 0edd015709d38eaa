/*
 * Contract for stored module layouts keyed by version, module name and language. Its methods move
 * layouts between the current, old and in-progress states that their names describe.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;

import java.util.List;

public interface DynamicLayoutSource {
    void save(DynamicLayoutBo moduleData);

    void updateCurrentStatusToOld();

    boolean isModuleLayoutPresentInStorage(String moduleName);

    void update(DynamicLayoutBo dynamicLayout);

    boolean isLayoutDataExists();

    /**
     * The no-argument overload takes no module or language, while the second form also takes an
     * offset, a module name and a language name.
     */
    DynamicLayoutBo getCurrentLayout();

    void update(List<DynamicLayoutBo> dynamicModuleBoRealmLists);

    DynamicLayoutBo getCurrentLayout(int offSet, String moduleName, String languageName);

    void updateLastSyncTime(DynamicLayoutBo dynamicLayout);

    void updateInProgressToCurrent();

    List<DynamicLayoutBo> getModuleLayoutForVersion(String versionNo, String moduleName);

    List<DynamicLayoutBo> getModuleLayoutByVersion(String versionNo);

    /**
     * One overload also matches a language version, and the other matches only the version and
     * module name.
     */
    DynamicLayoutBo getLayoutForVersionModule(String versionNo, String moduleName, String languageVersionNo);

    DynamicLayoutBo getLayoutForVersionModule(String versionNo, String moduleName);

    /**
     * Takes the existing layout and its replacement together, so the deletion and the new save are
     * requested in one call.
     */
    void deleteOldAndUpdateNew(DynamicLayoutBo existingData, DynamicLayoutBo layout);

    void delete(DynamicLayoutBo existingData);

    void updateCurrentStatusToOld(String versionNo, String moduleName);
}
