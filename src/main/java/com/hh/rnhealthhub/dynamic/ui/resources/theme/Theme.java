/*
 * Holds one process-wide theme key, attribute map and sub-theme map in static fields behind static
 * accessors. Each setter replaces the shared reference, so the last write wins for all callers.
 * Theme instances carry no state of their own, so every Theme in subThemes reads the same key and
 * attributes.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.theme;

import java.util.Map;

public class Theme {
    public static String themeKey;
    public static Map<String,Object> themeAttributes;
    public static Map<String,Theme> subThemes;

    public static Map<String, Theme> getSubThemes() {
        return subThemes;
    }

    public static Map<String, Object> getThemeAttributes() {
        return themeAttributes;
    }

    public static String getThemeKey() {
        return themeKey;
    }

    public static void setSubThemes(Map<String, Theme> subThemes) {
        Theme.subThemes = subThemes;
    }

    public static void setThemeAttributes(Map<String, Object> themeAttributes) {
        Theme.themeAttributes = themeAttributes;
    }

    public static void setThemeKey(String themeKey) {
        Theme.themeKey = themeKey;
    }
}
