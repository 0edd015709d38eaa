/*
 * Holds one set of named UI components, each a BaseModule looked up by string key, plus a version
 * string. Both fields are static, so every instance reads and writes the same map and version.
 * Filling the map through setAppComponents or addComponent affects all instances at once,
 * including each one that ApplicationUIManager stores under a different version key.
 */
package com.hh.rnhealthhub.dynamic.ui;

import android.util.ArrayMap;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;
import com.hh.rnhealthhub.utils.StringUtils;

public class ApplicationUIDetails {

    public static String version;

    // Mapping of key and its corresponding UI component.
    public static ArrayMap<String,BaseModule> appComponents = new ArrayMap<>();

    /**
     * Silently skips an empty key or a null component, so callers cannot tell whether the put
     * happened.
     */
    public void addComponent(String key, BaseModule component) {
        if (StringUtils.isNotEmpty(key) && component != null)
            appComponents.put(key, component);
    }

    public ArrayMap<String, BaseModule> getAppComponents() {
        return appComponents;
    }

    /**
     * Returns null when the map has been replaced with null or the key is absent, so callers must
     * null-check the result.
     */
    public BaseModule getComponent(String key) {
        return (appComponents != null && appComponents.containsKey(key))? appComponents.get(key):null;
    }

    public String getVersion() {
        return version;
    }

    /**
     * This function returns whether any template components are loaded or not.
     */
    public boolean isTemplateLoaded() {
        return appComponents != null && !appComponents.isEmpty();
    }

    /**
     * Replaces the shared map reference for every instance; passing null is tolerated by
     * getComponent and isTemplateLoaded but not by addComponent or the two-argument setter.
     */
    public void setAppComponents(ArrayMap<String, BaseModule> appComponents) {
        ApplicationUIDetails.appComponents = appComponents;
    }

    /**
     * Unlike addComponent, this puts without checking the key or value, so an empty key or null
     * module can be stored.
     */
    public void setAppComponents(String iconKey, BaseModule iconData) {
        appComponents.put(iconKey, iconData);
    }

    public void setVersion(String version) {
        ApplicationUIDetails.version = version;
    }
}
