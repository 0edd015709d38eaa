/*
 * Mutable holder for one dynamic UI component: sizes, header, button titles, visibility, version
 * and checksum, sync timing, styles and module items, each with a getter and setter. Apart from
 * id, isVisible, moduleStyles and moduleItemList, every value is kept as an unparsed string. Only
 * getStyleValue derives anything: it cuts the style string at its first slash. The constructor
 * sets nothing, so fields read null, 0 or false until a setter runs or a caller writes one of the
 * public fields directly, which skips the setter.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.layout;

import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * This class represent the Base structure of all the component.
 */
public class BaseComponent {

    private String dataMapping;
    private String opinionType;
    /**
     * Public as well as reachable through getId and setId; reads 0 until set.
     */
    public int id;
    String btmLeftBtnTitle;
    String btmRtBtnTitle;
    public String checksum;
    String collapseModeBtnTitle;
    public String componentName;
    public String componentType;
    public String componentVersion;
    String expandModeBtnTitle;
    public String frequency;
    public String header;
    public String headerHeight;
    public String height;
    /**
     * Reads false until setIsVisible runs; the getter is named isIsVisible, not isVisible.
     */
    public boolean isVisible;
    public String lastUpdateTime;
    public String moduleType;
    /**
     * The setter keeps the caller's map reference, so later changes to that map show up here.
     */
    public Map<String, Object> moduleStyles;
    public String refData;
    /**
     * Raw style string; getStyleValue returns only the part after the first slash.
     */
    public String style;
    public String width;
    /**
     * Stored as passed to setModuleItemList and null until then; no copy is made.
     */
    public List<BaseModuleItem> moduleItemList;
    private String ttl;
    private String lastSyncTime;

    public BaseComponent() {

    }

    public String getBtmLeftBtnTitle() {
        return btmLeftBtnTitle;
    }

    public String getBtmRtBtnTitle() {
        return btmRtBtnTitle;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCollapseModeBtnTitle() {
        return collapseModeBtnTitle;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getComponentType() {
        return componentType;
    }

    public String getComponentVersion() {
        return componentVersion;
    }

    public String getDataMapping() {
        return dataMapping;
    }

    public String getExpandModeBtnTitle() {
        return expandModeBtnTitle;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getHeader() {
        return header;
    }

    public String getHeaderHeight() {
        return headerHeight;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public List<BaseModuleItem> getModuleItemList() {
        return moduleItemList;
    }

    public Map<String, Object> getModuleStyles() {
        return moduleStyles;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getOpinionType() {
        return opinionType;
    }

    public String getRefData() {
        return refData;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Returns the text after the first '/' in style, or an empty string when
     * StringUtils.isNotEmpty rejects the style.
     */
    public String getStyleValue() {
        String styleKey = getStyle();
        // The empty default means this method never returns null, unlike getStyle.
        String styleValue = "";
        if(StringUtils.isNotEmpty(styleKey)){
            // When there is no slash, indexOf gives -1 and substring(0) returns the whole string.
            // For example, "card/primary" gives "primary", "primary" stays "primary", "a/b/c"
            // gives "b/c" and "primary/" gives "".
            int index = styleKey.indexOf("/");
            styleValue = styleKey.substring(index+1);
        }

        return styleValue;
    }

    public String getTtl() {
        return ttl;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Reads the field that setIsVisible writes.
     */
    public boolean isIsVisible() {
        return isVisible;
    }

    public void setBtmLeftBtnTitle(String btmLeftBtnTitle) {
        this.btmLeftBtnTitle = btmLeftBtnTitle;
    }

    public void setBtmRtBtnTitle(String btmRtBtnTitle) {
        this.btmRtBtnTitle = btmRtBtnTitle;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCollapseModeBtnTitle(String collapseModeBtnTitle) {
        this.collapseModeBtnTitle = collapseModeBtnTitle;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public void setComponentVersion(String componentVersion) {
        this.componentVersion = componentVersion;
    }

    public void setDataMapping(String dataMapping) {
        this.dataMapping = dataMapping;
    }

    public void setExpandModeBtnTitle(String expandModeBtnTitle) {
        this.expandModeBtnTitle = expandModeBtnTitle;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeaderHeight(String headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsVisible(boolean visible) {
        isVisible = visible;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setModuleItemList(List<BaseModuleItem> moduleItemList) {
        this.moduleItemList = moduleItemList;
    }

    public void setModuleStyles(Map<String, Object> moduleStyles) {
        this.moduleStyles = moduleStyles;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setOpinionType(String opinionType) {
        this.opinionType = opinionType;
    }

    public void setRefData(String refData) {
        this.refData = refData;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
