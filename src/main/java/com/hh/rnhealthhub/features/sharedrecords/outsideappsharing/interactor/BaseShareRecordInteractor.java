/*
 * Contract for asking the server for a shareable link covering a list of record ids. The result
 * comes back through a three-way callback: the JSON response, an error message, or a message with
 * its exception.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface BaseShareRecordInteractor {
    void getShareableLinkDetails(Context context, boolean isSecure, List<Integer> recordIdList,
                                 String appName, GetShareableLinkCallback getShareableLinkCallback);

    interface GetShareableLinkCallback {
        void onGetShareableLink(JSONObject jsonObject);

        void onGetShareableLinkError(String message);

        void onGetShareableLinkException(String message, Exception e);
    }
}
