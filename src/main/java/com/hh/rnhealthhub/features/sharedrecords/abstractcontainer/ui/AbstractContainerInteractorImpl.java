/*
 * Runs each repository call on its own new background thread and reports the result through the
 * caller's callback. A non-null list goes to onSuccess and a null list goes to onError, so no
 * callback from here ever reaches onException. The callbacks fire off the main thread, so
 * receivers must switch threads before touching views. With a null repository nothing runs and no
 * callback fires, so the caller is left waiting.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.IRepositorySource;

import java.util.List;

public class AbstractContainerInteractorImpl implements IAbstractContainerInteractor {

    private IRepositorySource repositorySource;
    public AbstractContainerInteractorImpl(IRepositorySource repositorySource) {
        this.repositorySource = repositorySource;
    }


    @Override
    public void getRecordList(final GetRecordCallback callback) {
        new Thread (new Runnable() {
            @Override
            public void run() {
                // A null repository is silent rather than an error: neither onSuccess nor onError
                // is called.
                if (repositorySource != null) {
                    List<RecordBo> recordBoList = repositorySource.getRecordList();
                    if (recordBoList != null && callback != null ) {
                        callback.onSuccess(recordBoList);
                    } else if (callback != null) {
                        callback.onError();
                    }
                }
            }
        }).start();
    }

    @Override
    public void getPdfUploadStatusList(int id, final GetPdfUploadStatusCallback callback) {
        new Thread (new Runnable() {
            @Override
            public void run() {
                if (repositorySource != null) {
                    List<PdfUploadStatusBo> pdfUploadStatusBoList =
                            repositorySource.getPdfUploadStatusList(id);
                    if (pdfUploadStatusBoList != null && callback != null ) {
                        callback.onSuccess(pdfUploadStatusBoList);
                    } else if (callback != null) {
                        callback.onError();
                    }
                }
            }
        }).start();
    }

    @Override
    public void getMoreRecords(final GetRecordCallback callback) {

        // Each call starts a separate thread, so overlapping calls reach the same repository, and
        // its offset field, at the same time.
        new Thread (new Runnable() {
            @Override
            public void run() {
                if (repositorySource != null) {
                    List<RecordBo> recordBoList = repositorySource.loadMoreData();
                    if (recordBoList != null && callback != null) {
                        callback.onSuccess(recordBoList);
                    } else if (callback != null) {
                        callback.onError();
                    }
                }
            }
        }).start();

    }
}
