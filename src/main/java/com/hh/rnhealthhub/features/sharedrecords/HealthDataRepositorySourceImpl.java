/*
 * Pages the records for one filter out of a disk data source, using the limit, offset and
 * uploadSize fields inherited from IRepositorySource. getPdfUploadStatusList stores how many
 * pending uploads exist. getRecordList fills the rest of the first page with limit minus
 * uploadSize records and sets offset to the number it got. loadMoreData reads limit more records
 * from offset and advances it, so the calls are meant to run in that order.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.IRepositorySource;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.disk.IDiskDataSource;

import java.util.ArrayList;
import java.util.List;

public class HealthDataRepositorySourceImpl extends IRepositorySource {
    private int filterId = -1;
    private IDiskDataSource diskDataSource;

    public HealthDataRepositorySourceImpl(HealthDataDiskSourceImpl diskDataSource, int filterId) {
        this.diskDataSource = diskDataSource;
        this.filterId = filterId;
    }

    @Override
    public List<PdfUploadStatusBo> getPdfUploadStatusList(int appointmentId) {
        List<PdfUploadStatusBo> pdfUploadStatusBoList = null;
        Debug.print("getPdfUploadStatusBoList called");

        if (diskDataSource != null) {
            pdfUploadStatusBoList = diskDataSource.getPdfUploadStatusList(filterId, appointmentId);
            if (pdfUploadStatusBoList != null) {
                uploadSize = pdfUploadStatusBoList.size();
                Debug.print("getPdfUploadStatusBoList uploadSize: " + uploadSize);
            } else {
                // A null list counts as no pending uploads, so the first page gets the full limit.
                uploadSize = 0;
            }
        }

        return pdfUploadStatusBoList;
    }

    @Override
    public List<RecordBo> getRecordList() {
        List<RecordBo> recordBoData = null;
        Debug.print("getRecordList called");
        RoomDatabaseManager.getInstance();
        offset = 0;

        // A page holds 20 items, shared between pending uploads and records.
        if (limit > uploadSize && diskDataSource != null) {
            // For example, with limit 20 and 5 pending uploads, 15 records are read from offset 0;
            // if all 15 come back, offset becomes 15.
            recordBoData = diskDataSource.getRecordList(filterId, limit - uploadSize, 0);
            offset = recordBoData != null ? recordBoData.size() : 0;
        }

        // Null is replaced by an empty list, including when uploads already fill the page, so the
        // first page is never null.
        if (recordBoData == null) {
            recordBoData = new ArrayList<>();
        }

        Debug.print("getRecordList data size =" + recordBoData.size());
        return recordBoData;
    }

    @Override
    public List<RecordBo> loadMoreData() {
        // Locks on the class, so concurrent loadMoreData calls on any instance run one at a time
        // and each reads and advances offset in turn.
        synchronized (HealthDataRepositorySourceImpl.class) {
            List<RecordBo> recordBoData = null;
            Debug.print("loadMoreData called");
            Debug.print("offset =" + offset);

            if (diskDataSource != null) {
                recordBoData = diskDataSource.getRecordList(filterId, limit, offset);
                if (recordBoData != null) {
                    offset += recordBoData.size();
                    Debug.print("recordBos size =" + recordBoData.size());
                }
            }
            // Unlike getRecordList, this can return null, when there is no disk source or it
            // yields null; offset then stays where it was.
            return recordBoData;
        }
    }
}
