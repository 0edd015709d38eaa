/*
 * Reads health records and PDF upload statuses for a category from the RoomDatabaseManager
 * singleton. Each read starts from null and stays null when getInstance returns null.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.disk.IDiskDataSource;

import java.util.List;

public class HealthDataDiskSourceImpl implements IDiskDataSource {
    /**
     * Passes the category and appointment ids to getAllRecordsByCategory. Callers must treat a
     * null result as well as an empty list.
     */
    @Override
    public List<PdfUploadStatusBo> getPdfUploadStatusList(int categoryId, int appointmentId) {
        List<PdfUploadStatusBo> pdfUploadStatusBos = null;
        RoomDatabaseManager dbManager = RoomDatabaseManager.getInstance();
        if (dbManager != null) {
            pdfUploadStatusBos = dbManager.getAllRecordsByCategory(categoryId, appointmentId);
        }
        return pdfUploadStatusBos;
    }

    /**
     * Passes limit and offset to the database manager unchanged for paging, with the same null
     * fallback as above.
     */
    @Override
    public List<RecordBo> getRecordList(int categoryId, int limit, int offset) {
        List<RecordBo> records = null;
        RoomDatabaseManager dbManager = RoomDatabaseManager.getInstance();
        if (dbManager != null) {
            records = dbManager.retriveRecordsByCategory(categoryId, limit, offset);
        }
        return records;
    }

    @Override
    public List<RecordBo> getShareRecordList(int categoryId, int limit, int offset) {
        return null;
    }
}
