/*
 * Screen side of the container: it receives the loaded status and record lists and shows error
 * text. It also exposes its Context, which the presenter casts to an Activity to reach the UI
 * thread; when the Context is null, the presenter drops loaded lists.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.content.Context;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

public interface IAbstractContainerView {

    void populateFailedRecords(List<PdfUploadStatusBo> pdfUploadStatusBoList);

    void populateRecordsLists(List<RecordBo> recordBoList,
                              List<PdfUploadStatusBo> pdfUploadStatusBoList);

    void populateInProgressRecords(List<PdfUploadStatusBo> pdfUploadStatusBoList);

    void populateMoreRecords(List<RecordBo> recordBoList);

    Context getContext();

    void showError(String message);
}
