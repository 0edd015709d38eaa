/*
 * Holds the settings for one dynamic UI server call and turns them into the parameter maps sent
 * with it. Callers build it with a URL and fill the module, component, version, checksum and
 * language fields through the setAPIParamValues overloads or the setters. They then ask for
 * getDynamicLayoutParameter or getLanguageParameter. Both maps read the user and device ids from
 * AuthDetails and the guest token from KeyHandler at the moment they are built.
 */
package com.hh.rnhealthhub.data.repository.network;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.dynamic.ui.utils.ServerKeysStringMapper;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class Api {
    /**
     * Every field starts as an empty string, so a getter returns null only after a setter has
     * stored null.
     */
    private String url = "";
    private String componentName = "";
    private String componentVersion = "";
    private String moduleVersionNo = "";
    private String moduleName = "";
    private String frequency = "";
    private String uiAppVersion = "";
    private String uiResolution = "";
    private String layoutCheckSum = "";
    private String dataCheckSum = "";

    private String languageCheckSum = "";
    private String language = "";

    private String partnerId = "";

    public Api(String serverUrl) {

        this.url = serverUrl;
    }


    /**
     * With a null context nothing is set, not even uiAppVersion. A null module name or version
     * keeps the earlier value, while uiAppVersion is stored as given, null included.
     */
    public void setAPIParamValues(Context context, String moduleName, String moduleVersion, String uiAppVersion) {
        if (context != null) {
            if (moduleName != null) {
                setModuleName(moduleName);
            }
            if (moduleVersion != null) {
                setModuleVersionNo(moduleVersion);
            }
            setUiAppVersion(uiAppVersion);
        }
    }


    /**
     * Component name and version are applied even when context is null, because only the delegated
     * call checks context.
     */
    public void setAPIParamValues(Context context, String moduleName, String moduleVer, String componentName, String componentVersion, String uiAppVersion) {
        setAPIParamValues(context, moduleName, moduleVer, uiAppVersion);
        if (componentName != null) {
            setComponentName(componentName);
        }
        if (componentVersion != null) {
            setComponentVersion(componentVersion);
        }
    }


    /**
     * Module name, version and UI app version come from the layout. A null context or layout
     * leaves every field unchanged.
     */
    public void setAPIParamValues(Context context, DynamicLayoutBo layoutBo) {
        if (context != null && layoutBo != null) {
            setAPIParamValues(context, layoutBo.getModuleName(), layoutBo.getVersion(), layoutBo.getUiAppVersion());
        }
    }


    /**
     * The uiAppVersion argument is used in place of the layout's own. A null layout skips the
     * module fields but still sets the component fields.
     */
    public void setAPIParamValues(Context context, DynamicLayoutBo layoutBo, String componentName, String componentVersion, String uiAppVersion) {
        if (layoutBo != null) {
            setAPIParamValues(context, layoutBo.getModuleName(), layoutBo.getVersion(), uiAppVersion);
        }
        if (componentName != null) {
            setComponentName(componentName);
        }
        if (componentVersion != null) {
            setComponentVersion(componentVersion);
        }
    }

    /**
     * An empty or null language keeps the old one, but any non-null checksum is stored. For
     * example, setAPIParamValues("", "abc") leaves the language as it was and sets the checksum to
     * abc.
     */
    public void setAPIParamValues(String language, String languageCheckSum) {

        if (StringUtils.isNotEmpty(language)) {
            this.language = language;
        }
        if (languageCheckSum != null) {
            this.languageCheckSum = languageCheckSum;
        }
    }


    /**
     * A new map is built on each call from the field and global values current at that moment.
     */
    private Map buildLayoutParameters() {
        Map parameters = new HashMap();
        // As a side effect the device resolution is stored in uiResolution, so getUiResolution
        // reflects the last map built.
        setUiResolution(Utils.getDeviceResolution(HealthHubApplication.getContext()));
        parameters.put("deviceUserId", AuthDetails.userId);
        parameters.put("deviceType", Constants.DEVICE_TYPE_ANDROID);
        parameters.put("deviceId", AuthDetails.deviceId);
        parameters.put("versionNumber", AndroidUtils.getVersion(HealthHubApplication.getContext()) + "");
        parameters.put("uiAppVersion", getUiAppVersion());
        if (getModuleName() != null) {
            parameters.put("uiModuleName", getModuleName());
        }
        // Module version, resolution, component version and data checksum are put unconditionally,
        // so a null field becomes a null map value.
        parameters.put("uiModuleVersion", getModuleVersionNo());
        parameters.put("uiResolution", getUiResolution());

        if (getComponentName() != null) {
            parameters.put("uiComponentName", getComponentName());
        }

        if (getPartnerId() != null) {
            parameters.put("partnerId", getPartnerId());
        }

        parameters.put("uiComponentVersion", getComponentVersion());
        // Only the data checksum is sent; layoutCheckSum and frequency never enter this map.
        parameters.put("checkSum", getDataCheckSum());
        String guestToken = KeyHandler.getInstance().getGuestToken();
        // deviceToken is added only when the guest token is non-empty.
        if (!StringUtils.isEmpty(guestToken))
            parameters.put("deviceToken", guestToken);
        return parameters;
    }


    public String getComponentName() {
        return componentName;
    }

    public String getComponentVersion() {
        return componentVersion;
    }

    public String getDataCheckSum() {
        return dataCheckSum;
    }

    public Map getDynamicLayoutParameter() {

        return buildLayoutParameters();
    }

    public String getFrequency() {
        return frequency;
    }

    public Map getLanguageParameter() {
        Map parameters = new HashMap();
        // The resolution is stored here too, but it is not put into the language map.
        setUiResolution(Utils.getDeviceResolution(HealthHubApplication.getContext()));
        parameters.put("deviceUserId", AuthDetails.userId);
        parameters.put("deviceType", Constants.DEVICE_TYPE_ANDROID);
        parameters.put("deviceId", AuthDetails.deviceId);
        String guestToken = KeyHandler.getInstance().getGuestToken();
        if (!StringUtils.isEmpty(guestToken))
            parameters.put("deviceToken", guestToken);
        parameters.put("uiAppVersion", getUiAppVersion());
        // Language and its checksum are sent only when non-empty, so an empty checksum stored
        // through setAPIParamValues is left out.
        if (StringUtils.isNotEmpty(language)) {
            parameters.put("language", language);
        }
        if (StringUtils.isNotEmpty(languageCheckSum)) {
            parameters.put("checkSum", languageCheckSum);
        }
        return parameters;
    }


    public String getLayoutCheckSum() {
        return layoutCheckSum;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleVersionNo() {
        return moduleVersionNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getUiAppVersion() {
        return uiAppVersion;
    }

    public String getUiResolution() {
        return uiResolution;
    }

    public String getUrl() {
        return url;
    }


    public void setComponentName(String componentName) {
        // The field holds the result of getComponentNameMapping rather than the argument, so
        // getComponentName can differ from what was passed.
        this.componentName = ServerKeysStringMapper.getComponentNameMapping(componentName);
    }


    public void setComponentVersion(String componentVersion) {
        this.componentVersion = componentVersion;
    }


    public void setDataCheckSum(String dataCheckSum) {
        this.dataCheckSum = dataCheckSum;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }


    public void setLayoutCheckSum(String layoutCheckSum) {
        this.layoutCheckSum = layoutCheckSum;
    }


    public void setModuleName(String moduleName) {
        // As with the component name, the field holds the mapped value rather than the argument.
        this.moduleName = ServerKeysStringMapper.getModuleNameMapping(moduleName);
    }

    public void setModuleVersionNo(String moduleVersionNo) {
        this.moduleVersionNo = moduleVersionNo;
    }


    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setUiAppVersion(String uiAppVersion) {
        this.uiAppVersion = uiAppVersion;
    }


    public void setUiResolution(String uiResolution) {
        this.uiResolution = uiResolution;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
