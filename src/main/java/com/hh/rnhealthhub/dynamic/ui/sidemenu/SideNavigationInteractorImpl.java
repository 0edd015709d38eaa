/*
 * Loads the side navigation straight from TemplateManager's current model under the "hamburger"
 * key. The context and navType are ignored, and success is reported even when the model is null;
 * the error and exception callbacks are never used.
 */
package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import android.content.Context;

import com.hh.rnhealthhub.dynamic.ui.engine.TemplateManager;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;

public class SideNavigationInteractorImpl implements SideNavigationInteractor {

    @Override
    public void loadSideNav(Context ctx, String navType, LoadSideNavCallback callback) {
        BaseModule baseModel = TemplateManager.getCurrentVersionModelData("hamburger");
        if (callback != null) {
            callback.onLoadSideNavSuccess(baseModel);
        }
    }
}
