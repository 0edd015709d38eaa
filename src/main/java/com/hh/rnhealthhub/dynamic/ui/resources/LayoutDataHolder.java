/*
 * Keeps the dashboard layout and data JSON text in two public static maps shared across the
 * process. Each populate method reads the given raw resource through LayoutBeanHelper and stores
 * the text under the single key "dashboard", so a later call replaces the earlier value.
 */
package com.hh.rnhealthhub.dynamic.ui.resources;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds Layout Data of Dynamic Ui.
 */

public class LayoutDataHolder {

    public static Map<String, String> dashboardLayout = new LinkedHashMap<>();
    public static Map<String, String> dashboardData = new LinkedHashMap<>();

    public static void populateDashboardData(final Context context, final int resourceId) throws IOException{
        String dataOfDashboard = LayoutBeanHelper.getDummyDataJson(context, resourceId);
        dashboardData.put("dashboard",dataOfDashboard);
    }

    public static void populateDashboardLayout(final Context context,
                                               final int resourceId) throws IOException {
        String dataOfLayout = LayoutBeanHelper.getDummyLayoutJson(context, resourceId);
        dashboardLayout.put("dashboard",dataOfLayout);
    }

}
