/*
 * Base activity that wraps its context with the app locale, checks the required permissions before
 * running shared setup, and ties a set of broadcast receivers to the lifecycle. onCreate either
 * runs initNewAbstractBaseAct or starts the permission manager screen. initNewAbstractBaseAct
 * blocks screenshots, applies a fade transition and registers the finish receiver. onStart always
 * registers the PIN and version receivers, and registers the rescue-token receiver and starts
 * analytics only when permissions are granted; onStop undoes these, and onDestroy drops the finish
 * receiver. Subclasses get finishActivity, which any "finish_activity" local broadcast triggers.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;

public class NewAbstractBaseActivity extends AppCompatActivity {
    /**
     * isBackPressed is filled from the launching intent's "onBackPressed" extra in
     * initNewAbstractBaseAct, and it stays false when that setup is skipped for missing
     * permissions.
     */
    public Boolean finishOnBackPress = false, isBackPressed = false;
    /**
     * Built in onCreate with the session-ended and rescue-token actions, then used in onStart to
     * register rescueTokenReceiver, so onStart relies on onCreate having run first.
     */
    IntentFilter intentFilter;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns false, so the register and unregister methods that consult it never touch the
     * locked-account receiver.
     */
    private boolean shouldRegisterLockedAccountReceiver() {
        return false;
    }

    private void registerLockedAccountReceiver() {
        if (shouldRegisterLockedAccountReceiver()) {
            registerReceiver(lockedAccountReceiver, new IntentFilter("probable_account_locked_record"));
        }
    }

    /**
     * Goes through the process-local LocalBroadcastManager, so only in-app broadcasts with the
     * exact "Version Not Supported" action reach versionNotSupportedReceiver.
     */
    private void registerVersionNotSupportedReceiver(){
        LocalBroadcastManager.getInstance(this).registerReceiver(versionNotSupportedReceiver, new IntentFilter("Version Not Supported"));
    }

    private void registerMpinReceiver(){
        LocalBroadcastManager.getInstance(this).registerReceiver(mpinNotVerifiedReceiver, new IntentFilter("MPIN not verified"));
    }

    /**
     * Uses the same check as registration, so it never unregisters a receiver that was not
     * registered.
     */
    private void unregisterLockedAccountReceiver() {
        if (shouldRegisterLockedAccountReceiver()) {
            unregisterReceiver(lockedAccountReceiver);
        }
    }

    private void unregisterVersionNotSupportedReceiver(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(versionNotSupportedReceiver);
    }

    private void unregisterMpinReceiver(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mpinNotVerifiedReceiver);
    }

    private BroadcastReceiver lockedAccountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("probable_account_locked_record");
            action.equalsIgnoreCase("probable_account_locked_record");
        }
    };

    /**
     * Both actions in intentFilter land here, and the action string is passed on so one receiver
     * serves both the session-ended and rescue-token broadcasts.
     */
    BroadcastReceiver rescueTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UIUtlis.handleRescueTokenAction(NewAbstractBaseActivity.this, intent.getAction());
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context for this activity goes through LocaleManager.onAttach before the framework
        // attaches it, so resources are looked up through the context that LocaleManager returns.
        super.attachBaseContext(LocaleManager.onAttach(newBase));
    }

    protected void finishActivity() {
        this.finish();
    }

    /**
     * Runs only when the required permissions are held (see onCreate). The fade transition is
     * applied only when the launcher set "onBackPressed" to true. The filter built here is a local
     * variable, separate from the intentFilter field.
     */
    public void initNewAbstractBaseAct() {
        Tools.disableScreenShot(this);

        isBackPressed = getIntent().getBooleanExtra("onBackPressed", false);
        if (isBackPressed) {
            Tools.overridePendingTransition(this, android.R.anim.fade_in, android.R.anim.fade_out);
        }

        IntentFilter intentFilter = new IntentFilter("finish_activity");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishActivityReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Run.once is invoked before super.onCreate, ahead of any framework setup.
        Run.once(this);

        super.onCreate(bundle);

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.hh.healthub.SESSION_ENDED_LOG_OUT_INTENT_FILTER");
        intentFilter.addAction("com.hh.healthub.RESCUE_TOKEN_INTENT_FILTER");

        // Without the required permissions, the shared setup is skipped and the permission manager
        // is started instead, but the subclass's onCreate still continues after this returns.
        if(AppPermissionUtils.hasPermission(this,AppPermissionUtils.PERMISSIONS_REQUIRED)) {
            initNewAbstractBaseAct();
        }else{
            AppPermissionUtils.startPermissionManagerActivity(this);
        }

    }

    /**
     * Any component can close every live instance that ran initNewAbstractBaseAct by sending a
     * local "finish_activity" broadcast.
     */
    private BroadcastReceiver finishActivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishActivity();
        }
    };

    private BroadcastReceiver versionNotSupportedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("Version Not Supported")) {
                String version = intent.getStringExtra("Version Not Supported");

                if (StringUtils.isNotEmpty(version) && version.startsWith("Version Not Supported")) {
                    // The text after the first "~" is shown, so "Version Not Supported~Please
                    // update" yields "Please update". When there is no "~", indexOf gives -1, the
                    // substring starts at 0 and the whole string is shown.
                    String updateMesg = version.substring(version.indexOf("~") + 1);
                    Tools.showAppUpdatesMessage(updateMesg, NewAbstractBaseActivity.this);
                }
            }
        }
    };

    private BroadcastReceiver mpinNotVerifiedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Any non-null intent on this action opens the PIN screen, and its extras are not
                // inspected.
                PinActionManager.startPinActivity(null, NewAbstractBaseActivity.this);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initNewAbstractBaseAct, and it runs even when that
        // registration was skipped for missing permissions.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishActivityReceiver);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consuming the menu key release keeps it from reaching the default handling.
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a toast shown through Tools when the activity leaves the foreground.
        Tools.cancelToastIfShowing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view on every resume, so each return to the activity is counted again.
        CleverTapHandler.getInstance().pushScreenViewEvent(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These are registered in onStart and removed in onStop, so they act only while the
        // activity is visible.
        registerMpinReceiver();
        registerVersionNotSupportedReceiver();
        boolean isStartUpActivity = this instanceof StartUpActivity;
        // Repeats the permission check from onCreate, so without permissions only the PIN and
        // version receivers are active.
        if(AppPermissionUtils.hasPermission(this,AppPermissionUtils.PERMISSIONS_REQUIRED)) {
            registerLockedAccountReceiver();
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
            Debug.print("Pin Status : onStart " + " isUserIdleForLongTime : " + PinActionManager.isUserIdleForLongTime(this));
            try {
                // Registration errors are logged rather than thrown, so onStart still completes.
                LocalBroadcastManager.getInstance(this).registerReceiver(rescueTokenReceiver, intentFilter);
            }catch (Exception e){
                Debug.printException(e);
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterMpinReceiver();
        unregisterLockedAccountReceiver();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);

        try {
            // Runs on every stop, even when onStart skipped the registration for missing
            // permissions, and any exception is only logged.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(rescueTokenReceiver);
        }catch (Exception e){
            Debug.printException(e);
        }
        unregisterVersionNotSupportedReceiver();

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Returns true by default, and subclasses may override it.
     */
    protected boolean shouldKillExistingActivity() {
        return true;
    }

    protected void showLocationAlert(final FragmentActivity activity, String title, String message) {
        // Shows a permission-rationale alert with the given message. Only the yes button acts,
        // requesting location permission for the passed activity, while the other buttons and a
        // touch outside do nothing.
        AlertDialogManager.showAlertDialog(activity, new AlertDialogClickListener() {

            @Override
            public void alertDialogYesClicked() {
                AppPermissionUtils.requestLocationPermission(activity);

            }

            @Override
            public void alertDialogOutsideCalled() {

            }

            @Override
            public void alertDialogOkClicked() {


            }

            @Override
            public void alertDialogNoClicked() {
            }
        }, AlertDialogManager.ALERT_PERMISSION_RATIONALE, message);
    }
}
