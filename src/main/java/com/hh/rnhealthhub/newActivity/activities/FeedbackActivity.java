/*
 * Shows a feedback web page inside a layout built in code. A centered spinner with loading text is
 * shown first, while a hidden WebView posts to the feedback URL. The WebViewClient swaps in the
 * page when it finishes loading, or replaces the loading text with a connectivity message on an
 * error. progressBar visibility is the shared flag that tells the two callbacks apart.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;
import com.hh.rnhealthhub.utils.LLM;

import org.apache.http.util.EncodingUtils;

/*
 * This will be used to show the feedback to the user.
 * It will be loaded into webview.
 * */
public class FeedbackActivity extends NewAbstractBaseActivity {
    private WebView webView;
    //컨테이너 레이아웃.
    private LinearLayout rootLayout;
    private LinearLayout loadingContainer;
    private ProgressBar progressBar;
    private UbuntuRegularTextView loadingText;


    @Override
    public void onBackPressed() {
        // While the isVideoCallInProgress preference is true, back just closes this screen;
        // otherwise the shared back handling in Common decides.
        if (Common.getBooleanSharedPreference(HealthHubApplication.getContext(), "isVideoCallInProgress", false)) {
            finish();
        } else {
            Common.handleOnBackPress(FeedbackActivity.this, true, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = new LinearLayout(FeedbackActivity.this);
        rootLayout.setGravity(Gravity.CENTER);

        loadingContainer = new LinearLayout(FeedbackActivity.this);
        loadingContainer.setOrientation(LinearLayout.VERTICAL);
        loadingContainer.setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(FeedbackActivity.this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        LLM.addInParent(loadingContainer, progressBar, -999, -999, 0);

        loadingText = new UbuntuRegularTextView(FeedbackActivity.this);
        loadingText.setText("loading...");
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setTextColor(Color.argb(255, 90, 90, 90));
        loadingText.setTextSize(16);
        LLM.setMargin(loadingText, 0, 8, 0, 0);

        LLM.addInParent(loadingContainer, loadingText, -999, -999, 0);
        LLM.addInParent(rootLayout, loadingContainer, -999, -999, 0);

        setContentView(rootLayout);

        webView = new WebView(FeedbackActivity.this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished still fires after a load error. A spinner already set GONE by
                // onReceivedError means the error text must stay, and the web view stays hidden.
                if (progressBar.getVisibility() == View.GONE) return;
                loadingContainer.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On an error, the spinner is hidden and the text changes to the connectivity
                // message. The web view stays hidden.
                loadingText.setText(getResources().getString(R.string.connectivity_error));
                // Hiding the spinner is also the signal checked in onPageFinished.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads the page with a POST rather than a GET. The web view is hidden right after, so
        // only the loading container is visible until onPageFinished.
        webView.postUrl(URLManager.URL_FEEDBACK, EncodingUtils.getBytes("", "UTF-8"));
        webView.setVisibility(View.GONE);
        LLM.addInParent(rootLayout, webView, -1001, -1001, 0);
        setContentView(rootLayout);
    }

}
