/*
 * Contract for the Rx data source behind the move screen. Three queries emit lists of reports for
 * the root level, a subfolder by account, parent, folder and sort type, or the previous screen.
 * moveRecord moves the selected records using an access code and target folder.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import io.reactivex.Observable;

import java.util.List;

public interface MoveRecordInteractor {
    Observable<List<BaseHealthReportModel>> getRootLevelData(String accountName);

    Observable<List<BaseHealthReportModel>> getSubFolderData(String accountName, int parentFolderId, int folderId, int sortType);

    Observable<List<BaseHealthReportModel>> getPreviousScreenData(int folderId, int parentFolderId);

    /**
     * Emits Object only to signal completion. destinationFolderName is used when moving into a new
     * folder.
     */
    Observable<Object> moveRecord(List<BaseHealthReportModel> selectedRecordData, String accessCode, Integer parentFolderId, Integer destinationFolderId, String destinationFolderName);
}
