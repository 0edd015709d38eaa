/*
 * Connects a container view to a repository through an interactor that the presenter builds
 * itself. It asks for upload statuses and records and hands the resulting lists to the view.
 * Results arrive on background threads. Success results are passed to the view on that thread,
 * while the connectivity error is posted to the UI thread through the view's Activity. detach
 * clears the view; the null check at the start of each request only keeps new work from starting,
 * so callbacks check view again before use.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.repository.IRepositorySource;

import java.util.List;

public class AbstractContainerPresenterImpl implements IAbstractContainerPresenter {

    private IAbstractContainerView view;

    private IAbstractContainerInteractor interactor;

    /**
     * Builds a private interactor over the given repository. If the view is null, every request
     * method returns without starting work.
     */
    public AbstractContainerPresenterImpl(IAbstractContainerView view, IRepositorySource repositorySource) {
        this.view = view;
        interactor = new AbstractContainerInteractorImpl(repositorySource);
    }

    /**
     * Passes the statuses for the appointment id to populateFailedRecords. Failures are ignored
     * here, and the interactor routes null lists to onError, so onSuccess only gets a list.
     */
    @Override
    public void getPdfUploadStatusBoRecordList(int id) {
        if (this.view != null) {
            interactor.getPdfUploadStatusList(id,
                    new IAbstractContainerInteractor.GetPdfUploadStatusCallback() {
                        @Override
                        public void onSuccess(List<PdfUploadStatusBo> pdfUploadStatusBoList) {
                            view.populateFailedRecords(pdfUploadStatusBoList);
                        }

                        @Override
                        public void onException(String message, @NonNull Exception e) {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
    }

    /**
     * Chains two requests: upload statuses first, then the record list. This way the view gets
     * both lists in a single populateRecordsLists call, and a failure at either step shows the
     * connectivity error instead.
     */
    @Override
    public void getAllRecordsByCategory(final int id) {
        if (this.view != null) {
            interactor.getPdfUploadStatusList(id,
                    new IAbstractContainerInteractor.GetPdfUploadStatusCallback() {
                @Override
                public void onSuccess(final List<PdfUploadStatusBo> pdfUploadStatusBoList) {
                    interactor.getRecordList(new IAbstractContainerInteractor.GetRecordCallback() {
                        @Override
                        public void onSuccess(final List<RecordBo> recordBoList) {
                            if (view == null) {
                                return;
                            }
                            // A view with no Context is treated as no longer shown, and the loaded
                            // lists are dropped.
                            if (view.getContext() != null) {

                                    if (pdfUploadStatusBoList == null && recordBoList == null) {
                                        showConnectivityError();
                                    } else {
                                        view.populateRecordsLists(recordBoList, pdfUploadStatusBoList);
                                    }
                            }
                        }

                        @Override
                        public void onException(String message, @NonNull Exception e) {
                            showConnectivityError();
                        }

                        @Override
                        public void onError() {
                            showConnectivityError();
                        }
                    });
                }

                @Override
                public void onException(String message, @NonNull Exception e) {
                    showConnectivityError();
                }

                @Override
                public void onError() {
                    showConnectivityError();
                }
            });
        }
    }

    /**
     * Loads only the upload statuses, for the in-progress list; a null list shows the connectivity
     * error.
     */
    @Override
    public void getAllInProgressRecordsByCategory(final int id) {
        if (this.view != null) {
            interactor.getPdfUploadStatusList(id,
                    new IAbstractContainerInteractor.GetPdfUploadStatusCallback() {
                @Override
                public void onSuccess(List<PdfUploadStatusBo> pdfUploadStatusBoList) {
                    if (view == null) {
                        return;
                    }
                    if (pdfUploadStatusBoList != null) {
                        view.populateInProgressRecords(pdfUploadStatusBoList);
                    } else {
                        showConnectivityError();
                    }
                }

                @Override
                public void onException(String message, @NonNull Exception e) {
                    showConnectivityError();
                }

                @Override
                public void onError() {
                    showConnectivityError();
                }
            });
        }
    }

    /**
     * Posts the connectivity_error string to the UI thread. This relies on the view's Context
     * being an Activity, since the cast throws ClassCastException for any other Context.
     */
    private void showConnectivityError() {
        if (view == null) {
            return;
        }
        if (view.getContext() != null) {
            ((Activity)view.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable because detach may run between posting and
                    // running.
                    if (view == null) {
                        return;
                    }
                    view.showError(view.getContext().getResources().getString(R.string.connectivity_error));
                }
            });
        }
    }

    /**
     * Requests the next page from the repository and appends it through populateMoreRecords.
     */
    @Override
    public void getMoreRecordsByCategory() {
        if (view != null) {
            interactor.getMoreRecords(new IAbstractContainerInteractor.GetRecordCallback() {
                @Override
                public void onSuccess(List<RecordBo> recordBoList) {
                    // Reading view once into a local keeps a detach between the null check and the
                    // calls below from causing a NullPointerException.
                    final IAbstractContainerView currentView = view;
                    if (currentView == null) {
                        return;
                    }
                    if (currentView.getContext() != null) {

                            if (recordBoList != null ) {
                                currentView.populateMoreRecords(recordBoList);
                            } else {
                                showConnectivityError();
                            }

                    }
                }

                @Override
                public void onException(String message, @NonNull Exception e) {
                    showConnectivityError();
                }

                @Override
                public void onError() {
                    showConnectivityError();
                }
            });
        }
    }

    /**
     * Drops the view reference, so pending callbacks find it null and do nothing; requests already
     * running are not cancelled.
     */
    @Override
    public void detach() {
        view = null;
    }
}
