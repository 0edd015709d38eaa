/*
 * Declares the share-link presenter contract: request a shareable link for given record ids, and
 * show or hide the app chooser.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter;

import android.content.Context;

import java.util.List;

public interface BaseShareRecordPresenter {
    void getSharedLinkData(Context context, boolean isSecure, List<Integer> recordIds, String appName);
    void hideAppChooserBottomSheetDialog();
    void showAppChooserBottomSheetDialog();
}
