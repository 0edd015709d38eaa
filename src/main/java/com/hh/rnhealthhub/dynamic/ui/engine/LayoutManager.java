/*
 * Resolves the stored layout of each dynamic UI module, seeding storage the first time a module is
 * asked for. For a module with no stored layout, the JSON comes from a pre-shipped raw resource
 * when the requested version equals TemplateManager's current app UI version, and otherwise from
 * the layout endpoint through fetchLayoutFromServer. saveLayoutToDatabase then marks that JSON
 * current, stamps a sync time and stores it through RoomDatabaseManager, after which the layout is
 * read back from the database. The multi-module methods loop over names, call the single-module
 * load and collect the non-null results. Each remote fetch method builds a fresh repository from
 * new network and disk data sources.
 */
package com.hh.rnhealthhub.dynamic.ui.engine;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.repository.disk.DiskDataSourceImpl;
import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.data.repository.network.DashboardDataSourceNetworkImpl;
import com.hh.rnhealthhub.data.repository.network.DashboardRepository;
import com.hh.rnhealthhub.data.repository.network.DashboardRepositoryImpl;
import com.hh.rnhealthhub.data.repository.network.RefData;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;
import com.hh.rnhealthhub.dynamic.ui.resources.DynamicUiUrlConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.LayoutBeanHelper;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutManager {

    /**
     * Module names matched by getRawLayoutResId. MODULE_MYHEALTHDATA is not among the names it
     * maps, so it gets -1 there.
     */
    public final static String MODULE_DASHBOARD = "dashboard";
    public final static String MODULE_SERVICES = "services";
    public final static String MODULE_MYHEALTHDATA = "my_health_data";
    public final static String MODULE_HAMBURGER = "hamburger";




    public static final String APP_UI_VERSION_PRE_SHIPPED = "2.0";
    /**
     * Both keys hold "KEY_LAYOUT_DATA_KEY", so a value stored under one is found under the other.
     */
    public static String KEY_DYNAMIC_LAYOUT_KEY = "KEY_LAYOUT_DATA_KEY";
    public static String KEY_DYNAMIC_DATA_KEY = "KEY_LAYOUT_DATA_KEY";
    public static String KEY_CURRENT_VERSION = "CURRENT_VERSION";

    private Map<String, Map<String, String>> jsonCache = new HashMap<>();
    private Map<String, Map<String, RefData>> refDataCache = new HashMap<>();

    /**
     * Maps a module name to its pre-shipped raw layout resource, or -1 if there is none.
     */
    private static int getRawLayoutResId(Context context, String moduleName) {
        // Matching uses case-sensitive equals, so "services" returns R.raw.services_layout while
        // "Services", "articles", an unknown name, null or empty all fall through to -1.
        if (StringUtils.isNotEmpty(moduleName)) {
            if (moduleName.equals(MODULE_DASHBOARD)) {
                return R.raw.dashboard_layout;
            } else if (moduleName.equals(MODULE_SERVICES)) {
                return R.raw.services_layout;
            } else if (moduleName.equals("my_records")) {
                return R.raw.myrecords_layout;
            } else if (moduleName.equals(MODULE_HAMBURGER)) {
                return R.raw.side_menu_layout;
            } else if (moduleName.equals("ARTICLES")) {
                return R.raw.article_layout;
            }else if (moduleName.equals("bottom_bar")) {
                return R.raw.bottom_bar_layout;
            }
        }

        return -1;
    }


    /**
     * Save dynamic layout data into database.
     */
    private static void saveLayoutToDatabase(String data) throws JSONException {
        // Null or empty data saves nothing and returns quietly, while malformed JSON throws
        // JSONException from the JSONObject constructor before any save.
        if (StringUtils.isNotEmpty(data)) {
            DynamicLayoutBo layoutBo = LayoutBeanHelper.getDynamicLayoutBo(new JSONObject(data));
            // Every saved layout is stamped current, with the sync time stored as the epoch
            // millisecond count converted to a decimal string.
            layoutBo.setStatus(DynamicLayoutBo.STATUS_CURRENT);
            layoutBo.setLastSyncTime(System.currentTimeMillis() + "");
            RoomDatabaseManager.getInstance().save(layoutBo);
        }
    }



    /**
     * Returns null for a null or empty version without any network call. Otherwise, exceptions
     * from the repository, including DataAlreadyUpdatedException, pass to the caller.
     */
    public static List<DynamicLayoutBo> fetchAllModuleLayoutAfterVersionFromRemote(String uiVersion) throws DataAlreadyUpdatedException, IOException, JSONException {
        if (StringUtils.isNotEmpty(uiVersion)) {
            DashboardDataSourceNetworkImpl networkDataSource = new DashboardDataSourceNetworkImpl();
            DiskDataSourceImpl diskDataSource = new DiskDataSourceImpl();
            DashboardRepository dashboardRepository = new DashboardRepositoryImpl(networkDataSource, diskDataSource);
            Api api = new Api(DynamicUiUrlConstants.URL_GET_LAYOUT);
            api.setUiAppVersion(uiVersion);
            return dashboardRepository.fetchAllModuleLayoutAfterVersionFromRemote(api);
        }

        return null;
    }




    /**
     * Fetch all modules layout after their uiVersion.
     */
    public static List<DynamicLayoutBo> fetchAllModuleLayoutFromRemote(Api api) throws DataAlreadyUpdatedException, IOException, JSONException {
        // Unlike the version-based fetch, the caller configures api, and only a null api
        // short-circuits to null.
        if (api != null) {
            DashboardDataSourceNetworkImpl networkDataSource = new DashboardDataSourceNetworkImpl();
            DiskDataSourceImpl diskDataSource = new DiskDataSourceImpl();
            DashboardRepository dashboardRepository = new DashboardRepositoryImpl(networkDataSource, diskDataSource);
            return dashboardRepository.fetchAllModuleLayoutAfterVersionFromRemote(api);
        }

        return null;
    }


    public static String fetchLayoutFromServer(String moduleName){
        // The request carries the module name and the current app UI version, never a
        // caller-supplied version, and an empty name gives null with no request.
        if (StringUtils.isNotEmpty(moduleName)){
            DashboardDataSourceNetworkImpl networkDataSource = new DashboardDataSourceNetworkImpl();
            DiskDataSourceImpl diskDataSource = new DiskDataSourceImpl();
            DashboardRepository dashboardRepository = new DashboardRepositoryImpl(networkDataSource, diskDataSource);
            Api api = new Api(DynamicUiUrlConstants.URL_GET_LAYOUT);
            api.setModuleName(moduleName);
            api.setUiAppVersion(TemplateManager.getCurrentAppUIVersion());
            return dashboardRepository.populateLayoutFromServerSync(api);
        }else {
            return null;
        }
    }

    public static Map<String, DynamicLayoutBo> getLatestModuleLayout(Context context, String currentVersion, List<String> persistedModules) throws IOException, JSONException {
        Map<String, DynamicLayoutBo> layoutForModules = new HashMap<>();
        // The context check runs first, so whenever context is non-null, persistedModules must be
        // non-null or isEmpty throws. The map returned is never null: skipped names and null
        // layouts just leave no entry.
        if (context != null && ! persistedModules.isEmpty()) {
            // An exception from any module ends the loop, and the partly filled map is lost with
            // it.
            for (String moduleName : persistedModules) {
                if (StringUtils.isNotEmpty(moduleName)) {
                    DynamicLayoutBo layout = loadLayoutForModuleWithVersion(context, currentVersion, moduleName);
                    if (layout != null) {
                        layoutForModules.put(moduleName,layout);
                    }
                }
            }
        }

        return layoutForModules;
    }

    /**
     * Load layout for Module with moduleName, storing it first if it is not yet in storage.
     */
    public static DynamicLayoutBo loadLayoutForModuleWithVersion(Context context, String appUIVersion, String moduleName) throws IOException, JSONException {
        DynamicLayoutBo dynamicLayoutBo = null;

        if (StringUtils.isNotEmpty(moduleName)) {
            // Presence is checked by module name alone, so a layout stored under any version skips
            // seeding, and the read below runs against whatever is already stored.
            boolean isModulePresentInStorage = RoomDatabaseManager.getInstance().isModuleLayoutPresentInStorage(moduleName);
            if (!isModulePresentInStorage) {
                String json = "";

                // appUIVersion must be non-null on this path because equals is called on it. For
                // example, asking for the current version uses the raw resource from
                // getRawLayoutResId, while any other version goes to the server.
                if (appUIVersion.equals(TemplateManager.getCurrentAppUIVersion())) {
                    //Get Pre shipped json
                    int rawResId = getRawLayoutResId(context, moduleName);
                    json = LayoutBeanHelper.getPreshippedRawJson(context, rawResId);
                } else {
                    //fetch JSON from server.
                    json = fetchLayoutFromServer(moduleName);
                }

                // If the chosen source gave null or empty JSON, nothing is stored, but the
                // database read below still runs.
                saveLayoutToDatabase(json);
            }

            //Load module from database.
            dynamicLayoutBo = RoomDatabaseManager.getInstance().getLayoutForVersionModule(appUIVersion, moduleName);
        }

        return dynamicLayoutBo;
    }

    /**
     * Load layout for Module with moduleName and data key, storing it first if it is not yet in storage.
     */
    public static DynamicLayoutBo loadLayoutForModuleWithVersion(Context context, String formAppUIVersion, String moduleName, String dynamicDataKey) throws IOException, JSONException {
        // Seeds storage the same way as the three-argument overload; only the final read differs,
        // adding dynamicDataKey to the version and module name.
        DynamicLayoutBo dynamicLayoutBo = null;

        if (StringUtils.isNotEmpty(moduleName)) {
            boolean isModulePresentInStorage = RoomDatabaseManager.getInstance().isModuleLayoutPresentInStorage(moduleName);
            if (!isModulePresentInStorage) {
                String json = "";

               // formAppUIVersion must be non-null here whenever the module is absent from
               // storage.
               if (formAppUIVersion.equals(TemplateManager.getCurrentAppUIVersion())) {
                    //Get Pre shipped json

                    int rawResId = getRawLayoutResId(context, moduleName);
                    json = LayoutBeanHelper.getPreshippedRawJson(context, rawResId);

                } else {
                    //fetch JSON from server.
                    json = fetchLayoutFromServer(moduleName);
                }

                saveLayoutToDatabase(json);
            }

            //Load module from database.
            dynamicLayoutBo = RoomDatabaseManager.getInstance().getLayoutForVersionModule(dynamicDataKey, formAppUIVersion, moduleName);
        }

        return dynamicLayoutBo;
    }


    /**
     * Load layouts for the given module names.
     */
    public static Map<String,DynamicLayoutBo> loadLayoutForModulesWithVersion(Context context, String formAppUIVersion, List<String> moduleNames) throws IOException, JSONException {

        Map<String, DynamicLayoutBo> moduleLayoutMap = new HashMap<>();

        // Same rules as getLatestModuleLayout: moduleNames must be non-null whenever context is,
        // and the returned map is never null.
        if(context != null && ! moduleNames.isEmpty()){
            for (String moduleName :
                    moduleNames) {
                if(StringUtils.isNotEmpty(moduleName)){
                    DynamicLayoutBo layoutBo=loadLayoutForModuleWithVersion(context, formAppUIVersion,moduleName);
                    if(layoutBo != null){
                        moduleLayoutMap.put(moduleName,layoutBo);
                    }
                }
            }
        }

        return moduleLayoutMap;
    }

    /**
     * Load layouts for the given module names with a data key.
     */
    public static Map<String,DynamicLayoutBo> loadLayoutForModulesWithVersion(Context context, String formAppUIVersion, List<String> moduleNames, String dynamicDataKey) throws IOException, JSONException {
        Map<String, DynamicLayoutBo> moduleLayoutMap = new HashMap<>();

        if(context != null && ! moduleNames.isEmpty()){
            for (String moduleName :
                    moduleNames) {
                if(StringUtils.isNotEmpty(moduleName)){
                    // Every module in the list is read with the same dynamicDataKey.
                    DynamicLayoutBo layoutBo = loadLayoutForModuleWithVersion(context, formAppUIVersion,moduleName, dynamicDataKey);
                    if(layoutBo != null){
                        moduleLayoutMap.put(moduleName,layoutBo);
                    }
                }
            }
        }

        return moduleLayoutMap;
    }

    /**
     * Each module goes through the three-argument single-module load, as in the overload without a
     * database, so both give the same map for the same inputs.
     */
    public static Map<String,DynamicLayoutBo> loadLayoutForModulesWithVersion(Context context, String formAppUIVersion, List<String> moduleNames, SQLiteDatabase database) throws IOException, JSONException {

        Map<String, DynamicLayoutBo> moduleLayoutMap = new HashMap<>();

        if(context != null && ! moduleNames.isEmpty()){
            for (String moduleName :
                    moduleNames) {
                if(StringUtils.isNotEmpty(moduleName)){
                    DynamicLayoutBo layoutBo = loadLayoutForModuleWithVersion(context, formAppUIVersion,moduleName);
                    if(layoutBo != null){
                        moduleLayoutMap.put(moduleName,layoutBo);
                    }
                }
            }
        }

        return moduleLayoutMap;
    }

}
