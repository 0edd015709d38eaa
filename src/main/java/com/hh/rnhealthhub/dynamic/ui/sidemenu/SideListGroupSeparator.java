/*
 * Draws a thin coloured divider between side menu groups. setDataToView reads the item's override
 * properties, then styles the divider from the module style and again from the overrides. Each
 * pass looks only under the "listWithSeparator" key of the map it is given and sets size and
 * background from it. Width and height live in fields, so a recycled separator keeps earlier sizes
 * that a new style does not replace.
 */
package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicStyleHelper;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideMenuItem;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Map;

public class SideListGroupSeparator extends LinearLayout {

    private Map<String, Object> overrideProperties;
    /**
     * The default height comes from the divider_height dimension, but the constructor's own layout
     * params use margin_1; these fields take effect only once setHeightWidth runs.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT, height = (int) getResources().getDimension(R.dimen.divider_height);

    /**
     * A full-width bar margin_1 tall, with margin_10 above and below, in the list item description
     * colour, until a style resizes or recolours it.
     */
    public SideListGroupSeparator(Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.margin_1));
        int margin = (int) getResources().getDimension(R.dimen.margin_10);
        layoutParams.setMargins(0, margin, 0, margin);
        setLayoutParams(layoutParams);
        setBackgroundColor(getResources().getColor(R.color.dash_board_list_item_desc));
    }

    private void setHeightWidth(Map<String, Object> itemStyle) {
        if (itemStyle != null) {
            if (StringUtils.isNotEmpty(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_WIDTH)))) {
                width = (int) DynamicStyleHelper.convertDimenToPixel(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_WIDTH)), DynamicViewConstants.KEY_UNITE_DP);
            }
            if (StringUtils.isNotEmpty(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT)))) {
                // Width strings are converted as dp but height strings as px, so a height of "2"
                // gives 2 pixels, while a width of "2" is scaled by screen density.
                height = (int) DynamicStyleHelper.convertDimenToPixel(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT)), DynamicViewConstants.KEY_UNITE_PX);
            }
        }

        if (Tools.hasLollipop()) {
            DynamicStyleHelper.setHeightWidth(this, width, height);
        } else {
            DynamicStyleHelper.setHeightWidthUsingAbsListViewLayoutParams(this, width, height);
        }
    }

    public void applyOverrideItemStyle() {
        if (overrideProperties != null) {
            applyStyle(overrideProperties);
        }
    }

    /**
     * Used for both the module style and the overrides, so override properties must also nest the
     * separator style under "listWithSeparator" or they are ignored.
     */
    public void applyStyle(Map<String, Object> baseItemStyle) {
        if (baseItemStyle != null) {
            if (baseItemStyle != null && baseItemStyle.containsKey("listWithSeparator")) {
                Map<String, Object> itemStyle = (Map<String, Object>) baseItemStyle.get("listWithSeparator");
                if (itemStyle != null) {
                    setHeightWidth(itemStyle);
                    DynamicStyleHelper.applyBackground(this, (String) itemStyle.get(DynamicViewConstants.KEY_PROPERTY_BACKGROUND));
                }
            }
        }

    }

    public void populateItemOverrideProperties(SideMenuItem menuItem) {
        if (menuItem != null) {
            overrideProperties = menuItem.getProperties();
        }
    }

    /**
     * menuItem must not be null, since getModuleItemStyle is called on it directly; the overrides
     * are applied second so that they win.
     */
    public void setDataToView(SideMenuItem menuItem) {
        this.populateItemOverrideProperties(menuItem);
        applyStyle(menuItem.getModuleItemStyle());
        applyOverrideItemStyle();
    }

}
