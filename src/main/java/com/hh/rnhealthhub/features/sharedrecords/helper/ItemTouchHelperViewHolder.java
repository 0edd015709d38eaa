/*
 * Hooks that SimpleItemTouchHelperCallback calls on a view holder when a drag or swipe starts and
 * again after it ends.
 */
package com.hh.rnhealthhub.features.sharedrecords.helper;

public interface ItemTouchHelperViewHolder {


    void onItemSelected();


    void onItemClear();
}
