/*
 * Process-wide registry of dimension values, stored as named groups of key-to-value maps in static
 * state. The addDimen overloads merge entries into a group; without a group name they use
 * "dimens". getInstance creates the single instance lazily. getDimen looks values up and throws
 * ResourceException for an unknown group or key. getDimenResource parses the looked-up text as an
 * int. Values must be added before lookups, because initDimens loads nothing.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.dimen;

import android.content.Context;

import com.hh.rnhealthhub.dynamic.ui.resources.ResourceException;
import com.hh.rnhealthhub.dynamic.ui.resources.ResourceExceptionConstants;

import java.util.HashMap;
import java.util.Map;

public class DimenManager {
    public static DimenManager dimenManager = null;
    /**
     * Static, so every instance and every caller shares one set of groups. Outer key is the group
     * name, inner key the dimension key.
     */
    private static Map<String, Map<String, Object> > dimenGroups = new HashMap<String, Map<String, Object> >();

    public static final String BASE_DIMENS_GROUP = "dimens";

    private static boolean hasDimenKey(String dimenKey, Map<String, Object> dimenGroup)
    {
        return dimenGroup.containsKey(dimenKey);
    }

    public static void addDimen(String key, String value){
        addDimen(key, value, BASE_DIMENS_GROUP);
    }

    /**
     * A null key, value or group makes the call do nothing, with no error. The value is stored as
     * a String, which is what getDimen casts to.
     */
    public static void addDimen(String key, String value, String group){
        if(key != null && value != null && group != null)
        {
            Map<String, Object> newDimen = new HashMap<>();
            newDimen.put(key, value);
            addDimen(newDimen, group);
        }
    }

    public static void addDimen (Map<String, Object> dimens)
    {
        addDimen(dimens, BASE_DIMENS_GROUP);
    }

    /**
     * A new group stores the caller's map object itself, so later additions to that group also
     * land in the caller's map. For an existing group putAll copies entries in, and a repeated key
     * takes the new value.
     */
    public static void addDimen (Map<String, Object> dimens, String group)
    {
        if(dimens != null && group != null && dimenGroups != null)
        {
            if(hasGroup(group))
            {
                dimenGroups.get(group).putAll(dimens);
            }else {
                dimenGroups.put(group, dimens);
            }
        }
    }

    private static boolean hasGroup(String group) {
        return dimenGroups.containsKey(group);
    }

    private boolean isInitialized() {
        return dimenGroups != null;
    }

    /**
     * initDimens runs only on the first call, and the context passed on later calls is ignored.
     */
    public static DimenManager getInstance(Context context){
        if(dimenManager == null)
        {
            dimenManager = new DimenManager();
            initDimens(context);
        }

        return dimenManager;
    }

    public static void initDimens(Context context){
    }


    public String getDimen(String key) throws ResourceException
    {
        return getDimen(key, BASE_DIMENS_GROUP);
    }

    /**
     * A null key or group returns "" without throwing. An unknown group throws the invalid-group
     * exception and an unknown key throws the invalid-resource exception. A stored value that is
     * not a String makes the cast throw ClassCastException.
     */
    public String getDimen(String key, String group) throws ResourceException
    {
        String res = "";
        if(key != null && group != null)
        {
            if(!isInitialized()){
                throw new ResourceException(ResourceExceptionConstants.EXCEPTION_INVALID_RESOURCE_GROUP);
            }

            if(!hasGroup(group)){
                throw new ResourceException(ResourceExceptionConstants.EXCEPTION_INVALID_RESOURCE_GROUP);
            }

            Map<String, Object> dimens = dimenGroups.get(group);
            if(dimens != null && hasDimenKey(key, dimens))
            {
                res = (String) dimens.get(key);
            }else {
                throw new ResourceException(ResourceExceptionConstants.EXCEPTION_INVALID_RESOURCE);
            }
        }

        return res;
    }


    public int getDimenResource(String key) throws ResourceException
    {
        return getDimenResource(key, BASE_DIMENS_GROUP);
    }

    /**
     * Parses the looked-up text, e.g. "16" gives 16. Text with a unit such as "16dp" throws
     * NumberFormatException. So does the "" returned for a null key.
     */
    public int getDimenResource(String key, String group) throws ResourceException
    {
        return Integer.parseInt(getDimen(key, group));
    }
}
