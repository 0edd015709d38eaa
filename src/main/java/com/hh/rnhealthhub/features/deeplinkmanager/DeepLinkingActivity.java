/*
 * Turns an incoming VIEW link into a screen launch. On creation and on each new intent, it first
 * reads the intent's URI into deepLinkUri and then routes it. When AppStateManager reports data
 * loaded, DeeplinkManager builds the target intent, and its login intent is used instead on an
 * encoding or deep-link error. Otherwise the link is stored on the application and MainActivity is
 * restarted. Each launch starts a new, cleared task and finishes this activity.
 */
package com.hh.rnhealthhub.features.deeplinkmanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;

import java.io.UnsupportedEncodingException;

public class DeepLinkingActivity extends NewAbstractBaseActivity {
    private Uri deepLinkUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clever_tap_deep_linking);
        readDeepLinkFromIntent();
        routeDeepLink();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the held intent is what lets readDeepLinkFromIntent, which reads getIntent(),
        // see this new link instead of the one that created the activity.
        setIntent(intent);
        readDeepLinkFromIntent();
        routeDeepLink();
    }

    private void readDeepLinkFromIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        if (action.equals(Intent.ACTION_VIEW) && data != null) {
            // The field is only ever overwritten, never cleared, so a later intent without VIEW
            // data leaves the previous link in place to be routed again.
            deepLinkUri = data;
        }
    }

    private void routeDeepLink() {
        if (deepLinkUri != null) {
            if (AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED) {
                try {
                    Intent intent = DeeplinkManager.Companion.getIntent(this, deepLinkUri);
                    startRespectiveActivity(intent);
                } catch (UnsupportedEncodingException | DeepLinkException e) {
                    startRespectiveActivity(DeeplinkManager.Companion.getLoginIntent(this));
                }
            } else {
                HealthHubApplication.setmRedirectDeepLink(deepLinkUri.toString());
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * A null intent, which DeeplinkManager may return, does nothing and leaves this activity open
     * on its placeholder layout.
     */
    public void startRespectiveActivity(Intent intent) {
        if (intent != null) {
            intent.putExtra("is_from_notification",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
