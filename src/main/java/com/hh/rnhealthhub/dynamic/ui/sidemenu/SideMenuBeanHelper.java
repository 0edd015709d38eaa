package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideMenuItem;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideSubMenuItem;
import com.hh.rnhealthhub.dynamic.ui.utils.JsonUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Turns one entry of the side menu JSON into a SideMenuItem. The entry is read field by field as
 * LayoutBeanHelper reads a side menu item; its "sub_menu" entries become the group's children.
 */
public class SideMenuBeanHelper {

    public static SideMenuItem getSideMenuData(JSONObject menuJson) throws JSONException {
        SideMenuItem menuItem = new SideMenuItem();
        populateItem(menuItem, menuJson);

        if (menuJson.has(DynamicViewConstants.KEY_SUB_MENU)) {
            JSONArray subMenuArray = menuJson.getJSONArray(DynamicViewConstants.KEY_SUB_MENU);
            LinkedList<SideSubMenuItem> subMenu = new LinkedList<>();
            for (int index = 0; index < subMenuArray.length(); index++) {
                SideSubMenuItem subMenuItem = new SideSubMenuItem();
                populateItem(subMenuItem, subMenuArray.getJSONObject(index));
                subMenu.add(subMenuItem);
            }
            menuItem.setSubMenu(subMenu);
        }
        return menuItem;
    }

    /**
     * Absent strings become "" and absent ints -1. The item's own "properties" and "style" objects
     * are kept as plain maps; a missing style gives an empty map, since the side menu rows look
     * their style up in it.
     */
    private static void populateItem(BaseModuleItem moduleItem, JSONObject moduleJson) throws JSONException {
        moduleItem.setId(Parse.getJsonValidateInt(moduleJson, DynamicViewConstants.KEY_ID, -1));
        moduleItem.setType(Parse.getJsonValidateString(moduleJson, DynamicViewConstants.KEY_TYPE, ""));
        moduleItem.setAction(Parse.getJsonValidateString(moduleJson, DynamicViewConstants.KEY_ACTION, ""));

        moduleItem.setActionType(Parse.getJsonValidateString(moduleJson, DynamicViewConstants.KEY_ACTION_TYPE_ANDROID, ""));
        if (StringUtils.isEmpty(moduleItem.getActionType())) {
            moduleItem.setActionType(Parse.getJsonValidateString(moduleJson, DynamicViewConstants.KEY_ACTION_TYPE, ""));
        }

        moduleItem.setTitle(Parse.getJsonValidateString(moduleJson, DynamicViewConstants.KEY_TITLE, ""));
        moduleItem.setServiceTypeName(Parse.getJsonValidateString(moduleJson, "service_type_name", ""));
        moduleItem.setServiceTypeVersion(Parse.getJsonValidateString(moduleJson, "service_type_version", ""));
        moduleItem.setServiceTypeShortName(Parse.getJsonValidateString(moduleJson, "service_type_shortName", ""));
        moduleItem.setServiceTypeTitle(Parse.getJsonValidateString(moduleJson, "service_type_title", ""));
        moduleItem.setBottomBarPosition(Parse.getJsonValidateInt(moduleJson, "bottom_bar_position", -1));

        if (moduleJson.has(DynamicViewConstants.KEY_PROPERTIES)) {
            moduleItem.setProperties(JsonUtils.toMap(moduleJson.getJSONObject(DynamicViewConstants.KEY_PROPERTIES)));
        }
        moduleItem.setModuleItemStyle(moduleJson.has(DynamicViewConstants.KEY_STYLE)
                ? JsonUtils.toMap(moduleJson.getJSONObject(DynamicViewConstants.KEY_STYLE))
                : new HashMap<>());
    }
}
