/*
 * Sends the records and link id to the web service to take them out of a link folder. It then
 * reads the status field of the JSON reply to choose which callback to fire. Listener errors are
 * passed straight to the error callback; exceptions are logged first and then passed to the
 * exception callback.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingWs;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnshareRecordsFromLinkFolderInteractorImpl implements UnshareRecordsFromLinkFolderInteractor {

    @Override
    public void unshareRecordsFromLinkFolder(final Context context, List<RecordBo> recordBoList, int linkId,
                                             final UnshareRecordsFromLinkFolderCallback unshareRecordsFromLinkFolderCallback) {
        OutsideAppSharingWs.removeImageFromLinkFolder(recordBoList, linkId, new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                try {
                    JSONObject responseObject = (JSONObject) response;
                    // A status of "success" in any letter case passes the whole response object
                    // on. Any other status value reports the generic error string, not the
                    // server's own text.
                    if (responseObject.has("status")) {
                        if (responseObject.getString("status").equalsIgnoreCase
                                ("success")) {
                            unshareRecordsFromLinkFolderCallback.onUnshareRecordsFromLinkFolder(responseObject);
                        } else {
                            unshareRecordsFromLinkFolderCallback.onUnshareRecordsFromLinkFolderError(context.
                                    getResources().getString(R.string.error_occurred));
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException while reading status is logged and reported as the same
                    // generic error, so callers cannot tell it apart from a failed status.
                    Debug.printException(e);
                    unshareRecordsFromLinkFolderCallback.onUnshareRecordsFromLinkFolderError(
                            context.getResources().getString(R.string.error_occurred)
                    );
                }
            }

            @Override
            public void error(String message, Object error) {
                // Here the listener's own message reaches the caller unchanged.
                unshareRecordsFromLinkFolderCallback.onUnshareRecordsFromLinkFolderError(message);
            }

            @Override
            public void exceptionOccurred(String message, Exception e) {
                Debug.printException(e);
                unshareRecordsFromLinkFolderCallback.onUnshareRecordsFromLinkFolderException(message, e);
            }
        });
    }
}
