/*
 * Sends dashboard requests for an Api, and every method posts the map from
 * getDynamicLayoutParameter to the Api's URL. Four methods block and return the response text from
 * DynamicUIHttpUtils.postHttpRequest. The font method downloads a zip. The async method hands its
 * outcome to a GetLayoutCallBack.
 */
package com.hh.rnhealthhub.data.repository.network;

import android.content.Context;

import com.hh.rnhealthhub.dynamic.ui.utils.DynamicUIHttpUtils;
import com.hh.rnhealthhub.dynamic.ui.utils.DynamicUIJsonHttpPost;
import com.hh.rnhealthhub.dynamic.ui.utils.DynamicUiHttpPostEntity;
import com.hh.rnhealthhub.dynamic.ui.utils.FontZipDownloader;
import com.hh.rnhealthhub.dynamic.ui.utils.Utils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public class DashboardDataSourceNetworkImpl implements DashboardNetworkDataSource {

    @Override
    public String fetchAllModuleComponentData(Api api) {
        // The parameter map is rebuilt on each call, so one Api instance can be reused after its
        // fields change.
        return DynamicUIHttpUtils.postHttpRequest(api.getUrl(), api.getDynamicLayoutParameter());
    }


    @Override
    public String fetchAllModuleComponentDataForUiAppId(Api api) {

        // This sends the same request as fetchAllModuleComponentData; the two differ only in name.
        return DynamicUIHttpUtils.postHttpRequest(api.getUrl(), api.getDynamicLayoutParameter());
    }

    @Override
    public String fetchComponentDataFromRemoteSync(Api api) {
        Map params = api.getDynamicLayoutParameter();
        return DynamicUIHttpUtils.postHttpRequest(api.getUrl(), params);
    }


    @Override
    public String fetchFontForModule(Context context, Api api) throws IOException {
        // The zip is written to the path from getZipDownloadPath, and IOException is not caught
        // here.
        String downloadFilePath = Utils.getZipDownloadPath(context);

        return new FontZipDownloader(api.getUrl(), downloadFilePath).startDownload(api.getDynamicLayoutParameter());
    }

    @Override
    public void populateLayoutFromServerAsync(Api api, final GetLayoutCallBack callBack) {

        // A null Api fails here with NullPointerException before any request object is built.
        Objects.requireNonNull(api);
        Map params = api.getDynamicLayoutParameter();
        DynamicUiHttpPostEntity request = new DynamicUiHttpPostEntity(api.getUrl(), params);
        // Each listener method forwards to the matching callback method; with a null callback the
        // outcome is dropped.
        DynamicUIJsonHttpPost httpPost = new DynamicUIJsonHttpPost(new HttpResponseListener() {
            @Override
            public void error(String errorMessage, Object errorResponse) {
                if (callBack != null)
                callBack.onGetLayoutError(errorMessage, errorResponse);
            }

            @Override
            public void exceptionOccurred(String exceptionMessage, Exception e) {
                if (callBack != null)
                callBack.onGetLayoutException(exceptionMessage, e);
            }

            @Override
            public void responseReceived(Object response) {
                if (callBack != null)
                callBack.onGetLayoutSuccess(response);
            }
        });
        // Nothing is returned, so the result reaches the caller only through callBack.
        httpPost.execute(request);

    }


    @Override
    public String populateLayoutFromServerSync(Api api) {
        Map params = api.getDynamicLayoutParameter();
        return DynamicUIHttpUtils.postHttpRequest(api.getUrl(), params);
    }


}
