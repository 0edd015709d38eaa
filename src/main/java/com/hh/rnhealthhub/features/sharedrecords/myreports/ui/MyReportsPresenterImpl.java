/*
 * Drives a screen that lists health record folders and records: it holds the shown list, a
 * multi-select selection split into folder and record lists, a category filter, a sort type and a
 * stack of opened folders. Each data or server call goes through the interactor on a new thread,
 * and its result is handled on the Android main thread, where handlers replace healthReportList in
 * place, update the view and hide the loading dialog. A view must be attached before onViewCreated
 * or any user action, because most methods call it without a null check. The selection feeds the
 * bottom bar state and the share, download, delete, move and mark requests, and several result
 * handlers clear it afterwards. Finished actions also push events to CleverTap and the analytics
 * handler, and onDestroy disposes the subscriptions kept in disposables.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.Manifest;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.sharedrecords.Response;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserActionHolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.RecordEditBottomSheet;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.recordedit.InvalidRecordException;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.json.JSONObject;

public class MyReportsPresenterImpl implements MyReportsPresenter {

    /**
     * Source of every Observable this presenter subscribes to; injected once and never replaced.
     */
    private final MyReportsInteractor interactor;
    /**
     * Collects each subscription so onDestroy can cancel them; after dispose, RxJava disposes
     * anything later added here at once, so requests started after destroy are cancelled
     * immediately.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private MyReportsView view;
    /**
     * -1 means no folder chosen yet; renameFolder returns early while this is zero or less, so
     * setCurrentFolderId must receive a positive id first.
     */
    private int currentFolderId = -1;
    private int displayMode = GRID;
    /**
     * Passed to every list fetch and to the mark and update requests, so changing it affects the
     * next reload, not the list already shown.
     */
    private int sortType = SORT_BY_DATE;
    /**
     * Category filter sent with each fetch. handleSubFolderResult treats an empty list as no
     * filter, and pushActionInStack hands this list to each new UserActionHolder.
     */
    private List<Integer> selectedCategoryIds = new ArrayList<>();
    /**
     * The list currently on screen. This field is never reassigned; handlers replace its contents
     * through updateHealthReportModelList or clear(), so the reference returned by
     * getHealthReportList keeps following the screen.
     */
    private List<BaseHealthReportModel> healthReportList = new ArrayList<>();
    // Models of type 1 are kept in selectedFolders, models of type 2 in selectedRecords
    private List<BaseHealthReportModel> selectedFolders = new ArrayList<>(),
            selectedRecords = new ArrayList<>();
    /**
     * Set once startTagCreation shows the tagging dialog; it makes isTaggingProcessComplected true
     * so the dialog is not shown a second time by this presenter.
     */
    private boolean taggingStarted;
    /**
     * Read by the view through isShouldRefreshData. This class sets it to true after upload
     * completion, record edit, mark and share; nothing here sets it back to false.
     */
    private boolean shouldRefresh;
    /**
     * Single model used by list-item actions; shareSelectedRecordOnServer falls back to it when
     * both selection lists are empty, and handleShareResult sets it to null.
     */
    private BaseHealthReportModel selectedModel;

    /**
     * Navigation stack with one UserActionHolder per opened folder level; empty means the root
     * level. Its top supplies the folder and parent ids whenever the current level is reloaded.
     */
    Stack<UserActionHolder> userActionStack;


    /**
     * Multi-select flag; only setChoiceMode changes it. Clearing the selection through unSelectAll
     * leaves it as it is.
     */
    private boolean choiceMode = false;

    private String folderTypeKey = "folderType",
            recordTypeKey = "recordType";


    /**
     * Built by the injector; no view is attached yet, so the constructor only sets sort type to
     * SORT_BY_DATE, display mode to GRID and creates an empty navigation stack.
     */
    @Inject
    MyReportsPresenterImpl(MyReportsInteractor interactor) {
        this.interactor = interactor;
        setSortType(sortType);
        taggingStarted = false;
        setCurrentDisplayMode(GRID);
        userActionStack = new Stack<>();
    }

    @Override
    public void attachView(MyReportsView newView) {
        // Replaces any earlier view. Nothing here clears it on destroy, so the same reference
        // stays until another attachView.
        this.view = newView;
    }

    @Override
    public void onViewCreated() {
        // isTaggingProcessComplected asks the view, so attachView must run first. While tagging is
        // neither done nor started, the tagging dialog is shown instead of loading data; otherwise
        // the root list is fetched.
        if (!isTaggingProcessComplected()) {
            startTagCreation();
        } else {
            getRootLevelData();
        }
    }

    @Override
    public void onDestroy() {
        // clear() disposes the running subscriptions; dispose() then closes the composite so no
        // later subscription can stay alive.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }

    }

    @Override
    public void getRootLevelData() {
        // Only this call is guarded; handleRootDataResult and onRootDataError call the view
        // directly once the result arrives.
        if (view != null)
            view.showLoadingDialog();

        // Root list, sorted and filtered by the current category ids. handleRootDataResult
        // replaces the shown list or shows the empty screen, and either path hides the loading
        // dialog.
        disposables.add(interactor.getRootLevelData(sortType, selectedCategoryIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRootDataResult, this::onRootDataError));
    }

    @Override
    public void getRootLevelMarkedRecordsData() {
        if (view != null)
            view.showLoadingDialog();

        // Same flow as getRootLevelData but asks for marked records only;
        // handleMarkedRecordsResult applies the result the same way.
        disposables.add(interactor.getRootLevelMarkedRecordsData(sortType, selectedCategoryIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMarkedRecordsResult, this::onMarkedRecordsError));
    }

    @Override
    public void getPreviousScreenData(int folderId, int parentFolderId) {
        // No loading dialog is shown here, though both handlers hide it. The interactor takes
        // folderId before parentFolderId, the reverse of getSubFolderData's call below.
        disposables.add(interactor.getPreviousScreenData(folderId, parentFolderId, sortType, selectedCategoryIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePreviousScreenResult, this::onPreviousScreenError));
    }

    @Override
    public void onItemClicked(BaseHealthReportModel model) {
        // In choice mode a click toggles the item's membership; locked items and items waiting to
        // upload cannot join the selection.
        if (isChoiceModeEnabled()) {
            if (model.isLocked() || model.isToBeUploaded())
                return;

            if (isChoiceModeCandidate(model)) {
                removeChoiceModeCandidate(model);
            } else {
                selectItem(model);
            }

            // Recomputed after every toggle so the bar reflects whether a folder is in the
            // selection and whether every selected record is marked.
            updateBottomBarState();

            // When the last item leaves, the selection is cleared and the toolbar hidden;
            // choiceMode itself stays true, and the argument is the field, which is true in this
            // branch.
            if (isSelectionCleared(choiceMode)) {
                unSelectAll(false);
                view.hideSelectionToolbarView();
            }
        } else {
            // Outside choice mode: locked items open the locked view, items waiting to upload
            // react only when their status equals 4 and the network is up, and everything else
            // opens its details.
            if (model.isLocked()) {
                view.openLockedView();
            } else if (model.isToBeUploaded()) {
                if (model.getToBeUploadedStatus() == 4) {
                    if (view.isNetworkAvailable()) {
                        handleToBeUploadedItemClick(model);
                    } else {
                        view.showErrorMessage(view.getActivityContext().getString(R.string.connectivity_error));
                    }
                }
            } else {
                view.openDetails(model);
            }
        }
    }


    @Override
    public void onLongClicked(BaseHealthReportModel model, int position) {
        // Long press starts choice mode with this item as the first selected one; locked and
        // pending-upload items are ignored, and the position argument is not used.
        if (model.isLocked() || model.isToBeUploaded())
            return;

        setChoiceMode(true);
        selectItem(model);
        updateBottomBarState();
        view.showToolbarSelectionView();
    }

    @Override
    public void deleteSelectedRecords() {
        // Sends the live selection lists. They are not cleared before the result, because
        // handleDeleteSuccess reads them again to decide which delete events to track.
        if (!view.isNetworkAvailable()) {
            view.showNetworkMessage();
            return;
        }

        view.showLoadingDialog();
        disposables.add(interactor.deleteSelectedRecords(selectedRecords, selectedFolders)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDeleteSuccess, this::handleDeleteError));
    }

    @Override
    public void processesShareReportFromListItemClick() {
        // Sharing from a list item needs the network and READ_CONTACTS. When the permission is
        // missing it is requested with REQUEST_CONTACT, and this method does not show the share
        // options itself afterwards.
        if (!Tools.networkAvailable(view.getContext())) {
            view.showNetworkMessage();
            return;
        }

        // First check contact list permission
        if (view.hasPermission(Manifest.permission.READ_CONTACTS)) {
            view.showShareOptionOnBottomBarShareClick();
        } else {
            // Then ask for contact list permission
            view.requestForPermission(Manifest.permission.READ_CONTACTS, AppPermissionUtils.REQUEST_CONTACT);
        }
    }

    @Override
    public void processesShareReportFormBottomBarClick() {
        // Unlike the list-item path, this shows the share options without checking the network or
        // the contacts permission.
        view.showShareOptionOnBottomBarShareClick();
    }

    @Override
    public void processesMoveRecord() {
        if (!view.isNetworkAvailable()) {
            view.showNetworkMessage();
            return;
        }
        // Only selectedRecords goes to the move screen; folders in the selection are not passed.
        view.startMoveActivity(selectedRecords);
    }

    @Override
    public void processesForMarkRecord() {
        // The offline check blocks only when records are selected; with no selected records the
        // request goes ahead without a network check.
        if (!view.isNetworkAvailable() && selectedRecords != null && !selectedRecords.isEmpty()) {
            view.showNetworkMessage();
            return;
        }

        view.showLoadingDialog();

        // when all selected records are marked, unmark the marked ids, else mark the unmarked ids
        boolean shouldMark = !areAllSelectedMarked();
        // Example: 3 selected with 1 marked gives shouldMark true and the 2 unmarked ids; 3
        // selected all marked gives shouldMark false and all 3 ids; an empty selection gives
        // shouldMark true and an empty id list.
        List<Integer> recodIdLst = shouldMark ? getUnmarkedRecordIds() : getMarkedRecordIds();
        UserActionHolder actionHolder = null;

        actionHolder = peekActionFromStack();
        // The top of the navigation stack supplies the ids. Its folder id goes in as folderId and
        // its parent folder id as parentFolderId, and both are 0 at the root.
        int folderId = actionHolder != null ? actionHolder.getFolderId() : 0,
                parentFolderId = actionHolder != null ? actionHolder.getParentFolderId() : 0;

        // The interactor uses this flag to decide which level's list it returns;
        // processUpdateServerRequest uses -1 instead of 0 for the ids at the root.
        boolean isRootLevel = userActionStack == null || userActionStack.isEmpty();


        disposables.add(interactor.processesForMarkRecord(folderId, parentFolderId, recodIdLst, shouldMark, selectedCategoryIds, sortType, isRootLevel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMarkRecordResult, this::handleMarkError));

    }

    @Override
    public void processForShareRecord(BaseHealthReportModel model) {
        // Asks the interactor whether this model may be shared; handleShareCheckResult then starts
        // the share action or shows the invalid record message.
        disposables.add(interactor.processForShareRecord(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isShareEnabled -> handleShareCheckResult(model, isShareEnabled), throwable -> {

                }));
    }

    @Override
    public void getSharedLinkData(boolean shouldGenerateAccessLink, List<Integer> idList, String password) {
        // The link request takes the ids passed in, not the selection; subscribeToShareLink opens
        // the chosen app and clears the selection once the JSON arrives.
        if (!Tools.isNetworkAvailable(view.getContext())) {
            view.showErrorMessage(view.getActivityContext().getString(R.string.connectivity_error));
            return;
        }
        view.showLoadingDialog();
        Observable<JSONObject> observable = interactor.getShareableLinkDetails(shouldGenerateAccessLink, idList, password);
        subscribeToShareLink(observable);
    }

    @Override
    public void getShareableLinkForBottomBar(boolean shouldGenerateAccessLink, String password) {
        if (!Tools.isNetworkAvailable(view.getContext())) {
            view.showErrorMessage(view.getActivityContext().getString(R.string.connectivity_error));
            return;
        }
        view.showLoadingDialog();

        // Builds the link from the current folder and record selection. Share events are tracked
        // here, before the server answers.
        Observable<JSONObject> observable = interactor.getShareableLinkDetailsFromBottomBarClick(shouldGenerateAccessLink, selectedFolders, selectedRecords, password);

        trackShareEvents(selectedRecords, selectedFolders);
        subscribeToShareLink(observable);
    }

    @Override
    public void startDownloading() {
        if (!view.isNetworkAvailable()) {
            view.showNetworkMessage();
            return;
        }

        // Events are tracked before any download starts. Folders go first, then records, into a
        // separate list, so clearing the selection in a callback does not change the models still
        // being subscribed.
        trackDownloadEvents(selectedFolders, selectedRecords);

        List<BaseHealthReportModel> downloadList = new ArrayList<>();

        downloadList.addAll(selectedFolders);
        downloadList.addAll(selectedRecords);

        for (BaseHealthReportModel model : downloadList) {
            // One download per model, each with its own subscription added to disposables in
            // onSubscribe, so onDestroy can stop downloads still running.
            interactor.startDownloading(view.getActivityContext(), model)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (disposables != null) {
                                disposables.add(d);
                            }
                        }

                        @Override
                        public void onNext(Response response) {
                            // FAILED and STARTED show a message; any other status shows nothing
                            // but still clears the selection and hides the toolbar.
                            if (response.getStatus() == Response.Status.FAILED) {
                                view.showErrorMessage(view.getActivityContext().getResources().getString(R.string.download_failed));
                            } else if (response.getStatus() == Response.Status.STARTED) {
                                view.showErrorMessage(view.getActivityContext().getResources().getString(R.string.download_started));
                            }
                            // The selection is cleared on the first event of any download; later
                            // events clear lists that are already empty but refresh the view again
                            // each time.
                            unSelectAll(false);
                            view.hideSelectionToolbarView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showErrorMessage(view.getActivityContext().getResources().getString(R.string.download_failed));
                            unSelectAll(false);
                            view.hideSelectionToolbarView();
                        }

                        @Override
                        public void onComplete() {
                            unSelectAll(false);
                            view.hideSelectionToolbarView();
                        }
                    });
        }
    }

    @Override
    public void getRecordIdsFromFolder(int folderId, IGetRecordIdsFromFolderCallback callback) {
        // No loading dialog; the id list goes straight to the callback, and on failure
        // callback.onError is called without the throwable.
        disposables.add(interactor.getRecordIdsFromFolder(folderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onError()));
    }

    @Override
    public void getSubFolderData(int folderId, int parentFolderId) {
        if (view != null)
            view.showLoadingDialog();

        // The interactor takes the parent id first. Example: getSubFolderData(12, 5) calls
        // interactor.getSubFolderData(5, 12, ...). An empty result with no category filter makes
        // handleSubFolderResult ask the view for the previous screen's data.
        disposables.add(interactor.getSubFolderData(parentFolderId, folderId, sortType, selectedCategoryIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSubFolderResult, this::onSubFolderError));
    }

    @Override
    public void getRecordDataByRecordId(int repordID, RecordEditBottomSheet.RecordEditBottomSheetListener.RecordFetchCallBack listener) {
        // Fetches the RecordBo for a record reference id. On success the listener receives it; on
        // failure the listener's onError runs and the network message is shown.
        view.showLoadingDialog();
        disposables.add(interactor.getRecordBoFromRecordRefId(repordID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordBo -> onRecordFetched(listener, recordBo),
                        throwable -> onRecordFetchError(listener, throwable)));
    }

    @Override
    public void processUpdateServerRequest(RecordBo bo, String title, String description, String uploadedOn, int categoryId) {
        view.showLoadingDialog();

        // At the root both ids stay -1; otherwise the top of the stack gives them. Example: top
        // holder for folder 8 inside folder 3 sends folderId 8 and parentFolderId 3, and the
        // interactor returns the refreshed list for that level.
        boolean isRootLevel = isNoUserAction();
        int folderId = -1, parentFolderId = -1;
        if (!isRootLevel) {
            UserActionHolder holder = peekActionFromStack();
            if (holder != null) {
                folderId = holder.getFolderId();
                parentFolderId = holder.getParentFolderId();
            }
        }

        disposables.add(interactor.processUpdateServerRequest(isRootLevel, folderId, parentFolderId, sortType, selectedCategoryIds, bo, title, description, uploadedOn, categoryId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelList -> handleRecordUpdateResult(categoryId, modelList), this::handleUpdateError));
    }

    @Override
    public BaseHealthReportModel getSelectedModel() {
        return selectedModel;
    }

    @Override
    public void setSelectedModel(BaseHealthReportModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    @Override
    public void setSelectedRecord(BaseHealthReportModel selectedRecord) {
        // Replaces the record selection with at most one entry; null leaves it empty. Folders and
        // the model's isSelected flag are left untouched.
        this.selectedRecords.clear();
        if (selectedRecord != null) {
            selectedRecords.add(selectedRecord);
        }
    }

    @Override
    public void setSelectedFolder(BaseHealthReportModel selectedFolder) {
        // Replaces the folder selection with at most one entry; null leaves it empty, and records
        // are left untouched.
        this.selectedFolders.clear();
        if (selectedFolder != null) {
            this.selectedFolders.add(selectedFolder);
        }
    }

    @Override
    public void loadRecordDataByCategoryId() {
        // Reloads the current level with the current category filter: the root list when the stack
        // is empty, otherwise the folder on top of the stack.
        if (view != null)
            view.showLoadingDialog();
        if (isNoUserAction()) {
            // Same request as getRootLevelData, but handleCategoryRootResult also passes an empty
            // result to view.updateData before showing the empty screen.
            disposables.add(interactor.getRootLevelData(sortType, selectedCategoryIds)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleCategoryRootResult, this::onRootLevelError));
        } else {
            UserActionHolder holder = peekActionFromStack();
            // The parent folder id fills the first argument and the folder id the second, as in
            // getSubFolderData above.
            if (holder != null)
                disposables.add(interactor.getSubFolderData(holder.getParentFolderId(), holder.getFolderId(), sortType, selectedCategoryIds)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleCategorySubFolderResult, this::onCategoryDataError));

        }
    }

    @Override
    public void setCurrentDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void unSelectAll(boolean shouldRefreshView) {
        // Empties both selection lists and disables every action, then refreshes the view; passing
        // true adds one more refresh. choiceMode is not changed here.
        selectedRecords.clear();
        selectedFolders.clear();
        view.disableAllActions();
        this.view.refreshView();

        if (shouldRefreshView) {
            view.refreshView();
        }
    }

    @Override
    public void selectAll() {
        // Turns on choice mode and adds every entry that is not null, locked or waiting to upload;
        // if any folder is among them the bottom bar is disabled.
        setChoiceMode(true);
        selectAllRecords();
        updateBottomBarState();
        view.showToolbarSelectionView();
        view.refreshView();

    }

    @Override
    public void shareSelectedRecordOnServer(ArrayList<UserDto> userDtoList) {
        // The temp variables start as the same list objects as the fields, so in the fallback
        // branch below selectedModel is added to selectedFolders or selectedRecords themselves.
        // Grid actions instead take both lists from the view.
        List<BaseHealthReportModel> tempSelectedRecords = selectedRecords, tempSelectedFolders = selectedFolders;

        if (view.isFolderSelectedFromGridAction() || view.isRecordSelectedFromGridAction()) {
            tempSelectedRecords = view.getCurrentSelectedListItemList();
            tempSelectedFolders = view.getCurrentSelectedFolderListItemList();

        } else if (selectedRecords.size() == 0 && selectedFolders.size() == 0) {
            BaseHealthReportModel model = selectedModel;
            // With no selection and no selectedModel there is nothing to share, and the method
            // returns without a message or request.
            if (model == null)
                return;

            if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                tempSelectedFolders.add(selectedModel);
            } else {
                tempSelectedRecords.add(selectedModel);
            }
        }

        shareSelectedRecordOnServer(userDtoList, tempSelectedRecords, tempSelectedFolders);
    }

    @Override
    public void shareSelectedRecordOnServer(ArrayList<UserDto> usersList, List<BaseHealthReportModel> selectedRecordList, List<BaseHealthReportModel> selectedFolderList) {
        // Offline shows the network message; a non-null empty user list clears the action mode and
        // shows the no-user message, while a null list is passed on to the interactor.
        if (!view.isNetworkAvailable()) {
            view.showNetworkMessage();
            return;
        } else if (usersList != null && usersList.size() == 0) {
            view.clearCurrentActionMode();
            view.displayNoUserSelectedMessage();

            return;
        }

        view.showLoadingDialog();
        // The result handler receives the same two lists so it can track share events by their
        // sizes.
        disposables.add(interactor.processesShareRecordRequest(usersList, selectedRecordList, selectedFolderList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleShareResult(selectedRecordList, selectedFolderList, response),
                        this::handleShareError));
    }

    @Override
    public boolean selectItem(BaseHealthReportModel selectedModel) {
        if (selectedModel != null) {
            return addModelToSelection(selectedModel);
        }
        return false;
    }

    @Override
    public boolean unSelectReport(BaseHealthReportModel selectedModel) {
        if (selectedModel != null) {
            return removeModelFromSelection(selectedModel);
        }
        return false;
    }

    private boolean addModelToSelection(BaseHealthReportModel selectedModel) {
        // The flag is set before the type check, so a model of neither type is flagged but added
        // to no list. Duplicates are never added: selecting the same folder twice leaves one entry
        // and returns true both times.
        selectedModel.setIsSelected(true);

        if (selectedModel.getType() == BaseHealthReportModel.FOLDER_TYPE) {
            if (selectedFolders.contains(selectedModel)) {
                return true;
            }
            return selectedFolders.add(selectedModel);
        } else if (selectedModel.getType() == BaseHealthReportModel.REPORT_TYPE) {
            if (!selectedRecords.contains(selectedModel)) {
                return selectedRecords.add(selectedModel);
            }

            return true;
        }

        return true;
    }

    private boolean removeModelFromSelection(BaseHealthReportModel selectedModel) {
        // Clears the isSelected flag first, then removes the model; the result is whether it had
        // been in its list.
        boolean status = false;
        if (selectedModel != null) {
            selectedModel.setIsSelected(false);
            status = removeSelectedModelFromList(selectedModel);
        }
        return status;
    }

    @Override
    public boolean removeSelectedModelFromList(BaseHealthReportModel selectedModel) {
        if (selectedModel != null) {
            if (selectedModel.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                boolean removed = selectedFolders.contains(selectedModel);
                removeFromList(selectedFolders, selectedModel);
                return removed;
            } else if (selectedModel.getType() == BaseHealthReportModel.REPORT_TYPE) {
                boolean removed = selectedRecords.contains(selectedModel);
                removeFromList(selectedRecords, selectedModel);
                return removed;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * List.remove(Object) uses equals and removes the first match only; addModelToSelection keeps
     * entries unique, so one removal is enough for lists it filled.
     */
    private void removeFromList(List<BaseHealthReportModel> list, BaseHealthReportModel targetItem) {
        if (list == null || list.isEmpty() || !list.contains(targetItem)) {
            return;
        }

        list.remove(targetItem);
    }

    @Override
    public int getSelectedFoderAndReportCount() {
        // Example: 2 folders and 3 records give 5; the early return gives the same 0 the sum
        // would.
        if (selectedFolders.isEmpty() && selectedRecords.isEmpty()) {
            return 0;
        }
        return selectedFolders.size() + selectedRecords.size();
    }

    @Override
    public void clearSelectedFolderAndReportCount() {
        selectedRecords.clear();
        selectedFolders.clear();
    }

    @Override
    public boolean requestPermissionIfNeededPermission() {
        // First check contact list permission
        if (view.hasPermission(Manifest.permission.READ_CONTACTS)) {
            return true;
        }

        return false;
    }

    @Override
    public void askContactPermission() {
        // Uses a different request code from the one processesShareReportFromListItemClick uses
        // for the same permission.
        view.requestForPermission(Manifest.permission.READ_CONTACTS, AppPermissionUtils.REQUEST_CONTACT_FOR_BOTTOM_BAR_SHARE);
    }

    @Override
    public void hideListBottomSheet() {
        view.hideListBottomSheet();
    }

    @Override
    public void displayRecordEditBottomSheet(BaseHealthReportModel viewRecordBottomSheet) {
        view.displayRecordEditBottomSheet(viewRecordBottomSheet);
    }

    @Override
    public boolean isFolderSelected() {
        return selectedFolders != null && selectedFolders.size() > 0;
    }

    @Override
    public boolean isTaggingProcessComplected() {
        // True when the global tagging flag is set, when this presenter already started tagging,
        // or when the view opts out; the view must be attached.
        return Common.isTaggingProcessComplected() || taggingStarted || view.doNotInitiateTagProcess();
    }

    @Override
    public void startRecordShareActivity(BaseHealthReportModel model) {
        view.startRecordShareActivity(model);
    }

    @Override
    public void onRecordEditSaveButtonClicked() {
        // The update request is made only when the view reports edited data; otherwise the sheet
        // just closes.
        if (view.checkIfDataEditedInRecordEdit()) {
            view.processRecordUpdatingRecord();
        } else {
            view.hideRecordEditBottomSheet();
        }
    }

    @Override
    public void closeReportEditBottomSheet() {
        view.closeReportEditBottomSheet();
    }

    @Override
    public void setCurrentFolderId(int currentFolderId) {
        this.currentFolderId = currentFolderId;
    }

    @Override
    public void renameFolder(String folderName) {
        // Returns silently when no positive folder id was set or no view is attached.
        if (currentFolderId <= 0 || view == null)
            return;

        if (!view.isNetworkAvailable()) {
            view.showNetworkMessage();
            return;
        }

        view.showLoadingDialog();

        // On success the sub folder list is reloaded, the edit is tracked and the folder dialog
        // dismissed; on failure the server message or network message is shown.
        disposables.add(interactor.renameFolder(currentFolderId, folderName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRenameSuccess, this::handleRenameError));
    }

    @Override
    public void processBottomSheetListItemClick(BaseHealthReportModel model) {
        // A null model is ignored and offline shows the network message; the contacts permission
        // is not checked on this path.
        if (model == null)
            return;

        if (!Tools.networkAvailable(view.getContext())) {
            view.showNetworkMessage();
            return;
        }

        view.showShareBottomSheetDialog(model);
    }

    @Override
    public void onToBeUploadedRecordStatusChanged(int percentage, long toBeUploadedRecordId, int status) {
        // Models are looked up by upload id in the shown list; an id not found there is ignored.
        // Example: 40 updates only that row's progress, while 100 ends the pending state, sets the
        // refresh flag and reloads the level.
        BaseHealthReportModel model = findToBeUploadedModel(toBeUploadedRecordId);
        if (model != null) {
            model.setToBeUploadedProgress(percentage);
            if (percentage == 100) {
                model.setToBeUploaded(false);
                model.setToBeUploadedStatus(status);
                setShouldRefreshData(true);
                view.refreshSubFolderData();
            } else {
                model.setToBeUploadedStatus(status);
                view.updateToBeUploadedRecordStatusView(model);
            }
        }
    }

    @Override
    public boolean isChoiceModeEnabled() {
        return choiceMode;
    }

    @Override
    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
    }

    @Override
    public boolean isChoiceModeCandidate(BaseHealthReportModel model) {
        boolean isCandidate = false;
        if (model != null) {
            if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                isCandidate = selectedFolders.contains(model);
            } else if (model.getType() == BaseHealthReportModel.REPORT_TYPE) {
                isCandidate = selectedRecords.contains(model);
            }
        }
        return isCandidate;
    }

    /**
     * Removes the model from its list without clearing its isSelected flag, unlike
     * removeModelFromSelection; absent models and other types return false.
     */
    public boolean removeChoiceModeCandidate(BaseHealthReportModel modelToBeRemoved) {
        if (modelToBeRemoved != null) {
            if (modelToBeRemoved.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                if (!selectedFolders.contains(modelToBeRemoved)) {
                    return false;
                }
                selectedFolders.remove(modelToBeRemoved);
            } else if (modelToBeRemoved.getType() == BaseHealthReportModel.REPORT_TYPE) {
                if (!selectedRecords.contains(modelToBeRemoved)) {
                    return false;
                }
                selectedRecords.remove(modelToBeRemoved);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Checked in order: any folder disables the bar, then all selected records marked shows the
     * unmark option, else the bar is enabled. Example: 2 marked records show unmark; adding a
     * folder disables the bar.
     */
    private void updateBottomBarState() {
        if (isFolderSelected()) {
            view.disableBottomBarAction();
        } else if (areAllSelectedMarked()) {
            view.displayUnMarkOption();
        } else {
            view.enableBottomBarAction();
        }
    }

    @Override
    public void launchContactSelectionScreen(int reqId) {
        view.launchContactSelectionScreen(reqId);
    }

    @Override
    public void showAppChooserBottomSheetDialogFormBottomBarCLick() {
        // All three calls run one after another on the calling thread, so the dialog is hidden as
        // soon as the chooser has been asked to show.
        view.showLoadingDialog();
        view.showAppChooserBottomSheetDialogForBottomBar();
        view.hideLoadingDialog();
    }

    @Override
    public void showAppChooserBottomSheetDialogForListItem(BaseHealthReportModel model) {
        view.showLoadingDialog();
        view.showAppChooserBottomSheetDialogForListItem(model);
        view.hideLoadingDialog();
    }

    @Override
    public List<BaseHealthReportModel> getHealthReportList() {
        return healthReportList;
    }

    @Override
    public int getTotalReportsCount() {
        int count = 0;
        if (healthReportList != null && !healthReportList.isEmpty()) {
            // Example: a folder holding 5 records, 2 plain records and 1 locked record give 5 + 2
            // = 7; locked and pending-upload entries add nothing.
            for (BaseHealthReportModel model : healthReportList) {
                if (model != null && !model.isLocked() && !model.isToBeUploaded()) {
                    // a folder counts all the records it holds
                    if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                        count += model.getTotalRecordInFolder();
                    } else {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts list entries, not their contents: the same example list gives 3.
     */
    @Override
    public int totalRecordListCount() {
        if (healthReportList != null && healthReportList.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (BaseHealthReportModel model : healthReportList) {
            if (model != null && !model.isLocked() && !model.isToBeUploaded()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getCurrentDisplayMode() {
        return displayMode;
    }

    @Override
    public boolean isDisplayModeChanged(int changedDisplayMode) {
        // True when the given mode differs from the stored one; it does not store the new mode.
        return changedDisplayMode != getCurrentDisplayMode();
    }

    @Override
    public int getSortType() {
        return sortType;
    }

    @Override
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public boolean isNoUserAction() {
        // An empty stack means the user is at the root level.
        return userActionStack.isEmpty();
    }

    @Override
    public void pushActionInStack(int folderId, int parentFolderId, int currentDisplayMode) {
        // Saves the folder, its parent, the display mode and the category ids so later reloads and
        // going back can use them.
        if (userActionStack != null)
            userActionStack.push(UserActionHolder.getUserActionHolder(folderId, parentFolderId, currentDisplayMode, selectedCategoryIds));
    }

    @Override
    public UserActionHolder popActionFromStack() {
        // Returns null at the root instead of throwing on an empty stack.
        if (userActionStack != null && !userActionStack.isEmpty()) {
            return userActionStack.pop();
        }
        return null;
    }

    @Override
    public UserActionHolder peekActionFromStack() {
        if (userActionStack != null && !userActionStack.isEmpty()) {
            return userActionStack.peek();
        }
        return null;
    }

    @Override
    public void fetchPreviousScreenData() {

    }

    @Override
    public boolean isShouldRefreshData() {
        return shouldRefresh;
    }

    @Override
    public void setShouldRefreshData(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public boolean addToSelectedList(BaseHealthReportModel model) {
        // Clears the whole selection and refreshes the view before anything else, so null or a
        // model of neither type still leaves the selection empty. The added model's isSelected
        // flag is not set here.
        unSelectAll(false);
        if (model == null)
            return false;

        if (model.getType() == BaseHealthReportModel.REPORT_TYPE) {
            selectedRecords.add(model);
        } else if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
            selectedFolders.add(model);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void addSelectedCategory(int categoryId) {
        Debug.print("Category ID ::: addSelectedCategory" + categoryId);

        // Duplicates are ignored; contains compares the boxed Integer by equals.
        if (selectedCategoryIds != null && !selectedCategoryIds.contains(categoryId))
            selectedCategoryIds.add(categoryId);
    }

    @Override
    public void removeSelectedCategory(int categoryId) {
        Debug.print("Category ID ::: removeSelectedCategory" + categoryId);

        // An iterator is used because selectedCategoryIds.remove(categoryId) with an int would be
        // read as an index; this loop removes every entry equal to categoryId.
        if (selectedCategoryIds != null && selectedCategoryIds.contains(categoryId)) {
            Iterator<Integer> integerIterator = selectedCategoryIds.iterator();
            while (integerIterator.hasNext()) {
                int id = integerIterator.next();

                if (id == categoryId) {
                    integerIterator.remove();
                }
            }
        }
    }

    @Override
    public List<Integer> getSelectedCategoryList() {
        // Returns the live list, so changes made by the caller change the filter used by the next
        // fetch.
        return selectedCategoryIds;
    }

    @Override
    public List<BaseHealthReportModel> getHealthReportListForSelection() {
        // Returns a new list of entries that are not null, locked or waiting to upload, or null
        // when the shown list is empty, so callers must handle null.
        if (healthReportList != null && !healthReportList.isEmpty()) {
            List<BaseHealthReportModel> modelList = new ArrayList<>();

            for (BaseHealthReportModel model : healthReportList) {
                if (model != null && !model.isLocked() && !model.isToBeUploaded()) {
                    modelList.add(model);
                }
            }
            return modelList;
        }
        return null;
    }

    @Override
    public void updateHealthReportModelList(List<BaseHealthReportModel> modelList) {
        // Clears and refills in place so the list reference stays the same; modelList must not be
        // null, since addAll throws on null.
        if (healthReportList != null) {
            healthReportList.clear();
            healthReportList.addAll(modelList);
        }
    }

    @Override
    public void startTagCreation() {
        // Re-checked here so a second call does not show the tagging dialog again.
        if (!isTaggingProcessComplected()) {
            taggingStarted = true;
            view.showTaggingProcessInSyncDialog();
        }
    }

    /**
     * Linear scan of the shown list returning the first entry with this upload id, or null.
     */
    private BaseHealthReportModel findToBeUploadedModel(long toBeUploadedRecordId) {
        if (healthReportList == null || healthReportList.isEmpty()) {
            return null;
        }
        for (BaseHealthReportModel model : healthReportList) {
            if (model.getToBeUploadedRecordId() == toBeUploadedRecordId) {
                return model;
            }
        }
        return null;
    }

    /**
     * Skips null, locked and pending-upload entries; addModelToSelection keeps each entry unique
     * even if some were selected before.
     */
    private void selectAllRecords() {
        if (healthReportList != null && !healthReportList.isEmpty()) {
            for (BaseHealthReportModel model : healthReportList) {
                if (model == null || model.isLocked() || model.isToBeUploaded()) {
                    continue;
                }
                addModelToSelection(model);
            }
        }
    }

    /**
     * A null observable is ignored. A non-null response opens the chosen app, closes the dialogs
     * and clears the selection with an extra refresh; a null response changes nothing.
     */
    private void subscribeToShareLink(Observable<JSONObject> observable) {
        if (observable != null) {
            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (disposables != null) {
                                disposables.add(d);
                            }
                        }

                        @Override
                        public void onNext(JSONObject response) {
                            if (response != null) {
                                view.openRespectiveApplicationChosenByUser(response);
                                view.hideLoadingDialog();
                                view.closeAppChooserDialog();
                                unSelectAll(true);
                                view.hideSelectionToolbarView();
                                view.clearCurrentSelectedModel();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // ResponseException shows its local message, InternetException shows
                            // the generic error string, and anything else shows the network
                            // message.
                            if (e instanceof ResponseException) {
                                view.showErrorMessage(((ResponseException) e).getLocalMessage());
                            } else if (e instanceof InternetException) {
                                view.showErrorMessage(view.getActivityContext().getString(R.string.error_occurred));
                            } else {
                                view.showNetworkMessage();
                            }

                            view.hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Unlike handleSubFolderResult, an empty result is stored and sent to updateData before the
     * empty screen; a null result leaves the list and screen as they were.
     */
    private void handleCategorySubFolderResult(List<BaseHealthReportModel> reportModels) {
        if (reportModels != null) {
            updateHealthReportModelList(reportModels);
            view.updateData(reportModels);
            if (!reportModels.isEmpty()) {
                view.hideEmptyScreen();
            } else {
                view.showEmptyScreen();
            }
        }
        view.hideLoadingDialog();
    }

    /**
     * Same handling as handleCategorySubFolderResult for the root level: empty results are stored
     * and passed to updateData, null is left alone.
     */
    private void handleCategoryRootResult(List<BaseHealthReportModel> reportModels) {
        if (reportModels != null) {
            updateHealthReportModelList(reportModels);
            view.updateData(reportModels);
            if (!reportModels.isEmpty()) {
                view.hideEmptyScreen();
            } else {
                view.showEmptyScreen();
            }
        }
        view.hideLoadingDialog();
    }

    /**
     * Null and empty are treated alike: the shown list is cleared and the empty screen shown
     * without calling updateData.
     */
    private void handleRootDataResult(List<BaseHealthReportModel> reportModels) {
        if (reportModels != null && !reportModels.isEmpty()) {
            updateHealthReportModelList(reportModels);
            view.updateData(reportModels);
            view.hideEmptyScreen();
        } else {
            healthReportList.clear();
            view.showEmptyScreen();
        }
        view.hideLoadingDialog();
    }

    /**
     * Same handling as handleRootDataResult, applied to the marked records list.
     */
    private void handleMarkedRecordsResult(List<BaseHealthReportModel> reportModels) {
        if (reportModels != null && !reportModels.isEmpty()) {
            updateHealthReportModelList(reportModels);
            view.updateData(reportModels);
            view.hideEmptyScreen();
        } else {
            healthReportList.clear();
            view.showEmptyScreen();
        }
        view.hideLoadingDialog();
    }

    /**
     * An empty result with a category filter clears the list and updates the toolbar; note the
     * dialog is hidden even when the previous screen is requested.
     */
    private void handleSubFolderResult(List<BaseHealthReportModel> reportModels) {
        if (reportModels != null && !reportModels.isEmpty()) {
            updateHealthReportModelList(reportModels);
            view.updateData(reportModels);
            view.hideEmptyScreen();
        } else {
            // Without a category filter, fall back to the previous screen's data
            if (selectedCategoryIds != null && selectedCategoryIds.isEmpty()) {
                view.loadPreviousScreenData();
            } else {
                if (getHealthReportList() != null) {
                    getHealthReportList().clear();
                    view.updateToolbar();
                }
                view.showEmptyScreen();
            }
        }
        view.hideLoadingDialog();
    }

    /**
     * Same handling as handleRootDataResult, applied after going back a level.
     */
    private void handlePreviousScreenResult(List<BaseHealthReportModel> reportModels) {
        if (reportModels != null && !reportModels.isEmpty()) {
            updateHealthReportModelList(reportModels);
            view.updateData(reportModels);
            view.hideEmptyScreen();
        } else {
            healthReportList.clear();
            view.showEmptyScreen();
        }
        view.hideLoadingDialog();
    }

    /**
     * Load errors only hide the dialog; the shown list and empty screen keep their state.
     */
    private void onCategoryDataError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    private void onRootLevelError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    private void onRootDataError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    private void onMarkedRecordsError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    private void onSubFolderError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    private void onPreviousScreenError(Throwable throwable) {
        view.hideLoadingDialog();
    }

    /**
     * True only in choice mode when both selection lists are empty.
     */
    private boolean isSelectionCleared(boolean choiceMode) {
        return choiceMode && selectedFolders.isEmpty() && selectedRecords.isEmpty();
    }

    /**
     * A null listener is skipped, but the dialog is hidden either way.
     */
    private void onRecordFetched(RecordEditBottomSheet.RecordEditBottomSheetListener.RecordFetchCallBack listener, RecordBo record) {
        if (listener != null) {
            listener.onRecordFetch(record);
        }
        view.hideLoadingDialog();
    }

    /**
     * The listener is called before the network message and hiding the dialog.
     */
    private void onRecordFetchError(RecordEditBottomSheet.RecordEditBottomSheetListener.RecordFetchCallBack listener, Throwable throwable) {
        listener.onError();
        view.showNetworkMessage();
        view.hideLoadingDialog();
    }

    /**
     * The refreshed list replaces the shown one, then the refresh flag is set, the edit is tracked
     * by category and the edit sheet closes.
     */
    private void handleRecordUpdateResult(int catId, List<BaseHealthReportModel> modelList) {
        if (modelList != null && !modelList.isEmpty()) {
            updateHealthReportModelList(modelList);
            view.updateData(modelList);
            view.hideEmptyScreen();
        } else {
            healthReportList.clear();
            view.showEmptyScreen();
        }

        setShouldRefreshData(true);
        trackRecordEdited(catId);
        view.displayRecordUpdatedMessage();
        view.hideRecordEditBottomSheet();
        view.hideLoadingDialog();
    }

    private void handleUpdateError(Throwable throwable) {
        // An invalid record shows its own message, a ResponseException its local message, and any
        // other error the network message.
        if (throwable instanceof InvalidRecordException) {
            view.showErrorMessage(view.getActivityContext().getResources().getString(R.string.invalid_record_error));
        } else if (throwable instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) throwable).getLocalMessage());
        } else {
            view.showNetworkMessage();
        }

        view.hideLoadingDialog();
    }

    private void handleRenameSuccess(Object o) {
        view.hideLoadingDialog();
        view.refreshSubFolderData();

        trackFolderEdited();

        view.handleFolderDialogDismiss();
    }

    private void handleToBeUploadedItemClick(BaseHealthReportModel model) {
    }

    private void handleRenameError(Throwable throwable) {
        if (throwable instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) throwable).getLocalMessage());
        } else {
            view.showNetworkMessage();
        }
        view.hideLoadingDialog();
    }

    private void handleDeleteError(Throwable throwable) {
        if (throwable instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) throwable).getLocalMessage());
        } else {
            view.showNetworkMessage();
        }
        view.hideSelectionToolbarView();
        unSelectAll(false);
        view.hideLoadingDialog();
    }

    /**
     * Deleted items are still in the selection here, so tracking counts them; the view then
     * reloads the data itself.
     */
    private void handleDeleteSuccess(Object isSuccess) {
        trackDeleteEvents(selectedFolders, selectedRecords);

        view.showRecordDeletedMessage();
        view.loadDataAfterDelete();
        view.hideLoadingDialog();
    }

    /**
     * Unboxes the Boolean; true starts the share action, false shows the invalid record message.
     */
    private void handleShareCheckResult(BaseHealthReportModel model, Boolean isShareEnabled) {
        if (isShareEnabled) {
            view.processShareAction(model);

        } else {
            view.showErrorMessage(view.getActivityContext().getString(R.string.invalid_record_error));
        }
    }

    /**
     * Tracks one event per kind: plural for more than one, singular for one, none for zero.
     * Example: 2 folders and 1 record send folders-shared and record-shared.
     */
    private void trackShareEvents(List<BaseHealthReportModel> modelListRecord, List<BaseHealthReportModel> modelListFolder) {
        if (modelListRecord != null || modelListFolder != null) {
            if (!modelListFolder.isEmpty()) {
                if (modelListFolder.size() > 1) {
                    trackFoldersShared();
                } else {
                    trackFolderShared();
                }
            }
            if (!modelListRecord.isEmpty()) {
                if (modelListRecord.size() > 1) {
                    trackRecordsShared();
                } else {
                    trackRecordShared();
                }
            }
        }
    }

    /**
     * Even on failure the selection is cleared and the level reloaded, so the screen matches the
     * server.
     */
    private void handleShareError(Throwable throwable) {
        if (throwable instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) throwable).getLocalMessage());
        } else {
            view.showNetworkMessage();
        }
        unSelectAll(false);
        view.hideSelectionToolbarView();
        view.clearCurrentSelectedModel();
        view.hideLoadingDialog();
        setShouldRefreshData(true);
        view.refreshSubFolderData();
    }

    private void handleMarkError(Throwable throwable) {
        if (throwable instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) throwable).getLocalMessage());
        } else {
            view.showNetworkMessage();
        }
        view.hideLoadingDialog();
    }

    private void handleMarkRecordResult(List<BaseHealthReportModel> modelList) {
        // The count and tracking must run before unSelectAll below empties selectedRecords.
        // Example: 4 selected with 1 marked gives 3 and a message; when all were marked this was
        // an unmark, the count is 0 and no message appears.
        int unmarkedRecords = countUnmarkedRecords();
        trackMarkChange();
        if (modelList != null && !modelList.isEmpty()) {
            updateHealthReportModelList(modelList);
            view.updateData(modelList);
            view.hideEmptyScreen();
        } else {
            healthReportList.clear();
            view.showEmptyScreen();
        }

        unSelectAll(false);
        view.hideSelectionToolbarView();
        view.hideLoadingDialog();

        if (unmarkedRecords > 0) {
            view.showMarkRecordMessage(unmarkedRecords);
        }

        view.hideListBottomSheet();
        setShouldRefreshData(true);
    }

    /**
     * Tracks by the lists the request used, shows any non-empty server message, then clears the
     * selection and selectedModel and reloads the level.
     */
    private void handleShareResult(List<BaseHealthReportModel> modelListRecord, List<BaseHealthReportModel> modelListFolder, String responseMsg) {
        trackShareEvents(modelListRecord, modelListFolder);

        if (StringUtils.isNotEmpty(responseMsg)) {
            view.showShareResponseMessage(responseMsg);
        }

        unSelectAll(false);
        view.hideSelectionToolbarView();
        setSelectedModel(null);
        view.clearCurrentSelectedModel();
        view.hideLoadingDialog();
        setShouldRefreshData(true);
        view.refreshSubFolderData();
    }

    /**
     * An empty selection gives false, so the mark path treats it as marking; null entries are
     * skipped. Example: 2 records both marked give true, one unmarked gives false.
     */
    private boolean areAllSelectedMarked() {
        if (!selectedRecords.isEmpty()) {
            for (BaseHealthReportModel model : selectedRecords) {
                if (model != null && !model.isMarkRecord()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * This counts the selected records that are not marked. For example, 4 selected with 1 marked
     * gives 3.
     */
    private int countUnmarkedRecords() {
        int count = 0;
        if (selectedRecords != null && !selectedRecords.isEmpty()) {
            for (BaseHealthReportModel model : selectedRecords) {
                if (model != null && !model.isMarkRecord()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Collects reference ids of selected records that are not marked, in selection order.
     */
    private List<Integer> getUnmarkedRecordIds() {
        List<Integer> reportIdList = new ArrayList<>();
        for (BaseHealthReportModel model : selectedRecords) {
            if (model != null && !model.isMarkRecord()) {
                reportIdList.add(model.getRecordRefId());
            }
        }
        return reportIdList;
    }

    /**
     * Collects reference ids of selected records that are marked, in selection order.
     */
    private List<Integer> getMarkedRecordIds() {
        List<Integer> reportIdList = new ArrayList<>();
        for (BaseHealthReportModel model : selectedRecords) {
            if (model != null && model.isMarkRecord()) {
                reportIdList.add(model.getRecordRefId());
            }
        }
        return reportIdList;
    }


    /******************************* Tracking *******************************/
    private void trackCategoryEvent(String eventName, int categoryId) {
        // -1 means no category, and nothing is sent. The category name is added only when the enum
        // lookup finds one; the id is always added.
        if (categoryId != -1) {
            HashMap<String, Object> eventProperties = new HashMap<>();
            RecordCategoryEnm category = RecordCategoryEnm.getByID(categoryId);

            if (category != null) {
                String name = category.getSystemName();
                eventProperties.put(CleverTapConstants.KEY_CATEGORY_NAME, name);
            }

            eventProperties.put(CleverTapConstants.KEY_CATEGORY_ID, categoryId);
            CleverTapHandler.getInstance().pushEventData(eventName, eventProperties);
        }
    }

    /**
     * Each tracker below sends one CleverTap event and one analytics event for the action.
     */
    private void trackFolderEdited() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDER_EDITED);
        AnalyticEventHandler.sendEvent("Folder Rename", "Folder Action", null, 0L);
    }

    private void trackRecordEdited(int categoryId) {
        // -1 skips both events; otherwise the category id feeds the CleverTap event and its name
        // the record-view analytics event.
        if (categoryId != -1) {
            String category = AnalyticEvents.getCategoryNameForEvents(categoryId);
            trackCategoryEvent(CleverTapConstants.KEY_RECORD_EDITED, categoryId);
            AnalyticEvents.sendRecordViewEvents(AnalyticConstants.ACTION_RV_EDIT_REC, category, 0L);

        }
    }

    /**
     * Same plural, singular or none rule as trackShareEvents, with the folder list passed first.
     */
    private void trackDownloadEvents(List<BaseHealthReportModel> modelListFolder, List<BaseHealthReportModel> modelListRecord) {
        if (modelListFolder != null || modelListRecord != null) {
            if (!modelListFolder.isEmpty()) {
                if (modelListFolder.size() > 1) {
                    trackFoldersDownloaded();
                } else {
                    trackFolderDownloaded();
                }
            }
            if (!modelListRecord.isEmpty()) {
                if (modelListRecord.size() > 1) {
                    trackRecordsDownloaded();
                } else {
                    trackRecordDownloaded();
                }
            }
        }
    }

    /**
     * Same plural, singular or none rule as trackShareEvents, run against the lists the delete
     * request used.
     */
    private void trackDeleteEvents(List<BaseHealthReportModel> modelListFolder, List<BaseHealthReportModel> modelListRecord) {
        if (modelListRecord != null || modelListFolder != null) {
            if (!modelListFolder.isEmpty()) {
                if (modelListFolder.size() > 1) {
                    trackFoldersDeleted();
                } else {
                    trackFolderDeleted();
                }
            }
            if (!modelListRecord.isEmpty()) {
                if (modelListRecord.size() > 1) {
                    trackRecordsDeleted();
                } else {
                    trackRecordDeleted();
                }
            }
        }
    }

    private void trackMarkChange() {
        // Runs before the selection is cleared: if every selected record was marked, the request
        // was an unmark.
        if (areAllSelectedMarked()) {
            trackRecordsUnmarked();
        } else {
            trackRecordsMarked();
        }
    }

    private void trackRecordsUnmarked() {
        if (selectedRecords != null) {
            // More than one record sends the plural event; one or zero selected records send the
            // singular event.
            if (selectedRecords.size() > 1) {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORDS_UNMARKED);
                AnalyticEvents.sendMarkedRecordEvents("Unmark Records", "Unmark Records", 0L);

            } else {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_UNMARKED);
                AnalyticEvents.sendMarkedRecordEvents(AnalyticConstants.ACTION_MR_UNMARK_RECORD, AnalyticConstants.LABEL_UR_UNMARK_RECORD, 0L);

            }
        }
    }

    private void trackRecordsMarked() {
        if (selectedRecords != null) {
            // Same size rule as trackRecordsUnmarked, using the mark events.
            if (selectedRecords.size() > 1) {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORDS_MARKED);
                AnalyticEvents.sendMarkedRecordEvents("Mark Records", "Mark Records", 0L);

            } else {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_MARKED);
                AnalyticEvents.sendMarkedRecordEvents(AnalyticConstants.ACTION_MR_MARK_RECORDS, AnalyticConstants.LABEL_MR_MARK_RECORD, 0L);

            }
        }
    }


    private void trackFolderShared() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDER_SHARED);
        AnalyticEventHandler.sendEvent("Folder Share", "Folder Action", null, 0L);

    }

    private void trackFoldersShared() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDERS_SHARED);
        AnalyticEventHandler.sendEvent("Folders Share", "Folder Action", null, 0L);

    }


    private void trackFolderDeleted() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDER_DELETED);
        AnalyticEventHandler.sendEvent("Folder Delete", "Folder Action", null, 0L);

    }


    private void trackFoldersDeleted() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDERS_DELETED);
        AnalyticEventHandler.sendEvent("Folders Delete", "Folder Action", null, 0L);

    }


    private void trackFolderDownloaded() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDER_DOWNLOADED);
        AnalyticEventHandler.sendEvent("Folder Download", "Folder Action", null, 0L);

    }


    private void trackFoldersDownloaded() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_FOLDERS_DOWNLOADED);
        AnalyticEventHandler.sendEvent("Folders Download", "Folder Action", null, 0L);

    }

    private void trackRecordShared() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_SHARED);
        AnalyticEventHandler.sendEvent(AnalyticConstants.CATEGORY_RECORD_SHARE, "Record Action", null, 0L);

    }


    private void trackRecordsShared() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORDS_SHARED);
        AnalyticEventHandler.sendEvent("Records Share", "Record Action", null, 0L);

    }


    private void trackRecordDeleted() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_DELETED);
        AnalyticEventHandler.sendEvent(AnalyticConstants.CATEGORY_RECORD_DELETE, "Record Action", null, 0L);

    }

    private void trackRecordsDeleted() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORDS_DELETED);
        AnalyticEventHandler.sendEvent("Records Delete", "Record Action", null, 0L);

    }


    private void trackRecordDownloaded() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_DOWNLOADED);
        AnalyticEventHandler.sendEvent("Record Downloded", "Record Action", null, 0L);

    }


    private void trackRecordsDownloaded() {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORDS_DOWNLOADED);
        AnalyticEventHandler.sendEvent("Records Downloded", "Record Action", null, 0L);

    }
}
