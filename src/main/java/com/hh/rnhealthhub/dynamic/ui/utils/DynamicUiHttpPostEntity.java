/*
 * Holds the URL and form parameters of one dynamic-UI POST, as consumed by DynamicUIJsonHttpPost.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicUiHttpPostEntity {
    private String url;
    private Map<String, String> params;

    public DynamicUiHttpPostEntity(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * When no map was given, one is created on the first add as a LinkedHashMap, so parameters
     * keep insertion order. Otherwise the pair goes into the map passed in, and an existing key is
     * overwritten.
     */
    public void addParam(String key, String value) {
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
