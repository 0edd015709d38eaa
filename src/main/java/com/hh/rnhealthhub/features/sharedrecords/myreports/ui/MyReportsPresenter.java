/*
 * Declares the operations a reports-list presenter offers to its screen. It attaches a
 * MyReportsView and switches between grid and list display and sort orders. It runs a choice mode
 * in which folders and reports are selected and counted, then acts on the selection by moving,
 * sharing, marking, downloading, deleting or editing. Folder navigation is kept as stack entries
 * of UserActionHolder, pushed with a folder id, a parent folder id and a display mode, then peeked
 * or popped. Record ids for a folder come back asynchronously through the nested callback.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserActionHolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.RecordEditBottomSheet;

import java.util.ArrayList;
import java.util.List;

public interface MyReportsPresenter {

    /**
     * Display-mode codes; the display-mode methods below take plain ints, so the type system does
     * not limit callers to these two values.
     */
    int GRID = 0, LIST = 1;

    /**
     * Sort codes start at 1, so 0 matches none of them; setSortType and getSortType also take
     * plain ints.
     */
    int SORT_BY_NAME_A_TO_Z = 1;

    int SORT_BY_NAME_Z_TO_A = 2;

    int SORT_BY_DATE = 3;

    /**
     * Distinct codes, one for each share path the names describe; keeping them different lets a
     * handler tell the two paths apart.
     */
    int INTENT_ACTION_SHARE_RECORD = 1101;

    int INTENT_ACTION_SHARE_RECORD_FROM_BOTTOM_BAR_OPTION = 1102;

    /**
     * Indexes 0 to 4 for the bottom-bar actions, one per action with no gaps.
     */
    int BOTTOM_MOVE = 0, BOTTOM_SHARE = 1, BOTTOM_BOOKMARK = 2, BOTTOM_DOWNLOAD = 3, BOTTOM_DELETE = 4;

    void onViewCreated();

    void setCurrentDisplayMode(int mode);

    void setSortType(int sortType);

    void setCurrentFolderId(int folderId);

    void fetchPreviousScreenData();

    void setChoiceMode(boolean isEnable);

    boolean isChoiceModeCandidate(BaseHealthReportModel healthReportModel);

    boolean isChoiceModeEnabled();

    boolean addToSelectedList(BaseHealthReportModel model);

    boolean selectItem(BaseHealthReportModel healthReportModel);

    boolean unSelectReport(BaseHealthReportModel model);

    boolean removeSelectedModelFromList(BaseHealthReportModel model);

    void startTagCreation();

    int totalRecordListCount();

    void selectAll();

    void unSelectAll(boolean isSelectAll);

    void deleteSelectedRecords();

    void askContactPermission();

    BaseHealthReportModel getSelectedModel();

    void onItemClicked(BaseHealthReportModel healthReportModel);

    void onLongClicked(BaseHealthReportModel healthReportModel, int mode);

    void showAppChooserBottomSheetDialogForListItem(BaseHealthReportModel model);

    void showAppChooserBottomSheetDialogFormBottomBarCLick();

    void processBottomSheetListItemClick(BaseHealthReportModel healthReportModel);

    void processesMoveRecord();

    void processesShareReportFromListItemClick();

    void processesShareReportFormBottomBarClick();

    void processForShareRecord(BaseHealthReportModel healthReportModel);

    void processesForMarkRecord();

    void startRecordShareActivity(BaseHealthReportModel healthReportModel);

    boolean requestPermissionIfNeededPermission();

    void launchContactSelectionScreen(int reqCode);

    void shareSelectedRecordOnServer(ArrayList<UserDto> selectedContactToShare);

    void setSelectedFolder(BaseHealthReportModel model);

    boolean isFolderSelected();

    List<Integer> getSelectedCategoryList();

    void addSelectedCategory(int item);

    void removeSelectedCategory(int item);

    int getSelectedFoderAndReportCount();

    void clearSelectedFolderAndReportCount();

    int getTotalReportsCount();

    int getSortType();

    List<BaseHealthReportModel> getHealthReportList();

    void startDownloading();

    void updateHealthReportModelList(List<BaseHealthReportModel> healthReportList);

    List<BaseHealthReportModel> getHealthReportListForSelection();

    int getCurrentDisplayMode();

    void displayRecordEditBottomSheet(BaseHealthReportModel model);

    void setSelectedRecord(BaseHealthReportModel model);

    void onRecordEditSaveButtonClicked();

    void processUpdateServerRequest(RecordBo recordBo, String title, String description, String uploadedOn, int categoryId);

    void closeReportEditBottomSheet();

    void attachView(MyReportsView mMyReportsView);

    void setSelectedModel(BaseHealthReportModel model);

    void renameFolder(String item);

    void hideListBottomSheet();

    void getRecordIdsFromFolder(int folderId, IGetRecordIdsFromFolderCallback iGetRecordIdsFromFolderCallback);

    /**
     * Overload that also takes the records to mark and the records to unmark alongside the chosen
     * participants; the one-argument form takes only the contacts.
     */
    void shareSelectedRecordOnServer(ArrayList<UserDto> selectedParticipants,
                                     List<BaseHealthReportModel> markRecordList,
                                     List<BaseHealthReportModel> unmarkRecordList);

    void getShareableLinkForBottomBar(boolean shouldGenerateAccessLink, String recordShareTitle);

    void getSharedLinkData(boolean shouldGenerateAccessLink, List<Integer> recordRefIds, String shareRecordName);

    /**
     * Answer for getRecordIdsFromFolder; onError carries no cause, so a caller cannot tell one
     * failure from another.
     */
    interface IGetRecordIdsFromFolderCallback{
        void onSuccess(List<Integer> recordIds);
        void onError();
    }

    void loadRecordDataByCategoryId();

    boolean isNoUserAction();

    /**
     * Stores navigation state as three ints: folder id, parent folder id and the display mode in
     * use at the time.
     */
    void pushActionInStack(int folderId, int parentFolderId, int currentDisplayMode);

    void getPreviousScreenData(int folderId, int parentFolderId);

    UserActionHolder peekActionFromStack();

    UserActionHolder popActionFromStack();

    void setShouldRefreshData(boolean value);

    boolean isShouldRefreshData();

    /**
     * Reuses the callback type declared inside RecordEditBottomSheet's listener, so a record fetch
     * answers through the edit sheet's own contract.
     */
    void getRecordDataByRecordId(int recordId, RecordEditBottomSheet.RecordEditBottomSheetListener.RecordFetchCallBack callBack);

    void onDestroy();

    boolean isDisplayModeChanged(int categoryId);

    boolean isTaggingProcessComplected();

    /**
     * Reports upload progress for one pending record as a percentage, the record's long id and an
     * int status.
     */
    void onToBeUploadedRecordStatusChanged(int percentage, long toBeUploadedRecordId, int status);

    void getRootLevelMarkedRecordsData();

    void getSubFolderData(int folderId, int parentFolderId);

    void getRootLevelData();


}
