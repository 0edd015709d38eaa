/*
 * Presenter that loads the images of the album named "temp" from the Room database and saves the
 * edited pages of the image pager. handleSave records which pages report changes, shows the
 * loading state, and hands the writing to a background executor. Results are posted back to the
 * main thread, where loading is hidden and success is reported only if every changed page saved.
 * Pager and tab selections go straight to the attached view, so onAttach has to come before them
 * and before loadUris.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.presenter;

import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.executor.IBaseInteractor;
import com.hh.rnhealthhub.features.self_digitization.executor.MainThreadExecutorImp;
import com.hh.rnhealthhub.features.self_digitization.executor.ThreadExecutor;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter.ImageViewPagerAdapter;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.FilteredImageFragment;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.IPhotoFilterView;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;

import java.util.LinkedList;

public class PhotoFilterPresenterImpl implements IPhotoFilterPresenter {

    private IPhotoFilterView view;

    private int selectedPosition;

    private Uri selectedUri;

    private MainThreadExecutorImp mainThreadExecutor = new MainThreadExecutorImp();
    private ThreadExecutor threadExecutor = new ThreadExecutor();

    private ImageViewPagerAdapter adapter;

    /**
     * Filled on the calling thread by handleSave, then read on the executor thread by
     * saveChangedImages.
     */
    private LinkedList<Integer> changedPositions;

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public Uri getSelectedUri() {
        return selectedUri;
    }

    @Override
    public void handleSave(ImageViewPagerAdapter imageViewPagerAdapter) {
        // A fresh list on each call, so positions from a previous save are not carried over.
        changedPositions = new LinkedList<>();
        adapter = imageViewPagerAdapter;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Every page item is cast, so the adapter must hold only FilteredImageFragment pages.
            // Analytics events go out once per changed page, before any saving starts.
            boolean changed = ((FilteredImageFragment) adapter.getItem(i)).isChanged();
            if (changed) {
                Debug.print("Changed Positions::" + i);
                sendImageEditedEvent();
                changedPositions.add(i);
                ((FilteredImageFragment) adapter.getItem(i)).sendCleverTapEvent();
            }
        }

        view.showLoading();

        saveChangedImages();
    }

    @Override
    public void loadUris() {
        // Only the album named "temp" is read. A missing album and a null file list both end in
        // onUriLoadError.
        DigitizationAlbumBo album = RoomDatabaseManager.getInstance().getAlbumByName("temp");
        if (album == null) {
            view.onUriLoadError();
            return;
        }

        LinkedList<DigitizationFilesBo> files = RoomDatabaseManager.getInstance().getFilesForAlbum(album.getAlbumKey());

        if (view != null) {
            if (files == null) {
                view.onUriLoadError();
            } else {
                view.onURISLoaded(files);
            }
        }
    }

    @Override
    public void onAttach(IPhotoFilterView photoFilterView) {
        view = photoFilterView;
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Forwards the page index unchanged and updates no selection state; that is left to
        // setSelectedPosition.
        view.onViewPagerPageSelected(position);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        view.onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void setSelectedUri(Uri imageUri) {
        this.selectedUri = imageUri;
    }

    private void saveChangedImages() {

        threadExecutor.run(new IBaseInteractor() {
            @Override
            public void run() {
                // Starts true and can only turn false, so one failing page makes the overall
                // result false while the remaining pages are still written.
                boolean saved = true;
                for (int p = 0; p < changedPositions.size(); p++) {
                    Debug.print("Count Left:::->>>" + (changedPositions.size() - p));
                    // Pages are fetched through getMappedItem, and a null page is skipped without
                    // affecting the result.
                    FilteredImageFragment fragment = adapter.getMappedItem(changedPositions.get(p));
                    if (fragment != null && !fragment.save()) saved = false;
                }

                // Runs after every save returns. A page that was not written keeps the editor open.
                final boolean allSaved = saved;
                // The view is touched only inside this posted runnable, not on the executor
                // thread.
                mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (allSaved) view.saveSuccessful();
                    }
                });
            }
        });
    }

    private void sendImageEditedEvent() {
        AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_IMAGE_EDITED, null, 0L);
    }
}
