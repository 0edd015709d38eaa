/*
 * Loads a record's viewer page into a WebView. onCreate looks up the record, shows a progress
 * layout and requests the page URL from RecordWS. The HttpResponseListener callbacks then either
 * load that URL or show an error text in the progress layout. The WebView is built off-screen and
 * swapped into the root layout on its first finished page, and a page request for the back-marker
 * URL closes the activity. Clients are detached in onPause and reattached in onResume, and the
 * WebView is destroyed in onDestroy.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.RecordWS;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AppSpeedManager;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.LLM;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.StyleHelper;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DicomViewerActivity extends NewAbstractBaseActivity
        implements HttpResponseListener {

    private RecordBo record;
    private LinearLayout rootLayout;
    private WebView webView;
    ProgressBar progressBar;
    /**
     * Set on the first finished page or on a load error; it guards the one-time swap of the
     * WebView into the layout.
     */
    private boolean contentLoaded;
    private TextView loadingText, titleText;
    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The Thread is only a Runnable here; runOnUiThread runs it on the UI thread and no
            // new thread is started.
            runOnUiThread(new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Only the first finished page replaces the progress layout with the WebView
                    // and sends the load-time event. Later pages, or an earlier error that set
                    // contentLoaded, leave the layout alone.
                    if (!contentLoaded) {
                        contentLoaded = true;
                        rootLayout.removeAllViews();
                        rootLayout.setOrientation(LinearLayout.VERTICAL);
                        LLM.addInParent(rootLayout, webView, -1001, 0, 1);
                        sendLoadingSpeedEvent();
                    }
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A failed load of the back-marker URL closes the activity. Any other error marks
            // loading as done, so a later onPageFinished cannot cover the error text with the
            // WebView.
            if (failingUrl.contains(URLManager.URL_DICOM_BACK_PRESSED_URL)) {
                processBackPressed();
            } else {
                contentLoaded = true;
                showError(getResources().getString(R.string.connectivity_error));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation to the back-marker URL is consumed and closes the activity; other URLs
            // get the default handling.
            if (url.contains(URLManager.URL_DICOM_BACK_PRESSED_URL)) {
                processBackPressed();
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    private void disableLongClick() {
        if (webView != null) {
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes long presses, so no selection or context menu
                    // appears.
                    return true;
                }
            });
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);
        }
    }

    private void detachWebViewClients() {
        if (webView != null) {
            // Called from onPause; before the URL arrives webView is null, so only a debug line is
            // logged.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
        } else {
            Debug.print("DICOM_ISSUE :: removeWebViewClient is called  webView is>> " + webView);
        }
    }

    private AppSpeedManager speedManager = null;

    private void sendLoadingSpeedEvent() {
        if (speedManager != null) {
            speedManager.sendAppSpeedEvent(AnalyticConstants.ACTION_DICOM_TILEVIEW, AnalyticConstants.CATEGORY_DICOM,
                    AnalyticConstants.LABEL_LOADING_TIME);
        }
    }

    WebChromeClient chromeClient = new WebChromeClient();

    private void attachWebViewClients() {
        if (webView != null) {
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(webClient);
        } else {
            Debug.print("DICOM_ISSUE :: setWebViewState is called  webView is>> " + webView);
        }
    }

    private void loadDicomUrl(String url) {
        titleText = new TextView(this);
        titleText.setText(url);
        StyleHelper.setPadding(titleText, 12, 6);
        titleText.setTextColor(Color.argb(255, 90, 90, 90));
        titleText.setVisibility(View.GONE);
        loadingText.setText(getResources().getString(R.string.loading_content));
        webView = new WebView(this);
        disableLongClick();
        webView.getSettings().setJavaScriptEnabled(true);
        attachWebViewClients();
        // The speed manager is reset again just before loading, as in onCreate, and the event is
        // sent from the first onPageFinished.
        if (speedManager != null) {
            speedManager.setStartTimeAndCounter();
        }
        // The WebView is not in any layout yet; the first onPageFinished adds it.
        webView.loadUrl(url);
    }

    @Override
    public void error(String message, Object data) {
        // An empty or null message falls back to the generic retrieval error.
        if (!StringUtils.isNotEmpty(message)) {
            message = getResources().getString(R.string.error_retrieving_data);
        }
        showError(message);
    }

    @Override
    public void exceptionOccurred(String method, Exception e) {
        showError(getResources().getString(R.string.connectivity_error));
    }

    @Override
    public void onBackPressed() {
        // check back press and go back pages
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            processBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speedManager = new AppSpeedManager();
        speedManager.setStartTimeAndCounter();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The record is found by the reference id passed as the recordId extra; without
            // extras, a fixed id is used.
            int referenceId = extras.getInt("recordId");
            record = RoomDatabaseManager.getInstance(getApplicationContext()).getRecordByReferenceId(referenceId);
        } else {
            record = RoomDatabaseManager.getInstance(getApplicationContext()).getRecordByReferenceId(75);
        }

        rootLayout = new LinearLayout(DicomViewerActivity.this);
        rootLayout.setGravity(Gravity.CENTER);

        LinearLayout loadingLayout = new LinearLayout(DicomViewerActivity.this);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(DicomViewerActivity.this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        LLM.addInParent(loadingLayout, progressBar, -999, -999, 0);
        loadingText = new UbuntuRegularTextView(DicomViewerActivity.this);
        loadingText.setText(getResources().getString(R.string.retrieving_data));
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setTextColor(Color.argb(255, 90, 90, 90));
        loadingText.setTextSize(16);
        LLM.setMargin(loadingText, 0, 8, 0, 0);
        LLM.addInParent(loadingLayout, loadingText, -999, -999, 0);
        LLM.addInParent(rootLayout, loadingLayout, -999, -999, 0);
        setContentView(rootLayout);
        // The request answers through responseReceived, error or exceptionOccurred on this
        // activity.
        RecordWS.getDicomImageUrl(record, this);
    }

    @Override
    protected boolean shouldKillExistingActivity() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        detachWebViewClients();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachWebViewClients();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is taken out of the layout before it is destroyed; webView stays null if
            // no URL ever arrived.
            rootLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    public void processBackPressed() {
        // Runs the base back handling and then finish; both the back key and the page's
        // back-marker URL end here.
        super.onBackPressed();
        finish();
    }

    @Override
    public void responseReceived(final Object response) {
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                progressBar.setVisibility(View.VISIBLE);
                try {
                    // The response must be a JSONObject whose contents entry holds the page URL; a
                    // missing key shows the connectivity error instead.
                    String url = ((JSONObject) response).getString("contents");
                    url = url.replaceAll("\\u0026", "&");
                    Debug.print("^^^^^^^^^^^^^^^^^" + url);
                    loadDicomUrl(url);
                } catch (JSONException e) {
                    Debug.printException(e);
                    showError(getResources().getString(R.string.connectivity_error));
                }
            }
        });
    }

    public void showError(final String message) {
        // Posted to the UI thread because callers may run on other threads. It hides the spinner
        // and puts the message in place of the loading text.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                progressBar.setVisibility(View.GONE);
                loadingText.setText(message);
            }
        });
    }
}
