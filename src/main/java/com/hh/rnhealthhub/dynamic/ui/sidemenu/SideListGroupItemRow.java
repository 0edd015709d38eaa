/*
 * Renders one text group row of the side menu as a RelativeLayout holding a single vertically
 * centred TextView. setDataToView is the entry point: it sets the localized title, takes the base
 * style from the item's module style under "listWithText", takes the item's own properties as
 * overrides, applies the base style, then applies the overrides on top. Styling of the background,
 * the title text and the row size goes through DynamicStyleHelper. The style maps and the width
 * and height persist in fields between calls, so a recycled row keeps an earlier item's values
 * wherever the new item supplies none.
 */
package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicStyleHelper;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideMenuItem;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Map;

public class SideListGroupItemRow extends RelativeLayout {

    private SideMenuItem menuItem;
    private Map<String, Object> itemStyle;
    private Map<String, Object> overrideProperties;
    private TextView titleView;
    /**
     * Defaults of full width and content height, used until a style supplies a size; once a style
     * sets them they stay for later calls.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Only this constructor creates titleView; rows built through the AttributeSet constructors
     * have no title view, so setMenuGroupText does nothing on them.
     */
    public SideListGroupItemRow(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());

        RelativeLayout.LayoutParams titleTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setLayoutParams(titleTextViewParams);

        // Used as padding, not margins: 15 on top and bottom and 20 on each side, taken from
        // dimension resources already converted to pixels.
        int topMarginValue = (int) getResources().getDimension(R.dimen.padding_15);
        int leftMarginValue = (int) getResources().getDimension(R.dimen.padding_20);
        titleView.setPadding(leftMarginValue, topMarginValue, leftMarginValue, topMarginValue);
        Typeface tf = FontManager.getInstance().getTypeface(context, "fonts/JioType-Medium.ttf");
        titleView.setTypeface(tf);
        titleView.setTextColor(getResources().getColor(R.color.black));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is not
        // scaled a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16));
        addView(titleView);
    }

    public SideListGroupItemRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideListGroupItemRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Converts the style's width and height from dp to pixels; a dimension the style does not give
     * keeps its earlier value, and the layout params are reapplied either way.
     */
    private void setHeightWidth(Map<String, Object> itemStyle) {
        if (itemStyle != null) {
            if (StringUtils.isNotEmpty(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_WIDTH)))) {
                width = (int) DynamicStyleHelper.convertDimenToPixel(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_WIDTH)), DynamicViewConstants.KEY_UNITE_DP);
            }
            if (StringUtils.isNotEmpty(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT)))) {
                height = (int) DynamicStyleHelper.convertDimenToPixel(String.valueOf(itemStyle.get(DynamicViewConstants.KEY_PROPERTY_HEIGHT)), DynamicViewConstants.KEY_UNITE_DP);
            }
        }

        // Tools.hasLollipop picks which DynamicStyleHelper method sets the size; the else branch
        // sets it through AbsListView layout params.
        if (Tools.hasLollipop()) {
            DynamicStyleHelper.setHeightWidth(this, width, height);
        } else {
            DynamicStyleHelper.setHeightWidthUsingAbsListViewLayoutParams(this, width, height);
        }
    }

    /**
     * The override map replaces itemStyle as a whole rather than merging with it, and it stays in
     * place for any later applyStyle call; view properties the overrides leave out keep what the
     * base pass set.
     */
    public void applyOverrideItemStyle() {
        if (overrideProperties != null) {
            itemStyle = overrideProperties;
            applyStyle();
        }
    }

    /**
     * The background is set only when its key is present, and the title text map goes to both
     * helpers; setHeightWidth runs even when itemStyle is null, so the current width and height
     * are applied again.
     */
    public void applyStyle() {
        if (itemStyle != null) {
            if (itemStyle.containsKey(DynamicViewConstants.KEY_PROPERTY_BACKGROUND)) {
                DynamicStyleHelper.applyBackground(this, (String) itemStyle.get(DynamicViewConstants.KEY_PROPERTY_BACKGROUND));
            }

            if (itemStyle != null && itemStyle.containsKey(DynamicViewConstants.KEY_TITLE_TEXT)) {
                Map<String, Object> fontStyle = (Map<String, Object>) itemStyle.get(DynamicViewConstants.KEY_TITLE_TEXT);
                if(fontStyle != null) {
                    DynamicStyleHelper.applyStyleProperties(titleView, fontStyle);
                    DynamicStyleHelper.applyFontStyle(getContext(), fontStyle, titleView);
                }
            }
        }
        setHeightWidth(itemStyle);
    }

    public void populateItemOverrideProperties(SideMenuItem menuItem) {
        if (menuItem != null) {
            overrideProperties = menuItem.getProperties();
        }
    }

    /**
     * getModuleItemStyle() must not return null here; when it has no "listWithText" key, itemStyle
     * keeps the previous item's map.
     */
    public void populateItemStyle(SideMenuItem menuItem) {
        if (menuItem != null) {
            if (menuItem.getModuleItemStyle().containsKey("listWithText")) {
                itemStyle = (Map<String, Object>) menuItem.getModuleItemStyle().get("listWithText");
            }
        }
    }

    /**
     * menuItem must not be null, because getTitle is called before any null check; the base style
     * is applied before the overrides so that the overrides win.
     */
    public void setDataToView(SideMenuItem menuItem) {
        this.menuItem = menuItem;
        setMenuGroupText(LocalizationManager.getString(menuItem.getTitle()));
        populateItemStyle(menuItem);
        populateItemOverrideProperties(menuItem);
        applyStyle();
        applyOverrideItemStyle();
    }

    public void setMenuGroupText(String menuGroupText) {
        if (titleView != null) {
            titleView.setText(menuGroupText);
        }
    }

}
