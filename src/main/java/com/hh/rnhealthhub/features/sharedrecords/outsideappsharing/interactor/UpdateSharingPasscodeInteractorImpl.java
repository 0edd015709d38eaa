/*
 * Sends a changed sharing passcode to the web service, turns the JSON reply into callback calls,
 * and records an analytics event on success. A missing status, a non-success status and a JSON
 * read failure all end in the same generic error string. Listener errors and exceptions are
 * forwarded with their own message.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws.OutsideAppSharingWs;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateSharingPasscodeInteractorImpl implements UpdateSharingPasscodeInteractor {

    @Override
    public void updateSharingPasscode(final Context context, String passcode,
                                      boolean isPasscodeEnabled, final UpdateSharingPasscodeCallback updateSharingPasscodeCallback) {
        // The passcode and the enabled flag go to the web service unchanged.
        OutsideAppSharingWs.updateSharingPasscode(passcode, isPasscodeEnabled, new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                try {
                    JSONObject responseObject = (JSONObject) response;
                    // Only a status equal to "success", ignoring case, triggers the success callback
                    // and the analytics event; any other answer reports the generic error string.
                    if (responseObject.has("status")) {
                        if (responseObject.getString("status").equalsIgnoreCase
                                ("success")) {
                            // The callback runs before the analytics event, so if the callback
                            // throws, the event is not sent.
                            updateSharingPasscodeCallback.onUpdateSharingPasscode(responseObject);
                            AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_HLTDATA_SHARING_PASSCODE_UPDATED,
                                    null, 0L);
                        } else {
                            updateSharingPasscodeCallback.onUpdateSharingPasscodeError(
                                    context.getResources().getString(R.string.error_occurred));
                        }
                    } else {
                        updateSharingPasscodeCallback.onUpdateSharingPasscodeError(
                                context.getResources().getString(R.string.error_occurred));
                    }
                } catch (JSONException e) {
                    // The exception is logged before the error is reported; context is needed only
                    // in these error branches, to load the message.
                    Debug.printException(e);
                    updateSharingPasscodeCallback.onUpdateSharingPasscodeError(
                            context.getResources().getString(R.string.error_occurred)
                    );
                }
            }

            @Override
            public void error(String message, Object error) {
                // The error object from the listener is dropped; only its message is forwarded.
                updateSharingPasscodeCallback.onUpdateSharingPasscodeError(message);
            }

            @Override
            public void exceptionOccurred(String message, Exception e) {
                // The exception is logged and then passed on with its message through the separate
                // exception callback.
                Debug.printException(e);
                updateSharingPasscodeCallback.onUpdateSharingPasscodeException(message, e);
            }
        });
    }
}
