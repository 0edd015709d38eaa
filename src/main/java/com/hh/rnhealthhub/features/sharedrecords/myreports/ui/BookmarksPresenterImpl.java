/*
 * Loads bookmarked records through the interactor off the main thread and reports the outcome to
 * the attached view on the main thread. attachView must be called before the first load's result
 * arrives, because both callbacks use the view field without a null check.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.data.bo.RecordBo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BookmarksPresenterImpl implements BookmarksPresenter {

    /**
     * Every request sorts by this order.
     */
    private int sortType = MyReportsPresenter.SORT_BY_DATE;
    private BookmarksInteractor interactor;
    private BookmarksView view;

    @Inject
    BookmarksPresenterImpl(BookmarksInteractor interactor) {
        this.interactor = interactor;

    }

    @Override
    public void attachView(BookmarksView view) {
        this.view = view;
    }

    /**
     * A null or empty list shows the empty screen rather than an empty list.
     */
    private void onRecordsLoaded(List<RecordBo> response) {
        if (response != null && !response.isEmpty()) {
            view.updateBookmarkedData(response);
        } else {
            view.showEmptyScreenWithHideTips();
        }
    }

    /**
     * A failed load shows the same empty screen as a load that finds no records.
     */
    private void onLoadError(Throwable e) {
        view.showEmptyScreenWithHideTips();
    }

    @Override
    public void getSubFolderData(int folderId, int parentFolderId, List<Integer> docuTypeIds) {
        // This method takes folderId first, but the interactor takes parentFolderId first, so the
        // two are swapped here. Each call subscribes on a new thread.
        interactor.getSubFolderData(parentFolderId, folderId, sortType, docuTypeIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(records -> onRecordsLoaded(records), e -> onLoadError(e));
    }
}
