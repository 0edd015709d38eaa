/*
 * Contract for loading records and upload statuses in the background. Each method returns at once
 * and reports through a callback: onSuccess for a list, onException for a failure with its cause,
 * and onError otherwise. In AbstractContainerInteractorImpl these callbacks run on background
 * threads.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.List;

public interface IAbstractContainerInteractor {

    interface GetRecordCallback {
        void onSuccess(List<RecordBo> recordBoList);
        void onException(String message, @NonNull Exception e);
        void onError();
    }
    interface GetPdfUploadStatusCallback {
        void onSuccess(List<PdfUploadStatusBo> pdfUploadStatusBos);
        void onException(String message, @NonNull Exception e);
        void onError();
    }


    void getRecordList(GetRecordCallback callback);

    void getPdfUploadStatusList(int id, GetPdfUploadStatusCallback pdfUploadStatusCallback);

    void getMoreRecords(final GetRecordCallback callback);
}
