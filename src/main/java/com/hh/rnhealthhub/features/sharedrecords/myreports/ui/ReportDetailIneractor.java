/*
 * Declares the asynchronous data operations of the report detail screen as RxJava Observables.
 * These list the folders a record or folder is shared into, fetch partner detail for a record, and
 * unshare either a folder's reports or a single report.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;

import io.reactivex.Observable;

import java.util.List;

public interface ReportDetailIneractor {

    Observable<List<UserFolderDetail>> getListMySharedFolders(BaseHealthReportModel model, String selfAppUserId);

    Observable<ReportPartnerModel> getPartnerDetailByRecordId(int recordRefId);

    Observable<List<UserFolderDetail>> processForFolderReportsUnShare(UserFolderDetail data, BaseHealthReportModel recordBo);

    Observable<List<UserFolderDetail>> getListMySharedFoldersByFoldeID(int hHFolderID);

    Observable<List<UserFolderDetail>> processForSingleReportUnShare(UserFolderDetail data, BaseHealthReportModel recordBo, String selfAppUserId);
}
