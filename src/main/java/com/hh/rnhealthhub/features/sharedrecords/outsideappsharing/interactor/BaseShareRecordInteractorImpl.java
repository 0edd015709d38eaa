/*
 * Fetches shareable link details from the web service and turns the listener's three outcomes into
 * GetShareableLinkCallback calls. A response is first passed to the OutsideAppSharingBeanHelper
 * parser, and only if that does not throw is the raw JSONObject handed on.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingBeanHelper;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingWs;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseShareRecordInteractorImpl implements BaseShareRecordInteractor {

    @Override
    public void getShareableLinkDetails(final Context context, boolean isSecure, List<Integer> recordIdList,
                                        String appName, final GetShareableLinkCallback getShareableLinkCallback) {
        // isSecure, the record ids and appName are forwarded as given; context is used only to
        // load the error string.
        OutsideAppSharingWs.getShareableLinkFromServer(isSecure, recordIdList, appName, new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                try {
                    // The return value is not used here. A JSONException it throws skips the
                    // success callback and reports the generic error string instead.
                    OutsideAppSharingBeanHelper.parseShareableLinkDetails(response);
                    getShareableLinkCallback.onGetShareableLink((JSONObject)response);
                } catch (JSONException e) {
                    Debug.printException(e);
                    getShareableLinkCallback.onGetShareableLinkError(context.getResources().
                            getString(R.string.error_occurred));
                }
            }

            @Override
            public void error(String message, Object error) {
                // The listener's message is passed on unchanged and the error object is dropped.
                getShareableLinkCallback.onGetShareableLinkError(message);
            }

            @Override
            public void exceptionOccurred(String message, Exception e) {
                Debug.printException(e);
                getShareableLinkCallback.onGetShareableLinkException(message, e);
            }
        });
    }
}
