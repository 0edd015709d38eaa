/*
 * Data holder for an action button item: base module-item fields plus a title, a sub-header and a
 * date, all kept as plain strings.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

public class ActionButtonModuleItem extends BaseModuleItem{
    private String titleText;
    private String subHeaderText;
    private String date;

    public String getDate() {
        return date;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores the given text as the sub-header, even though the parameter is named for a header.
     */
    public void setSubHeaderText(String headerText) {
        this.subHeaderText = headerText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
