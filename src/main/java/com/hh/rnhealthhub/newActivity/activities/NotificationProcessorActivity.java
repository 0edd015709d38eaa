/*
 * Trampoline for notification taps: after the base setup, it shows a plain white centered layout,
 * hands its launching intent to NotificationActionManager.processNotificationClick and finishes at
 * once, all inside onCreate.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.sync.NotificationActionManager;

public class NotificationProcessorActivity extends StartUpAbstractBaseActivity {
    private LinearLayout layout;

    private void processNotificationAndFinish() {
        NotificationActionManager.processNotificationClick(this, getIntent());
        // Finishing right after processing means the activity leaves no screen of its own behind.
        finish();
    }

    private void initLayout() {
        layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        setContentView(layout);
        processNotificationAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
    }
}
