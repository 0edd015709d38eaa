package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

/**
 * Cleanup across several tables, plus read-status sync with the server. The server calls report
 * back through the listener instead of returning a value.
 */
public interface CommonDataSource {
    void flushAllData();

    void flushRecordData();

    void updateAllRecordAsReadOnServer(HttpResponseListener listener);

    /**
     * TO flush old list of other data
     */
    void deleteAllReceivedFolders();

    /**
     * TO flush old list of share with data
     */
    void deleteAllLinkFolders(int user_id);

    void updateReadStatusOnServer(HttpResponseListener listener);

    void deleteFolderRecordRelation(int folderId, int id, String referenceIds);

    FolderBo getFolderForRecord(int recordId);
}
