/*
 * Reads shared-by-me records for one folder, a page at a time, from the database manager. It
 * passes `folderId`, `limit` and `offset` straight to the manager's query, and the repository
 * source above supplies the paging values.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.disk;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.disk.IDiskDataSource;

import java.util.List;

public class ShareByMeDiskSourceImpl implements IDiskDataSource {

    @Override
    public List<RecordBo> getRecordList(int folderId, int limit, int offset) {
        return null;
    }

    @Override
    public List<RecordBo> getShareRecordList(int folderId, int limit, int offset) {
        // The manager is fetched on every call rather than held, so each query uses whatever
        // instance `getInstance` currently returns.
        RoomDatabaseManager mInstance = RoomDatabaseManager.getInstance();
        // When no manager instance is available, the method returns null instead of throwing; the
        // repository then leaves its offset as described there.
        if (mInstance != null) {
            return mInstance.retriveSharedByMeRecordsByFolder(folderId,limit,offset);
        }
        return null;
    }

    @Override
    public List<PdfUploadStatusBo> getPdfUploadStatusList(int folderId, int appointmentId) {
        return null;
    }
}
