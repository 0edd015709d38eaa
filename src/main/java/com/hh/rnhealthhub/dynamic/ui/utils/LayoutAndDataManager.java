/*
 * Seeds the local Room store with a bundled layout and bundled module data on first run, and keeps
 * an in-memory queue of reference-data maps for a background fetch service.
 * initLayoutAndDataDatabase runs the seeding in a fixed order: the layout is saved first, and its
 * module name and version then label the data record. The single eager instance shares the queue
 * between callers that add, read and remove entries.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.repository.network.RefData;
import com.hh.rnhealthhub.dynamic.ui.resources.LayoutBeanHelper;
import com.hh.rnhealthhub.dynamic.ui.services.RefDataFetchIntentService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutAndDataManager {
    private static LayoutAndDataManager instance = new LayoutAndDataManager();

    private LayoutAndDataManager() {
    }

    public static LayoutAndDataManager getInstance() {
        return instance;
    }

    public static String KEY_DYNAMIC_DATA_KEY = "KEY_LAYOUT_DATA_KEY";

    public static String KEY_DYNAMIC_LAYOUT_KEY = "KEY_LAYOUT_DATA_KEY";

    public static String KEY_CURRENT_VERSION = "CURRENT_VERSION";

    private Map<String, Map<String, String>> stringMapsByKey = new HashMap<>();
    /**
     * Keyed by the JSON string given to addRefDataInQueue; adding again with the same string
     * replaces the earlier map.
     */
    Map<String, Map<String, RefData>> refDataByKey = new HashMap<>();

    public void addRefDataInQueue(String jsonString, Map<String, RefData> mapRefDataBo) {
        refDataByKey.put(jsonString, mapRefDataBo);
    }

    /**
     * Returns the live map itself, so changes made through it or by removeFromRef are seen by
     * every caller.
     */
    public Map<String, Map<String, RefData>> getRefDataUrl() {
        return refDataByKey;
    }

    public void initDynamicDataDB(Context context, DynamicLayoutBo dynamicLayoutBo) throws IOException, JSONException {
        if (context != null && dynamicLayoutBo != null) {
            Debug.print("TESTTING_LOGS DynamicLayoutDao.isDynamicDataExists() " + RoomDatabaseManager.getInstance().isDynamicDataExists());
            // Seeding happens only when no data row exists yet, so calling this on every start
            // leaves stored data untouched.
            if (!RoomDatabaseManager.getInstance().isDynamicDataExists()) {
                String dummyLayoutJson = LayoutBeanHelper.getDummyLayoutJson(context, R.raw.offer_data);
                JSONObject jsonObject = new JSONObject(dummyLayoutJson);
                // The bundled offer_data JSON is converted under the layout's module name, which
                // is also set as the reference name, so both names on the data row match the
                // layout.
                DynamicDataBo dataBo = LayoutBeanHelper.getDynamicDataBo(dynamicLayoutBo.getModuleName(), jsonObject);
                dataBo.setModuleReferenceName(dynamicLayoutBo.getModuleName());
                dataBo.setLayoutVersionNo(dynamicLayoutBo.getVersion());
                dataBo.setStatus(DynamicDataBo.STATUS_ACTIVE);
                RoomDatabaseManager.getInstance().save(dataBo);
                Debug.print("TESTTING_LOGS saveDynamicDataJsonInDB ");
            }
        }
    }

    public void initLayoutAndDataDatabase(Context context) throws IOException, JSONException {
        // initLayoutDB returns null whenever a layout already exists, so data seeding here runs
        // only in the same call that seeded the layout; if a layout exists but data does not, this
        // method seeds no data.
        DynamicLayoutBo dynamicLayoutBo = initLayoutDB(context);
        if (dynamicLayoutBo != null) {
            String moduleRef = dynamicLayoutBo.getModuleName();
            initDynamicDataDB(context, dynamicLayoutBo);
        }
        Debug.print("TESTTING_LOGS initLayoutAndDataDatabase done");
    }

    public DynamicLayoutBo initLayoutDB(Context context) throws IOException, JSONException {
        DynamicLayoutBo dynamicLayoutBo = null;
        if (context != null) {
            Debug.print("TESTTING_LOGS DynamicLayoutDao.isLayoutDataExists() " + RoomDatabaseManager.getInstance().isLayoutDataExists());
            if (!RoomDatabaseManager.getInstance().isLayoutDataExists()) {
                String dummyLayoutJson = LayoutBeanHelper.getDummyLayoutJson(context, R.raw.dashboard_layout);
                JSONObject jsonObject = new JSONObject(dummyLayoutJson);
                dynamicLayoutBo = LayoutBeanHelper.getDynamicLayoutBo(jsonObject);
                dynamicLayoutBo.setStatus(DynamicLayoutBo.STATUS_CURRENT); // status is 2 for preshipped data
                RoomDatabaseManager.getInstance().save(dynamicLayoutBo);
                Debug.print("TESTTING_LOGS saveData ");
            }
        }
        return dynamicLayoutBo;
    }


    public void removeFromRef(Map<String, RefData> mapRefDataBo) {
        // Removes only the first entry whose value equals the given map, matched by Map.equals
        // rather than by identity.
        refDataByKey.values().remove(mapRefDataBo);
    }

    public void startRefDataIntentService(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, RefDataFetchIntentService.class);
            context.startService(intent);
        }
    }

}
