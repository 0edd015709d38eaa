/*
 * Callbacks the photo filter presenter makes on its screen: loading state, pager and tab
 * selection, the loaded file list or a load error, and save success.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.view;

import com.google.android.material.tabs.TabLayout;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.util.LinkedList;

public interface IPhotoFilterView {

    void hideLoading();

    void onTabSelected(TabLayout.Tab tab);

    void onURISLoaded(LinkedList<DigitizationFilesBo> list);

    void onUriLoadError();

    void onViewPagerPageSelected(int position);

    void saveSuccessful();

    void showLoading();
}
