/*
 * Profile view menu entry: base module-item fields plus the text for its button.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

public class ProfileViewMenuItem extends BaseModuleItem {
    private String buttonText;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
