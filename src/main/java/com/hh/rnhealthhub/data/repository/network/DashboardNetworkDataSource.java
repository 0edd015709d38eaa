/*
 * Network contract for dashboard data. It offers blocking fetches that return response text, a
 * font download that may throw IOException, and a layout request that reports through
 * GetLayoutCallBack.
 */
package com.hh.rnhealthhub.data.repository.network;

import android.content.Context;

import java.io.IOException;

public interface DashboardNetworkDataSource {
    String fetchAllModuleComponentData(Api api);

    String fetchComponentDataFromRemoteSync(Api api);

    String populateLayoutFromServerSync(Api api);

    String fetchFontForModule(Context context, Api api) throws IOException;

    void populateLayoutFromServerAsync(Api api, GetLayoutCallBack callBack);

    String fetchAllModuleComponentDataForUiAppId(Api api);

    /**
     * Receives success with a payload, an error with message and payload, or an exception.
     */
    interface GetLayoutCallBack {
        void onGetLayoutSuccess(Object object);

        void onGetLayoutError(String message, Object object);

        void onGetLayoutException(String message, Exception e);
    }
}
