/*
 * Base for screens that listens through LocalBroadcastManager for session-end and rescue-token
 * actions, an unsupported-version notice and an unverified-MPIN notice while the screen is
 * started. onCreate builds the intent filter that the rescue-token receiver uses. onStart
 * registers all three receivers and onStop unregisters them, so the filter must exist before the
 * first onStart, which the Android lifecycle ensures. onDestroy also detaches the activity from
 * DynamicSDKDownloadManager.
 */
package com.hh.rnhealthhub.features.baseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.utils.StringUtils;
import com.reactnativenavigation.NavigationActivity;

import org.galsavik.sdk.downloadSDK.DynamicSDKDownloadManager;

/**
 * BaseActivity class manages the lifecycle events and also other common tasks should be done in each
 * screen in application
 */
public class BaseActivity extends NavigationActivity {

    /**
     * Built in onCreate and read in onStart; it holds both actions that rescueTokenReceiver
     * handles.
     */
    IntentFilter actionFilter;

    BroadcastReceiver rescueTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both filter actions arrive here, and only the action string is passed on, so
            // UIUtlis.handleRescueTokenAction decides what each one means.
            UIUtlis.handleRescueTokenAction(BaseActivity.this, action);
        }
    };

    /**
     * Intent broadcast listener to update the version not supported
     */
    private BroadcastReceiver versionNotSupportedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("Version Not Supported")) {
                String appUpdateUrl = intent.getStringExtra("Version Not Supported");
                // The extra must itself start with the same text as its key, otherwise the
                // broadcast is ignored.
                if (StringUtils.isNotEmpty(appUpdateUrl) && appUpdateUrl.startsWith("Version Not Supported")) {
                    // Only the text after the first "~" is shown, so "Version Not Supported~abc"
                    // gives "abc". With no "~", indexOf returns -1, and substring(0) passes the
                    // whole string.
                    Tools.showAppUpdatesMessage(appUpdateUrl.substring(appUpdateUrl.indexOf("~") + 1), BaseActivity.this);
                }
            }
        }
    };

    /**
     * Intent broadcast listener to launch the MPIN screen
     */
    private BroadcastReceiver mpinNotVerifiedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any non-null intent on this action starts the PIN screen; its contents are never
            // read.
            if (intent != null) {
                // Mpin not verified
                PinActionManager.startPinActivity(null, BaseActivity.this);
            }
        }
    };

    /**
     * register a broadcast receiver to listen to intents when VERSION_NOT_SUPPORTED has been fired
     */
    private void registerVersionReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(versionNotSupportedReceiver, new IntentFilter("Version Not Supported"));
    }

    /**
     * register a broadcast receiver to listen to intents when MPIN_NOT_VERIFIED has been fired
     */
    private void registerMpinReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mpinNotVerifiedReceiver, new IntentFilter("MPIN not verified"));
    }

    /**
     * unregister the registered broadcast receiver for intents when VERSION_NOT_SUPPORTED has been fired
     */
    private void unregisterVersionReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(versionNotSupportedReceiver);
    }

    /**
     * unregister the registered broadcast receiver for intents when MPIN_NOT_VERIFIED has been fired
     */
    private void unregisterMpinReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mpinNotVerifiedReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs before the navigation activity sets itself up.
        Run.once(this);

        super.onCreate(savedInstanceState);

        // A new filter is made on every onCreate, so recreating the activity replaces it.
        actionFilter = new IntentFilter();
        actionFilter.addAction("com.hh.healthub.SESSION_ENDED_LOG_OUT_INTENT_FILTER");
        actionFilter.addAction("com.hh.healthub.RESCUE_TOKEN_INTENT_FILTER");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure to unregister is only logged with the exception message, so destruction
        // continues.
        try {
            DynamicSDKDownloadManager.getDynamicSDKDownloadManagerinstance().unregisterReceiver(this);
        } catch (Exception ex) {
            Debug.print(ex.getMessage());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This registration is guarded and logged, unlike the two calls below, which run
        // unguarded.
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    rescueTokenReceiver, actionFilter);
        } catch (Exception e) {
            Debug.printException(e);
        }
        // Registered in onStart and removed in onStop, so these receivers react only while the
        // activity is started.
        registerVersionReceiver();
        registerMpinReceiver();

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Undoes the onStart registration; a failure is logged so the remaining two
        // unregistrations still run.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(rescueTokenReceiver);
        } catch (Exception e) {
            Debug.printException(e);
        }

        unregisterVersionReceiver();
        unregisterMpinReceiver();

    }

}
