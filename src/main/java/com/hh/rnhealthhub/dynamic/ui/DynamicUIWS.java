/*
 * Static request entry points for the dashboard, records and services layouts; each takes a base
 * URL, a last-known change date and a response listener.
 */
package com.hh.rnhealthhub.dynamic.ui;

import com.hh.rnhealthhub.utils.http.HttpResponseListener;

public class DynamicUIWS {

    public static void getDashboardLayout(String baseUrl, String lastKnownChangeDate, HttpResponseListener mRespLister) {
    }

    public static void getMyRecordsLayout(String baseUrl, String lastKnownChangeDate, HttpResponseListener mRespLister) {
    }

    public static void getServicesLayout(String baseUrl, String lastKnownChangeDate, HttpResponseListener mRespLister) {
    }
}
