/*
 * Turns a raw JSON resource into a color map. getDummyColors reads the text through
 * Utils.getDummyJson, parses it, and passes the "colors" object to getColorListFromJson, which
 * converts it with JsonUtils.toMap.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.color;

import android.content.Context;

import com.hh.rnhealthhub.dynamic.ui.utils.JsonUtils;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorBeanHelper {


    public static Map<String, Object> getColorListFromJson(final JSONObject colorsRoot) throws JSONException {

        return JsonUtils.toMap(colorsRoot);
    }


    /**
     * Returns an empty map when the text is null or has no "colors" key; otherwise the map holds a
     * single entry keyed "colors". Malformed text throws JSONException.
     */
    public static Map<String, Map<String, Object>> getDummyColors(final Context context, final int fileNameId) throws IOException, JSONException{

        Map<String, Map<String, Object>> colorsRootMap = new HashMap<>();
        String jsonStr = Utils.getDummyJson(context, fileNameId);
        if (jsonStr != null) {

            JSONObject rootColorJsonElem = new JSONObject(jsonStr);
            if (rootColorJsonElem.has("colors")) {

                colorsRootMap.put("colors", getColorListFromJson(rootColorJsonElem.getJSONObject("colors")));
            }
        }

        return colorsRootMap;
    }
}
