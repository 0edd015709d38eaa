/*
 * Contract for loading the side navigation module for a given nav type; the outcome arrives
 * through LoadSideNavCallback as a module, an error message, or a message with its exception.
 */
package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import android.content.Context;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;

public interface SideNavigationInteractor {
    void loadSideNav(Context context, String navType, LoadSideNavCallback callback);

    interface LoadSideNavCallback {
        void onLoadSideNavSuccess(BaseModule sideNavUI);

        void onLoadSideNavError(String message);

        void onLoadSideNavException(String message, Exception e);
    }
}
