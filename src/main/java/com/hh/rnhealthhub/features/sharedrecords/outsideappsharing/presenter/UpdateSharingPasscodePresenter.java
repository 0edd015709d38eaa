package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter;

import android.content.Context;

/**
 * Turns the sharing passcode on or off for the given user.
 */
public interface UpdateSharingPasscodePresenter {
    void updateSharingPasscode(Context context, String userId, boolean isEnabled);
}
