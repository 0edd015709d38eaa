/*
 * Declares what the reports screen must offer its presenter. This covers rendering the report list
 * and toolbar, loading and empty states, and bottom-bar actions. It also covers bottom sheets for
 * sharing, app choosing and record editing, plus permission checks, messages, and navigation to
 * move, share, detail and contact-selection screens. Several methods return state the presenter
 * cannot hold itself, such as permission status, network availability, and the currently selected
 * list and folder items. getContext and getActivityContext are exposed as separate getters.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import java.util.List;

import org.json.JSONObject;

public interface MyReportsView {

    void enableBottomBarAction();

    void updateData(List<BaseHealthReportModel> list);

    void loadPreviousScreenData();

    void updateToolbar();

    Context getContext();

    void showLoadingDialog();

    void hideLoadingDialog();

    void notifyList();

    void loadDataAfterDelete();

    void clearCurrentSelectedModel();

    void hideSelectionToolbarView();

    Context getActivityContext();

    void showAppChooserBottomSheetDialogForListItem(BaseHealthReportModel healthReportModel);

    void showAppChooserBottomSheetDialogForBottomBar();

    void startMoveActivity(List<BaseHealthReportModel> selectedRecords);

    /**
     * Permission handling comes as a pair: hasPermission answers for one permission string, and
     * requestForPermission asks for it with an int id that tags the request.
     */
    boolean hasPermission(String contactPermission);

    void requestForPermission(String permission, int permissionId);

    void launchContactSelectionScreen(int reqCode);

    void processShareAction(BaseHealthReportModel model);

    void startRecordShareActivity(BaseHealthReportModel model);

    void refreshSubFolderData();

    List<BaseHealthReportModel> getCurrentSelectedListItemList();

    void hideListBottomSheet();

    void openDetails(BaseHealthReportModel model);

    void refreshView();

    void showNetworkMessage();

    void openLockedView();

    void enableBottomBarIconSelection();

    void clearCurrentActionMode();

    void showEmptyScreen();

    void hideEmptyScreen();

    void attachView(MyReportsView myReportsView);

    void updateToBeUploadedRecordStatusView(BaseHealthReportModel model);

    void displayRecordUpdatedMessage();

    void displayRecordEditBottomSheet(BaseHealthReportModel mCurrentSelectedModel);

    void handleFolderDialogDismiss();

    boolean checkIfDataEditedInRecordEdit();

    void hideRecordEditBottomSheet();

    boolean isRecordSelectedFromGridAction();

    boolean isFolderSelectedFromGridAction();

    void showHideAddFloatingActionButton(boolean needToShow);

    void displayUnMarkOption();

    void processRecordUpdatingRecord();

    void showMarkRecordMessage(int count);

    void disableAllActions();

    void closeReportEditBottomSheet();

    void closeShareBottomSheet();

    boolean doNotInitiateTagProcess();

    void showTaggingProcessInSyncDialog();

    void displayNoUserSelectedMessage();

    void showShareBottomSheetDialog(BaseHealthReportModel model);

    List<BaseHealthReportModel> getCurrentSelectedFolderListItemList();

    void closeAppChooserDialog();

    /**
     * Receives the chosen app as an org.json JSONObject; this interface does not fix which keys it
     * holds.
     */
    void openRespectiveApplicationChosenByUser(JSONObject jsonObject);

    void showErrorMessage(String message);

    boolean isNetworkAvailable();

    void showShareOptionOnBottomBarShareClick();

    void disableBottomBarAction();

    void showShareResponseMessage(String msg);

    void showRecordDeletedMessage();

    void showToolbarSelectionView();

    void registerNotificationReciever();
}
