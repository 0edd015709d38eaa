/*
 * Lighter base for PIN screens. It applies the locale context, blocks screenshots, calls Run.once,
 * consumes the menu key, cancels any Tools toast on pause and offers sendScreenEvent to
 * subclasses. Unlike NewAbstractBaseActivity, it checks no permissions and registers no receivers.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;

public class PinBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.onAttach(newBase));
    }

    protected void finishActivity() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Tools.disableScreenShot(this);

        // Called after super.onCreate here, whereas NewAbstractBaseActivity calls it before.
        Run.once(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // The menu key release is consumed so it gets no default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Tools.cancelToastIfShowing();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void sendScreenEvent() {
        ((HealthHubApplication) getApplication()).getTracker(HealthHubApplication.TrackerName.APP_TRACKER).send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Returns true by default, and subclasses may override it.
     */
    protected boolean shouldKillExistingActivity() {
        return true;
    }
}
