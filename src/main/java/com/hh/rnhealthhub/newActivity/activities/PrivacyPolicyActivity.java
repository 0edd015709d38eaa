/*
 * Shows the privacy policy page inside a WebPageViewLayOut added to the main content area, under a
 * toolbar whose back arrow acts like the back key. Callers should use launchPrivacyPolicy, which
 * opens the screen only when the network is available and otherwise shows a connectivity toast.
 * onCreate builds the toolbar, reads the deep-link flag, loads URLManager.PRIVACY_POLICY and logs
 * a settings-viewed event, and onDestroy unregisters the web view's receiver.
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

public class PrivacyPolicyActivity extends NewAbstractBaseActivity {
    /**
     * Toolbar
     */
    private Toolbar toolbar;

    private LinearLayout contentLayout;
    private WebPageViewLayOut webPageView;
    private boolean isDeepLink;

    /**
     * Defaults to false when the intent carries no deep-link extra.
     */
    private void readDeepLinkExtra() {
        if (getIntent().hasExtra(CleverTapConstants.IS_DEEP_LINK)) {
            isDeepLink = getIntent().getBooleanExtra(CleverTapConstants.IS_DEEP_LINK, false);
        } else {
            isDeepLink = false;
        }
    }

    private void setupToolbar() {
        // The toolbar ids come from a separate R class, while the strings and the drawable come
        // from this app's R.
        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        TextView tvBarTitle = (TextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        tvBarTitle.setText(getResources().getString(R.string.privacy_policy_text));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns this toolbar's
        // bar.
        getSupportActionBar().setHomeButtonEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
    }

    public static void launchPrivacyPolicy(Context context){
        // A null context does nothing.
        if (context != null){
            if(Tools.networkAvailable(context)){
                context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
            } else{
                Tools.showToast(context, context.getResources().getString(R.string.connectivity_error));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate may start the permission manager in place of its shared setup, but
        // this method still goes on to build the page.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page_displayer);
        setupToolbar();
        readDeepLinkExtra();
        contentLayout = (LinearLayout) findViewById(R.id.main_content_view);
        webPageView = new WebPageViewLayOut(this, contentLayout);
        contentLayout.addView(webPageView);
        // Registered with the application context and unregistered with that same context in
        // onDestroy, so the two calls must stay matched.
        webPageView.registerReceiver(getApplicationContext());
        webPageView.loadPage(URLManager.PRIVACY_POLICY);
        AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_PRIVACY_POLICY_VIEWED, null, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and relies on webPageView having been set by a completed
        // onCreate.
        webPageView.unRegisterReceiver(getApplicationContext());

    }


}
