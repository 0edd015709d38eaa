package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor;

import android.content.Context;

import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

import org.json.JSONObject;

/**
 * Contract for removing records from the link folder identified by linkId. The outcome comes back
 * through a callback carrying the server's JSON response, an error message, or a message with the
 * exception behind it.
 */
public interface UnshareRecordsFromLinkFolderInteractor {

    void unshareRecordsFromLinkFolder(Context context, List<RecordBo> recordBoList, int linkId, UnshareRecordsFromLinkFolderCallback stopShareRecordCallback);

    interface UnshareRecordsFromLinkFolderCallback {
        void onUnshareRecordsFromLinkFolder(JSONObject response);

        void onUnshareRecordsFromLinkFolderError(String message);

        void onUnshareRecordsFromLinkFolderException(String message, Exception e);
    }
}
