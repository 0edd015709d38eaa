package com.hh.rnhealthhub.newActivity.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;

/*
 * About Page To show the static properties to show to the user.
 * Page will have its own tool bar back press event
 */
public class AboutActivity extends NewAbstractBaseActivity {
    private boolean deepLink;
    Toolbar toolbar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void readDeepLinkExtra() {
        if (getIntent().hasExtra(CleverTapConstants.IS_DEEP_LINK)) {
            deepLink = getIntent().getBooleanExtra(CleverTapConstants.IS_DEEP_LINK, false);
        } else {
            deepLink = false;
        }
    }

    private void setupToolbar() {
        // The toolbar and its title view come from the inflated layout, so setContentView must run
        // before this method or these lookups find nothing.
        toolbar = (Toolbar) findViewById(com.galsavik.hh.doctor.R.id.toolbar_actionbar);
        TextView mTitle = (TextView) toolbar.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title);
        mTitle.setText(getResources().getString(R.string.toolbar_about));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        // Tapping the navigation arrow takes the same path as the system back key.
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
        setContentView(R.layout.activity_about);
        setupToolbar();
        readDeepLinkExtra();
        initViews();
        AnalyticEvents.sendSettingsViewedEvent(AnalyticConstants.ACTION_ABOUT_VIEWED, null, 0);
    }


    private void initViews() {
        setVersionText();
        setLogo();
        setCopyrightText();
    }

    private void setCopyrightText() {
        String toShow = getResources().getString(R.string.cop_rights_message) + " " + getAppName(this) + ".";
        UbuntuRegularTextView app_name_view = (UbuntuRegularTextView) findViewById(R.id.about_copyright_text);
        app_name_view.setText(toShow);
    }

    private void setLogo() {
        ImageView imageView = (ImageView) findViewById(R.id.about_logo);
        imageView.setImageResource(R.drawable.about_logo);
    }

    private void setVersionText() {
        // The version number is a literal in this line, so it does not follow the installed
        // package version.
        String toShow = getResources().getString(R.string.about_version_text) + " 1.0.227";
        UbuntuRegularTextView version_no = (UbuntuRegularTextView) findViewById(R.id.about_version_no);
        version_no.setText(toShow);
    }

    public String getAppName(Context context) {

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // Looks up this app's own package; any exception leaves applicationInfo null, and the
            // next line then falls back to the app_name string resource instead of the package
            // label.
            applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final Exception e) {
        }
        final String appName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : this.getResources().getString(R.string.app_name));

        return appName;
    }
}
