package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter;

import android.content.Context;

/**
 * Turns the sharing passcode on or off, sending the given passcode.
 */
public interface UpdateSharingPasscodePresenter {
    void updateSharingPasscode(Context context, String passcode, boolean isEnabled);
}
