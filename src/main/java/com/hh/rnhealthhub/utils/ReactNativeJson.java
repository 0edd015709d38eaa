/*
 * Converts in both directions between React Native bridge collections (ReadableMap, ReadableArray,
 * WritableMap, WritableArray) and org.json objects. The map and array converters call each other,
 * so a nested structure is copied depth-first in one pass. Types do not map one to one: bridge
 * numbers always become doubles, while JSON longs and other unmatched values become strings on the
 * way back. Null is handled differently for arrays and maps.
 */
package com.hh.rnhealthhub.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple wrapper for react-native JSON manipulation.
 */
public class ReactNativeJson {

    /**
     * Convert a react-native array to a JSON Array.
     *
     * @param readableArray
     * @return JSON Array object
     * @throws JSONException
     */
    public static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                // Null elements are dropped rather than stored, so later elements move down one
                // index: [1, null, 2] becomes [1.0, 2.0].
                case Null:
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    // The bridge reads every number as a double, so 3 becomes 3.0 in the JSON.
                    array.put(readableArray.getDouble(i));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }

    /**
     * Convert a JSON Array to a react-native array.
     *
     * @param array
     * @return WritableArray object
     * @throws JSONException
     */
    public static WritableArray convertJsonToArray(JSONArray array) throws JSONException {
        WritableArray writableArray = new WritableNativeArray();
        for(int i = 0; i < array.length(); i++) {
            Object obj = array.get(i);
            if(obj instanceof JSONObject) {
                writableArray.pushMap(convertJsonToMap((JSONObject) obj));
            } else if(obj instanceof JSONArray) {
                writableArray.pushArray(convertJsonToArray((JSONArray) obj));
            } else if(obj instanceof Boolean) {
                writableArray.pushBoolean((Boolean) obj);
            } else if(obj instanceof Integer) {
                // Integer is checked before Double. A Long such as 10000000000 fails both checks
                // and reaches the string fallback.
                writableArray.pushInt((Integer) obj);
            } else if(obj instanceof Double) {
                writableArray.pushDouble((Double) obj);
            } else if(obj instanceof String) {
                writableArray.pushString((String) obj);
            } else {
                // This branch catches Long, JSONObject.NULL and any other type. JSONObject.NULL is
                // pushed as the text "null", not as a bridge null.
                writableArray.pushString(obj.toString());
            }
        }
        return writableArray;
    }

    /**
     * Convert a JSON Object to a react-native map.
     *
     * @param jsonObject
     * @return WritableMap object
     * @throws JSONException
     */
    public static WritableMap convertJsonToMap(JSONObject jsonObject) throws JSONException {
        WritableMap map = new WritableNativeMap();
        // Keys are visited in the JSONObject's own iteration order.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, convertJsonToMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, convertJsonToArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                map.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                map.putString(key, (String) value);
            } else {
                // As in the array case, JSON null and long values arrive as strings, such as
                // "null" or "10000000000".
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    /**
     * Convert a react-native map to a JSON object.
     *
     * @param readableMap
     * @return JSON Object
     * @throws JSONException
     */
    public static JSONObject convertMapToJson(ReadableMap readableMap) throws JSONException {
        JSONObject object = new JSONObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    // Unlike array elements, null map entries are kept as JSONObject.NULL, so the
                    // key is not lost.
                    object.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    object.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    // Integers come back as doubles here too; for example, 7 becomes 7.0.
                    object.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    object.put(key, readableMap.getString(key));
                    break;
                case Map:
                    object.put(key, convertMapToJson(readableMap.getMap(key)));
                    break;
                case Array:
                    object.put(key, convertArrayToJson(readableMap.getArray(key)));
                    break;
            }
        }
        return object;
    }
}
