/*
 * Serializable base type shared by every module item in this package. Each subclass adds its own
 * fields to the common ones here. Content fields are public and also reachable through getters and
 * setters. Caching, user-detail sending and bottom-bar position are private and only settable
 * through methods.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

import java.io.Serializable;
import java.util.Map;

/**
 * Java serialization writes the two maps too, so every value placed in them must itself be
 * serializable, or writing the item throws NotSerializableException.
 */
public class BaseModuleItem implements Serializable{
    /**
     * These fields are public, so code can change them directly as well as through the setters;
     * both routes reach the same storage.
     */
    public int id;
    public String title;
    public String type;
    public String desc;
    public String imageUrl;
    public String action;
    public String actionType;
    public String imageName;
    public String serviceTypeTitle;
    public String serviceTypeShortName;
    public String serviceTypeName;
    public String serviceTypeVersion;
    /**
     * Open-ended key/value bags with Object values. The getters return the stored map itself, so
     * changes a caller makes show up in this item.
     */
    public Map<String,Object> properties;
    public Map<String,Object> moduleItemStyle;
    /**
     * Starts true, so caching is on unless setCacheEnabled(false) is called.
     */
    private boolean cacheEnabled = true;
    private boolean sendUserDetails;
    /**
     * Starts at -1, which is outside the usual zero-based index range. An item whose position is
     * never set can be told apart from the one at index 0.
     */
    private int bottomBarPosition = -1;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public int getBottomBarPosition() {
        return bottomBarPosition;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Map<String,Object> getModuleItemStyle() {
        return moduleItemStyle;
    }

    public Map<String,Object> getProperties() {
        return properties;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getServiceTypeShortName() {
        return serviceTypeShortName;
    }

    public String getServiceTypeTitle() {
        return serviceTypeTitle;
    }

    public String getServiceTypeVersion() {
        return serviceTypeVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isSendUserDetails() {
        return sendUserDetails;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBottomBarPosition(int bottomBarPosition) {
        this.bottomBarPosition = bottomBarPosition;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Keeps the caller's map reference rather than a copy; later edits to that map change this
     * item's style.
     */
    public void setModuleItemStyle(Map<String, Object> style) {
        this.moduleItemStyle = style;
    }

    public void setProperties(Map<String, Object> moduleProperties) {
        this.properties = moduleProperties;
    }

    public void setSendUserDetails(boolean sendUserDetails) {
        this.sendUserDetails = sendUserDetails;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setServiceTypeShortName(String serviceTypeShortName) {
        this.serviceTypeShortName = serviceTypeShortName;
    }

    public void setServiceTypeTitle(String serviceTypeTitle) {
        this.serviceTypeTitle = serviceTypeTitle;
    }

    public void setServiceTypeVersion(String serviceTypeVersion) {
        this.serviceTypeVersion = serviceTypeVersion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
