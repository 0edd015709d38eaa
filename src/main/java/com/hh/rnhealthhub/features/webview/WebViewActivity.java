/*
 * Shows one web page, taken from the "URL" intent extra, in a WebView. It switches between a
 * progress bar, the page and an error view with a retry button. A single networkConnected flag
 * ties the pieces together: onReceivedError, the connectivity receiver and showErrorView clear it,
 * reloadPage sets it, and onPageFinished reads it to choose between revealing the page and showing
 * the error view. The receiver is registered on the application context in onCreate and
 * unregistered in onDestroy. Back navigation has special handling when screenType is 5.
 */
package com.hh.rnhealthhub.features.webview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.rnhealthhub.EventEmitterModule;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.galsavik.hh.doctor.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(com.hh.rnhealthhub.R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorView)
    RelativeLayout errorImage;
    @BindView(R.id.retry_error_button)
    LinearLayout retryErrorButton;

    private String currentUrl;
    private String currentUrlTarget;
    private boolean fromNotification = false;
    private int screenType;
    private boolean networkConnected = true;

    @Override
    public void onBackPressed() {
        // When screenType is 5, every back press emits "REFRESH_LATEST_APPOINTMENT". If the screen
        // was also opened from a notification, it starts MainActivity on the dashboard screen and
        // finishes, skipping the default back behaviour.
        if (screenType == 5) {
            EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "");
            if (fromNotification) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.getScreenType());
                startActivity(intent);
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.disableScreenShot(this);
        setContentView(com.hh.rnhealthhub.R.layout.activity_web_view);
        ButterKnife.bind(this);

        // Starting state is the spinner alone; the WebView stays hidden until onPageFinished
        // reveals it.
        errorImage.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        retryErrorButton.setOnClickListener(view -> {
            reloadPage(view);
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        disableWebViewLongPress();
        if (Tools.hasLollipop()) {
            // setMixedContentMode exists from API 21, so the call is skipped when
            // Tools.hasLollipop() returns false.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setVisibility(View.GONE);
        // Registered before the first load, so connectivity broadcasts can clear networkConnected
        // while that load is still running.
        registerReceiver(getApplicationContext());

        // A missing extra leaves an empty string, which loadPage still passes to loadUrl.
        currentUrlTarget = getIntent().hasExtra("URL") ? getIntent().getStringExtra("URL") : "";

        if (getIntent().hasExtra("TNC_SCREEN_TYPE")) {
            screenType = getIntent().getIntExtra("TNC_SCREEN_TYPE", -1);
        } else {
            // -1 means no screen type: it suppresses the analytics event in onResume and selects
            // the terms title in setupToolbar.
            screenType = -1;
        }
        if (getIntent().hasExtra("is_from_notification")){
            fromNotification = getIntent().getBooleanExtra("is_from_notification", false);
        }

        setupToolbar();
        loadPage(currentUrlTarget);

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Only screenType 52 gets the privacy-policy title; every other value, including -1, gets
        // the terms-and-conditions title.
        textView.setText(screenType == 52 ? getResources().getString(com.hh.rnhealthhub.R.string.privacy_policy_text) : getResources().getString(com.hh.rnhealthhub.R.string.terms_and_condition_text));
        toolbar.setNavigationIcon(com.hh.rnhealthhub.R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        // Routing the arrow through onBackPressed applies the screenType 5 handling to the toolbar
        // as well.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must use the same context that registerReceiver used in onCreate, or unregistering
        // fails.
        unRegisterReceiver(getApplicationContext());
    }

    private void showErrorView() {
        webView.setVisibility(View.GONE);
        // Clearing the flag here means an onPageFinished that arrives afterwards keeps the error
        // view instead of revealing the page.
        networkConnected = false;
        progressBar.setVisibility(View.GONE);
        errorImage.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads currentUrlTarget, the URL from the intent, not the last visited currentUrl. Unlike
     * loadPage, it does not check the network first, so a failure only appears through
     * onReceivedError and onPageFinished.
     */
    private void reloadPage(View view) {
        // A new attempt: the last load's error no longer stands.
        networkConnected = true;
        errorImage.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebPageClient());
        webView.loadUrl(currentUrlTarget);
    }


    private void disableWebViewLongPress() {
        if (webView != null) {
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the WebView shows no text
                    // selection or context menu.
                    return true;
                }
            });
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);
        }
    }

    class WebPageClient extends WebViewClient {

        int firstCode = 100;
        int secondCode = 101;
        int thirdCode = 102;
        int fourthCode = 102;

        @Override
        public void onPageFinished(WebView view, String url) {
            currentUrl = url;
            // onPageFinished also runs after a failed load. For example, onReceivedError sets the
            // flag to false, and then this branch calls showErrorView.
            if (networkConnected) {
                errorImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else
                showErrorView();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only records the failure; the views change later, in onPageFinished.
            networkConnected = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            currentUrl = url;
            // Scheme checks run in order. The "tel:" and "link:" checks are case-sensitive
            // prefixes, while "addtocontact:" is matched anywhere in a lowercased copy of the URL.
            if (url.startsWith("tel:")) {
                AndroidUtils.startDialingActivity(webView.getContext(), url);
            } else if (url.toLowerCase().contains("addtocontact:")) {
                // The whole URL is lowercased, the tag is removed and spaces are stripped. For
                // example, "AddToContact:65 1234" becomes "651234".
                String contact = url.toLowerCase().replace("addtocontact:", "").replaceAll(" ", "");
                Debug.print("contact: " + contact);
                AndroidUtils.startAddToContactsActivity(webView.getContext(), contact);
            } else if (url.startsWith("link:")) {
                // replace removes every "link:" occurrence, not just the prefix.
                String repUrl = url.replace("link:", "");
                AndroidUtils.startToOpenUrlActivity(webView.getContext(), repUrl);
            } else {
                view.loadUrl(url);
            }
            // Always returns true, so the WebView never navigates on its own. Ordinary URLs are
            // loaded explicitly above and stay in this WebView.
            return true;
        }


    }

    public void loadPage(String url) {
        Debug.print("Web page url is " + url);
        webView.setVisibility(View.GONE);
        // With no network, the error view appears at once and no load is attempted.
        if (Tools.networkAvailable(this)) {
            webView.setWebViewClient(new WebPageClient());
            webView.loadUrl(url);
        } else {
            showErrorView();
        }
    }

    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Regaining a connection only sets the flag; it neither hides the error view nor
            // reloads. The user has to press retry.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                networkConnected = true;
            } else {
                networkConnected = false;
                showErrorView();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not just the first, whenever a screen type was supplied.
        if (screenType != -1) {
            FireBaseEventHandler.Companion.sendFireBaseEvent(this, screenType);
        }
    }

    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, filter);
    }

    public void unRegisterReceiver(Context context) {
        context.unregisterReceiver(networkReceiver);
    }
}
