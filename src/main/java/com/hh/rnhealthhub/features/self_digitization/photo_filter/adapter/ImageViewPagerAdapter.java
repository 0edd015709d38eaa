/*
 * Pages through the file list with one FilteredImageFragment per file, passing each page its image
 * URI ("image_uri") and position ("image_pos"). Fragments are made lazily and kept in a map by
 * position, so getItem returns the same instance each time and getMappedItem can reach a page that
 * has already been created.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.FilteredImageFragment;

import java.util.HashMap;
import java.util.LinkedList;

public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {

    private LinkedList<DigitizationFilesBo> fileItems;

    /**
     * Keyed by position only, so after setItemList replaces the list, positions already visited
     * keep their old fragments.
     */
    private HashMap<Integer, FilteredImageFragment> fragmentCache = new HashMap<>();

    public ImageViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private FilteredImageFragment createFragment(int pos) {
        DigitizationFilesBo bo = fileItems.get(pos);
        FilteredImageFragment fragment = FilteredImageFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable("image_uri", Uri.parse(bo.getFilePath()));
        bundle.putInt("image_pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return fileItems != null ? fileItems.size() : 0;
    }

    public DigitizationFilesBo getFileItem(int pos) {
        return fileItems.get(pos);
    }

    @Override
    public Fragment getItem(int position) {
        if (!fragmentCache.containsKey(position)) {
            FilteredImageFragment fragment = createFragment(position);
            fragmentCache.put(position, fragment);
        }
        return fragmentCache.get(position);
    }

    /**
     * Returns null for a position that getItem has not yet created, and never creates one.
     */
    public FilteredImageFragment getMappedItem(int position) {
        if (!fragmentCache.containsKey(position)) {
            return null;
        }
        return fragmentCache.get(position);
    }

    /**
     * Does not call notifyDataSetChanged; the caller must do so for the pager to see the new
     * count.
     */
    public void setItemList(LinkedList<DigitizationFilesBo> fileItems) {
        this.fileItems = fileItems;
    }
}
