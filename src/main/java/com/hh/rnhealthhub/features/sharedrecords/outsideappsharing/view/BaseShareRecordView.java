/*
 * Contract a share-screen presenter calls to show loading and errors, toggle the app chooser, and
 * deliver the shareable-link JSON.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import org.json.JSONObject;

public interface BaseShareRecordView {

    void showLoading();

    void hideLoading();

    void showErrorMessage(String errorMsg);

    void showAppChooserBottomSheetDialog();

    void hideAppChooserBottomSheetDialog();


    void getShareableLink(JSONObject jsonObject);

}
