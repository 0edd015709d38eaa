/*
 * Pages through the records shared with the user in one folder, mirroring the shared-by-me source.
 * It reads through a shared-with-me disk source. `getRecordList` resets the inherited `offset` to
 * zero and loads the first page; each `loadMoreData` then asks for the next slice of `limit` rows
 * and moves `offset` past it. Calling `loadMoreData` before `getRecordList` starts from whatever
 * `offset` already holds.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.IRepositorySource;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.disk.IDiskDataSource;
import com.hh.rnhealthhub.features.sharedrecords.repository.disk.ShareWithMeDiskSourceImpl;

import java.util.ArrayList;
import java.util.List;

public class ShareWithMeRepositorySourceImpl extends IRepositorySource {

    /**
     * Only a ShareWithMeDiskSourceImpl can be passed in. If it is null, no query runs and both
     * list methods return null.
     */
    private IDiskDataSource diskSource;
    private int folderId;

    public ShareWithMeRepositorySourceImpl(ShareWithMeDiskSourceImpl diskSource, int folderId) {
        this.diskSource = diskSource;
        this.folderId = folderId;
    }

    @Override
    public List<RecordBo> getRecordList() {
        // Starting from zero makes this a full reload rather than a continuation.
        offset = 0;
        List<RecordBo> recordBos = null;
        if (diskSource != null) {
            recordBos = diskSource.getShareRecordList(this.folderId, limit, offset);
            // The next `loadMoreData` starts right after this page. If the first page held 15
            // rows, the following request uses offset 15; a null page resets it to 0.
            offset = recordBos != null ? recordBos.size() : 0;
        }
        return recordBos;
    }

    @Override
    public List<PdfUploadStatusBo> getPdfUploadStatusList(int appointmentId) {
        // Always a new empty list and never null, whatever appointmentId is.
        return new ArrayList<>();
    }

    @Override
    public List<RecordBo> loadMoreData() {
        Debug.print("offset =" + offset);
        List<RecordBo> recordBos = null;
        if (diskSource != null) {
            recordBos = diskSource.getShareRecordList(this.folderId, limit, offset);
            if (recordBos != null) {
                // Growing by the real row count keeps pages contiguous even when a page is shorter
                // than `limit`. For example, offset 15 plus a 3-row page gives 18.
                offset = offset + recordBos.size();
                Debug.print("recordBos size =" + recordBos.size());
            }
        }
        return recordBos;
    }


}
