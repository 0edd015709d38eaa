/*
 * Converts org.json trees into plain Java collections. jsonToMap and the recursive pair toMap and
 * toList walk every key and index, replacing each nested JSONObject with a HashMap and each nested
 * JSONArray with an ArrayList. The two typed helpers read only the top level and coerce every
 * value to one type.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<>();

        // The comparison is against the JSONObject.NULL sentinel, so passing that sentinel yields
        // an empty map instead of a conversion.
        if (json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    public static Map<String, Integer> jsonToMapIntValues(JSONObject json) throws JSONException {
        Map<String, Integer> retMap = new HashMap<String, Integer>();
        if (json != JSONObject.NULL) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getInt throws JSONException when a value cannot be read as an int, so one bad
                // entry aborts the whole map rather than being skipped.
                retMap.put(key, json.getInt(key));
            }
        }
        return retMap;
    }


    public static Map<String, String> jsonToMapStringValues(JSONObject json) throws JSONException {
        Map<String, String> retMap = new HashMap<String, String>();
        if (json != JSONObject.NULL) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                retMap.put(key, json.getString(key));
            }
        }
        return retMap;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Values other than arrays and objects, including JSONObject.NULL, are added
            // unchanged.
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Example: {"a":[1,{"b":2}]} becomes a map with a -> [1, {b=2}]; key order is not kept because
     * the result is a HashMap.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }
}
