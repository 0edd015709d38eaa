/*
 * Sends a passcode and its enabled flag through the interactor and reports the outcome to the
 * view. updateSharingPasscode shows loading and reuses a single callback held in a field. Every
 * outcome is posted to the UI thread through the view cast to an Activity, so the view must be an
 * Activity. On success, only the response JSON is handed to the view's updateSharingPasscode. The
 * error and exception paths log, hide loading and show the message.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter;

import android.app.Activity;
import android.content.Context;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.UpdateSharingPasscodeInteractor;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.UpdateSharingPasscodeInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.UpdateSharingPasscodeView;

import org.json.JSONObject;

public class UpdateSharingPasscodePresenterImpl implements UpdateSharingPasscodePresenter {
    private UpdateSharingPasscodeView view;
    private UpdateSharingPasscodeInteractor interactor;

    public UpdateSharingPasscodePresenterImpl(UpdateSharingPasscodeView view) {
        this.view = view;
        initInteractor();
    }

    private void initInteractor() {
        interactor = new UpdateSharingPasscodeInteractorImpl();
    }

    @Override
    public void updateSharingPasscode(Context context, String passcode, boolean enableSharingPasscode) {
        view.showLoading();
        interactor.updateSharingPasscode(context, passcode, enableSharingPasscode, callback);
    }

    /**
     * The field initializer runs before the constructor body, so this callback is ready before any
     * update, and one instance handles every call.
     */
    private UpdateSharingPasscodeInteractor.UpdateSharingPasscodeCallback callback = new UpdateSharingPasscodeInteractor.UpdateSharingPasscodeCallback() {
        @Override
        public void onUpdateSharingPasscode(JSONObject jsonObject) {
            ((Activity)view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.updateSharingPasscode(jsonObject);
                }
            });
        }

        @Override
        public void onUpdateSharingPasscodeError(String errorMsg) {
            ((Activity)view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Debug.print("onUpdateSharingPasscodeError Error: " + errorMsg);
                    view.hideLoading();
                    view.showErrorMessage(errorMsg);
                }
            });
        }

        @Override
        public void onUpdateSharingPasscodeException(String errorMsg, Exception e) {
            ((Activity)view).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The exception message is only logged; the view is shown errorMsg instead.
                    Debug.print("onUpdateSharingPasscodeException Exception: " + e.getMessage());
                    view.hideLoading();
                    view.showErrorMessage(errorMsg);
                }
            });
        }
    };
}
