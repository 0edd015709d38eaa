/*
 * Serializable value object locating one component's reference data: its URL, UI app version,
 * module name and version, component name and version, and data mapping. It has only plain getters
 * and setters with no validation, and it is the value type of the ref data map handed to dashboard
 * layout listeners.
 */
package com.hh.rnhealthhub.data.repository.network;

import java.io.Serializable;

public class RefData implements Serializable {
    private String refDataURL;

    private String uiAppVersion;

    private String moduleName;

    private String moduleVersionNo;

    private String componentVersion;

    private String dataMapping;
    private String componentName;

    public String getComponentName() {
        return componentName;
    }

    public String getComponentVersion() {
        return componentVersion;
    }

    public String getDataMapping() {
        return dataMapping;
    }


    public String getModuleName() {
        return moduleName;
    }

    public String getModuleVersionNo() {
        return moduleVersionNo;
    }

    public String getRefDataURL() {
        return refDataURL;
    }

    public String getUiAppVersion() {
        return uiAppVersion;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setComponentVersion(String componentVersion) {
        this.componentVersion = componentVersion;
    }

    public void setDataMapping(String dataMapping) {
        this.dataMapping = dataMapping;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * This is the only setter that writes moduleVersionNo, the value getModuleVersionNo returns.
     */
    public void setModuleVersioNo(String moduleVersionNo) {
        this.moduleVersionNo = moduleVersionNo;
    }

    public void setRefDataURL(String refDataURL) {
        this.refDataURL = refDataURL;
    }

    public void setUiAppVersion(String uiAppVersion) {
        this.uiAppVersion = uiAppVersion;
    }
}
