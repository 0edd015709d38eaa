/*
 * Loads the side menu definition from the side_menu raw resource and exposes it as a JSON array,
 * an item count, or a list of SideMenuItem beans. Every public method reads and parses the whole
 * resource again through readSideMenuJson and getSideMenuJsonObject, so nothing is cached between
 * calls. The array sits under DynamicViewConstants.KEY_SIDE_MENU in the root object, and
 * SideMenuBeanHelper turns each element into an item.
 */
package com.hh.rnhealthhub.dynamic.ui.engine.sidemenu;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.SideMenuItem;
import com.hh.rnhealthhub.dynamic.ui.sidemenu.SideMenuBeanHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SideMenuDao {


    /**
     * Reads the side menu JSON from the raw resource as UTF-8 text.
     */

    private static String readSideMenuJson(final Context context) throws IOException {

        // The raw stream is closed in the finally block, so it is released even when decoding or
        // reading throws.
        InputStream stream = context.getResources().openRawResource(R.raw.side_menu);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            int n;
            // Copies in chunks of up to 1024 chars; read returns -1 only at the end of the stream.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            stream.close();
        }

        return writer.toString();
    }

    private static JSONObject getSideMenuJsonObject(Context context) throws IOException, JSONException {

        String json = readSideMenuJson(context);
        return new JSONObject(json);
    }


    /**
     * Returns -1 both when the key is absent and when the array is empty, so callers cannot tell
     * those two cases apart.
     */
    public static int getSideMenuItemLength(Context context) throws IOException, JSONException {

        JSONArray sideMenuArr = getSideMenuJsonArray(context);
        if (sideMenuArr != null && sideMenuArr.length() > 0) {
            return sideMenuArr.length();
        }

        return -1;
    }


    /**
     * Returns null when the root object lacks the key; getJSONArray throws JSONException if the
     * value exists but is not an array.
     */
    public static JSONArray getSideMenuJsonArray(Context context) throws IOException, JSONException {

        JSONObject obj = getSideMenuJsonObject(context);
        if (obj != null && obj.has(DynamicViewConstants.KEY_SIDE_MENU)) {
            return obj.getJSONArray(DynamicViewConstants.KEY_SIDE_MENU);
        }

        return null;
    }


    /**
     * Never returns null, because a missing or empty array yields an empty list. Items keep the
     * array order, and an element that is not an object makes getJSONObject throw.
     */
    public static LinkedList<SideMenuItem> getSideMenuList(Context context) throws IOException, JSONException {

        LinkedList<SideMenuItem> sideMenuItemLinkedList = new LinkedList<>();

        JSONArray sideMenuArr = getSideMenuJsonArray(context);

        if (sideMenuArr != null && sideMenuArr.length() > 0) {

            for (int i = 0; i < sideMenuArr.length(); i ++) {

                sideMenuItemLinkedList.add(SideMenuBeanHelper.getSideMenuData(sideMenuArr.getJSONObject(i)));
            }
        }

        return sideMenuItemLinkedList;
    }
}
