/*
 * Builds dimension groups from JSON. It reads the string that Utils.getDummyJson returns for a
 * resource id and converts the "dimens" object into a map. The result is keyed by the same group
 * name that DimenManager uses as its default group.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.dimen;

import android.content.Context;

import com.hh.rnhealthhub.dynamic.ui.utils.JsonUtils;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DimenBeanHelper {

    public static Map<String, Object> getDimenListFromJson(JSONObject jsonObject) throws JSONException {

        return JsonUtils.toMap(jsonObject);
    }

    /**
     * Returns an empty map when the loaded string is null or lacks a "dimens" key. Malformed JSON
     * raises JSONException, which the caller receives.
     */
    public static Map<String, Map<String, Object>> getDummyDimens(Context context, int id) throws IOException, JSONException {

        Map<String, Map<String, Object>> dimenGroups = new HashMap<String, Map<String, Object>>();
        String dimenString = Utils.getDummyJson(context, id);
        if(dimenString != null)
        {
            JSONObject jsonObject = new JSONObject(dimenString);

            if(jsonObject.has("dimens"))
            {
                // "dimens" matches DimenManager.BASE_DIMENS_GROUP, so this entry can be passed
                // straight to DimenManager.addDimen as the default group.
                dimenGroups.put("dimens", getDimenListFromJson(jsonObject.getJSONObject("dimens"))  );
            }
        }

        return dimenGroups;
    }
}
