/*
 * Contract that SimpleItemTouchHelperCallback calls to report a drag move between two positions or
 * a swipe dismissal.
 */
package com.hh.rnhealthhub.features.sharedrecords.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
