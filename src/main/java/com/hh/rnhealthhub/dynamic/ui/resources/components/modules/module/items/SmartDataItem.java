/*
 * Smart data item: base module-item fields plus a locally stored checksum string.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

public class SmartDataItem extends BaseModuleItem{
    private String localChecksum;

    public String getLocalChecksum() {
        return localChecksum;
    }

    public void setLocalChecksum(String localChecksum) {
        this.localChecksum = localChecksum;
    }
}
