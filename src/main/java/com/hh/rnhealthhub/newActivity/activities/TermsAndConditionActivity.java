/*
 * Shows the terms and conditions page in an in-app web view under a toolbar whose back arrow acts
 * as the back key. onCreate builds the view in order: layout, toolbar, deep link flag, then a
 * WebPageViewLayOut added to the main content. It registers the view's receiver, loads the terms
 * URL and sends an analytics event. onDestroy unregisters the receiver. launchTermsAndCondition is
 * the static entry point and starts the screen only when the network is available.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.WebPageViewLayOut;

public class TermsAndConditionActivity extends NewAbstractBaseActivity {

    private Toolbar toolbar;
    private LinearLayout contentLayout;
    private WebPageViewLayOut webPageView;
    private boolean isDeepLink;

    /**
     * Reads the deep link flag from the launching intent. It is false when the extra is absent.
     */
    private void readDeepLinkExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra(CleverTapConstants.IS_DEEP_LINK)) {
            isDeepLink = getIntent().getBooleanExtra(CleverTapConstants.IS_DEEP_LINK, false);
        } else {
            isDeepLink = false;
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        ((TextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title)).setText(getResources().getString(R.string.terms_and_condition_text));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        // The home button is disabled, so the navigation icon works only through the click
        // listener set below, which calls onBackPressed.
        getSupportActionBar().setHomeButtonEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page_displayer);
        setupToolbar();
        readDeepLinkExtra();
        contentLayout = (LinearLayout) findViewById(R.id.main_content_view);

        // The view is built with the content layout and then added into that same layout.
        webPageView = new WebPageViewLayOut(this, contentLayout);

        contentLayout.addView(webPageView);

        // The receiver is registered on the application context. onDestroy unregisters it on that
        // same context, so the two calls must stay paired.
        webPageView.registerReceiver(getApplicationContext());
        webPageView.loadPage(URLManager.TERMS_AND_CONDITION);
        AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_TRMS_CONDT_VIEWED, null, 0L);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webPageView.unRegisterReceiver(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A null context is ignored, and when offline only a toast is shown. For a deep link,
     * FLAG_ACTIVITY_NO_HISTORY keeps the screen out of the back stack once the user leaves it.
     */
    public static void launchTermsAndCondition(Context context,final boolean isDeepLink) {
        if (context != null) {
            if (Tools.networkAvailable(context)) {
                Intent intent = new Intent(context, TermsAndConditionActivity.class);
                if(isDeepLink)
                {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                context.startActivity(intent);

            } else {
                Tools.showToast(context, context.getResources().getString(R.string.connectivity_error));
            }
        }
    }
}
