/*
 * Forwards each move-record query and the move itself to a reports source, adding no logic of its
 * own. The source is injected as the concrete MyReportsSourceImpl but kept only through the
 * IMyReportsSource interface, so every call below goes through that interface. Each method returns
 * the source's Observable unchanged and leaves threading and subscription to the caller.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IMyReportsSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MoveRecordInteractorImpl implements MoveRecordInteractor {

    /**
     * Set once by the constructor; all four methods delegate to it.
     */
    private IMyReportsSource reportsSource;

    @Inject
    public MoveRecordInteractorImpl(MyReportsSourceImpl reportsSourceImpl) {
        this.reportsSource = reportsSourceImpl;
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getPreviousScreenData(int previousScreenFolderId,
                                                                         int previousScreenParentId) {
        return reportsSource.getPreviousScreenFolderData(previousScreenFolderId, previousScreenParentId);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getRootLevelData(String accountName) {
        return reportsSource.getFolderData(accountName);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getSubFolderData(String accountName,
                                                                    int parentFolderId,
                                                                    int folderId,
                                                                    int sortType) {

        // Arguments pass through in the order they arrive. The fifth argument is always an empty
        // list here, so callers of this method cannot supply it.
        return reportsSource.getMoveRecordSubFolderData(accountName, parentFolderId, folderId, sortType, Collections.emptyList());
    }

    @Override
    public Observable<Object> moveRecord(List<BaseHealthReportModel> recordList,
                                         String destAccessCode,
                                         Integer parentFolderId,
                                         Integer destinationFolderId,
                                         String destinationFolderName) {

        // The presenter in this document passes null for destAccessCode and the first record's
        // folder id as parentFolderId.
        return reportsSource.moveRecord(recordList,
                destAccessCode,
                parentFolderId,
                destinationFolderId,
                destinationFolderName);
    }
}
