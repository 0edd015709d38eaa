/*
 * Answers bookmark requests by passing them unchanged to the injected reports source, with no
 * caching, filtering or thread switching here.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IMyReportsSource;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class BookmarksInteractorImpl implements BookmarksInteractor {

    private IMyReportsSource repository;

    @Inject
    BookmarksInteractorImpl(IMyReportsSource repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<RecordBo>> getSubFolderData(int parentFolderId,int folderId,int sortType,List<Integer> docTypeIds) {
        // Arguments are passed on in the same order they arrive, parent folder first.
        return repository.getMarkRecordList(parentFolderId, folderId,sortType,docTypeIds);
    }
}
