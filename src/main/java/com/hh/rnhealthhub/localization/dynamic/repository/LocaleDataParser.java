/*
 * Turns locale JSON into LocaleModel objects, from either a single bundled object or a server
 * response holding a "data" array. The nested "jsonData" object is kept both as JSON text and as a
 * flattened key-to-text map on the model.
 */
package com.hh.rnhealthhub.localization.dynamic.repository;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.utils.JsonUtils;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.utils.Parse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocaleDataParser {
    /**
     * Returns an empty model rather than null when jsonObject is null. A missing checksum or
     * language becomes "", while a missing "jsonData" object throws JSONException.
     */
    public static LocaleModel createLocaleModel(String uiAppVersion, JSONObject jsonObject) throws JSONException {
        LocaleModel model = new LocaleModel();

        if (jsonObject != null) {
            model.setUiAppVersion(uiAppVersion);
            model.setChecksum(Parse.getJsonValidateString(jsonObject,
                    DynamicViewConstants.KEY_SERVER_CHECKSUM, ""));
            model.setLanguageCode(Parse.getJsonValidateString(jsonObject,
                    DynamicViewConstants.LANGUAGE, ""));
            JSONObject jData = jsonObject.getJSONObject("jsonData");
            model.setJsonData(jData.toString());
            model.setStringMap(LocaleDataParser.parseKeyValuesResponse(jData.toString()));
        }
        return model;
    }

    /**
     * Never returns null: without a "data" array, or with an empty one, the result has null
     * checksum, language and JSON and an empty map. With several entries each one overwrites the
     * fields, so the last entry's values remain.
     */
    public static LocaleModel getLocaleModel(JSONObject obj) throws JSONException {
        LocaleModel model = new LocaleModel();
        if (obj != null && obj.has("data")) {
            JSONArray jsonArray = obj.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Debug.print(">>>>>>> DATA JSON " + jsonObject);
                    if (jsonObject != null) {
                        model.setChecksum(Parse.getJsonValidateString(jsonObject,
                                DynamicViewConstants.KEY_SERVER_CHECKSUM, ""));
                        model.setLanguageCode(Parse.getJsonValidateString(jsonObject,
                                DynamicViewConstants.LANGUAGE, ""));

                        JSONObject jData = jsonObject.getJSONObject("jsonData");
                        model.setJsonData(jData.toString());
                        model.setStringMap(LocaleDataParser.parseKeyValuesResponse(jData.toString()));
                    }
                }
            }
        }
        return model;
    }

    /**
     * Flattens a JSON object into string values. Returns null after logging when the text is not
     * valid JSON, so callers may receive a null map.
     */
    public static Map<String, String> parseKeyValuesResponse(String response) {
        Debug.print("parseResponse " + response);

        Map<String, String> map = null;
        try {
            JSONObject jObj = new JSONObject(response);
            map = JsonUtils.jsonToMapStringValues(jObj);
            Debug.print("parseResponse size " + map.size());
        } catch (JSONException e) {
            Debug.printException(e);
        }
        return map;
    }
}
