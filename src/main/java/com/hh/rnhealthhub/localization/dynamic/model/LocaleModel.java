/*
 * Plain holder for one language's data for one UI app version: checksum, language code, the raw
 * JSON text of the strings, and the parsed key-to-text map. The map starts empty, but setStringMap
 * can replace it with null when parsing failed.
 */
package com.hh.rnhealthhub.localization.dynamic.model;

import java.util.HashMap;
import java.util.Map;

public class LocaleModel {
    private String uiAppVersion;
    private String checksum;
    private String languageCode;
    private String jsonData;

    public Map<String, String> getStringMap() {
        return stringMap;
    }

    public void setStringMap(Map<String, String> stringMap) {
        this.stringMap = stringMap;
    }

    private Map<String, String> stringMap = new HashMap<>();

    public String getChecksum() {
        return checksum;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getUiAppVersion() {
        return uiAppVersion;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setUiAppVersion(String uiAppVersion) {
        this.uiAppVersion = uiAppVersion;
    }
}
