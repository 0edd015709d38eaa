/*
 * Listener for pager pages showing or hiding a layout and reporting the selected page.
 */
package com.hh.rnhealthhub.features.sharedrecords;

public interface ViewPagerSelectionListener{

	void hideShowLayout(final int position, boolean clickable);

	void updateSelectedViewPagerData(int selectedPage);
}
