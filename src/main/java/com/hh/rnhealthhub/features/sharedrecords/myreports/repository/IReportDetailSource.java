/*
 * Declares the data calls behind a report's detail view: unsharing a report or folder for a given
 * user-folder entry, fetching a record's partner details, and listing shared folders tied to a
 * reference id. Each result is an RxJava Observable.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;

import io.reactivex.Observable;

import java.util.List;

public interface IReportDetailSource {

    /**
     * Only the report variant takes the signed-in user's id; both unshare calls emit the resulting
     * list of user-folder entries.
     */
    Observable<List<UserFolderDetail>> processForReportUnShare(UserFolderDetail userFolderDetail, BaseHealthReportModel healthReportModel, String loginUserId);
    Observable<List<UserFolderDetail>> processForFolderReportsUnShare(UserFolderDetail userFolderDetail, BaseHealthReportModel healthReportModel);
    Observable<ReportPartnerModel> getPartnerDetailByRecordId(int referenceId);
    Observable<List<UserFolderDetail>> getListMySharedFolders(String userId, int referenceId);
    Observable<List<UserFolderDetail>> getListMySharedFoldersByFoldeID(int referenceId);
}
