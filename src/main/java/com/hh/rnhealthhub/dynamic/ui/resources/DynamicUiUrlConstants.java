/*
 * Holds request parameter key names, status code strings, endpoint URLs and a connection timeout
 * as static values.
 */
package com.hh.rnhealthhub.dynamic.ui.resources;

import com.hh.rnhealthhub.encoding.Decoder;

/**
 * Dynamic UI Api Constants File.
 */

public class DynamicUiUrlConstants {

    public static final String KEY_PARTNER_ID = "partnerId";
    public static final String KEY_UI_APPLICATION_VERSION = "uiAppVersion";
    public static final String KEY_UI_RESOLUTION = "uiResolution";
    public static final String KEY_UI_MODULE_NAME = "uiModuleName";
    public static final String KEY_UI_MODULE_VERSION = "uiModuleVersion";

    public static final String KEY_COMPONENT_NAME = "uiComponentName";
    public static final String KEY_COMPONENT_VERSION = "uiComponentVersion";
    public static final String KEY_CHECK_SUM = "checkSum";
    /**
     * Status codes are stored as strings, so comparisons against them must use string equality,
     * not integer checks.
     */
    public static final String STATUS_CODE_ALREAD_UPDATED = "103";
    public static final String STATUS_CODE_SUCCESS = "200";
    public static final String BASE_URL = Decoder.getStringValue("");

    /**
     * Both URLs are built once, at class initialisation, by appending a Decoder result to
     * BASE_URL. They are not final, so any code can reassign them.
     */
    public static String URL_GET_LAYOUT = BASE_URL + Decoder.getStringValue(
            "");

    public static String URL_GET_DATA = BASE_URL + Decoder.getStringValue(
            "");

    /**
     * Unlike the other two endpoints, this one is a bare path with no BASE_URL prefix.
     */
    public static String URL_GET_LANGUAGE_DATA = "/language/getData";


    // Commonly Used Connection Timeouts.
    public static final int CONNECTION_TIME_OUT = 120000;
}
