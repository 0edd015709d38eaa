/*
 * loadPage is the entry point: it resets the state through showLoading and starts the load, and
 * the PageClient callbacks then switch between the loading container and the web view. The error
 * callback, onPageFinished and the connectivity receiver share the loadFailed flag, which decides
 * whether a finished page is revealed and whether a network change triggers a reload. The receiver
 * only acts between registerReceiver and unRegisterReceiver, which the host screen calls on the
 * same context.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.LLM;

/**
 * Shows a web page (terms and conditions, privacy policy, the WeCare pages) with a loading
 * indicator until the page has finished. A failed load shows the connectivity message; while the
 * receiver is registered, the page is loaded again once the network is back. In WeCare mode,
 * links the web view cannot show (tel:, mailto: and the like) are handed to the apps that handle
 * them.
 */
public class WebPageViewLayOut extends LinearLayout {

    private final WebView webView;
    private final LinearLayout loadingContainer;
    private final ProgressBar progressBar;
    private final UbuntuRegularTextView loadingText;
    /**
     * Set through isWeCarePlugPlay; while it is false every link, whatever its scheme, stays
     * inside the web view.
     */
    private boolean weCarePlugPlay = false;
    /**
     * Set only by onReceivedError and cleared only by showLoading. WebView still calls
     * onPageFinished after an error, so this flag keeps that call from hiding the connectivity
     * message.
     */
    private boolean loadFailed = false;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a failed load is retried, so a page that loaded normally is never reloaded by a
            // network change. showLoading clears the flag before the reload, so further broadcasts
            // do nothing unless that reload fails too.
            if (loadFailed && Tools.isNetworkAvailable(context)) {
                showLoading();
                webView.reload();
            }
        }
    };

    public WebPageViewLayOut(Context context, LinearLayout parent) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingContainer = new LinearLayout(context);
        loadingContainer.setOrientation(VERTICAL);
        loadingContainer.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        LLM.addInParent(loadingContainer, progressBar, -999, -999, 0);
        loadingText = new UbuntuRegularTextView(context);
        loadingText.setText("loading...");
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setTextColor(Color.argb(255, 90, 90, 90));
        loadingText.setTextSize(16);
        LLM.setMargin(loadingText, 0, 8, 0, 0);
        LLM.addInParent(loadingContainer, loadingText, -999, -999, 0);
        LLM.addInParent(this, loadingContainer, -999, -999, 0);

        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageClient());
        webView.setVisibility(View.GONE);
        LLM.addInParent(this, webView, -1001, -1001, 0);
    }

    private class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops the web view from navigating. openOutside returns false for
            // http and https, and for every link outside WeCare mode, so the web view loads those
            // itself.
            return openOutside(request.getUrl());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After an error the loading container keeps showing the connectivity message, and the
            // web view stays hidden.
            if (!loadFailed) {
                loadingContainer.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadFailed = true;
            webView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
            // The spinner is hidden so the container shows only the message, until showLoading
            // brings it back.
            progressBar.setVisibility(View.GONE);
            loadingText.setText(getResources().getString(R.string.connectivity_error));
        }
    }

    /**
     * Only in WeCare mode, and only for links other than http and https.
     */
    private boolean openOutside(Uri uri) {
        String scheme = uri.getScheme();
        // A Uri without a scheme gives null, which matches neither test, so in WeCare mode it also
        // goes outside. For example, "tel:123" opens the dialer and returns true.
        if (!weCarePlugPlay || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Debug.printException(e);
        }
        return true;
    }

    private void showLoading() {
        // Clears the failure first, so the onPageFinished of the coming load can reveal the page.
        loadFailed = false;
        webView.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setText("loading...");
    }

    public void loadPage(String url) {
        showLoading();
        webView.loadUrl(url);
    }

    public void isWeCarePlugPlay(boolean weCarePlugPlay) {
        this.weCarePlugPlay = weCarePlugPlay;
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void handleBackPress() {
        webView.goBack();
    }

    public void registerReceiver(Context context) {
        // Pair this with unRegisterReceiver on the same context. Android's unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unRegisterReceiver(Context context) {
        context.unregisterReceiver(connectivityReceiver);
    }
}
