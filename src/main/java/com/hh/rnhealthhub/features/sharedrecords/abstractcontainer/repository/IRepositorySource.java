/*
 * Abstract source of shared records that subclasses fill in. They supply the first page, further
 * pages and the upload statuses for an appointment, and share a fixed limit of 20 and a mutable
 * offset.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

public abstract class IRepositorySource {
    protected final int limit = 20;
    protected int offset = 0;
    protected int uploadSize = 0;

    public abstract List<RecordBo> getRecordList();

    public abstract List<PdfUploadStatusBo> getPdfUploadStatusList(int appointmentId);

    public abstract List<RecordBo> loadMoreData();
}
