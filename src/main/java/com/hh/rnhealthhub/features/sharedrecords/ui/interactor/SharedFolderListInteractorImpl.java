/*
 * Fetches shared link folder details through OutsideAppSharingWs, stores them with
 * OutsideAppSharingBeanHelper, then reports the outcome to the caller's callback. Control passes
 * from getSharedLinkFoldersFromServer into an anonymous HttpResponseListener, whose three methods
 * map server results onto the callback's success, error and exception methods.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.interactor;

import android.content.Context;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingBeanHelper;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingWs;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONException;

public class SharedFolderListInteractorImpl implements SharedFolderListInteractor {

    @Override
    public void getSharedLinkFoldersFromServer(Context context, SharedLinkFoldersCallback callback) {

        OutsideAppSharingWs.getLinkFoldersFromServer(new HttpResponseListener() {
            @Override
            public void responseReceived(Object object) {

                // A null response is treated as an error, not as an empty folder list, so the
                // callback receives onGetSharedLinkFoldersError with a fixed message.
                if (object != null) {
                    // Store the received shared link folder details
                    try {
                        OutsideAppSharingBeanHelper.updateSharedLinksDetails(object);
                        // Success is signalled only after the details are stored; if
                        // updateSharedLinksDetails throws JSONException, the exception path runs
                        // instead and success is never reported.
                        callback.onGetSharedLinkFoldersSuccess();

                    } catch (JSONException error) {
                        callback.onGetSharedLinkFoldersException(error.getMessage(), error);
                    }
                } else {
                    callback.onGetSharedLinkFoldersError("No shared link folder details received");
                }
            }

            @Override
            public void error(String errorMsg, Object object) {
                callback.onGetSharedLinkFoldersError(errorMsg);
            }

            @Override
            public void exceptionOccurred(String errorMsg, Exception exceptionEvent) {
                callback.onGetSharedLinkFoldersException(errorMsg, exceptionEvent);
            }
        });
    }
}
