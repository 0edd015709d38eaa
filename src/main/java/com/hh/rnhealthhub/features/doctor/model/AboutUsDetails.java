/*
 * Holds three mutable strings (version details, flavour details and app name) behind plain getters
 * and setters with no checks, so each field stays null until its setter is called.
 */
package com.hh.rnhealthhub.features.doctor.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;

public class AboutUsDetails implements IKeepAgainstProgaurd {
    private String versionDetails;
    private String flavourDetails;
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getFlavourDetails() {
        return flavourDetails;
    }

    public void setFlavourDetails(String flavourDetails) {
        this.flavourDetails = flavourDetails;
    }

    public String getVersionDetails() {
        return versionDetails;
    }

    public void setVersionDetails(String versionDetails) {
        this.versionDetails = versionDetails;
    }
}
