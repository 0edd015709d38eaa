package com.hh.rnhealthhub.dynamic.ui.resources.color;

import android.content.Context;

import com.hh.rnhealthhub.dynamic.ui.resources.ResourceException;
import com.hh.rnhealthhub.dynamic.ui.resources.ResourceExceptionConstants;

import java.util.HashMap;
import java.util.Map;

public class ColorManager {

    public static ColorManager colorManager;
    private static Map<String, Map<String, Object>> colorsByGroup = new HashMap<>();
    public static final String BASE_COLORS_GROUP = "colors";

    /**
     * Checks If The Given Color Already Exists.
     *
     * @param colorKey
     * @param currentColors
     * @return
     */
    private static boolean hasColor(final String colorKey, Map<String, Object> currentColors) {

        return currentColors.containsKey(colorKey);
    }

    /**
     * Adds Color Provided In The To Colors/Resources.
     *
     * @param colorKey
     * @param colorValue
     */
    public static void addColor(String colorKey, String colorValue) {

        addColor(colorKey, colorValue, BASE_COLORS_GROUP);

    }

    /**
     * Adds Color Provided In The To Colors Resources.
     *
     * @param colorKey
     * @param colorValue
     * @param resouresGroup
     */
    public static void addColor(String colorKey, String colorValue, String resouresGroup) {

        if (colorKey != null && colorValue != null && resouresGroup != null) {
            Map<String, Object> colorMap = new HashMap<>();
            colorMap.put(colorKey, colorValue);
            addColor(colorMap, resouresGroup);
        }
    }

    /**
     * Adds the Colors Provided In the Given Map  Format.
     *
     * @param colors
     */
    public static void addColor(Map<String, Object> colors) {

        addColor(colors, BASE_COLORS_GROUP);
    }

    /**
     * Adds the Colors Provided In the Given Map  Format.
     *
     * @param colors
     */
    public static void addColor(Map<String, Object> colors, final String resourcesGroup) {

        if (colors != null && resourcesGroup != null && colorsByGroup != null) {

            if (hasColorGroup(resourcesGroup)) {

                colorsByGroup.get(resourcesGroup).putAll(colors);

            } else {
                colorsByGroup.put(resourcesGroup, colors);
            }
        }

    }

    /**
     * Checks Whether The given Resource Group is Already Present in Store.
     *
     * @param resourceGroup
     * @return
     */
    private static boolean hasColorGroup(final String resourceGroup) {

        return colorsByGroup.containsKey(resourceGroup);
    }

    /**
     * Checks Whether The Color Store Is Available.
     *
     * @return
     */
    private boolean isStoreReady() {

        return colorsByGroup != null;
    }

    /**
     * Gets The Color Instance.
     *
     * @param context
     * @return
     */
    public static ColorManager getInstance(Context context) {
        if (colorManager == null) {

            colorManager = new ColorManager();
            initColors(context);
        }
        return colorManager;
    }

    public static void initColors(final Context context) {

    }


    /**
     * Gets The Color Value For The Given Key From The Base Color Group.
     *
     * @param colorKey
     * @return
     * @throws ResourceException
     */
    public String getColor(final String colorKey) throws ResourceException {
        return getColor(colorKey, BASE_COLORS_GROUP);
    }


    /**
     * Gets the Color
     * @param colorKey
     * @param resourcesGroup
     * @return
     * @throws ResourceException
     */
    public String getColor(final String colorKey, final String resourcesGroup) throws ResourceException {


        String colorValue = "";

        if (colorKey != null && resourcesGroup != null) {

            if (isStoreReady()) {

                if (hasColorGroup(resourcesGroup)) {


                    Map<String, Object> curColors = colorsByGroup.get(resourcesGroup);
                    if (curColors != null && hasColor(colorKey, curColors)) {

                        colorValue = (String) curColors.get(colorKey);
                    } else {
                        throw new ResourceException(ResourceExceptionConstants.EXCEPTION_INVALID_RESOURCE);

                    }

                } else {

                    throw new ResourceException(ResourceExceptionConstants.EXCEPTION_INVALID_RESOURCE_GROUP);
                }
            } else {

                throw new ResourceException(ResourceExceptionConstants.EXCEPTION_INVALID_RESOURCE_GROUP);
            }


        }

        return colorValue;
    }

    /**
     * Gets the Color from ColorManager.
     *
     * @param colorKey
     * @return
     * @throws ResourceException
     */
    public int getColorResource(final String colorKey) throws ResourceException {

        return getColorResource(colorKey, BASE_COLORS_GROUP);
    }

    /**
     * Gets the Color Inside The Given Resource Group.
     *
     * @param colorKey
     * @param resouritsGroupId
     * @return
     * @throws ResourceException
     */

    public int getColorResource(final String colorKey, final String resouritsGroupId) throws ResourceException {
        return android.graphics.Color.parseColor(getColor(colorKey, resouritsGroupId));
    }
}
