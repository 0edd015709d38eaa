package com.hh.rnhealthhub.newActivity.activities;

import android.content.Intent;
import android.os.Bundle;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.CreatePinScreen;
import com.hh.rnhealthhub.user.AuthDetails;

import org.json.JSONObject;

/*
 * This is used when there is no mPin for existing user.
 * On this scenario we need to create mPin for particual user.
 * After creation we will resume to next activity on which we catch this event.
 * */
public class CreatePinActivity extends PinBaseActivity implements CreatePinScreen.CreatePinScreenInterface {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreatePinScreen createPinScreen = new CreatePinScreen(this, this);
        setContentView(createPinScreen);
        sendScreenEvent();
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_CREATE_PIN_VIEWED);
    }


    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of closing this screen, so a result
        // is only returned after a PIN is created.
        moveTaskToBack(true);
    }

    @Override
    public void createPinSuccess(final JSONObject jsonObject) {
        CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_CREATE_PIN_SUBMITTED);
        // This runs on the calling thread, before the work posted to the UI thread.
        PinActionManager.setUserLastActivityTime(this, System.currentTimeMillis());
        // Posted with runOnUiThread so the toast, setResult and finish run on the main thread
        // whichever thread delivers the callback.
        CreatePinActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If this throws, setResult and finish are skipped, the exception is logged
                    // and an error is shown to the user.
                    AuthDetails.populatePinDetail(CreatePinActivity.this, jsonObject);
                    Tools.showToast(CreatePinActivity.this, getResources().getString(R.string.pin_success_msg));
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } catch (Exception ex) {
                    Debug.printException(ex);
                    Tools.showToast(CreatePinActivity.this, getResources().getString(R.string.error_occurred));
                }
            }
        });
    }


    @Override
    public void createPinError(final String error) {
        // Posted to the main thread because the toast must be shown from there.
        CreatePinActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tools.showToast(CreatePinActivity.this, error);
            }
        });
    }

    @Override
    public void createPinException(String error) {
    }
}
