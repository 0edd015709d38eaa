package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.disk;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

/**
 * Paged reads take both a limit and an offset. The status list takes an appointment id instead.
 */
public interface IDiskDataSource {

    List<RecordBo> getShareRecordList(int id, int limit, int offset);

    List<RecordBo> getRecordList(int id, int limit, int offset);

    List<PdfUploadStatusBo> getPdfUploadStatusList(int id, int appointmentId);
}
