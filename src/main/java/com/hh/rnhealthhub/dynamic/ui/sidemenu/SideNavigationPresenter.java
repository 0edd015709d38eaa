/*
 * Declares one entry point that starts loading the side navigation for a Context.
 */
package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import android.content.Context;

public interface SideNavigationPresenter {
    void loadSideNav(Context ctx);
}
