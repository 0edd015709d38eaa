/*
 * Contract for the photo filter screen's presenter: it tracks the selected page and image, loads
 * the image list, saves edited pages, and acts as the pager and tab listener.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.presenter;

import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter.ImageViewPagerAdapter;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.IPhotoFilterView;

public interface IPhotoFilterPresenter extends ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    int getSelectedPosition();

    Uri getSelectedUri();

    /**
     * Takes the adapter whose pages are checked for changes and then saved.
     */
    void handleSave(ImageViewPagerAdapter imageViewPagerAdapter);

    void loadUris();

    void onAttach(IPhotoFilterView photoFilterView);

    void onDetach();

    void setSelectedPosition(int position);

    void setSelectedUri(Uri uri);

}
