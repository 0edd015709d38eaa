/*
 * Declares the detail-screen presenter. A view is attached and shared-folder data is loaded for a
 * model. unShareRecords asks the view for a dialog, while processForUnShare performs the unshare.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;

public interface ReportDetailPresenter {
    void fetchAllDataFromDb(BaseHealthReportModel model);

    void processForUnShare(UserFolderDetail detail, BaseHealthReportModel model);

    void attachView(ReportDetailView reportDetailView);

    void unShareRecords(UserFolderDetail item);
}
