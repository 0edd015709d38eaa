/*
 * Side menu entry that can hold an ordered linked list of sub-menu entries beneath it.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

import java.util.LinkedList;

public class SideMenuItem extends BaseModuleItem {
    /**
     * Null until setSubMenu is called; the getter returns the stored list itself, not a copy.
     */
    private LinkedList<SideSubMenuItem> subMenu;

    public LinkedList<SideSubMenuItem> getSubMenu() {
        return subMenu;
    }

    public void setSubMenu(LinkedList<SideSubMenuItem> subMenu) {
        this.subMenu = subMenu;
    }
}
