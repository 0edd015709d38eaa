/*
 * Declares what the report detail screen exposes to its presenter: loading indicators, the
 * shared-folder list, detail panels for folders and partner records, the unshare dialog and
 * messages, network status and two context getters.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;

import java.util.List;

public interface ReportDetailView {
    Context getContext();

    void updateDetailForFolderTypeModel(BaseHealthReportModel model);


    void handleVisibilityOfSharedWithText();

    void showErrorMessage(String message);

    Context getActivityContext();

    boolean isNetworkAvailable();

    void updateUserShareFolderList(List<UserFolderDetail> result);

    void showNetworkNotAvailableMessage();

    void showNetworkMessage();

    void showLoading();

    void hideLoading();

    void updateDetailOnUi(ReportPartnerModel detail);

    void showRecordUnshareMessage();

    /**
     * Called by the presenter's unShareRecords with the folder entry chosen for unsharing.
     */
    void showDialog(UserFolderDetail item);

}
