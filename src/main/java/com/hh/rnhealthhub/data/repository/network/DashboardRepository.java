/*
 * Repository contract covering dashboard layouts, component data and module fonts, both from the
 * server and from local storage. Fetch methods return either raw response text or lists of
 * DynamicDataBo or DynamicLayoutBo. The list-returning fetch methods declare JSONException, and
 * two of them also declare DataAlreadyUpdatedException.
 */
package com.hh.rnhealthhub.data.repository.network;

import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public interface DashboardRepository {
    /**
     * Async layout fetch whose callback also receives the parent layout and a map of RefData keyed
     * by string.
     */
    void getLayoutFromServer(Api api, OnDashBoardLayoutCallBack callBack);

    String populateLayoutFromServerSync(Api api);

    String fetchAllModuleComponentData(Api api);

    /**
     * Takes its lookup values as separate strings rather than an Api.
     */
    List<DynamicDataBo> fetchComponentDataFromRemoteSyncWithSave(
            String moduleName, String findingFromModuleVersionNo, String findingFromComponent,
            String findingFromCompVersionNo, String uiAppVersion, String layoutCheckSum, String dataCheckSum
    ) throws DataAlreadyUpdatedException, JSONException;

    List<DynamicDataBo> fetchAllModuleComponentDataForUiAppId(Api api) throws JSONException;

    DynamicLayoutBo updateModuleSyncTimeInDB(String finalParentModuleName, String finalParentModuleVersion, String finalParentUiAppVersionNo);

    DynamicDataBo updateComponentSyncTimeInDB(String dbLayoutUiAppVersionNo, String finalParentModuleVersion, String finalDataBo_lastCompTestStatusVersionNo, String finalParentModuleName, String finalCompName);

    List<ModuleFontBo> getListOfModuleFont(String UI_APP_VERSION);

    void updateRefDataListInDB(List<DynamicDataBo> deprecatedDBDataBos);

    List<DynamicLayoutBo> fetchAllModuleLayoutAfterVersionFromRemote(Api api) throws DataAlreadyUpdatedException, IOException, JSONException;

    void saveLayoutInDB(DynamicLayoutBo layoutBo);

    /**
     * Success carries the response, the parent layout and the RefData map; failures are split into
     * server error and exception.
     */
    interface OnDashBoardLayoutCallBack {
        void onGetLayoutSuccess(Object object, DynamicLayoutBo parentBo, Map<String, RefData> refDataMap);

        void onGetLayoutError(String message, Object object);

        void onGetLayoutException(String message, Exception e);


    }


    /**
     * Reports pulled reference data for each step and at completion, a case where no data exists,
     * and any error or exception.
     */
    interface RefDataPulledCallBack {
        void onRefDataPulledSuccess(List<DynamicDataBo> matchingCompDataBos);

        void onAllRefDataListPullingComplected(List<DynamicDataBo> matchingCompDataBos);

        void onNoDataExistForPuling();

        void onDataJsonPulledError(String message, Object object);

        void onDataJsonPulledException(String message, Exception exp);
    }


}
