/*
 * Entry activity that copies the launching intent's SCREEN_ID and user_id into
 * HealthHubApplication's static state and blocks screenshots. If native libraries for video calls
 * are not yet marked as downloaded, it registers the download manager's receiver and asks it to
 * fetch the missing files. onDestroy unregisters that receiver and logs any failure.
 */
package com.hh.rnhealthhub;

import android.os.Bundle;

import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.baseactivity.BaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;

import org.galsavik.sdk.downloadSDK.DynamicSDKDownloadManager;

public class MainActivity extends BaseActivity {
    private boolean toastEnabled = false;

    private void readIntentExtras() {
        if (getIntent() != null) {
            int screenId = getIntent().getIntExtra("SCREEN_ID", -1);
            HealthHubApplication.setScreenTypeValue(screenId);
            // Toasts stay enabled for every screen id except the upcoming-consult one.
            toastEnabled = screenId != Constants.ScreenType.UPCOMING_CONSULT.getScreenType();
            HealthHubApplication.setSelectedPatientId(getIntent().getStringExtra("user_id"));
        }
    }

    public boolean isShowToast() {
        return toastEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        Tools.disableScreenShot(MainActivity.this);

        // Boolean.TRUE.equals treats a null value from isRequiresSoFilesDownloaded as not
        // downloaded, so the download still starts.
        if (DynamicSDKDownloadManager.getDynamicSDKDownloadManagerinstance() != null && !Boolean.TRUE.equals(DynamicSDKDownloadManager.getDynamicSDKDownloadManagerinstance().isRequiresSoFilesDownloaded().getValue())) {
            DynamicSDKDownloadManager.getDynamicSDKDownloadManagerinstance().registerReceiver(this);
            DynamicSDKDownloadManager.getDynamicSDKDownloadManagerinstance().prepareMissingLibraryFilesForVideoCall(this);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The catch covers the cases where no receiver was registered in onCreate or the manager
        // instance is null.
        try {
            DynamicSDKDownloadManager.getDynamicSDKDownloadManagerinstance().unregisterReceiver(this);
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}
