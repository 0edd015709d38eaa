/*
 * Static helpers for a server-driven UI: they hold the current app UI version in shared
 * preferences, decide from each module's or component's frequency, ttl and last sync time whether
 * to fetch again, and bind fetched JSON results onto components. Module sync is time based: when a
 * module's ttl has passed, the latest layouts after the stored version are downloaded, then
 * component data and locales, and only then is the stored version moved forward. Component sync
 * checks the same kind of ttl, per component, and returns either the fetched component or the one
 * passed in. A repository is built fresh inside each method that writes sync times or reads fonts.
 */
package com.hh.rnhealthhub.dynamic.ui.engine;

import android.content.Context;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.data.repository.disk.DiskDataSourceImpl;
import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.data.repository.network.DashboardDataSourceNetworkImpl;
import com.hh.rnhealthhub.data.repository.network.DashboardRepositoryImpl;
import com.hh.rnhealthhub.dynamic.ui.ApplicationUIDetails;
import com.hh.rnhealthhub.dynamic.ui.ApplicationUIManager;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;
import com.hh.rnhealthhub.dynamic.ui.resources.DynamicUiUrlConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.LayoutBeanHelper;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SmartDataItem;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateManager {
    /**
     * Version written into preferences the first time none is stored, so a fresh install resolves
     * modules against the assets shipped with the app.
     */
    public static final String APP_UI_VERSION_PRE_SHIPPED = "1";
    /**
     * Shared by every caller through the static field; isTemplateLoaded only reads its loaded
     * flag.
     */
    public static ApplicationUIDetails applicationUIDetails = new ApplicationUIDetails();

    public static boolean isTemplateLoaded() {
        return applicationUIDetails.isTemplateLoaded();
    }

    /**
     * Keys that pick modules and components by name; some module and component keys share a value,
     * such as "services" and "bottom_bar", so a lookup by the string alone cannot tell them apart.
     */
    public static final String MODULE_SERVICES = "services";

    public static final String MODULE_ARTICLE = "ARTICLES";
    public static final String MODULE_FORM = "FORM";

    public static final String COMPONENT_SMART_DATA = "smart";

    public static final String COMPONENT_DASHBOARD_OFFER = "offer";
    public static final String COMPONENT_TIP_OF_THE_DAY = "tipoftheday";
    public static final String COMPONENT_QUICK_LINK = "quicklink";
    public static final String COMPONENT_HEALTH_TIP = "healthtip";
    public static final String COMPONENT_POPULAR_FEATURE_VIEW = "popularFeatures";
    public static final String COMPONENT_HORIZONTAL_VIEW = "horizontalView";
    public static final String COMPONENT_SERVICES = "services";
    public static final String COMPONENT_SIDE_MENU = "menu";
    public static final String COMPONENT_PROFILE_PANEL = "userinfo";
    public static final String COMPONENT_PROFILE_FOOTER = "sidemenu_footer";
    public static final String MODULE_DASHBOARD = "dashboard";
    public static final String MODULE_HAMBURGER = "hamburger";
    public static final String MODULE_BOTTOM_BAR = "bottom_bar";
    public static final String COMPONENT_BOTTOM_BAR = "bottom_bar";
    public static final String MODULE_MYHEALTHDATA = "my_records";
    public static final String COMPONENT_MYHEALTHDATA_MY_RECORDS = "myrecords";

    public static String getCurrentAppUIVersion() {
        // Same key as in setCurrentAppUIVersion; the two literals must stay equal or the getter
        // and setter would use different preferences.
        String UI_APP_VERSION_KEY = "UI_APP_VERSION_KEY";
        if (StringUtils.isEmpty(Common.getStringSharedPreference(UI_APP_VERSION_KEY, null))) {
            // Seeds the pre-shipped version when the stored value is missing or empty, so the read
            // below returns "1" on first use rather than null.
            Common.updateStringSharedPreference(UI_APP_VERSION_KEY, APP_UI_VERSION_PRE_SHIPPED);// pre-shipped assets version
        }
        // Reads the preference again instead of returning the seed, so the returned value is
        // whatever the preference store now holds.
        return Common.getStringSharedPreference(UI_APP_VERSION_KEY, null);
    }

    /**
     * Returns the module for the current app UI version.
     **/
    public static BaseModule getCurrentVersionModelData(String moduleName) {
        // Resolving the current version may itself write the pre-shipped version into preferences
        // as a side effect.
        return ApplicationUIManager.getActiveVersionComponent(getCurrentAppUIVersion(), moduleName);
    }

    /***
     * Returns the module for the given app UI version.
     */
    public static BaseModule getCurrentVersionModelData(String appUiVersion, String moduleName) {
        return ApplicationUIManager.getActiveVersionComponent(appUiVersion, moduleName);
    }

    public static void setCurrentAppUIVersion(String appVersionId) {
        // An empty or null id is ignored, so the stored version is never cleared through this
        // method.
        if (!StringUtils.isEmpty(appVersionId)) {
            String UI_APP_VERSION_KEY = "UI_APP_VERSION_KEY";
            Common.updateStringSharedPreference(UI_APP_VERSION_KEY, appVersionId);
        }
    }

    /**
     * design to update last sync time of module.
     */
    public static void updateLastSyncTimeForModule(BaseModule baseModule) {
        if (baseModule != null) {
            // Network and disk sources are wrapped in a new repository on every call; no
            // repository instance is kept between calls.
            DashboardDataSourceNetworkImpl dashboardDataSourceNetworkImpl = new DashboardDataSourceNetworkImpl();
            DiskDataSourceImpl diskDataSourceImpl = new DiskDataSourceImpl();
            DashboardRepositoryImpl dashboardRepository = new DashboardRepositoryImpl(dashboardDataSourceNetworkImpl, diskDataSourceImpl);
            // The database row is located by the module's UI version, module version number and
            // name, and the call returns the updated layout record.
            DynamicLayoutBo dynamicLayoutBo= dashboardRepository.updateModuleSyncTimeInDB(baseModule.getAppUIVersion(), baseModule.getModuleVersionNo(), baseModule.getModuleName());
            // A null record leaves the module's last sync time as it was, so its ttl check keeps
            // using the older time.
            if (dynamicLayoutBo != null) {
                baseModule.setLastSyncTime(dynamicLayoutBo.getLastSyncTime());
                Debug.print("LastSYncTIme " + "  Module :: " + baseModule.getModuleName() + " updated time is : " + baseModule.getLastSyncTime());
            }
        }
    }


    /**
     * design to update last sync time of component.
     */
    public static void updateLastSyncTimeForComponent(BaseComponent baseComponent, String appUIVersion, String componentName, String moduleVersionNo) {
        if (baseComponent != null) {


            DashboardDataSourceNetworkImpl dashboardDataSourceNetworkImpl = new DashboardDataSourceNetworkImpl();
            DiskDataSourceImpl diskDataSourceImpl = new DiskDataSourceImpl();
            DashboardRepositoryImpl dashboardRepository = new DashboardRepositoryImpl(dashboardDataSourceNetworkImpl, diskDataSourceImpl);
            // Passes the component's own name and version, then the componentName argument and
            // moduleVersionNo; the log below labels that argument as the module name.
            DynamicDataBo dynamicDataBo= dashboardRepository.updateComponentSyncTimeInDB(appUIVersion, baseComponent.getComponentName(),baseComponent.getComponentVersion(),  componentName, moduleVersionNo);
            // Only a non-null record updates the in-memory component, keeping it in step with what
            // the database returned.
            if (dynamicDataBo != null) {
                baseComponent.setLastSyncTime(dynamicDataBo.getLastSyncTime());
                Debug.print("LastSYncTIme " + " Component :: " + baseComponent.getComponentName() + " module Name " + componentName + " updated time is : " + baseComponent.getLastSyncTime());
            }
        }
    }

    public static void fetchModuleDataAccToFrequency(Context context, BaseModule baseModule) throws DataAlreadyUpdatedException, IOException, JSONException {
        if (baseModule != null) {
            // Frequency is required; an empty or null value fails fast with
            // IllegalArgumentException, while a null module does nothing.
            if (!StringUtils.isNotEmpty(baseModule.getFrequency())) {
                throw new IllegalArgumentException("Mandatory params cannot be NULL.");
            }
            String frequency = baseModule.getFrequency();
            // Matching is exact and case sensitive against the enum strings; a frequency that
            // matches none of the three values falls through and nothing is synced.
            if (SYNC_FREQUENCY_TYPES.DYNAMIC.toString().equals(frequency)) {
                //DYNAMIC
                TemplateManager.syncModuleOnFreqDynamic(context, baseModule);

            } else if (SYNC_FREQUENCY_TYPES.LOW.toString().equals(frequency)) {
                //LOW
                TemplateManager.syncModuleOnFreqLow(context, baseModule);
            } else if (SYNC_FREQUENCY_TYPES.HIGH.toString().equals(frequency)) {
                //HIGH
                TemplateManager.syncModuleOnFreqHigh(context, baseModule);
            }
        }

    }

    public static void syncModuleOnFreqHigh(Context context, BaseModule baseModule) throws DataAlreadyUpdatedException, IOException, JSONException {
        if (baseModule != null) {

            String ttlStr = baseModule.getTtl();
            String strLastSyncTime = baseModule.getLastSyncTime();
            Debug.print(">>>>>>>>> onstart" + " interactor.syncModuleOnFreqHigh " + isTTLExpired(ttlStr, strLastSyncTime));
            // When the ttl has passed, all module layouts after the current version are fetched,
            // not only this module's, because the fetch takes no module argument.
            if (isTTLExpired(ttlStr, strLastSyncTime)) {
                {
                     TemplateManager.fetchLatestModuleLayoutFromRemote(context);
                }
            }
        }
    }





    /**
     * Performs the same ttl check and full layout fetch as the high and low variants; the three
     * differ only in which frequency string routes to them.
     */
    public static void syncModuleOnFreqDynamic(Context context,BaseModule baseModule) throws DataAlreadyUpdatedException, IOException, JSONException {
        if (baseModule != null) {

            String ttlStr = baseModule.getTtl();
            String strLastSyncTime = baseModule.getLastSyncTime();
            Debug.print(">>>>>>>>> onstart" + " interactor.syncModuleOnFreqHigh " + isTTLExpired(ttlStr, strLastSyncTime));
            // With an empty ttl or last sync time the check returns false, so a module that has
            // never been given a sync time is not fetched from here.
            if (isTTLExpired(ttlStr, strLastSyncTime)) {
                fetchLatestModuleLayoutFromRemote(context);
            }
        }
    }

    /**
     * Same ttl check and full layout fetch as the other two module sync methods, chosen when the
     * frequency is "low".
     */
    public static void syncModuleOnFreqLow(Context context,BaseModule baseModule) throws DataAlreadyUpdatedException, IOException, JSONException {
        if (baseModule != null) {

            String ttlStr = baseModule.getTtl();
            String strLastSyncTime = baseModule.getLastSyncTime();
            Debug.print(">>>>>>>>> onstart" + " interactor.syncModuleOnFreqHigh " + isTTLExpired(ttlStr, strLastSyncTime));
            if (isTTLExpired(ttlStr, strLastSyncTime)) {
                fetchLatestModuleLayoutFromRemote(context);
            }
        }
    }


    /**
     * Both values are milliseconds as strings: ttl is a length of time and the last sync time is
     * an epoch timestamp compared with System.currentTimeMillis.
     */
    private static boolean isTTLExpired(String ttlStr, String strLastSyncTime) {
        Debug.print(">>>>>>>>> onstart" + " isTTLExpired " + " ttlStr: " + ttlStr + " strLastSyncTime: " + strLastSyncTime);

        // Either value missing or empty counts as not expired, so nothing is fetched until both
        // are known.
        if (StringUtils.isNotEmpty(ttlStr) && StringUtils.isNotEmpty(strLastSyncTime)) {
            // A string that does not parse falls back to -1; with ttl at -1 any non-negative age
            // counts as expired, and with the last sync at -1 the age is the whole current time
            // plus one.
            long ttlTime = Parse.Long(ttlStr, -1);
            long lastSyncTime = Parse.Long(strLastSyncTime, -1);
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastSyncTime;
            Debug.print(">>>>>>>>> onstart" + " isTTLExpired " + " ttlTime: " + ttlTime + " diff: " + diff + " check " + (diff > ttlTime));
            // Strictly greater: with ttl 60000 and the last sync 60000 ms ago the diff equals the
            // ttl and the data is still fresh, while 60001 ms ago it has expired.
            if (diff > ttlTime) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }




    /**
     * Order matters here: the new version is stored only after layouts, component data and locales
     * are fetched, so if any step throws, the old version stays and the next call asks again from
     * that version.
     */
    public static void fetchLatestModuleLayoutFromRemote(Context context) throws DataAlreadyUpdatedException, IOException, JSONException {
        String appUIVersion = TemplateManager.getCurrentAppUIVersion();
        Debug.print(" >>>>>>>>> onstart" + " ifetchLatestModuleLayoutFromRemote " + appUIVersion);
        // Asks for every module layout newer than the stored version; a null or empty list means
        // nothing newer and leaves all state unchanged.
        List<DynamicLayoutBo> networkList = LayoutManager.fetchAllModuleLayoutAfterVersionFromRemote(appUIVersion);

        if (networkList != null && !networkList.isEmpty()) {
            // The first layout in the list supplies the new UI version for everything fetched
            // below, so the list's entries are expected to share one version.
            String newAppUIVersion = networkList.get(0).getUiAppVersion();
            DataManager.fetchAllModuleComponentDataForUiAppId(networkList, newAppUIVersion);
            // The locale store for the user's preferred language is loaded for the new version
            // before any secondary language is handled.
            LocalizationManager.loadLocaleStoreFromRemoteForLanguageAndVersion(context, newAppUIVersion, AuthDetails.getLanguagePreference(context) );
            // Secondary languages exclude the primary one; when there are none, no secondary
            // locale fetch or store reload happens.
            List<String> secondaryList = LocalizationManager.getSecondaryLanguagesExcludingPrimary(AuthDetails.getLanguagePreference(context));
            if (secondaryList != null && !secondaryList.isEmpty()) {
                // Secondary locales are requested with the version read at the start of this
                // method, while the store reload on the next line uses the new version.
                LocalizationManager.fetchLatestLocaleForSecondaryLanguage(context, appUIVersion, secondaryList);
                LocalizationManager.loadStoreForLanguage(newAppUIVersion, AuthDetails.getLanguagePreference(context));
            }
            // Last step; from here on getCurrentAppUIVersion and the module lookups resolve
            // against the new version.
            TemplateManager.setCurrentAppUIVersion(newAppUIVersion);
        }
    }

    /**
     * Fetches the layout of one named module for the stored version, then its component data, and
     * moves the stored version forward; unlike the full layout sync, it loads no locales.
     */
    public static void loadLayoutDataFromRemote(Context context, String moduleName) throws DataAlreadyUpdatedException, IOException, JSONException {
        String appUIVersion = TemplateManager.getCurrentAppUIVersion();

        // The request carries the module name and current UI version, so the server can answer for
        // that module alone.
        Api api = new Api(DynamicUiUrlConstants.URL_GET_LAYOUT);
        api.setModuleName(moduleName);
        api.setUiAppVersion(appUIVersion);
        List<DynamicLayoutBo> networkList = LayoutManager.fetchAllModuleLayoutFromRemote(api);

        if (networkList != null && !networkList.isEmpty()) {
            String newAppUIVersion = networkList.get(0).getUiAppVersion();
            // Component data is fetched before the version is saved, so a failure here keeps the
            // old version stored.
            DataManager.fetchAllModuleComponentDataForUiAppId(networkList, newAppUIVersion);

            TemplateManager.setCurrentAppUIVersion(newAppUIVersion);
        }
    }

    /**
     * Same steps as loadLayoutDataFromRemote, but component data goes through the form data fetch
     * and is tied to the given partner key.
     */
    public static void loadPartnerFormLayout(Context context, String moduleName, String partnerKey) throws DataAlreadyUpdatedException, IOException, JSONException {
        String appUIVersion = TemplateManager.getCurrentAppUIVersion();

        Api api = new Api(DynamicUiUrlConstants.URL_GET_LAYOUT);
        api.setModuleName(moduleName);
        api.setUiAppVersion(appUIVersion);
        List<DynamicLayoutBo> networkList = LayoutManager.fetchAllModuleLayoutFromRemote(api);

        if (networkList != null && !networkList.isEmpty()) {
            String newAppUIVersion = networkList.get(0).getUiAppVersion();
            // The partner key is passed along with the layouts and new version, so form data can
            // differ per partner.
            DataManager.fetchAllModuleComponentFormDataForUiAppId(networkList, newAppUIVersion, partnerKey);

            TemplateManager.setCurrentAppUIVersion(newAppUIVersion);
        }
    }

    /**
     * Delegates to a new repository on each call; the result is whatever the repository returns
     * for the font name.
     */
    public static List<ModuleFontBo> getListOfModuleFont(String fontName) {
        DashboardDataSourceNetworkImpl dashboardDataSourceNetworkImpl = new DashboardDataSourceNetworkImpl();
        DiskDataSourceImpl diskDataSourceImpl = new DiskDataSourceImpl();
        DashboardRepositoryImpl dashboardRepository = new DashboardRepositoryImpl(dashboardDataSourceNetworkImpl, diskDataSourceImpl);
        return dashboardRepository.getListOfModuleFont(fontName);
    }

    /**
     * Validates the input, then dispatches on the component's frequency; each branch returns
     * either freshly fetched data or the same component if its ttl has not passed.
     */
    public static BaseComponent fetchComponentDataAccToFrequency(BaseModule baseModule, String appUIVersion, String moduleName, String moduleType, BaseComponent baseComponent)
            throws DataAlreadyUpdatedException, JSONException {

        // Any empty string argument or a null component throws IllegalArgumentException rather
        // than returning null.
        if (StringUtils.isNotEmpty(appUIVersion) && StringUtils.isNotEmpty(moduleName) && StringUtils.isNotEmpty(moduleType) && baseComponent != null) {

            String componentName = baseComponent.getComponentName();
            String componentVersion = baseComponent.getComponentVersion();
            String frequency = baseComponent.getFrequency();
            String checksum=baseComponent.getChecksum();
            // Component name, version and frequency must be set; the checksum is read but may be
            // empty and is passed on as is.
            if (!StringUtils.isNotEmpty(componentName) || !StringUtils.isNotEmpty(componentVersion) || !StringUtils.isNotEmpty(frequency)) {
                throw new IllegalArgumentException("Illegal input params.");
            }
            // Exact case-sensitive match against the enum strings, so "high" selects the dynamic
            // branch and "frequent" the high one.
            if (frequency.equals(SYNC_FREQUENCY_TYPES.DYNAMIC.toString())) {
                //DYNAMIC
                return fetchDynamicComponentData(baseModule, appUIVersion, moduleName, moduleType, checksum, baseComponent);

            } else if (frequency.equals(SYNC_FREQUENCY_TYPES.HIGH.toString())) {
                //HIGH
                return fetchFrequentComponentData(baseModule, appUIVersion, moduleName, moduleType, checksum, baseComponent);
            } else if (frequency.equals(SYNC_FREQUENCY_TYPES.LOW.toString())) {
                //LOW
                return fetchLowComponentData(baseModule, appUIVersion, moduleName, moduleType, checksum, baseComponent);
            }
        } else {
            throw new IllegalArgumentException("Args cannot be NULL.");
        }
        // Reached only when the frequency matches none of the three values, so callers must handle
        // a null result.
        return null;
    }

    /**
     * Same as the other frequency fetchers, but the component must also have a data mapping.
     */
    private static BaseComponent fetchDynamicComponentData(BaseModule baseModule, String appUIVersion, String moduleName, String moduleType, String checksum, BaseComponent baseComponent)
            throws DataAlreadyUpdatedException, JSONException {

        // moduleName is checked twice; the outcome is the same as checking it once.
        if (StringUtils.isNotEmpty(appUIVersion) && StringUtils.isNotEmpty(moduleName) && StringUtils.isNotEmpty(moduleName) && StringUtils.isNotEmpty(moduleType) && baseComponent != null) {

            String componentName = baseComponent.getComponentName();
            String componentVersion = baseComponent.getComponentVersion();
            String componentSrc = baseComponent.getRefData();
            String componentType = baseComponent.getDataMapping();
            String ttlStr = baseComponent.getTtl();
            String strLastSyncTime = baseComponent.getLastSyncTime();


            // Unlike isTTLExpired, empty values are not rejected here: each falls back to -1, so a
            // missing ttl or a missing last sync time normally causes a fetch.
            long ttlTime = Parse.Long(ttlStr, -1);
            long lastSyncTime = Parse.Long(strLastSyncTime, -1);
            long currentTime = System.currentTimeMillis();
            // The dynamic branch also requires a data mapping, which the high and low branches do
            // not check.
            if (!StringUtils.isNotEmpty(componentName) || !StringUtils.isNotEmpty(componentVersion) || !StringUtils.isNotEmpty(componentSrc) || !StringUtils.isNotEmpty(componentType)) {
                throw new IllegalArgumentException("Insufficient params !!!");
            }
            // Example: with ttl "60000" and a last sync 90000 ms before now, 90000 > 60000 so the
            // remote data is fetched; 30000 ms before now returns the component unchanged.
            return (currentTime - lastSyncTime > ttlTime) ?
                    DataManager.fetchLatestDataFromRemoteForModuleWithVersion(baseModule, appUIVersion, moduleName,
                            moduleType, checksum, baseComponent.getComponentName(), componentSrc, componentType)
                    : baseComponent;
        } else {
            throw new IllegalArgumentException("Mandatory params cannot be NULL.");
        }
    }

    /**
     * Chosen for "frequent"; same ttl rule as the dynamic branch, but a missing data mapping is
     * allowed and passed on as null or empty.
     */
    private static BaseComponent fetchFrequentComponentData(BaseModule baseModule, String appUIVersion, String moduleName, String moduleType, String checksum, BaseComponent baseComponent)
            throws DataAlreadyUpdatedException, JSONException {

        if (StringUtils.isNotEmpty(appUIVersion) && StringUtils.isNotEmpty(moduleName) && StringUtils.isNotEmpty(moduleName) && StringUtils.isNotEmpty(moduleType) && baseComponent != null) {

            String componentName = baseComponent.getComponentName();
            String componentVersion = baseComponent.getComponentVersion();
            String componentSrc = baseComponent.getRefData();
            String componentType = baseComponent.getDataMapping();
            String ttlStr = baseComponent.getTtl();
            String strLastSyncTime = baseComponent.getLastSyncTime();


            long ttlTime = Parse.Long(ttlStr, -1);
            long lastSyncTime = Parse.Long(strLastSyncTime, -1);
            long currentTime = System.currentTimeMillis();
            // Only name, version and reference data are required here.
            if (!StringUtils.isNotEmpty(componentName) || !StringUtils.isNotEmpty(componentVersion) || !StringUtils.isNotEmpty(componentSrc)) {
                throw new IllegalArgumentException("Insufficient params !!!");
            }
            return (currentTime - lastSyncTime > ttlTime) ?
                    DataManager.fetchLatestDataFromRemoteForModuleWithVersion(baseModule, appUIVersion, moduleName,
                            moduleType, checksum, baseComponent.getComponentName(), componentSrc, componentType)
                    : baseComponent;
        } else {
            throw new IllegalArgumentException("Mandatory params cannot be NULL.");
        }
    }

    /**
     * No-op for a null component or an empty response; otherwise the frequency is read from the
     * top level of the response JSON and replaces the component's value.
     */
    private static void applyFrequency(BaseComponent component, String responseData) throws JSONException {
        if (component == null || !StringUtils.isNotEmpty(responseData)) {
            return;
        }
        // A response that is not valid JSON throws JSONException to the caller.
        String newFrequency = LayoutBeanHelper.getFrequency(new JSONObject(responseData));
        component.setFrequency(newFrequency);
    }

    /**
     * Same guards as applyFrequency; the ttl read from the response replaces the component's ttl,
     * which controls the next expiry check.
     */
    private static void applyTtl(BaseComponent component, String responseData) throws JSONException {
        if (component == null || !StringUtils.isNotEmpty(responseData)) {
            return;
        }
        String newTtl = LayoutBeanHelper.getTTL(new JSONObject(responseData));
        component.setTtl(newTtl);
    }

    /**
     * Copies the checksum from the data record only when both objects are present.
     */
    private static void applyChecksum(BaseComponent component, DynamicDataBo dynamicDataBo) {
        if (component != null && dynamicDataBo != null) {
            component.setChecksum(dynamicDataBo.getChecksum());
        }

    }

    /**
     * The record's version becomes the component's version; either argument null leaves the
     * component unchanged.
     */
    private static void applyComponentVersion(BaseComponent container, DynamicDataBo dto) {
        if (container == null || dto == null) {
            return;
        }
        container.setComponentVersion(dto.getVersion());
    }


    /**
     * Chosen for "low"; same validation and ttl rule as the "frequent" branch.
     */
    private static BaseComponent fetchLowComponentData(BaseModule baseModule, String appUIVersion, String moduleName, String moduleType, String checksum, BaseComponent baseComponent)
            throws DataAlreadyUpdatedException, JSONException {

        if (StringUtils.isNotEmpty(appUIVersion) && StringUtils.isNotEmpty(moduleName) && StringUtils.isNotEmpty(moduleName) && StringUtils.isNotEmpty(moduleType) && baseComponent != null) {

            String componentName = baseComponent.getComponentName();
            String componentVersion = baseComponent.getComponentVersion();
            String componentSrc = baseComponent.getRefData();
            String componentType = baseComponent.getDataMapping();
            String ttlStr = baseComponent.getTtl();
            String strLastSyncTime = baseComponent.getLastSyncTime();


            long ttlTime = Parse.Long(ttlStr, -1);
            long lastSyncTime = Parse.Long(strLastSyncTime, -1);
            long currentTime = System.currentTimeMillis();
            if (!StringUtils.isNotEmpty(componentName) || !StringUtils.isNotEmpty(componentVersion) || !StringUtils.isNotEmpty(componentSrc)) {
                throw new IllegalArgumentException("Insufficient params !!!");
            }
            return (currentTime - lastSyncTime > ttlTime) ?
                    DataManager.fetchLatestDataFromRemoteForModuleWithVersion(baseModule, appUIVersion, moduleName,
                            moduleType, checksum, baseComponent.getComponentName(), componentSrc, componentType)
                    : baseComponent;
        } else {
            throw new IllegalArgumentException("Mandatory params cannot be NULL.");
        }
    }

    /**
     * Parses the result array of the data and binds each entry to the component, then applies
     * the component version, ttl, frequency, checksum and last sync time.
     *
     * @param baseComponent
     * @param module
     * @param dto
     * @throws JSONException
     */
    public static void populateModuleData(BaseComponent baseComponent, BaseModule module, DynamicDataBo dto) throws JSONException {
        // A component with no reference data is left as it is, as is a null component or record.
        if (baseComponent == null || dto == null || !StringUtils.isNotEmpty(baseComponent.getRefData())) {
            return;
        }
        String responseJson = dto.getJsonData();
        if (StringUtils.isNotEmpty(responseJson)) {
            JSONObject dataAsJson = new JSONObject(responseJson);
            // With org.json, getJSONArray throws JSONException when the result key is missing or
            // is not an array.
            JSONArray resultJsonArr = dataAsJson.getJSONArray(DynamicViewConstants.KEY_RESULT);
            if (resultJsonArr != null) {
                for (int index = 0; index < resultJsonArr.length(); index++) {
                    JSONObject jsonData = resultJsonArr.getJSONObject(index);

                    // Only these module types, compared without case, are bound; for any other
                    // type the entries are skipped but the settings after the loop still apply.
                    if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_CAROUSEL) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_COLLECTION) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_LIST) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_INFO_PANEL_READ_MORE) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_ACTION_BUTTON_PANEL) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_SIDEMENU_LIST) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_PROFILE_PANEL) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_EXPANDABLE_LIST) ||
                            baseComponent.getModuleType().equalsIgnoreCase("horizontal_menu") ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_FORM) ||
                            baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_DISMISSIBLE)
                            ) {
                        // Each result entry is bound in turn and the returned component replaces
                        // the local reference, so each bind works on the result of the one before.
                        baseComponent = LayoutBeanHelper.bindModuleAndData(module, baseComponent, jsonData);

                    }

                }
            }
            // Applied to the component from the last bind; reassigning the parameter does not
            // change the caller's reference.
            applyComponentVersion(baseComponent, dto);   // apply component version
            applyTtl(baseComponent, responseJson);
            applyFrequency(baseComponent, responseJson);
            applyChecksum(baseComponent, dto);
            // The record's sync time is stored as a string so the later ttl checks can parse it
            // back into milliseconds.
            baseComponent.setLastSyncTime("" +dto.getLastSyncTime());
        }
    }

    public static void updateAndSaveComponentSettings(String settingsJson,List<BaseModuleItem> items,String moduleType){
        if(StringUtils.isNotEmpty(settingsJson) &&
                StringUtils.isNotEmpty(moduleType) &&
                moduleType.equals(DynamicViewConstants.KEY_DISMISSIBLE)){
            if(items!=null && !items.isEmpty()){
                SmartDataItem item = (SmartDataItem) items.get(0);
            }
        }
    }


    /**
     * Maps each constant to the frequency string that modules and components carry; DYNAMIC's
     * string is "high" and HIGH's is "frequent".
     */
    public enum SYNC_FREQUENCY_TYPES {
        LOW("low"),
        HIGH("frequent"),
        DYNAMIC("high");
        private final String frequencyValue;

        SYNC_FREQUENCY_TYPES(String value) {
            this.frequencyValue = value;
        }

        @Override
        public String toString() {
            // Callers compare frequency strings against this value, so changing it changes which
            // branch each frequency selects.
            return frequencyValue;
        }
    }
}
