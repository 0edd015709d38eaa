/*
 * Drives the move-record screen by loading folder listings through the interactor, keeping the
 * records being moved and the chosen destination, and performing the move. Each load returns early
 * when no view is attached. Otherwise it shows the loading dialog and subscribes on a new thread,
 * and a handler on the Android main thread updates the view and hides the dialog. onAttachView
 * must therefore run first. Folder navigation is recorded on actionStack by the screen's push and
 * pop calls. All subscriptions share one CompositeDisposable, which is released in onDestroy.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserActionHolder;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

public class MoveRecordPresenterImpl implements MoveRecordPresenter {

    /**
     * Holds every subscription, so onDestroy can cancel in-flight loads and moves together.
     */
    private CompositeDisposable disposables;

    private String destinationFolderName;

    private int destinationFolderId;

    private final MoveRecordInteractor interactor;

    /**
     * Records being moved. setRecordListData replaces the whole list, and the first element's
     * folder id is sent as the move's parent folder.
     */
    private ArrayList<BaseHealthReportModel> recordList;

    private MoveRecordView view;

    private Stack<UserActionHolder> actionStack;

    @Inject
    public MoveRecordPresenterImpl(MoveRecordInteractor interactor) {

        this.destinationFolderId = DEFAULT_DESTINATION_ID;
        this.disposables = new CompositeDisposable();
        this.recordList = new ArrayList<>();
        this.interactor = interactor;
        this.actionStack = new Stack<>();
    }

    /**
     * A null or empty result shows the empty screen instead of updating the list; the loading
     * dialog is hidden in both cases.
     */
    private void showPreviousScreenData(List<BaseHealthReportModel> result) {
        if (result != null && !result.isEmpty()) {
            view.updateData(result);
            view.hideEmptyScreen();
        } else {
            view.showEmptyScreen();
        }

        view.hideLoadingDialog();
    }

    /**
     * Errors only dismiss the loading dialog, so the list keeps whatever it last showed.
     */
    private void handlePreviousScreenError(Throwable error) {
        view.hideLoadingDialog();
    }

    private void showRootLevelData(List<BaseHealthReportModel> result) {
        if (result != null && !result.isEmpty()) {
            view.updateData(result);
            view.hideEmptyScreen();
        } else {
            view.showEmptyScreen();
        }

        view.hideLoadingDialog();
    }

    private void handleRootLevelError(Throwable error) {
        view.hideLoadingDialog();
    }

    private void showSubFolderData(List<BaseHealthReportModel> result) {
        if (result != null && !result.isEmpty()) {
            view.updateData(result);
            view.hideEmptyScreen();
        } else {
            view.showEmptyScreen();
        }

        view.hideLoadingDialog();
    }

    private void handleSubFolderError(Throwable error) {
        view.hideLoadingDialog();
    }

    /**
     * Hides the dialog, reports success and finishes the activity before sending analytics, so the
     * analytics calls run after finishActivity has been requested.
     */
    private void handleMoveSuccess(Object result) {
        view.hideLoadingDialog();
        view.showSuccessMessage();
        view.finishActivity();

        sendMoveAnalytics();

        if (StringUtils.isNotEmpty(destinationFolderName)) {
            AnalyticEventHandler.sendEvent("Folder Created", "Folder Action", null, 0L);
        }

        view.handleFolderDialogDismiss();
    }

    /**
     * A ResponseException carries a message to show; any other failure is reported as a network
     * problem.
     */
    private void handleMoveError(Throwable error) {
        if (error instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) error).getLocalMessage());
        } else {
            view.showNetworkMessage();
        }

        view.hideLoadingDialog();
    }

    private void sendMoveAnalytics() {
        if (recordList != null) {
            String eventName;

            // More than one record sends the plural events. Exactly one record, or an empty list,
            // sends the singular ones.
            if (recordList.size() > 1) {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORDS_MOVED);
                eventName = "Records Moved";
            } else {
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RECORD_MOVED);
                eventName = "Record Moved";
            }
            AnalyticEventHandler.sendEvent(eventName, "Record Action", null, 0L);
        }
    }

    @Override
    public void getPreviousScreenData(int previousScreenFolderId,
                                      int previousScreenParentId) {
        // With no view attached there is nothing to show results on, so the request is not made.
        if (view == null) {
            return;
        }

        view.showLoadingDialog();

        // Work runs on a newly created thread and results come back on the main thread, where the
        // handlers touch the view.
        disposables.add(interactor.getPreviousScreenData(previousScreenFolderId,
                previousScreenParentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPreviousScreenData, this::handlePreviousScreenError));
    }

    @Override
    public ArrayList<BaseHealthReportModel> getRecordListData() {
        return recordList;
    }

    @Override
    public void getRootLevelData() {
        if (view == null) {
            return;
        }

        view.showLoadingDialog();

        disposables.add(interactor.getRootLevelData(view.getCreatedByMeString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRootLevelData, this::handleRootLevelError));
    }

    @Override
    public void getSubFolderData(int folderId, int parentId) {
        if (view == null) {
            return;
        }

        view.showLoadingDialog();

        String createdByMe = view.getCreatedByMeString();

        // The listing is always requested sorted by date. The interactor receives parentId before
        // folderId, which matches its parameter order.
        disposables.add(interactor.getSubFolderData(createdByMe, parentId, folderId, MyReportsPresenter.SORT_BY_DATE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSubFolderData, this::handleSubFolderError));
    }

    @Override
    public boolean isNoUserAction() {
        return actionStack.isEmpty();
    }

    /**
     * Returns true as soon as one record would change folder. With a destination set, a record
     * counts when its folderId differs: for destination 7, records in folders 7 and 3 give true,
     * and records all in 7 give false. With the default destination, a record counts when its
     * folderId is not 0: folders 0 and 0 give false, and 0 and 5 give true. A null or empty list
     * gives false.
     */
    @Override
    public boolean isValidDirectoryToMove() {
        boolean result = false;
        int sourceFolderId;

        if (recordList != null && !recordList.isEmpty()) {
            for (BaseHealthReportModel model : recordList) {
                sourceFolderId = model.getFolderId();

                if (destinationFolderId != DEFAULT_DESTINATION_ID) {
                    if (destinationFolderId != sourceFolderId) {
                        result = true;
                        break;
                    }
                } else {
                    if (sourceFolderId == 0) {
                        continue;
                    }
                    result = true;
                    break;

                }
            }
        }

        return result;
    }

    @Override
    public void moveRecord() {
        if (view == null) {
            return;
        }

        // Connectivity is checked before the loading dialog is shown, so an offline attempt only
        // shows the network message.
        if (!view.isNetworkAvailable()) {
            view.showNetworkMessage();
            return;
        }

        view.showLoadingDialog();

        // Requires a non-empty recordList, because get(0) throws on an empty list. The access code
        // is always null here.
        disposables.add(interactor.moveRecord(recordList, null,
                recordList.get(0).getFolderId(),
                destinationFolderId, destinationFolderName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMoveSuccess, this::handleMoveError));

    }

    @Override
    public void onAttachView(MoveRecordView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // clear cancels the current subscriptions. After dispose, the container disposes anything
        // added later right away, so a load started after onDestroy is cancelled at once.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }

    @Override
    public UserActionHolder popActionFromStack() {
        UserActionHolder holder = null;

        // Returns null instead of throwing when nothing has been pushed.
        if (actionStack != null && !actionStack.isEmpty()) {
            holder = actionStack.pop();
        }

        return holder;
    }

    @Override
    public void pushActionInStack(int folderId,
                                  int parentId) {
        if (actionStack != null) {
            // For actions pushed from this screen, the third argument is always 0 and the fourth
            // is an empty list.
            UserActionHolder holder = UserActionHolder.getUserActionHolder(folderId,
                    parentId,
                    0,
                    Collections.emptyList());
            actionStack.push(holder);
        }
    }

    @Override
    public void setDestinationFolderId(int destinationFolderId) {
        this.destinationFolderId = destinationFolderId;
    }

    @Override
    public void setDestinationFolderName(String destinationFolderName) {
        this.destinationFolderName = destinationFolderName;
    }

    @Override
    public void setRecordListData(ArrayList<BaseHealthReportModel> recordListData) {
        recordList = recordListData;
    }
}
