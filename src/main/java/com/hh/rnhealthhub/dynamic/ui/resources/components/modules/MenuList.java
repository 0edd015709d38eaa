/*
 * Menu list component bean that adds one expandable flag, false by default, reachable through the
 * public field or through its getter and setter.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules;

import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;

public class MenuList extends BaseComponent {

    public boolean isExpandable;

    public boolean getIsExpandable() {
        return isExpandable;
    }

    public void setIsExpandable(boolean isExpandable) {
        this.isExpandable = isExpandable;
    }
}
