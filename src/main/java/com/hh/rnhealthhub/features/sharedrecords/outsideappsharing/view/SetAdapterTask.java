/*
 * UI-thread task that fills the chooser grid with the fetched app list and routes item clicks to
 * the fragment.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.AppChooserRecyclerViewAdapter;

import java.util.List;

class SetAdapterTask implements Runnable {
    final AppListCallback callback;
    final List applicationDataList;

    SetAdapterTask(AppListCallback callback, List applicationDataList) {
        this.callback = callback;
        this.applicationDataList = applicationDataList;
    }

    public void run() {
        // A null or empty list leaves the grid without an adapter and shows no error.
        if (applicationDataList != null && !applicationDataList.isEmpty()) {
            // Stores the adapter in the fragment's field and sets the fragment as its click
            // listener, so taps reach onItemClick.
            callback.fragment.adapter = new AppChooserRecyclerViewAdapter(callback.fragment.getContext(), applicationDataList);
            callback.fragment.adapter.setClickListener(callback.fragment);
            callback.recyclerView.setAdapter(callback.fragment.adapter);
        }
    }
}
