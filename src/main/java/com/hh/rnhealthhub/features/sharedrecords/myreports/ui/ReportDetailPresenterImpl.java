/*
 * Drives the report detail screen by subscribing to interactor Observables on a new thread and
 * handling results on the Android main thread. Loading a model first fetches the folders it is
 * shared into, either by folder id or by the current user. It then refreshes the detail panel,
 * which for a non-folder record starts a second request for partner detail. Unsharing picks the
 * folder or single-report request by model type and shows success or a mapped error. Every path
 * uses the attached view, so attachView must come first.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.exception.InvalidDataException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;
import com.hh.rnhealthhub.user.AuthDetails;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ReportDetailPresenterImpl implements ReportDetailPresenter {

    /**
     * Package-private and null until attachView runs; every loading, result and error path
     * dereferences it.
     */
    ReportDetailView view;
    private final ReportDetailIneractor interactor;

    @Inject
    public ReportDetailPresenterImpl(ReportDetailIneractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Shows the loader before subscribing; the result or error arrives on the main thread, where
     * the view calls are made.
     */
    private void fetchSharedFoldersByFolderId(BaseHealthReportModel model) {
        view.showLoading();
        Observable<List<UserFolderDetail>> sharedFoldersCall = interactor.getListMySharedFoldersByFoldeID(model.getFolderId());
        sharedFoldersCall
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleFolderByIdResult(model, result),
                        this::onFolderByIdFetchError);
    }

    /**
     * A null or empty list leaves the view's shared-folder list as it was, but the detail refresh
     * and the loader hide still run. For a non-folder model the refresh starts another request, so
     * the loader is hidden before that partner detail arrives.
     */
    private void handleFolderByIdResult(BaseHealthReportModel model, List<UserFolderDetail> result) {
        if (result != null && !result.isEmpty()) {

            view.updateUserShareFolderList(result);

        }
        refreshDetailForModel(model);
        view.hideLoading();
    }

    /**
     * Only hides the loader: no message is shown and refreshDetailForModel is skipped, so the
     * detail panel is not updated after a failure.
     */
    private void onFolderByIdFetchError(Throwable error) {
        view.hideLoading();
    }

    private void fetchSharedFoldersForUser(BaseHealthReportModel model) {
        view.showLoading();
        Observable<List<UserFolderDetail>> sharedFoldersCall = interactor.getListMySharedFolders(model, AuthDetails.userId);
        sharedFoldersCall
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleUserSharedFoldersResult(model, result),
                        this::onUserSharedFoldersFetchError);
    }

    private void handleUserSharedFoldersResult(BaseHealthReportModel model, List<UserFolderDetail> result) {
        if (result != null && !result.isEmpty()) {
            view.updateUserShareFolderList(result);
        }
        refreshDetailForModel(model);
        view.hideLoading();
    }

    private void onUserSharedFoldersFetchError(Throwable error) {
        view.hideLoading();
    }

    /**
     * A null detail leaves the panel unchanged; hideLoading runs again here even though the
     * folder-list handler already hid the loader.
     */
    private void handlePartnerDetailResult(ReportPartnerModel detail) {
        if (detail != null) {
            view.updateDetailOnUi(detail);
        }
        view.hideLoading();
    }

    private void onPartnerDetailError(Throwable error) {
        view.hideLoading();
    }

    /**
     * Even a null result still updates the shared-with text and shows the unshare message, so
     * success is reported whenever the Observable emits.
     */
    private void handleFolderUnshareResult(List<UserFolderDetail> result) {
        if (result != null) {
            view.updateUserShareFolderList(result);
        }
        view.handleVisibilityOfSharedWithText();
        view.showRecordUnshareMessage();
        view.hideLoading();
    }

    /**
     * A ResponseException shows its own local message, and an InvalidDataException shows the
     * invalid-record string resource. Any other throwable is treated as a network problem.
     */
    private void onFolderUnshareError(Throwable error) {
        if (error instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) error).getLocalMessage());
        } else if (error instanceof InvalidDataException) {
            view.showErrorMessage(view.getActivityContext().getResources().getString(R.string.invalid_record_error));
        } else {
            view.showNetworkMessage();
        }
        view.hideLoading();
    }

    private void handleSingleUnshareResult(List<UserFolderDetail> result) {
        if (result != null) {
            view.updateUserShareFolderList(result);
        }
        view.handleVisibilityOfSharedWithText();
        view.showRecordUnshareMessage();
        view.hideLoading();
    }

    private void onSingleUnshareError(Throwable error) {
        if (error instanceof ResponseException) {
            view.showErrorMessage(((ResponseException) error).getLocalMessage());
        } else if (error instanceof InvalidDataException) {
            view.showErrorMessage(view.getActivityContext().getResources().getString(R.string.invalid_record_error));
        } else {
            view.showNetworkMessage();
        }
        view.hideLoading();
    }

    /**
     * Folder models are shown from the model alone with no request; other models fetch partner
     * detail by record reference id. A null model does nothing.
     */
    private void refreshDetailForModel(BaseHealthReportModel model) {
        if (model != null) {
            // type 1 is a folder
            if (model.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                view.updateDetailForFolderTypeModel(model);
            } else {
                Observable<ReportPartnerModel> detailOb = interactor.getPartnerDetailByRecordId(model.getRecordRefId());
                detailOb.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handlePartnerDetailResult,
                                this::onPartnerDetailError);
            }
        }
    }

    private void unshareFolderReports(UserFolderDetail data, BaseHealthReportModel recordBo) {
        interactor.processForFolderReportsUnShare(data, recordBo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFolderUnshareResult,
                        this::onFolderUnshareError);
    }

    private void unshareSingleReport(UserFolderDetail data, BaseHealthReportModel recordBo, String appUserId) {
        interactor.processForSingleReportUnShare(data, recordBo, appUserId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSingleUnshareResult,
                        this::onSingleUnshareError);
    }

    @Override
    public void attachView(ReportDetailView reportDetailView) {
        this.view = reportDetailView;
    }

    /**
     * Routing example: a folder with folder id 7 goes to the folder-id query. A folder with id 0
     * falls back to the user query, as does any non-folder model whatever its folder id. A null
     * model starts nothing.
     */
    @Override
    public void fetchAllDataFromDb(BaseHealthReportModel model) {
        if (model != null) {
            if (model.getFolderId() == 0 || model.getType() != BaseHealthReportModel.FOLDER_TYPE) {
                fetchSharedFoldersForUser(model);
            } else {
                fetchSharedFoldersByFolderId(model);
            }
        }
    }

    /**
     * A null record returns silently without touching the view. When offline, only the network
     * message appears and no loader is shown. Single reports are unshared for AuthDetails.userId,
     * read at the moment this runs.
     */
    @Override
    public void processForUnShare(UserFolderDetail data, BaseHealthReportModel recordBo) {
        if (recordBo == null) {
            return;
        }
        if (view.isNetworkAvailable()) {
                view.showLoading();
                if (recordBo.getType() == BaseHealthReportModel.FOLDER_TYPE) {
                    unshareFolderReports(data, recordBo);
                } else {
                    unshareSingleReport(data, recordBo, AuthDetails.userId);
                }

        } else {
            view.showNetworkMessage();
        }
    }

    /**
     * Only opens the dialog for the item; no request is sent here, because the unshare itself goes
     * through processForUnShare.
     */
    @Override
    public void unShareRecords(UserFolderDetail data) {
        view.showDialog(data);
    }
}
