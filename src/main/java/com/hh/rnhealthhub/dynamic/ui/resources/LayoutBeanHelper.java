/*
 * Turns the JSON that describes dynamic screens into the app's beans: storage records for layouts
 * and data (DynamicLayoutBo, DynamicDataBo and RefData maps), renderable components with their
 * items, and theme maps. Rendering takes two passes. First a populate*Module call parses a layout
 * string, getModuleJsonMap keys each component JSON by name, and getModules builds one
 * BaseComponent per known type and attaches its matched theme. Later, bindModuleAndData attaches
 * data JSON to that component, and populateArticleItems picks the item builder from the
 * component's module type. Color and dimension symbols are resolved against maps read from
 * BaseModule; populateColors, populateDimens and populateThemes can build such maps from a
 * definition JSON.
 */
package com.hh.rnhealthhub.dynamic.ui.resources;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.repository.network.RefData;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.engine.TemplateManager;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.ActionButtonComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.BottomBarComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.Carousel;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.CollectionComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.ExpandableList;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.FormComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.ListComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.MenuList;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.ProfileView;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.ReadMore;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.SmartDataComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.TextFooter;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.ActionButtonModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BottomBarMenuItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.CarouselModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.CollectionHorizontalItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.ExpandableListItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.FormItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.HeaderButtonItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.ListModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.ProfileViewMenuItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.ReadMoreModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideMenuItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SmartDataItem;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;
import com.hh.rnhealthhub.dynamic.ui.utils.JsonUtils;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants.*;

/**
 * A holder of static parsing helpers with no fields of its own. Each method works only on its
 * arguments and returns new objects or fills the ones passed in, so calls can be made in any order
 * once the inputs exist.
 */
public class LayoutBeanHelper {
    /**
     * Chooses the item builder from the component's module type. The create* factories copied that
     * type from the layout's component-type field, so the same string that picked the component
     * class also picks its item class. Comparison ignores case. A null component, or a type with
     * no item builder such as the list footer, gives an empty list rather than null, so callers
     * can store the result directly.
     */
    private static List<BaseModuleItem> populateArticleItems(BaseModule module, BaseComponent baseComponent, JSONArray articleArray) throws JSONException {
        if (baseComponent != null) {
            // Each branch calls a builder that reads the theme from the component's module styles,
            // which getModules set when the component was created.
            if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_CAROUSEL)) {
                return buildCarouselItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_COLLECTION)) {
                return buildCollectionItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_LIST)) {
                return buildListItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_INFO_PANEL_READ_MORE)) {
                return buildReadMoreItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_ACTION_BUTTON_PANEL)) {
                return buildActionButtonItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_PROFILE_PANEL)) {
                return buildProfileViewMenuItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_SIDEMENU_LIST)) {
                return buildSideMenuItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_EXPANDABLE_LIST)) {
                return buildExpandableListItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase("horizontal_menu")) {
                return buildBottomBarMenuItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_FORM)) {
                return buildFormItems(module, baseComponent, articleArray);
            } else if (baseComponent.getModuleType().equalsIgnoreCase(DynamicViewConstants.KEY_DISMISSIBLE)) {
                return buildSmartDataItems(module, baseComponent, articleArray);
            }
        }
        // Reached when the component is null or its type matches none of the eleven item types
        // tested above.
        return new ArrayList<>();
    }

    /**
     * Copies the data JSON's metadata onto a component that was built from the layout: version,
     * last update, type, checksum, frequency and the four button titles. When the data carries an
     * item array, the component's item list is replaced. The same component object is returned, so
     * callers may ignore the return value. With a null component or null data, nothing changes.
     */
    public static BaseComponent bindModuleAndData(BaseModule baseModule, BaseComponent component, JSONObject dataJson) throws JSONException {
        if (component != null && dataJson != null) {
            String propValue;

            // Every string field here is read with "" as its default, so a data JSON that lacks a
            // key blanks the value the layout factory may have set earlier.
            propValue = Parse.getJsonValidateString(dataJson, KEY_VERSION, "");
            component.setComponentVersion(propValue);

            propValue = Parse.getJsonValidateString(dataJson, KEY_LAST_UPDATE_DATE, "");
            component.setLastUpdateTime(propValue);

            propValue = Parse.getJsonValidateString(dataJson, KEY_COMPONENT_TYPE, "");
            component.setComponentType(propValue);

            propValue = Parse.getJsonValidateString(dataJson, KEY_CHECKSUM, "");
            component.setChecksum(propValue);

            // Frequency goes through getFrequency, so a missing value gets the same dynamic
            // default that the stored beans use.
            component.setFrequency(getFrequency(dataJson));

            propValue = Parse.getJsonValidateString(dataJson, KEY_BTM_LEFT_BTN_TITLE, "");
            component.setBtmLeftBtnTitle(propValue);

            propValue = Parse.getJsonValidateString(dataJson, KEY_BTM_RT_BTN_TITLE, "");
            component.setBtmRtBtnTitle(propValue);

            propValue = Parse.getJsonValidateString(dataJson, KEY_EXPAND_MODE_TITLE, "");
            component.setCollapseModeBtnTitle(propValue);

            propValue = Parse.getJsonValidateString(dataJson, KEY_COLLAPSE_MODE_BTN_TITLE, "");
            component.setExpandModeBtnTitle(propValue);

            // Without the data array the component keeps whatever item list it already had. With
            // it, the list is rebuilt from scratch, and every builder reads its theme from the
            // module styles that getModules attached.
            if (dataJson.has(KEY_DATA)) {
                component.setModuleItemList(populateArticleItems(baseModule, component, dataJson.getJSONArray(KEY_DATA)));
            }
        }
        return component;
    }

    /**
     * Works like the two-argument form, then stamps the module reference and the layout version
     * onto the record. The layout version is written both as the layout version number and as the
     * version, so the two fields agree. A null response gives null, because the inner call returns
     * null.
     */
    public static DynamicDataBo getDynamicDataBo(String componentName, String moduleReferenceName, String layoutVersionNo, JSONObject response) throws JSONException {
        DynamicDataBo component = getDynamicDataBo(componentName, response);
        if (component != null) {
            component.setModuleReferenceName(moduleReferenceName);
            component.setLayoutVersionNo(layoutVersionNo);
            component.setVersion(layoutVersionNo);
        }
        return component;
    }

    /**
     * Wraps one response object in a new DynamicDataBo marked as in progress. The whole response
     * text is kept as its JSON data, and frequency, TTL, checksum and last update time are taken
     * from its top level. The UI app version is fixed at "1" whatever the response says. A null
     * response gives null.
     */
    public static DynamicDataBo getDynamicDataBo(String componentName, JSONObject response) throws JSONException {

        DynamicDataBo component = null;

        if (response != null) {
            component = new DynamicDataBo();

            component.setComponentName(componentName);
            component.setFrequency(getFrequency(response));
            component.setTtl(LayoutBeanHelper.getTTL(response));
            component.setChecksum(Parse.getJsonValidateString(response, KEY_CHECKSUM, ""));
            // Last update is read as a long with -1 as the fallback, so -1 marks a record whose
            // response gave no usable timestamp.
            component.setLastUpdatedTime(Parse.getJsonValidateLong(response, KEY_LAST_UPDATE_DATE, -1L));
            component.setJsonData(response.toString()); // Storing server json data.
            component.setUiAppVersion("1");
            component.setStatus(DynamicDataBo.STATUS_IN_PROGRESS);
        }

        return component;
    }


    /**
     * Builds one data record per object in the response's result array. getJSONArray throws a
     * JSONException when the result key is missing, so such a response fails instead of yielding
     * an empty list. An empty array yields an empty list, and a null response also yields an empty
     * list.
     */
    public static List<DynamicDataBo> getDynamicDataBos(JSONObject serverResponse) throws JSONException {
        List<DynamicDataBo> componentList = new ArrayList<>();
        if (serverResponse != null) {
            JSONArray jsonArray = serverResponse.getJSONArray(KEY_RESULT);
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject jsonObject;
                for (int index = 0; index < jsonArray.length(); index++) {
                    jsonObject = jsonArray.getJSONObject(index);
                    if (jsonObject != null) {
                        // The component name is left empty. The following line replaces the
                        // per-entry JSON that getDynamicDataBo stored with the full response, so
                        // every record in the list holds the same text. getComponentType and
                        // getLocalCheckSumValue later read that text back through its result
                        // array.
                        DynamicDataBo dataBo = getDynamicDataBo("", jsonObject);
                        dataBo.setJsonData(serverResponse.toString()); // Json with header data like status code, message, result...
                        componentList.add(dataBo);
                    }
                }
            }
        }
        return componentList;
    }

    /**
     * Converts the data array of a server response into records, one per entry. Identity fields
     * come from the entry itself and content fields come from its nested jsonData object. Returns
     * null when the response is null or has no data key, and an empty list when the array is
     * empty, so callers must handle both cases.
     */
    public static List<DynamicDataBo> createDataBoFromServer(JSONObject response) throws JSONException {
        List<DynamicDataBo> componentList = null;
        if (response != null && response.has("data")) {
            componentList = new ArrayList<>();
            String componentName;
            String checksum;
            String layoutVersion;
            String version;
            String frequency;
            String ttl;
            DynamicDataBo dataBo;
            JSONObject jsonObject;
            String moduleReferenceName;
            String appVersion;

            // The data key was checked above, so getJSONArray fails here only when the value is
            // not an array.
            JSONArray jsonArray = response.getJSONArray("data");
            if (jsonArray != null) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    jsonObject = jsonArray.getJSONObject(index);
                    if (jsonObject != null) {

                        dataBo = new DynamicDataBo();
                        componentName = Parse.getJsonValidateString(jsonObject, "componentName", "");
                        moduleReferenceName = Parse.getJsonValidateString(jsonObject, KEY_SERVER_MODULE_NAME, "");
                        // App version is read as an int and turned into text, so a missing value
                        // becomes "0". The checksum and layout version are also forced to text by
                        // concatenation.
                        appVersion = "" + Parse.getJsonValidateInt(jsonObject, KEY_SERVER_APP_VERSION, 0);

                        checksum = "" + Parse.getJsonValidateString(jsonObject, KEY_SERVER_CHECKSUM, "");
                        // The layout version is read as a double, so a server value of 3 is stored
                        // as "3.0" and a missing one as "-1.0". Any code comparing versions must
                        // use the same text form.
                        layoutVersion = "" + Parse.getJsonValidateDouble(jsonObject, KEY_SERVER_UI_MODULE_VERSION, -1.0);

                        // Sub data
                        JSONObject subDataJsonObject = jsonObject.getJSONObject("jsonData");
                        // The nested jsonData object fetched just above is required: getJSONObject
                        // throws when it is missing, which ends the whole conversion. Only the
                        // timestamp read is wrapped, so a failure there is logged and the record
                        // is still built and added.
                        try {
                            dataBo.setLastUpdatedTime(Parse.getJsonValidateLong(subDataJsonObject, KEY_LAST_UPDATE_DATE, -1L));
                        } catch (Exception e) {
                            Debug.printException(e);
                        }
                        version = "" + Parse.getJsonValidateString(subDataJsonObject, KEY_VERSION, "");
                        // Frequency and TTL come from the nested object, not the outer entry, so
                        // their defaults apply whenever jsonData lacks them, even if the outer
                        // entry has them.
                        frequency = getFrequency(subDataJsonObject);
                        ttl = getTTL(subDataJsonObject);
                        dataBo.setFrequency(frequency);
                        dataBo.setTtl(ttl);
                        dataBo.setUiAppVersion(appVersion);
                        dataBo.setLayoutVersionNo(layoutVersion);
                        dataBo.setChecksum(checksum);
                        dataBo.setComponentNameWithoutMapper(componentName);
                        // Setting dynamic data json without header informations like code,message,result etc.
                        dataBo.setJsonData(subDataJsonObject.toString());
                        dataBo.setModuleReferenceName(moduleReferenceName);
                        // Version is set from the outer layout version, the same text as the
                        // layout version number, and not from the version key in the nested data.
                        dataBo.setVersion(layoutVersion);
                        // Sync time is the current epoch time in milliseconds, stored as text and
                        // taken when the record is built.
                        dataBo.setLastSyncTime(System.currentTimeMillis() + "");
                        componentList.add(dataBo);
                    }
                }
            }
        }
        return componentList;
    }

    /**
     * Logs the resource id and delegates to Utils to read the bundled layout and data JSON. An
     * IOException from the read goes to the caller unchanged.
     */
    public static String getPreshippedRawJson(Context context, int resourceFile) throws IOException {
        Debug.print("dynamic library getPreshippedRawJson fileResource=" + resourceFile);
        return Utils.getPreshippedLayoutAndDataJson(context, resourceFile);
    }


    /**
     * Returns the response's code field as text. Gives null when the response is null or has no
     * code key. Parse.getString is given null as its fallback.
     */
    public static String getCode(JSONObject response) throws JSONException {
        String code = null;
        if (response != null && response.has("code")) {
            code = Parse.getString(response.getString("code"), null);
        }
        return code;
    }

    /**
     * Returns the message field. A fixed "already updated" text is handed to Parse.getString as
     * its fallback. Gives null when the response or the key is missing.
     */
    public static String getMessage(JSONObject response) throws JSONException {
        String message = null;
        if (response != null && response.has("message")) {
            message = Parse.getString(response.getString("message"), "DATAJSON IS ALREADY UPDATED");
        }
        return message;
    }

    /**
     * Reads the Android TTL key with DEFAULT_TTL as its default. A null input gives null rather
     * than the default, which is not the same as a missing key.
     */
    public static String getTTL(JSONObject moduleJson) throws JSONException {
        String ttl = null;
        if (moduleJson != null) {
            ttl = Parse.getJsonValidateString(moduleJson, KEY_TTL_ANDROID, DEFAULT_TTL);
        }
        return ttl;
    }

    /**
     * Scans the result array stored in the record's JSON data and returns the first component type
     * found, or "" when none is present. Parse errors, including a missing result key, are logged
     * and also give "". The stored JSON is expected to have the shape that getDynamicDataBos
     * saves, where the JSON data holds the whole response.
     */
    public static String getComponentType(DynamicDataBo componentBo) {
        String componentType = "";
        String dynamicJson = componentBo.getJsonData();
        if (StringUtils.isNotEmpty(dynamicJson)) {
            try {
                JSONObject jsonObject = new JSONObject(dynamicJson);
                JSONArray array = jsonObject.getJSONArray(KEY_RESULT);
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject arrayJsonObject = array.getJSONObject(index);
                        // Entries without the type key are skipped, so the first entry that has
                        // one decides the result and later entries are never read.
                        if (arrayJsonObject.has(KEY_COMPONENT_TYPE)) {
                            componentType = arrayJsonObject.getString(KEY_COMPONENT_TYPE);
                            break;
                        }
                    }
                }

            } catch (JSONException e) {
                Debug.printException(e);
            }
        }
        return componentType;
    }

    /**
     * Looks two levels deep, through each result entry's data array, and returns the local
     * checksum of the first item that carries one. This is the same key that buildSmartDataItems
     * reads into each item. Returns "" when nothing matches or the text cannot be parsed. The
     * early return stops both loops at the first match, so later items with other checksums are
     * ignored.
     */
    public static String getLocalCheckSumValue(DynamicDataBo componentBo) {
        String checkSumValue = "";
        String dynamicJson = componentBo.getJsonData();
        if (StringUtils.isNotEmpty(dynamicJson)) {
            try {
                JSONObject jsonObject = new JSONObject(dynamicJson);
                JSONArray array = jsonObject.getJSONArray(KEY_RESULT);
                JSONArray entryArray;
                JSONObject entryObject;
                JSONObject arrayJsonObject;
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        arrayJsonObject = array.getJSONObject(index);
                        if (arrayJsonObject.has(KEY_DATA)) {
                            entryArray = arrayJsonObject.getJSONArray(KEY_DATA);
                            if (entryArray != null) {
                                for (int iindex = 0; iindex < entryArray.length(); iindex++) {
                                    entryObject = entryArray.getJSONObject(iindex);
                                    if (entryObject.has(KEY_LOCAL_CHECKSUM)) {
                                        return entryObject.getString(KEY_LOCAL_CHECKSUM);
                                    }

                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                Debug.printException(e);
            }
        }
        return checkSumValue;
    }

    /**
     * Returns the frequency key, defaulting to the text of the dynamic sync frequency type, or
     * null when the JSON itself is null. Every bean builder in this class reads frequency through
     * here, so the default stays the same across layout and data records.
     */
    public static String getFrequency(JSONObject moduleJson) throws JSONException {
        return moduleJson != null ? Parse.getJsonValidateString(moduleJson, KEY_FREQUENCY, TemplateManager.SYNC_FREQUENCY_TYPES.DYNAMIC.toString()) : null;
    }

    /**
     * Returns the version as text with "" as its default. Gives null only for a null input.
     */
    public static String getVersion(JSONObject moduleJson) throws JSONException {
        String version = null;
        if (moduleJson != null) {
            version = Parse.getJsonValidateString(moduleJson, KEY_VERSION, "");
        }
        return version;
    }

    /**
     * Indexes component JSON objects by their component name. The map is linked, so it keeps array
     * order. Entries without a name are skipped. A repeated name keeps its first position but
     * holds the later object, because put on an existing key replaces only the value. For example,
     * objects named A, B, A in that order give the key order A, B, and A holds the third object.
     */
    public static LinkedHashMap<String, JSONObject> getModuleJsonMap(JSONArray jsonArray) throws JSONException {
        LinkedHashMap<String, JSONObject> moduleJsonMap = new LinkedHashMap<>();

        if (jsonArray != null) {
            JSONObject moduleJson;
            for (int index = 0; index < jsonArray.length(); index++) {
                moduleJson = jsonArray.getJSONObject(index);
                if (moduleJson != null && moduleJson.has(KEY_COMPONENT_NAME)) {
                    moduleJsonMap.put(moduleJson.getString(KEY_COMPONENT_NAME), moduleJson);
                }
            }
        }
        return moduleJsonMap;
    }

    /**
     * Returns the component type field, not a name field, or "" when the key is missing or the
     * input is null.
     */
    public static String getModuleName(JSONObject moduleJson) throws JSONException {
        String moduleType = "";
        if (moduleJson != null && moduleJson.has(KEY_COMPONENT_TYPE)) {
            moduleType = moduleJson.getString(KEY_COMPONENT_TYPE);
        }
        return moduleType;
    }

    /**
     * Builds reference-data entries for one module of a layout, keyed by component name. Each
     * entry is stamped with the layout's top-level version and UI app version. The module key is
     * the lower-cased module name, so "Dashboard" finds a "dashboard" object. Returns null for a
     * null layout and an empty map when the module is absent.
     */
    public static Map<String, RefData> getDashboardRefDataList(String moduleName, JSONObject layoutJson) throws JSONException {
        Map<String, RefData> refDataMap = null;
        if (layoutJson != null) {
            refDataMap = new HashMap<>();
            // Both versions come from the layout's top level, so every RefData in the returned map
            // carries the same pair.
            String moduleVersion = Parse.getJsonValidateString(layoutJson, KEY_VERSION, "");
            String uiAppVersion = Parse.getJsonValidateString(layoutJson, KEY_SERVER_UI_APP_VERSION, "");
            String moduleKey = moduleName.toLowerCase();
            if (layoutJson.has(moduleKey)) {
                // A module without a component array, or whose component value is not an array,
                // throws here rather than returning an empty map.
                JSONArray componentArray = layoutJson.getJSONObject(moduleKey).getJSONArray(KEY_COMPONENT);
                if (componentArray != null && componentArray.length() > 0) {
                    for (int index = 0; index < componentArray.length(); index++) {
                        JSONObject componentJson = componentArray.getJSONObject(index);
                        RefData refData = new RefData();
                        // Two components with the same name overwrite each other, so the map keeps
                        // the last one. A component with no name is stored under "".
                        refData.setComponentName(Parse.getJsonValidateString(componentJson, KEY_COMPONENT_NAME, ""));
                        refData.setRefDataURL(Parse.getJsonValidateString(componentJson, KEY_REF_DATA, ""));
                        refData.setModuleVersioNo(moduleVersion);
                        refData.setUiAppVersion(uiAppVersion);
                        refDataMap.put(refData.getComponentName(), refData);
                    }
                }
            }
        }
        return refDataMap;
    }

    /**
     * Collects reference data only for components that declare a data mapping, looking the module
     * up by its name exactly as given. When the component has language data with an entry for the
     * current app locale, that entry's mapping takes the place of the default one. Always returns
     * a map, which is empty when the layout or module is missing.
     */
    public static Map<String, RefData> getRefData(String moduleName, JSONObject layoutJson) throws JSONException {
        Map<String, RefData> refDataMap = new HashMap<>();
        if (layoutJson != null && layoutJson.has(moduleName)) {
            JSONObject moduleJson = layoutJson.getJSONObject(moduleName);
            if (moduleJson != null) {
                JSONArray componentArray = moduleJson.getJSONArray(KEY_COMPONENT);
                if (componentArray != null && componentArray.length() > 0) {
                    for (int index = 0; index < componentArray.length(); index++) {
                        JSONObject componentJson = componentArray.getJSONObject(index);
                        String dataMapping = Parse.getJsonValidateString(componentJson, KEY_DATA_MAPPING, "");
                        // A localized data mapping for the current locale replaces the default one
                        if (componentJson.has(DynamicViewConstants.KEY_COLLECTION_LANGUAGE)) {
                            Map<String, Map<String, String>> localizedData = parseLocalizedStrings(componentJson.getJSONObject(DynamicViewConstants.KEY_COLLECTION_LANGUAGE));
                            // The locale is read from the application context at call time, so the
                            // result depends on the language in effect when this runs.
                            String locale = LocaleManager.getLocale(HealthHubApplication.getContext());
                            if (StringUtils.isNotEmpty(locale)) {
                                // parseLocalizedStrings keys only supported languages. A locale
                                // missing from the supported list, or from the component's
                                // language object, leaves the default mapping in place. A locale
                                // map that lacks the mapping key sets the mapping to null.
                                Map<String, String> localeData = localizedData.get(locale);
                                if (localeData != null) {
                                    dataMapping = localeData.get(KEY_DATA_MAPPING);
                                }
                            }
                        }
                        // An empty mapping and the literal NONE, in any case, both mean the
                        // component needs no reference data, so it is left out of the map.
                        if (StringUtils.isNotEmpty(dataMapping) && !dataMapping.equalsIgnoreCase("NONE")) {
                            RefData refData = new RefData();
                            refData.setDataMapping(dataMapping);
                            refData.setComponentName(Parse.getJsonValidateString(componentJson, KEY_COMPONENT_NAME, ""));
                            refData.setRefDataURL(Parse.getJsonValidateString(componentJson, KEY_REF_DATA, ""));
                            refData.setModuleName(moduleName);
                            refDataMap.put(refData.getComponentName(), refData);
                        }
                    }
                }
            }
        }
        return refDataMap;
    }

    /**
     * Collects reference data from every entry of a server response's data array whose jsonData
     * holds the dashboard object. Each entry is tagged with the given module name and with that
     * entry's module and app versions. Returns null for an empty module name or a response without
     * data; otherwise returns a map, which is empty when nothing matches. All entries share one
     * map, so a repeated component name keeps the last entry's values.
     */
    public static Map<String, RefData> getRefDataList(String moduleName, JSONObject response) throws JSONException {
        Map<String, RefData> refDataMap = null;
        if (StringUtils.isEmpty(moduleName)) {
            return null;
        }
        Debug.print("  getRefDataList >>>>>>>> " + moduleName);
        if (response != null && response.has("data")) {
            refDataMap = new HashMap<>();
            JSONArray jsonArray = response.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    if (jsonObject != null) {
                        String moduleVersion = Parse.getJsonValidateString(jsonObject, KEY_SERVER_UI_MODULE_VERSION, "");
                        // App version is an int turned into text, so a missing value becomes "0".
                        // The module version is read directly as a string.
                        String uiAppVersion = "" + Parse.getJsonValidateInt(jsonObject, KEY_SERVER_APP_VERSION, 0);
                        if (jsonObject.has("jsonData")) {
                            JSONObject layoutJsonObject = jsonObject.getJSONObject("jsonData");
                            if (layoutJsonObject != null && layoutJsonObject.has(KEY_DASHBOARD)) {
                                JSONObject moduleJson = layoutJsonObject.getJSONObject(KEY_DASHBOARD);
                                if (moduleJson == null) {
                                    moduleJson = layoutJsonObject.getJSONObject(moduleName);
                                }
                                if (moduleJson != null) {
                                    JSONArray componentArray = moduleJson.getJSONArray(KEY_COMPONENT);
                                    if (componentArray != null && componentArray.length() > 0) {
                                        for (int componentIndex = 0; componentIndex < componentArray.length(); componentIndex++) {
                                            JSONObject componentJson = componentArray.getJSONObject(componentIndex);
                                            RefData refData = new RefData();
                                            refData.setComponentName(Parse.getJsonValidateString(componentJson, KEY_COMPONENT_NAME, ""));
                                            refData.setRefDataURL(Parse.getJsonValidateString(componentJson, KEY_REF_DATA, ""));
                                            refData.setModuleName(moduleName);
                                            refData.setModuleVersioNo(moduleVersion);
                                            refData.setUiAppVersion(uiAppVersion);
                                            refDataMap.put(refData.getComponentName(), refData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return refDataMap;
    }

    /**
     * Builds a layout record straight from a module JSON that is itself the layout. The whole
     * object is kept as the layout JSON, and version, checksum, timestamp, module name, UI app
     * version, frequency and TTL are read from its top level. The record is marked in progress
     * with the current time as its sync time. A null input gives null.
     */
    public static DynamicLayoutBo getDynamicLayoutBo(JSONObject moduleJson) throws JSONException {
        DynamicLayoutBo layoutBo = null;
        if (moduleJson != null) {
            layoutBo = new DynamicLayoutBo();
            layoutBo.setVersion(Parse.getJsonValidateString(moduleJson, KEY_VERSION, ""));
            layoutBo.setFrequency(getFrequency(moduleJson));
            layoutBo.setChecksum(Parse.getJsonValidateString(moduleJson, KEY_CHECKSUM, ""));
            layoutBo.setLastUpdatedTime(Parse.getJsonValidateLong(moduleJson, KEY_LAST_UPDATE_DATE, -1L));
            layoutBo.setModuleName(Parse.getJsonValidateString(moduleJson, "module_name", ""));
            layoutBo.setLayoutJson(moduleJson.toString());
            layoutBo.setUiAppVersion(Parse.getJsonValidateString(moduleJson, "ui_app_version", ""));
            layoutBo.setFrequency(getFrequency(moduleJson));
            layoutBo.setTtl(getTTL(moduleJson));
            layoutBo.setLastSyncTime(System.currentTimeMillis() + "");
            layoutBo.setStatus(DynamicLayoutBo.STATUS_IN_PROGRESS);
        }
        return layoutBo;
    }

    /**
     * Searches the response's data array for the first entry whose module name matches, ignoring
     * case, and wraps only that entry's nested jsonData as the layout. Returns null when the name
     * is empty, the response is null or has no data, or no entry matches. This overload sets no
     * TTL or sync time, unlike the list overload below.
     */
    public static DynamicLayoutBo getDynamicLayoutBoForModuleName(String moduleName, JSONObject moduleJson) throws JSONException {
        if (StringUtils.isNotEmpty(moduleName) && moduleJson != null && moduleJson.has("data")) {
            JSONArray jsonArray = moduleJson.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    Debug.print(">>>>>>> DATA JSON " + jsonObject);
                    // A data entry without a module name is passed over rather than causing a
                    // failure, and the search moves on to the next entry.
                    if (jsonObject != null && jsonObject.has(KEY_SERVER_MODULE_NAME)
                            && jsonObject.getString(KEY_SERVER_MODULE_NAME).equalsIgnoreCase(moduleName)) {
                        DynamicLayoutBo layoutBo = new DynamicLayoutBo();
                        layoutBo.setVersion(Parse.getJsonValidateString(jsonObject, KEY_SERVER_UI_MODULE_VERSION, ""));
                        layoutBo.setFrequency(LayoutBeanHelper.getFrequency(jsonObject));
                        layoutBo.setChecksum(Parse.getJsonValidateString(jsonObject, KEY_CHECKSUM, ""));
                        layoutBo.setLastUpdatedTime(Parse.getJsonValidateLong(jsonObject, KEY_LAST_UPDATE_DATE, -1L));
                        layoutBo.setModuleName(Parse.getJsonValidateString(jsonObject, KEY_SERVER_MODULE_NAME, ""));
                        layoutBo.setUiAppVersion("" + Parse.getJsonValidateInt(jsonObject, KEY_SERVER_APP_VERSION, 0));
                        // The matched entry must have a nested jsonData object; without it this
                        // line throws instead of returning null.
                        layoutBo.setLayoutJson(jsonObject.getJSONObject("jsonData").toString());
                        layoutBo.setStatus(DynamicLayoutBo.STATUS_IN_PROGRESS);
                        return layoutBo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Converts every entry of the data array into a layout record, in array order. It uses the
     * same field mapping as the single-name overload, plus TTL and sync time. Returns an empty
     * list for a null input or a response without data.
     */
    public static List<DynamicLayoutBo> getDynamicLayoutBoForModuleName(JSONObject moduleJson) throws JSONException {
        DynamicLayoutBo layoutBo = null;
        List<DynamicLayoutBo> layoutBoList = new ArrayList<>();
        if (moduleJson != null && moduleJson.has("data")) {
            JSONArray jsonArray = moduleJson.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int index = 0; index < jsonArray.length(); index++) {

                    // A record is allocated for each index before the null test, so a null entry
                    // is simply not added to the list.
                    layoutBo = new DynamicLayoutBo();

                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    Debug.print(">>>>>>> DATA JSON " + jsonObject);
                    if (jsonObject != null) {
                        layoutBo.setVersion("" + Parse.getJsonValidateString(jsonObject, KEY_SERVER_UI_MODULE_VERSION, ""));
                        layoutBo.setFrequency(LayoutBeanHelper.getFrequency(jsonObject));
                        layoutBo.setChecksum(Parse.getJsonValidateString(jsonObject, KEY_CHECKSUM, ""));
                        layoutBo.setLastUpdatedTime(Parse.getJsonValidateLong(jsonObject, KEY_LAST_UPDATE_DATE, -1L));
                        layoutBo.setModuleName(Parse.getJsonValidateString(jsonObject, KEY_SERVER_MODULE_NAME, ""));
                        layoutBo.setUiAppVersion(Parse.getJsonValidateInt(jsonObject, KEY_SERVER_APP_VERSION, 0) + "");
                        // layout json
                        JSONObject layoutJsonObject = jsonObject.getJSONObject("jsonData");
                        layoutBo.setLayoutJson(layoutJsonObject.toString());
                        layoutBo.setStatus(DynamicLayoutBo.STATUS_IN_PROGRESS);
                        layoutBo.setFrequency(LayoutBeanHelper.getFrequency(jsonObject));
                        // TTL is read from the nested layout object, while frequency comes from
                        // the outer entry, so each can fall back to its default on its own.
                        layoutBo.setTtl(getTTL(layoutJsonObject));
                        layoutBo.setLastSyncTime(System.currentTimeMillis() + "");
                        layoutBoList.add(layoutBo);
                    }
                }
            }
        }
        return layoutBoList;
    }

    /**
     * Both dummy readers call the same Utils method with the same arguments, so only the resource
     * id decides whether layout or data content is returned.
     */
    public static String getDummyLayoutJson(Context context, int resourceFile) throws IOException {
        return Utils.getDummyJson(context, resourceFile);
    }

    public static String getDummyDataJson(Context context, int resourceFile) throws IOException {
        return Utils.getDummyJson(context, resourceFile);
    }


    /**
     * Returns the app version of the first data entry only, or -1 for a null input, an empty array
     * or a missing key. A missing data key throws, because getJSONArray throws instead of
     * returning null.
     */
    public static int getLayoutVersionFromJson(JSONObject moduleJson) throws JSONException {
        int uiAppVersion = -1;
        if (moduleJson != null) {
            JSONArray jsonArray = moduleJson.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                uiAppVersion = Parse.getJsonValidateInt(jsonObject, KEY_SERVER_APP_VERSION, -1);
            }
        }
        return uiAppVersion;
    }

    /**
     * Returns the Android font download address from the font_android object, or "" when either
     * level is missing.
     */
    public static String getFontUrl(JSONObject fontJson) throws JSONException {
        String fontUrl = "";
        if (fontJson != null && fontJson.has("font_android")) {
            JSONObject fontObject = fontJson.getJSONObject("font_android");
            if (fontObject != null && fontObject.has("font_download_url")) {
                fontUrl = fontObject.getString("font_download_url");
            }
        }
        return fontUrl;
    }

    /**
     * Parses the layout text and builds the components found under the articles key, keyed by
     * component name in layout order. A missing articles or component key gives an empty map.
     * Malformed text throws a JSONException from the JSONObject constructor.
     */
    public static Map<String, BaseComponent> populateArticleModule(BaseModule baseModule, String layoutJsonString) throws JSONException {
        JSONObject layoutJson = new JSONObject(layoutJsonString);
        Map<String, BaseComponent> moduleMap = new LinkedHashMap<>();
        if (layoutJson.has(KEY_ARTICLES)) {
            JSONObject moduleJson = layoutJson.getJSONObject(KEY_ARTICLES);
            if (moduleJson.has(KEY_COMPONENT)) {
                moduleMap = populateModules(baseModule, moduleJson.getJSONArray(KEY_COMPONENT));
            }
        }
        return moduleMap;
    }

    /**
     * Follows the same flow as the articles variant, but reads the components under the dashboard
     * key.
     */
    public static Map<String, BaseComponent> populateDashboardModule(BaseModule baseModule, String layoutJsonString) throws JSONException {
        JSONObject layoutJson = new JSONObject(layoutJsonString);
        Map<String, BaseComponent> moduleMap = new LinkedHashMap<>();
        if (layoutJson.has(KEY_DASHBOARD)) {
            JSONObject moduleJson = layoutJson.getJSONObject(KEY_DASHBOARD);
            if (moduleJson.has(KEY_COMPONENT)) {
                moduleMap = populateModules(baseModule, moduleJson.getJSONArray(KEY_COMPONENT));
            }
        }
        return moduleMap;
    }

    /**
     * Looks up the module object by the module's own name, matched exactly including case, unlike
     * getDashboardRefDataList, which lower-cases it. The module must be non-null, because its name
     * is read before any check.
     */
    public static Map<String, BaseComponent> populateDynamicModule(BaseModule baseModule, String layoutJsonString) throws JSONException {
        JSONObject layoutJson = new JSONObject(layoutJsonString);
        Map<String, BaseComponent> moduleMap = new LinkedHashMap<>();
        if (layoutJson.has(baseModule.getModuleName())) {
            JSONObject moduleJson = layoutJson.getJSONObject(baseModule.getModuleName());
            if (moduleJson.has(KEY_COMPONENT)) {
                moduleMap = populateModules(baseModule, moduleJson.getJSONArray(KEY_COMPONENT));
            }
        }
        return moduleMap;
    }

    /**
     * Runs two steps in a row: index the component array by name, then build a component for each
     * entry. Order and the handling of duplicate names come from getModuleJsonMap.
     */
    public static Map<String, BaseComponent> populateModules(BaseModule baseModule, JSONArray componentArray) throws JSONException {
        return getModules(baseModule, getModuleJsonMap(componentArray));
    }

    /**
     * Builds a component for each named component JSON that has a type, attaches its theme, and
     * keeps the input key order. Entries without a type are dropped, and so are types for which
     * createComponentByType returns null. An empty map comes back when the module or the input map
     * is null.
     */
    public static Map<String, BaseComponent> getModules(BaseModule baseModule, Map<String, JSONObject> moduleJsonMap) throws JSONException {
        Map<String, BaseComponent> moduleMap = new LinkedHashMap<>();

        if (baseModule != null && moduleJsonMap != null) {
            Iterator<String> iterator = moduleJsonMap.keySet().iterator();
            JSONObject moduleJson;
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();
                moduleJson = moduleJsonMap.get(key);
                if (moduleJson.has(KEY_COMPONENT_TYPE)) {
                    String moduleType = moduleJson.getString(KEY_COMPONENT_TYPE);
                    BaseComponent baseComponent = createComponentByType(baseModule, key, moduleType, moduleJson);
                    if (baseComponent != null) {
                        // Themes are attached here because the item builders later look up their
                        // style only in these module styles, when bindModuleAndData runs.
                        baseComponent.setModuleStyles(getComponentThemes(baseModule, baseComponent));
                        moduleMap.put(key, baseComponent);
                    }
                }
            }
        }
        return moduleMap;
    }

    /**
     * Finds the component's theme in the module's theme map. The style string must contain the
     * style key text, and the part after its first slash is the theme name. The result holds that
     * single entry, or is empty when there is no style or no match. The module must supply a
     * non-null theme map.
     */
    private static Map<String, Object> getComponentThemes(BaseModule baseModule, BaseComponent component) {

        Map<String, Object> map = new HashMap<>();

        if (baseModule != null && component != null) {
            String styleValue = component.getStyle();
            // For a style such as "abc/cardStyle" that contains the style key, the lookup name
            // becomes "cardStyle", and that same name becomes the key in the returned map.
            if (StringUtils.isNotEmpty(styleValue) && styleValue.contains(KEY_STYLE)) {
                styleValue = stripResourcePrefix(styleValue);
                Map<String, Object> themes = baseModule.getThemes();
                if (themes.containsKey(styleValue)) {
                    map.put(styleValue, themes.get(styleValue));
                }
            }
        }
        return map;
    }

    /**
     * Returns everything after the first slash. With no slash, indexOf gives -1, so the substring
     * starts at 0 and the whole string comes back. For example, "abc/title" gives "title", and
     * "title" stays "title".
     */
    @NonNull
    private static String stripResourcePrefix(String styleValue) {
        return styleValue.substring(styleValue.indexOf("/") + 1);
    }

    /**
     * Picks the factory for the type, ignoring case, and tests the types in a fixed order with the
     * first match winning. An unknown type yields null, which getModules drops. The list footer
     * and horizontal menu types are matched by literal text rather than constants.
     */
    private static BaseComponent createComponentByType(BaseModule baseModule, String key, String moduleType, JSONObject moduleJson) throws JSONException {
        return moduleType.equalsIgnoreCase(KEY_CAROUSEL) ? createCarouselComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_COLLECTION) ? createCollectionComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_LIST) ? createListComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_INFO_PANEL_READ_MORE) ? createReadMoreComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_ACTION_BUTTON_PANEL) ? createActionButtonComponent(moduleJson) : moduleType.equalsIgnoreCase(KEY_PROFILE_PANEL) ? createProfileViewComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_SIDEMENU_LIST) ? createMenuListComponent(moduleJson) : moduleType.equalsIgnoreCase("list_footer") ? createTextFooterComponent(moduleJson) : moduleType.equalsIgnoreCase(KEY_EXPANDABLE_LIST) ? createExpandableListComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase("horizontal_menu") ? createBottomBarComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_FORM) ? createFormComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_USER_DETAILS) ? createUserDetailsComponent(baseModule, moduleJson) : moduleType.equalsIgnoreCase(KEY_DISMISSIBLE) ? createSmartDataComponent(baseModule, moduleJson) : null;
    }

    /**
     * Copies the common fields and keeps height and width as raw text. Unlike the list and
     * carousel factories, it resolves no color or dimension symbols, so symbolic values stay as
     * written. The id defaults to -1 when the layout omits it.
     */
    private static BaseComponent createActionButtonComponent(JSONObject moduleJson) throws JSONException {

        BaseComponent component = new ActionButtonComponent();

        if (moduleJson != null) {
            String propValue;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            component.setHeight(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            component.setWidth(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            component.setHeaderHeight(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);
        }

        return component;
    }

    /**
     * Builds a smart data component. The color and dimension maps come from the module when it is
     * present; otherwise they are empty maps. Resolved height and width are written onto the
     * module itself, not onto the component, and only when the layout gives a value.
     */
    private static BaseComponent createSmartDataComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {
        BaseComponent smartData = new SmartDataComponent();
        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            String propValueHeight;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            smartData.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            smartData.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            smartData.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            smartData.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            smartData.setModuleType(propValue);

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            smartData.setHeader(propValueHeight);


            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            smartData.setDataMapping(propValueHeight);

            // Resolution runs only for non-empty values, so an absent size leaves the module's
            // current height untouched rather than clearing it.
            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                baseModule.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                baseModule.setWidth(propValue);
            }

        }

        return smartData;
    }

    private static BaseComponent createUserDetailsComponent(BaseModule baseModule, JSONObject moduleJson) {
        BaseComponent component = null;
        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        return component;
    }


    /**
     * Builds a form component the same way as the smart data factory, with header height added.
     * Its resolved sizes also go onto the module rather than the component.
     */
    private static BaseComponent createFormComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {
        BaseComponent component = new FormComponent();

        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            String propValueHeight;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValueHeight);
            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            component.setHeaderHeight(propValueHeight);

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValueHeight);

            // As in the smart data factory, an empty height skips resolution, so the module keeps
            // any height that another component set earlier.
            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                baseModule.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                baseModule.setWidth(propValue);
            }
        }
        return component;
    }

    /**
     * Builds the bottom bar component for the horizontal menu type. Its resolved sizes are stored
     * on the module, like the form factory's. Header and header height stay raw text.
     */
    private static BaseComponent createBottomBarComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {

        BaseComponent component = new BottomBarComponent();
        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }
        if (moduleJson != null) {
            String propValue;
            String propValueHeight;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, ""); //horizontal_menu
            component.setModuleType(propValue);

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValueHeight);
            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            component.setHeaderHeight(propValueHeight);

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValueHeight);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                baseModule.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                baseModule.setWidth(propValue);
            }
        }

        return component;
    }

    /**
     * Builds a footer component with raw sizes and a visibility flag that is false unless the
     * layout sets it to true. No color or dimension symbols are resolved here.
     */
    private static BaseComponent createTextFooterComponent(JSONObject moduleJson) throws JSONException {

        BaseComponent component = new TextFooter();

        if (moduleJson != null) {
            String propValue;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            component.setHeight(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            component.setWidth(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            component.setHeaderHeight(propValue);

            boolean visible = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_VISIBLE, false);
            component.setIsVisible(visible);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);
        }

        return component;
    }

    /**
     * Builds an expandable list component. Sizes and header height are resolved through the
     * module's color and dimension maps. The four button titles are read with the same keys that
     * bindModuleAndData uses, so data JSON applied later may overwrite them.
     */
    private static BaseComponent createExpandableListComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {
        BaseComponent component = new ExpandableList();

        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            String propValueHeight;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_HEADER_TEXT, "");
            component.setHeader(propValue);

            // Width and height are set only when the layout gives them, so the component otherwise
            // keeps its own defaults.
            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setWidth(propValue);
            }

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValueHeight)) {
                propValueHeight = resolveStyleValue(colorList, dimensionList, propValueHeight);
                component.setHeaderHeight(propValueHeight);
            }

            // This read replaces the header taken from the header text key a few lines up. The
            // property header key therefore wins whenever both are present, and when it is missing
            // the header ends as the default given here.
            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValue);

            //Header title
            propValue = Parse.getJsonValidateString(moduleJson, KEY_BTM_LEFT_BTN_TITLE, "");
            component.setBtmLeftBtnTitle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_BTM_RT_BTN_TITLE, "");
            component.setBtmRtBtnTitle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_EXPAND_MODE_TITLE, "");
            component.setCollapseModeBtnTitle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COLLAPSE_MODE_BTN_TITLE, "");
            component.setExpandModeBtnTitle(propValue);
        }

        return component;
    }

    /**
     * Builds a list component with the same field handling as the expandable list factory, but
     * without the button titles.
     */
    private static BaseComponent createListComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {
        BaseComponent component = new ListComponent();

        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            String propValueHeight;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_HEADER_TEXT, "");
            component.setHeader(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setWidth(propValue);
            }

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValueHeight)) {
                propValueHeight = resolveStyleValue(colorList, dimensionList, propValueHeight);
                component.setHeaderHeight(propValueHeight);
            }

            // As in the expandable list factory, this second header read takes precedence over the
            // header text key.
            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValue);
        }

        return component;
    }

    /**
     * Builds a read-more component with the same field handling as the list factory, minus the
     * header text key, so the header comes only from the property header key.
     */
    private static BaseComponent createReadMoreComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {
        BaseComponent component = new ReadMore();

        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            String propValueHeight;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setWidth(propValue);
            }

            propValueHeight = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValueHeight)) {
                propValueHeight = resolveStyleValue(colorList, dimensionList, propValueHeight);
                component.setHeaderHeight(propValueHeight);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValue);
        }

        return component;
    }

    /**
     * Builds a collection component. Beyond the common fields, it keeps TTL and version from the
     * layout, a random flag, the fixed banner positions, an optional header button and
     * per-language strings for later lookup by locale.
     */
    @NonNull
    private static BaseComponent createCollectionComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {

        CollectionComponent component = new CollectionComponent();
        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            // TTL goes through getTTL, so a component without its own TTL gets DEFAULT_TTL, the
            // same default the stored records use.
            String ttl = getTTL(moduleJson);
            component.setTtl(ttl);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_VERSION, "");
            component.setComponentVersion(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_HEADER_TEXT, "");
            component.setHeader(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setWidth(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeaderHeight(propValue);
            }

            // The random flag defaults to false when the layout omits it.
            boolean randomBanner = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_RANDOM, false);
            component.setRandom(randomBanner);

            // The list of fixed positions is always set, and is empty when the key is absent. Each
            // element is read with getInt, so a non-numeric entry throws, and the exception passes
            // through getModules to whichever populate call started the parse.
            ArrayList<Integer> fixedBannerIndex = new ArrayList<>();
            if (moduleJson.has(DynamicViewConstants.KEY_BANNER_FIXED_POSITIONS)) {
                JSONArray fixedJsonArray = moduleJson.getJSONArray(DynamicViewConstants.KEY_BANNER_FIXED_POSITIONS);
                for (int index = 0; index < fixedJsonArray.length(); index++) {
                    fixedBannerIndex.add(fixedJsonArray.getInt(index));
                }

            }
            component.setFixedBannerIndexes(fixedBannerIndex);


            // The header button is built only when its key exists; otherwise the component's
            // header button is left unset.
            if (moduleJson.has(KEY_HEADER_BUTTON)) {
                component.setHeaderButtonItem(createHeaderButtonItem(baseModule, moduleJson.getJSONObject(KEY_HEADER_BUTTON)));
            }

            // Language data is stored as a map from language code to key/value strings. It covers
            // only the languages the localization manager lists as supported.
            if (moduleJson.has(DynamicViewConstants.KEY_COLLECTION_LANGUAGE)) {
                Map<String, Map<String, String>> localizedData = parseLocalizedStrings(moduleJson.getJSONObject(DynamicViewConstants.KEY_COLLECTION_LANGUAGE));
                component.setLangData(localizedData);
            }

        }

        return component;
    }


    /**
     * Turns a language object into one map per supported language. Languages missing from the
     * object, and empty codes, are skipped. Returns null for a null object and an empty map when
     * the supported list is null. For example, with "en" and "fr" supported and an object holding
     * only "en", the result has the single key "en".
     */
    @NonNull
    private static Map<String, Map<String, String>> parseLocalizedStrings(JSONObject langJsonObject) throws JSONException {

        Map<String, Map<String, String>> langMapList = null;
        if (langJsonObject != null) {
            langMapList = new HashMap<>();
            List<String> supportedLangList = LocalizationManager.getSupportedLanguage();

            if (supportedLangList != null) {
                int langListSize = supportedLangList.size();
                String lang;
                Map<String, String> langDataMap;

                for (int langIndex = 0; langIndex < langListSize; langIndex++) {
                    langDataMap = new HashMap<>();
                    lang = supportedLangList.get(langIndex);
                    if (StringUtils.isNotEmpty(lang) && langJsonObject.has(lang)) {
                        langDataMap = JsonUtils.jsonToMapStringValues(langJsonObject.getJSONObject(lang));
                        langMapList.put(lang, langDataMap);
                    }
                }
            }

        }

        return langMapList;
    }

    /**
     * Builds a carousel component: common fields, resolved sizes, TTL and version, then the paging
     * flags. Cyclic scrolling defaults to true, the indicator and auto-scroll flags default to
     * false, and the scroll duration is 3000 when none is given. Fixed banner positions and the
     * header button are read as in the collection factory.
     */
    @NonNull
    private static BaseComponent createCarouselComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {

        Carousel component = new Carousel();

        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            String ttl = getTTL(moduleJson);
            component.setTtl(ttl);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_VERSION, "");
            component.setComponentVersion(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_HEADER_TEXT, "");
            component.setHeader(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setWidth(propValue);
            }
            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeaderHeight(propValue);
            }


            boolean isPageIndicator = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_PAGE_INDICATOR, false);
            component.setIsPageIndicator(isPageIndicator);

            boolean isLeftRightIndicator = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_SLIDER_LEFT_RIGHT, false);
            component.setIsSliderLeftRight(isLeftRightIndicator);

            boolean isCyclicCarousel = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_CYCLIC_CAROUSEL, true);
            component.setIsCyclicCarousel(isCyclicCarousel);

            boolean isAutoScroll = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_AUTO_SCROLL, false);
            component.setAutoScroll(isAutoScroll);
            // The scroll duration key is a literal rather than a constant, and it is read even
            // when auto-scroll is off.
            long autoScrollTime = Parse.getJsonValidateLong(moduleJson, "scrollDuration", 3000L);
            component.setmScrollDuration(autoScrollTime);

            boolean randomBanner = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_RANDOM, false);
            component.setRandom(randomBanner);

            ArrayList<Integer> fixedBannerIndex = new ArrayList<>();
            if (moduleJson.has(DynamicViewConstants.KEY_BANNER_FIXED_POSITIONS)) {
                JSONArray fixedJsonArray = moduleJson.getJSONArray(DynamicViewConstants.KEY_BANNER_FIXED_POSITIONS);
                for (int index = 0; index < fixedJsonArray.length(); index++) {
                    fixedBannerIndex.add(fixedJsonArray.getInt(index));
                }

            }
            component.setFixedBannerIndexes(fixedBannerIndex);
            // The header button is optional; without its key, the carousel keeps no header button
            // item.
            if (moduleJson.has(KEY_HEADER_BUTTON)) {
                component.setHeaderButtonItem(createHeaderButtonItem(baseModule, moduleJson.getJSONObject(KEY_HEADER_BUTTON)));
            }
        }

        return component;
    }

    /**
     * Builds a profile panel component. Sizes are resolved onto the component, while header and
     * header height stay raw text.
     */
    private static BaseComponent createProfileViewComponent(BaseModule baseModule, JSONObject moduleJson) throws JSONException {
        BaseComponent component = new ProfileView();

        Map<String, String> colorList = new HashMap<>();
        Map<String, Integer> dimensionList = new HashMap<>();
        if (baseModule != null) {
            colorList = baseModule.getColors();
            dimensionList = baseModule.getDimens();
        }

        if (moduleJson != null) {
            String propValue;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setHeight(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            if (StringUtils.isNotEmpty(propValue)) {
                propValue = resolveStyleValue(colorList, dimensionList, propValue);
                component.setWidth(propValue);
            }

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValue);
            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            component.setHeaderHeight(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);


        }

        return component;
    }


    /**
     * Builds a side menu list component with raw sizes and an expandable flag that defaults to
     * false.
     */
    private static BaseComponent createMenuListComponent(JSONObject moduleJson) throws JSONException {
        MenuList component = new MenuList();

        if (moduleJson != null) {
            String propValue;
            int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
            component.setId(id);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_STYLE, "");
            component.setStyle(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_REF_DATA, "");
            component.setRefData(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_NAME, "");
            component.setComponentName(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_COMPONENT_TYPE, "");
            component.setModuleType(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEIGHT, "");
            component.setHeight(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_WIDTH, "");
            component.setWidth(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_TEXT, "");
            component.setHeader(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_PROPERTY_HEADER_HEIGHT, "");
            component.setHeaderHeight(propValue);

            propValue = Parse.getJsonValidateString(moduleJson, KEY_DATA_MAPPING, "");
            component.setDataMapping(propValue);

            boolean isExpand = Parse.getJsonValidateBoolean(moduleJson, KEY_IS_EXPANDABLE, false);
            component.setIsExpandable(isExpand);

        }
        return component;
    }

    /**
     * Builds carousel items from the data array, in array order. All items share the component's
     * theme map, looked up by its style value in the module styles. An item with its own
     * properties object also gets per-item values resolved through the module's color and
     * dimension maps. Missing strings default to "", the id and bottom bar position to -1, user
     * details to false and caching to true.
     */
    @NonNull
    private static List<BaseModuleItem> buildCarouselItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {

        String styleKey = baseComponent.getStyleValue();
        // The theme value is cast without a check. If no theme matches the style, every item gets
        // a null style map.
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BaseModuleItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                // getJSONObject throws for an element that is not an object, which stops the whole
                // item list and the bind that requested it.
                moduleJson = moduleItemsArray.getJSONObject(index);
                moduleItem = new CarouselModuleItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_URL, "");
                moduleItem.setImageUrl(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_NAME, "");
                moduleItem.setImageName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                // The Android-specific action type is preferred. The generic key is read only when
                // that one gives an empty value.
                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_DESC, "");
                moduleItem.setDesc(propValue);

                // User details default to false and caching to true, so an item sends nothing
                // extra and may be cached unless the data says otherwise.
                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                boolean enableCache = Parse.getJsonValidateBoolean(moduleJson, "isCacheEnabled", true);
                moduleItem.setCacheEnabled(enableCache);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                // -1 is the bottom bar position kept when the item names none.
                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                // The shared style is set before the per-item properties. The two go through
                // separate setters, so neither replaces the other.
                moduleItem.setModuleItemStyle(properties);
                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * Collection items use exactly the carousel field mapping, but produce
     * CollectionHorizontalItem objects.
     */
    @NonNull
    private static List<BaseModuleItem> buildCollectionItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {

        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BaseModuleItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);
                moduleItem = new CollectionHorizontalItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_URL, "");
                moduleItem.setImageUrl(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_NAME, "");
                moduleItem.setImageName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                // Uses the same action type fallback as the carousel builder: the Android key
                // first, then the generic one.
                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_DESC, "");
                moduleItem.setDesc(propValue);

                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                boolean enableCache = Parse.getJsonValidateBoolean(moduleJson, "isCacheEnabled", true);
                moduleItem.setCacheEnabled(enableCache);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);

                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * Builds the single header button from its JSON object, with the same field mapping as a
     * carousel item but with no theme or per-item properties. A null object gives an item holding
     * only its own defaults.
     */
    @NonNull
    private static HeaderButtonItem createHeaderButtonItem(BaseModule baseModule, JSONObject buttonJsonObject) throws JSONException {
        HeaderButtonItem headerButtonItem = new HeaderButtonItem();
        if (buttonJsonObject != null) {
            String propValue;
            int id = Parse.getJsonValidateInt(buttonJsonObject, KEY_ID, -1);
            headerButtonItem.setId(id);

            propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_TYPE, "");
            headerButtonItem.setType(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_IMAGE_URL, "");
            headerButtonItem.setImageUrl(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_IMAGE_NAME, "");
            headerButtonItem.setImageName(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_ACTION, "");
            headerButtonItem.setAction(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_ACTION_TYPE_ANDROID, "");
            headerButtonItem.setActionType(propValue);

            if (StringUtils.isEmpty(headerButtonItem.getActionType())) {
                propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_ACTION_TYPE, "");
                headerButtonItem.setActionType(propValue);
            }

            propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_TITLE, "");
            headerButtonItem.setTitle(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, KEY_DESC, "");
            headerButtonItem.setDesc(propValue);

            boolean userDetails = Parse.getJsonValidateBoolean(buttonJsonObject, "sendUserDetails", false);
            headerButtonItem.setSendUserDetails(userDetails);

            boolean enableCache = Parse.getJsonValidateBoolean(buttonJsonObject, "isCacheEnabled", true);
            headerButtonItem.setCacheEnabled(enableCache);

            propValue = Parse.getJsonValidateString(buttonJsonObject, "service_type_name", "");
            headerButtonItem.setServiceTypeName(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, "service_type_version", "");
            headerButtonItem.setServiceTypeVersion(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, "service_type_shortName", "");
            headerButtonItem.setServiceTypeShortName(propValue);

            propValue = Parse.getJsonValidateString(buttonJsonObject, "service_type_title", "");
            headerButtonItem.setServiceTypeTitle(propValue);

            int bottomBarPosition = Parse.getJsonValidateInt(buttonJsonObject, "bottom_bar_position", -1);
            headerButtonItem.setBottomBarPosition(bottomBarPosition);


        }
        return headerButtonItem;
    }

    /**
     * Expandable list items share the carousel field mapping and come out as ExpandableListItem
     * objects.
     */
    private static List<BaseModuleItem> buildExpandableListItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {

        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BaseModuleItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);
                moduleItem = new ExpandableListItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_URL, "");
                moduleItem.setImageUrl(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_NAME, "");
                moduleItem.setImageName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_DESC, "");
                moduleItem.setDesc(propValue);

                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                boolean enableCache = Parse.getJsonValidateBoolean(moduleJson, "isCacheEnabled", true);
                moduleItem.setCacheEnabled(enableCache);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);
                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }


    /**
     * Form items add input settings to the usual fields: selection text, the mandatory and
     * multi-select flags (both false by default), keyboard type and a character limit kept as
     * text. They read no cache flag or bottom bar position.
     */
    private static List<BaseModuleItem> buildFormItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {

        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            FormItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);
                moduleItem = new FormItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_URL, "");
                moduleItem.setImageUrl(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_NAME, "");
                moduleItem.setImageName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_DESC, "");
                moduleItem.setDesc(propValue);

                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "selectionText", "");
                moduleItem.setSelectionText(propValue);

                // An item counts as mandatory only when the data sets the flag to true.
                boolean isMandatory = Parse.getJsonValidateBoolean(moduleJson, "isMandatory", false);
                moduleItem.setMandatory(isMandatory);

                boolean isMultiSelect = Parse.getJsonValidateBoolean(moduleJson, "isMultiselect", false);
                moduleItem.setMultiSelect(isMultiSelect);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_KEYBOARD_TYPE, "");
                moduleItem.setKeyboardType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "characterLimit", "");
                moduleItem.setCharacterLimit(propValue);

                moduleItem.setModuleItemStyle(properties);
                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * Bottom bar items carry a selected and an unselected image, each as an address and a name, in
     * place of the single image other items use. They have no description field.
     */
    private static List<BaseModuleItem> buildBottomBarMenuItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {

        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BottomBarMenuItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);
                moduleItem = new BottomBarMenuItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);


                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "image_url_selected", "");
                moduleItem.setImageUrlSelected(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "image_name_selected", "");
                moduleItem.setImageNameSelected(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "image_url_unselected", "");
                moduleItem.setImageUrlUnSelected(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "image_name_unselected", "");
                moduleItem.setImageNameUnSelected(propValue);


                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                boolean enableCache = Parse.getJsonValidateBoolean(moduleJson, "isCacheEnabled", true);
                moduleItem.setCacheEnabled(enableCache);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);
                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }


    /**
     * Smart data items use the carousel field mapping plus a local checksum, the same key that
     * getLocalCheckSumValue later reads back from stored data.
     */
    private static List<BaseModuleItem> buildSmartDataItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {

        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            SmartDataItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);
                moduleItem = new SmartDataItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_URL, "");
                moduleItem.setImageUrl(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_NAME, "");
                moduleItem.setImageName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_DESC, "");
                moduleItem.setDesc(propValue);

                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                boolean enableCache = Parse.getJsonValidateBoolean(moduleJson, "isCacheEnabled", true);
                moduleItem.setCacheEnabled(enableCache);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);

                // The checksum is "" when the item has none, and it is set before the per-item
                // properties are applied.
                propValue = Parse.getJsonValidateString(moduleJson, KEY_LOCAL_CHECKSUM, "");
                moduleItem.setLocalChecksum(propValue);
                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * List items use the carousel field mapping and come out as ListModuleItem objects.
     */
    private static List<BaseModuleItem> buildListItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {
        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BaseModuleItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);

                moduleItem = new ListModuleItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_URL, "");
                moduleItem.setImageUrl(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_IMAGE_NAME, "");
                moduleItem.setImageName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_DESC, "");
                moduleItem.setDesc(propValue);

                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                boolean enableCache = Parse.getJsonValidateBoolean(moduleJson, "isCacheEnabled", true);
                moduleItem.setCacheEnabled(enableCache);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);

                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * Read-more items carry no image or description. They keep type, action, title, the service
     * type fields, the two flags and the bottom bar position.
     */
    private static List<BaseModuleItem> buildReadMoreItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {
        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BaseModuleItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);

                moduleItem = new ReadMoreModuleItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                boolean userDetails = Parse.getJsonValidateBoolean(moduleJson, "sendUserDetails", false);
                moduleItem.setSendUserDetails(userDetails);

                boolean enableCache = Parse.getJsonValidateBoolean(moduleJson, "isCacheEnabled", true);
                moduleItem.setCacheEnabled(enableCache);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);

                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * Action button items have no image, description, user details flag, cache flag or bottom bar
     * position. They keep only type, action, title and the service type fields, plus styles.
     */
    private static List<BaseModuleItem> buildActionButtonItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {
        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BaseModuleItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);

                moduleItem = new ActionButtonModuleItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                moduleItem.setModuleItemStyle(properties);

                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * Profile menu items add a button text and drop images, description and the two flags, but
     * keep the bottom bar position.
     */
    private static List<BaseModuleItem> buildProfileViewMenuItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {
        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);

        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            ProfileViewMenuItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);

                moduleItem = new ProfileViewMenuItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "buttonText", "");
                moduleItem.setButtonText(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);

                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }

    /**
     * Side menu items keep the same reduced fields as profile menu items, without the button text.
     */
    private static List<BaseModuleItem> buildSideMenuItems(BaseModule baseModule, BaseComponent baseComponent, JSONArray moduleItemsArray) throws JSONException {

        String styleKey = baseComponent.getStyleValue();
        Map<String, Object> properties = (Map<String, Object>) baseComponent.getModuleStyles().get(styleKey);
        List<BaseModuleItem> moduleItemList = new ArrayList<>();
        if (moduleItemsArray != null) {
            JSONObject moduleJson;
            BaseModuleItem moduleItem;


            for (int index = 0; index < moduleItemsArray.length(); index++) {
                moduleJson = moduleItemsArray.getJSONObject(index);

                moduleItem = new SideMenuItem();

                int id = Parse.getJsonValidateInt(moduleJson, KEY_ID, -1);
                moduleItem.setId(id);

                String propValue = Parse.getJsonValidateString(moduleJson, KEY_TYPE, "");
                moduleItem.setType(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION, "");
                moduleItem.setAction(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE_ANDROID, "");
                moduleItem.setActionType(propValue);

                if (StringUtils.isEmpty(moduleItem.getActionType())) {
                    propValue = Parse.getJsonValidateString(moduleJson, KEY_ACTION_TYPE, "");
                    moduleItem.setActionType(propValue);
                }

                propValue = Parse.getJsonValidateString(moduleJson, KEY_TITLE, "");
                moduleItem.setTitle(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_name", "");
                moduleItem.setServiceTypeName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_version", "");
                moduleItem.setServiceTypeVersion(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_shortName", "");
                moduleItem.setServiceTypeShortName(propValue);

                propValue = Parse.getJsonValidateString(moduleJson, "service_type_title", "");
                moduleItem.setServiceTypeTitle(propValue);

                int bottomBarPosition = Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1);
                moduleItem.setBottomBarPosition(bottomBarPosition);

                moduleItem.setModuleItemStyle(properties);

                if (moduleJson.has(KEY_PROPERTIES)) {
                    applyItemProperties(baseModule, moduleJson, moduleItem);
                }

                moduleItemList.add(moduleItem);
            }
        }

        return moduleItemList;
    }


    /**
     * Builds the theme map from the style object of a definition JSON, resolving color and
     * dimension symbols with the given maps. Without a style key it returns an empty map. The JSON
     * itself must be non-null, because has is called on it directly.
     */
    public static Map<String, Object> populateThemes(Map<String, String> colorList, Map<String, Integer> dimensionList, JSONObject jsonObject) throws JSONException {
        Map<String, Object> themeList = new HashMap<>();

        if (jsonObject.has(KEY_STYLE)) {
            themeList = getThemesFromJson(colorList, dimensionList, jsonObject.getJSONObject(KEY_STYLE));
        }

        return themeList;
    }

    //Get All the symbolic values of dimens from jsonObject
    public static Map<String, Integer> populateDimens(JSONObject jsonObject) throws JSONException {
        // Only the Android dimension key is read, and JsonUtils turns its values into integers. A
        // missing key gives an empty map, after which resolveStyleValue still runs against that
        // empty map.
        Map<String, Integer> dimensList = new HashMap<>();
        if (jsonObject.has(KEY_DIMEN_ANDROID)) {
            dimensList = JsonUtils.jsonToMapIntValues(jsonObject.getJSONObject(KEY_DIMEN_ANDROID));
        }
        return dimensList;
    }

    /**
     * Copies one named theme. It finds the object for styleName in the JSON, takes its style
     * reference, strips the prefix and copies that theme's entries from themeList into a new map.
     * Any missing piece gives an empty map. The theme value must be a map, or the cast fails with
     * a ClassCastException.
     */
    public static Map<String, Object> populateTheme(String styleName, Map<String, Object> themeList, JSONObject jsonObject) throws JSONException {
        Map<String, Object> outputThemeList = new HashMap<>();
        if (jsonObject != null && themeList != null && StringUtils.isNotEmpty(styleName)) {
            if (jsonObject.has(styleName)) {
                JSONObject styleObject = jsonObject.getJSONObject(styleName);
                if (styleObject.has(KEY_STYLE)) {
                    String styleValue = styleObject.getString(KEY_STYLE);
                    styleValue = stripResourcePrefix(styleValue);
                    if (themeList.containsKey(styleValue)) {
                        // putAll copies entries one level deep, so nested maps remain shared with
                        // themeList and changes to them show in both.
                        outputThemeList.putAll((Map<? extends String, ?>) themeList.get(styleValue));
                    }
                }

            }

        }
        return outputThemeList;
    }

    //Get All the symbolic values of color from jsonObject
    public static Map<String, String> populateColors(JSONObject jsonObject) throws JSONException {
        // Only the Android color key is read, and its values are kept as strings. A missing key
        // gives an empty map.
        Map<String, String> colorList = new HashMap<>();

        if (jsonObject.has(KEY_COLOR_ANDROID)) {
            colorList = JsonUtils.jsonToMapStringValues(jsonObject.getJSONObject(KEY_COLOR_ANDROID));
        }

        return colorList;
    }

    /**
     * Resolves one style value. Text starting with the color prefix becomes the color mapped to
     * the name after the slash. Text starting with the dimension prefix becomes the mapped integer
     * as text, so a dimension of 16 gives "16". Anything else is returned as written. Null maps or
     * empty input give "", and a color name absent from its map gives null.
     */
    private static String resolveStyleValue(Map<String, String> colorList, Map<String, Integer> dimensionList, String propValue) {
        if (colorList != null && dimensionList != null && StringUtils.isNotEmpty(propValue)) {

            // The name is cut before the prefix test, so for a value with the color prefix
            // followed by "/primary" the lookup key is "primary". When neither prefix matches, the
            // original text is returned.
            String symbol = stripResourcePrefix(propValue);

            if (propValue.startsWith(KEY_COLOR_PROPERTY)) {
                propValue = colorList.get(symbol);
            } else if (propValue.startsWith(KEY_DIMEN_PROPERTY)) {
                propValue = dimensionList.get(symbol) + "";
            }
        } else {
            propValue = "";
        }
        return propValue;
    }

    /**
     * Walks the style object recursively. Nested objects become nested maps with the same keys,
     * and every other value is read as text and resolved by resolveStyleValue. For example, a
     * "card" object holding a color reference and a dimension reference becomes a map under "card"
     * with the resolved color and the dimension number as text. Key order is not kept, because the
     * result is a hash map.
     */
    public static Map<String, Object> getThemesFromJson(Map<String, String> colorList, Map<String, Integer> dimensionList, JSONObject styleJsonObject) throws JSONException {

        Map<String, Object> themeList = new HashMap<>();

        Iterator<String> iterator = styleJsonObject.keys();
        String key;
        Object themeObject;
        String themeValue;

        while (iterator.hasNext()) {
            key = iterator.next();

            themeObject = styleJsonObject.get(key);
            // The recursion goes as deep as the JSON nesting, and each level gets its own new map.
            if (themeObject instanceof JSONObject) {
                themeList.put(key, getThemesFromJson(colorList, dimensionList, styleJsonObject.getJSONObject(key)));
            } else {
                // getString turns numbers and booleans into text, so a literal 12 in the style
                // JSON is stored as "12" and passes through resolveStyleValue unchanged.
                themeValue = styleJsonObject.getString(key);
                themeValue = resolveStyleValue(colorList, dimensionList, themeValue);
                themeList.put(key, themeValue);
            }
        }


        return themeList;
    }

    /**
     * Resolves the item's own properties object into a map and stores it on the item. Nothing
     * happens when the module is null. Callers test for the properties key first, because this
     * method reads it without checking.
     */
    private static void applyItemProperties(BaseModule baseModule, JSONObject moduleJson, BaseModuleItem moduleItem) throws JSONException {
        if (baseModule != null) {
            Map<String, String> colorList = baseModule.getColors();
            Map<String, Integer> dimensionList = baseModule.getDimens();

            // The properties object is fetched before the map check, so a properties value that is
            // not an object throws even when the color or dimension map is null and no resolution
            // would follow.
            JSONObject propertyObject = moduleJson.getJSONObject(KEY_PROPERTIES);
            if (colorList != null && dimensionList != null) {
                Map<String, Object> itemProperties = getThemesFromJson(colorList, dimensionList, propertyObject);
                moduleItem.setProperties(itemProperties);
            }

        }
    }
}
