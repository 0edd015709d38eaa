/*
 * Mutable holder for one share target, with a display label, a package name and an icon, filled
 * through setters by the chooser code. Any field may stay null, for example the icon when the
 * package lookup fails.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans;

import android.graphics.drawable.Drawable;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;

public class ApplicationData implements IKeepAgainstProgaurd {

    private String appName;
    private String appPackageName;
    private Drawable appDrawable;

    public Drawable getAppDrawable() {
        return appDrawable;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppDrawable(Drawable appDrawable) {
        this.appDrawable = appDrawable;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }
}
