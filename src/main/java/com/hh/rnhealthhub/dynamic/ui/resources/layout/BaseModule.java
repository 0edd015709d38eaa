/*
 * Mutable holder for one module of dynamic UI: version and name, app UI version, colour, dimension
 * and theme maps, a component theme, the module's components keyed by string, sync timing, sizes
 * and a font list. Each field has a plain getter and setter, and every setter stores the reference
 * it is given. The class does no parsing or checks, so maps and lists stay null until set.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.layout;

import com.hh.rnhealthhub.data.bo.ModuleFontBo;

import java.util.List;
import java.util.Map;

public class BaseModule {

    private String moduleVersionNo;
    private String moduleName;
    /**
     * Untyped values, so readers must cast each entry themselves.
     */
    private Map<String, Object> componentTheme;
    private String appUIVersion;
    private Map<String, String> colors;
    /**
     * Each value is a BaseComponent carrying its own styles and item list, found by string key.
     */
    private Map<String, BaseComponent> modules;
    /**
     * Values are Integer, so an entry missing from the map reads back as null, not 0.
     */
    private Map<String, Integer> dimens;
    private Map<String, Object> themes;
    private String lastSyncTime;
    private String frequency;
    private String ttl;
    private String width;
    private String height;

    public String getAppUIVersion() {
        return appUIVersion;
    }

    public Map<String, String> getColors() {
        return colors;
    }

    public Map<String, Object> getComponentTheme() {
        return componentTheme;
    }

    public Map<String, Integer> getDimens() {
        return dimens;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getHeight() {
        return height;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Returns the field declared further down, which is package-private and may be null.
     */
    public List<ModuleFontBo> getListOfFont() {
        return listOfFont;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleVersionNo() {
        return moduleVersionNo;
    }

    public Map<String, BaseComponent> getModules() {
        return modules;
    }

    /**
     * Package-private, so code in this package can assign it without going through setListOfFont.
     */
    List<ModuleFontBo> listOfFont;

    public Map<String, Object> getThemes() {
        return themes;
    }

    public String getTtl() {
        return ttl;
    }

    public String getWidth() {
        return width;
    }

    public void setAppUIVersion(String appUIVersion) {
        this.appUIVersion = appUIVersion;
    }

    public void setColors(Map<String, String> colors) {
        this.colors = colors;
    }

    public void setComponentTheme(Map<String, Object> componentTheme) {
        this.componentTheme = componentTheme;
    }

    public void setDimens(Map<String, Integer> dimens) {
        this.dimens = dimens;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setListOfFont(List<ModuleFontBo> listOfFont) {
        this.listOfFont = listOfFont;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleVersionNo(String moduleVersionNo) {
        this.moduleVersionNo = moduleVersionNo;
    }

    public void setModules(Map<String, BaseComponent> modules) {
        this.modules = modules;
    }

    public void setThemes(Map<String, Object> themes) {
        this.themes = themes;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
