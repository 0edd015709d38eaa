/*
 * Callbacks from bottom sheet rows: action taps and bookmark switch changes, with a nested variant
 * that also carries the report model the sheet acts on.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

public interface BottomSheetActionListener {

    void onActionItemClicked(BottomSheetActionEnum actionEnum);

    void onBookmarkCheckChanged(boolean checked);


    interface BottomSheetItemClick {
        void bottomSheetItemClicked(BottomSheetActionEnum actionEnum, BaseHealthReportModel healthReportModel);

        void bookMarkCheckChange(boolean checked, BaseHealthReportModel healthReportModel);
    }
}
