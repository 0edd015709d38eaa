/*
 * Lists the screen operations that MoveRecordPresenterImpl calls: loading and empty states,
 * messages, list updates, finishing the screen and a network check.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import java.util.List;

public interface MoveRecordView {
    void finishActivity();

    /**
     * The presenter passes its result to the interactor as the account name.
     */
    String getCreatedByMeString();

    void handleFolderDialogDismiss();

    void hideEmptyScreen();

    void hideLoadingDialog();

    boolean isNetworkAvailable();

    void showEmptyScreen();

    void showErrorMessage(String message);

    void showLoadingDialog();

    void showNetworkMessage();

    void showSuccessMessage();

    void updateData(List<BaseHealthReportModel> list);
}
