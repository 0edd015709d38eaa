/*
 * Repository that pulls dashboard layouts, fonts and component data from the network source and
 * stores them in the Room database through RoomDatabaseManager, with a few calls going to the disk
 * source. The synchronous layout sync parses the response, reads each layout's font URL and
 * downloads and unzips fonts when needed, then inserts the layout or replaces its stored row.
 * Component data sync follows the same code check, then save-or-update path. The asynchronous
 * layout call turns the JSON into a layout object plus a ref data map for the listener. The
 * sync-time and ref-data updates run only with a disk source and non-empty keys.
 */
package com.hh.rnhealthhub.data.repository.network;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.repository.disk.DashboardDiskDataSource;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;
import com.hh.rnhealthhub.dynamic.ui.resources.LayoutBeanHelper;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;
import com.hh.rnhealthhub.dynamic.ui.utils.ZipExtractor;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardRepositoryImpl implements DashboardRepository {

    /**
     * Both sources are set once in the constructor; networkDataSource is used without a null check
     * everywhere, diskDataSource is null-checked only in the update methods.
     */
    private DashboardNetworkDataSource networkDataSource;
    private DashboardDiskDataSource diskDataSource;

    public DashboardRepositoryImpl(DashboardNetworkDataSource networkDataSource,DashboardDiskDataSource diskDataSource) {
        this.networkDataSource = networkDataSource;
        this.diskDataSource = diskDataSource;
    }

    public String fetchAllModuleComponentData(Api api) {
        return networkDataSource.fetchAllModuleComponentData(api);
    }

    /**
     * Returns null, not an empty list, when the response is empty; otherwise returns whatever
     * createDataBoFromServer builds from the parsed JSON.
     */
    public List<DynamicDataBo> fetchAllModuleComponentDataForUiAppId(Api api) throws JSONException {
        List<DynamicDataBo> dynamicDataBoList = null;
        String response = networkDataSource.fetchAllModuleComponentDataForUiAppId(api);
        if (StringUtils.isNotEmpty(response)) {
            JSONObject jsonObject = new JSONObject(response);
            dynamicDataBoList = LayoutBeanHelper.createDataBoFromServer(jsonObject);
        }
        return dynamicDataBoList;
    }
    /**
     * Builds a font Api carrying the module name and versions, lets the network source download
     * the zip, and extracts it into the app's font directory; the returned details give each
     * extracted file's name and path for saveFontsInDB.
     */
    private List<ZipExtractor.FileDetails> unzipFontsForModule(Context context, String fontUrl,
                                                               String moduleName, String uiAppVersion,
                                                               String moduleVersion) throws IOException {
        Api fontApi = new Api(fontUrl);
        fontApi.setModuleName(moduleName);
        fontApi.setUiAppVersion(uiAppVersion);
        fontApi.setModuleVersionNo(moduleVersion);
        String fileLoc = Utils.getFontFilePath(context);
        String zipFilePath = networkDataSource.fetchFontForModule(context,fontApi);
        ZipExtractor zipExtractor = new ZipExtractor(zipFilePath, fileLoc);
        return zipExtractor.unzip();
    }

    /**
     * Does nothing without a context or font URL. Stored font rows are looked up by UI app version
     * and kept only for the same module name; the module version only goes into newly saved rows.
     */
    private void processFontsForModule(Context context, String fontUrl,
                                       String moduleName,String uiAppVersion,
                                       String moduleVersion) throws IOException {
        if(context != null && StringUtils.isNotEmpty(fontUrl) ) {
            List<ModuleFontBo> storedFontBos = RoomDatabaseManager.getInstance().getModuleFontByUiAPpVersion(uiAppVersion);
            List<ModuleFontBo> moduleFontBos = new ArrayList<>();
            if(storedFontBos != null) {
                // Null-safe name match: a null moduleName keeps only rows whose module name is
                // also null.
                for(ModuleFontBo storedFontBo: storedFontBos) {
                    if(storedFontBo != null && (moduleName == null ? storedFontBo.getModuleName() == null
                            : moduleName.equals(storedFontBo.getModuleName()))) {
                        moduleFontBos.add(storedFontBo);
                    }
                }
            }
            Debug.print("processFontFotModule module name is "+
                    moduleName+ " \n font url:  "+fontUrl+" " );

            // With no stored rows for this module the font zip is downloaded once; otherwise one
            // download runs for each stored row whose local file is missing, and nothing is
            // fetched when every file is present.
            if(moduleFontBos == null || moduleFontBos.isEmpty()) {
                downloadAndSaveModuleFont(context, fontUrl,moduleName,uiAppVersion,moduleVersion);
            } else {
                for(ModuleFontBo moduleFontBo: moduleFontBos) {
                    boolean isValidFont = hasModuleFontExist(moduleFontBo);
                    if(!isValidFont) {
                        downloadAndSaveModuleFont(context, fontUrl,moduleName,uiAppVersion,moduleVersion);
                    }
                }
            }
        }
    }

    /**
     * Order matters: the zip must be extracted before rows are saved with the extracted paths, and
     * the zip download path is deleted only after both steps; an IOException from the download or
     * unzip skips the save and the delete.
     */
    private void downloadAndSaveModuleFont(Context context, String fontUrl, String moduleName,
                                           String uiAppVersion, String moduleVersion) throws IOException {
        List<ZipExtractor.FileDetails> fileDetailsList =
                unzipFontsForModule(context, fontUrl,moduleName,uiAppVersion,moduleVersion);
        saveFontsInDB(fileDetailsList,fontUrl,moduleName,uiAppVersion,moduleVersion);
        String filePath = Utils.getZipDownloadPath(context);
        Utils.deleteDownloadedZipFile(filePath);
    }

    /**
     * Saves one row per extracted file, each with the same module, versions and font URL but its
     * own name and local path; a null list saves nothing.
     */
    private void saveFontsInDB(List<ZipExtractor.FileDetails> fileDetailList,String fontUrl,
                               String moduleName,String uiAppVersion,String moduleVersion) {
        Debug.print(" inside of saveFontInDB "+fileDetailList);
        if(fileDetailList != null) {
            for(ZipExtractor.FileDetails fileDetails: fileDetailList) {
                ModuleFontBo moduleFontBo = new ModuleFontBo();
                moduleFontBo.setModuleName(moduleName);
                moduleFontBo.setModuleVersion(moduleVersion);
                moduleFontBo.setUiAppVersion(uiAppVersion);
                moduleFontBo.setFontLocalPath(fileDetails.getFilePath());
                moduleFontBo.setFontUrl(fontUrl);
                moduleFontBo.setFontName(fileDetails.getFileName());
                RoomDatabaseManager.getInstance().save(moduleFontBo);

                Debug.print(" Font is saved in db "+moduleFontBo.getFontLocalPath());
            }
        }
    }
    /**
     * Marks the layout status in the database; does nothing when there is no disk source.
     */
    private void updateLayoutStatus() {
        if(diskDataSource != null)
        diskDataSource.updateLayoutStatusInDB();
    }

    @Override
    public List<DynamicLayoutBo> fetchAllModuleLayoutAfterVersionFromRemote(Api api) throws DataAlreadyUpdatedException, IOException, JSONException {
        List<DynamicLayoutBo> dynamicLayoutBoList = new ArrayList<>();
        String result = networkDataSource.populateLayoutFromServerSync(api);
        String fontUrl = null;
        String responseStatusCode = "";
        List<DynamicLayoutBo> dynamicLayoutBoList1;
        Debug.print(" >>>>>>>>> onstart fetchAllModuleLayoutAfterVersionFromRemote "+result);
        if(StringUtils.isNotEmpty(result)) {
            JSONObject jsonObject = new JSONObject(result);
            responseStatusCode = LayoutBeanHelper.getCode(jsonObject);
            Debug.print(" responseStatusCode "+ responseStatusCode);
            if (Utils.isValidJsonResponse(responseStatusCode)) {
                // Save layout in the local DB
                dynamicLayoutBoList1 = LayoutBeanHelper.getDynamicLayoutBoForModuleName(jsonObject);
                if (dynamicLayoutBoList1 != null && !dynamicLayoutBoList1.isEmpty()) {
                    for (DynamicLayoutBo dynamicLayoutBo : dynamicLayoutBoList1) {
                        // Each layout's own JSON is parsed again to read its font URL; malformed
                        // layout JSON throws JSONException and stops the loop.
                        JSONObject layoutJsonObj = new JSONObject(dynamicLayoutBo.getLayoutJson());
                        fontUrl = LayoutBeanHelper.getFontUrl(layoutJsonObj);
                        this.processFontsForModule(HealthHubApplication.getContext(), fontUrl, dynamicLayoutBo.getModuleName(),
                                dynamicLayoutBo.getUiAppVersion(), dynamicLayoutBo.getVersion());
                        // An existing row is matched by layout version, UI app version and module
                        // name: no match inserts the new layout, a match is replaced through
                        // deleteOldAndUpdateNew.
                        DynamicLayoutBo prevLayout = RoomDatabaseManager.getInstance().getLayoutForVersionModule(dynamicLayoutBo.getVersion(), dynamicLayoutBo.getUiAppVersion(), dynamicLayoutBo.getModuleName());

                        if (prevLayout == null) {
                            RoomDatabaseManager.getInstance().save(dynamicLayoutBo);
                        } else {
                            RoomDatabaseManager.getInstance().deleteOldAndUpdateNew(dynamicLayoutBo, prevLayout);
                        }

                        // Add the dynamicLayoutBo to the list
                        dynamicLayoutBoList.add(dynamicLayoutBo);
                    }
                }
            } else if (Utils.hasDataAlreadyUpdatedInResponse(responseStatusCode)) {
                    throw new DataAlreadyUpdatedException(LayoutBeanHelper.getMessage(jsonObject));
            }
        }
        return dynamicLayoutBoList;
   }

    /**
     * The parsing and callback run inside the network source's callback, on whatever thread it
     * calls back on; this method returns at once.
     */
    public void getLayoutFromServer(Api healthHubServiceApi, OnDashBoardLayoutCallBack listener) {
        networkDataSource.populateLayoutFromServerAsync(healthHubServiceApi, new DashboardNetworkDataSource.GetLayoutCallBack() {
            @Override
            public void onGetLayoutSuccess(Object data) {
                // Read the JSON and create the dynamic Bo object.
                Map<String, RefData> refDataList = null;
                DynamicLayoutBo dynamicLayoutBo = null;
                try {
                    JSONObject jsonObject = (JSONObject) data;
                    // The ref data map is built only when a layout for the Api's module name is
                    // found, so a missing layout leaves both values null.
                    dynamicLayoutBo = LayoutBeanHelper.getDynamicLayoutBoForModuleName(healthHubServiceApi.getModuleName(), jsonObject);
                    if (dynamicLayoutBo != null) {
                        refDataList = LayoutBeanHelper.getRefDataList(healthHubServiceApi.getModuleName(), jsonObject);
                    }
                } catch (Exception e) {
                    Debug.printException(e);
                } finally {
                    // In finally so the listener always gets the raw data, even when the cast or
                    // parsing throws; in that case the layout and ref data map are null, or hold
                    // whatever was set before the failure.
                    if (listener != null) listener.onGetLayoutSuccess(data, dynamicLayoutBo, refDataList);
                }
            }

            @Override
            public void onGetLayoutError(String errorResponse, Object data) {
                if (listener != null) listener.onGetLayoutError(errorResponse, data);
            }

            @Override
            public void onGetLayoutException(String errorMessage, Exception e) {
                if (listener != null) listener.onGetLayoutException(errorMessage, e);
            }
        });
    }

    public List<ModuleFontBo> getListOfModuleFont(String uiAppVersion){
        return diskDataSource.getListOfModuleFont(uiAppVersion);
    }

    /**
     * True only when the font has a non-empty local path and a file exists there; a null font or
     * empty path counts as missing.
     */
    public boolean hasModuleFontExist(ModuleFontBo moduleFontBo) {
        boolean fontExist = false;
        if(moduleFontBo != null) {
            String fileLocation = moduleFontBo.getFontLocalPath();
            if(StringUtils.isNotEmpty(fileLocation))
                fontExist = FileUtils.isFileExist(fileLocation);
        }
        Debug.print("hasModuleFontExist  "+fontExist);
        return  fontExist;
    }
    /**
     * Sends the checksum along with the UI app version, module, layout version and component name.
     * Response handling matches the layout sync: an empty result or an unknown code yields an
     * empty list, and an already-updated code throws.
     */
    public List<DynamicDataBo> fetchComponentDataFromRemoteSyncWithSave(String uiAppVersion,
                                                                        String moduleName,
                                                                        String moduleVersionNo,
                                                                        String checksum,
                                                                        String baseComponentName,
                                                                        String refUrl,
                                                                        String componentName) throws DataAlreadyUpdatedException, JSONException {
        List<DynamicDataBo> dynamicDataBoList = new ArrayList<>();
        Api api = new Api(refUrl);
        api.setUiAppVersion(uiAppVersion);
        api.setModuleName(moduleName);
        api.setModuleVersionNo(moduleVersionNo);
        api.setComponentName(componentName);
        api.setDataCheckSum(checksum);

        String result = networkDataSource.fetchComponentDataFromRemoteSync(api);
        if (StringUtils.isNotEmpty(result)) {
            JSONObject jsonObject = new JSONObject(result);
            String code = LayoutBeanHelper.getCode(jsonObject);
            Debug.print(" responseStatusCode "+ code);
            if (Utils.isValidJsonResponse(LayoutBeanHelper.getCode(jsonObject))) {
                List<DynamicDataBo> dynamicDataBoList1 = LayoutBeanHelper.createDataBoFromServer(jsonObject);
                if (dynamicDataBoList1 != null && !dynamicDataBoList1.isEmpty()) {
                    for (DynamicDataBo dataBo : dynamicDataBoList1) {
                        if (dataBo != null) {
                            // The base component name is applied before the lookup, so the
                            // previous-row search and the saved row both use it.
                            dataBo.setComponentNameWithoutMapper(baseComponentName);
                            // The stored item is matched on UI app version, module reference name,
                            // layout version, component name and data version; no match inserts, a
                            // match goes through updateAndSave.
                            DynamicDataBo dynamicDataBoPrevious = RoomDatabaseManager.getInstance().getDataBoForSpecificComponentVersionNo(
                                    dataBo.getUiAppVersion(), dataBo.getModuleReferenceName(),
                                    dataBo.getLayoutVersionNo(), dataBo.getComponentName(),
                                    dataBo.getVersion());
                            if (dynamicDataBoPrevious == null) {
                                RoomDatabaseManager.getInstance().save(dataBo);
                            } else {
                                RoomDatabaseManager.getInstance().updateAndSave(dataBo, dynamicDataBoPrevious);
                            }
                            dynamicDataBoList.add(dataBo);
                        }
                    }
                }
            } else if (Utils.hasDataAlreadyUpdatedInResponse(code)) {
                throw new DataAlreadyUpdatedException(LayoutBeanHelper.getMessage(jsonObject));
            }
        }
        return dynamicDataBoList;
    }

    @Override
    public String populateLayoutFromServerSync(Api api) {
        return networkDataSource.populateLayoutFromServerSync(api);
    }

    @Override
    public void saveLayoutInDB(DynamicLayoutBo dynamicLayoutBo) {
        diskDataSource.saveLayoutInDB(dynamicLayoutBo);
    }

    @Override
    public DynamicDataBo updateComponentSyncTimeInDB(String uiAppVersion, String layoutVersionNo,
                                                     String moduleName, String lastSyncTime,
                                                     String componentName) {
        // Returns null without touching the database when there is no disk source or any of UI app
        // version, layout version and module name is empty; lastSyncTime and componentName are
        // passed through unchecked.
        if(diskDataSource != null && StringUtils.isNotEmpty(uiAppVersion) &&
                StringUtils.isNotEmpty(layoutVersionNo) && StringUtils.isNotEmpty(moduleName)) {
            return diskDataSource.updateComponentSyncTime(uiAppVersion,layoutVersionNo,
                    moduleName, lastSyncTime, componentName);
        }
        return null;
    }

    @Override
    public DynamicLayoutBo updateModuleSyncTimeInDB(String uiAppVersion, String layoutVersionNo,
                                                     String moduleName) {
        // Same guard as the component update: null unless the disk source exists and all three
        // keys are non-empty.
        if(diskDataSource != null && StringUtils.isNotEmpty(uiAppVersion) &&
                StringUtils.isNotEmpty(layoutVersionNo) && StringUtils.isNotEmpty(moduleName)) {
            return diskDataSource.updateModuleSyncTime(uiAppVersion,layoutVersionNo, moduleName);
        }
        return null;
    }

    @Override
    public void updateRefDataListInDB(List<DynamicDataBo> dynamicDataBoList)  {
        // A null or empty list changes nothing; after the data list is written, the layout status
        // is updated too.
        if(diskDataSource != null && dynamicDataBoList != null && !dynamicDataBoList.isEmpty()) {
            diskDataSource.updateDataListInDB(dynamicDataBoList);
            updateLayoutStatus();
        }
    }



}
