/*
 * Callbacks through which the passcode presenter shows loading, errors and the saved-passcode
 * response on the implementing screen.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import org.json.JSONObject;

public interface UpdateSharingPasscodeView {
    void showErrorMessage(String msg);

    void showLoading();

    void hideLoading();

    void updateSharingPasscode( JSONObject data );
}
