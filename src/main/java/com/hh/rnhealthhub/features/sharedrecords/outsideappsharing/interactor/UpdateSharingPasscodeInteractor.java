package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor;

import android.content.Context;

import org.json.JSONObject;

/**
 * Contract for sending a new sharing passcode, together with whether it is enabled, to the server.
 * The result comes back through a success, error or exception callback.
 */
public interface UpdateSharingPasscodeInteractor {

    void updateSharingPasscode(Context context, String passcode, boolean isPasscodeEnabled, UpdateSharingPasscodeCallback updateSharingPasscodeCallback);

    interface UpdateSharingPasscodeCallback {
        void onUpdateSharingPasscode(JSONObject jsonObject);

        void onUpdateSharingPasscodeError(String message);

        void onUpdateSharingPasscodeException(String message, Exception e);
    }
}
