package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.data.bo.RecordBo;

import io.reactivex.Observable;

import java.util.List;

public interface BookmarksInteractor {

    /**
     * Emits the bookmarked records for the given folder and document types.
     */
    Observable<List<RecordBo>> getSubFolderData(int parentFolderId,int folderId,int sortType,List<Integer> docTypeIds);
}
