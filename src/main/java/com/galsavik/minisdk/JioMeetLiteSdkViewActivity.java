/*
 * Hosts the SDK's web screen. On creation it inflates its layout and registers itself as the
 * manager's current webViewActivity, and on destruction it unregisters. Of the callbacks, only the
 * JavaScript "close" action and closeWebView have an effect, and both finish the activity.
 */
package com.galsavik.minisdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class JioMeetLiteSdkViewActivity extends AppCompatActivity implements JioMeetLiteSdkViewInterface {

    public static String ARGUMENT_URL = "url";

    @Override
    public void webViewOnPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void webViewOnPageFinished(WebView view, String url) {

    }

    @Override
    public boolean webViewshouldOverrideUrlLoading(WebView view, String url) {
        // Under the interface contract, returning true claims every URL for the host instead of
        // letting the WebView load it.
        return true;
    }

    @Override
    public WebResourceResponse webViewShouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Returning null supplies no substitute response for the request.
        return null;
    }

    @Override
    public WebResourceResponse webViewShouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @Override
    public void webViewOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void webViewOnReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void handleWebViewCallback(String action, JSONObject eventData) {
        // Switching on a null action throws NullPointerException, and actions other than "close"
        // are ignored.
        switch (action) {
            case "close": finish();
                break;
        }
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiomeet_web_view_sdk);
        // sharedInstance() throws if JioMeetLiteSdkViewManager.init has not run first.
        JioMeetLiteSdkViewManager.sharedInstance().webViewActivity = this;

    }


    @Override
    public void closeWebView() {
        finish();
    }

    @Override
    protected void onDestroy() {
        JioMeetLiteSdkViewManager manager = JioMeetLiteSdkViewManager.sharedInstance();
        // Clears the reference only if it still points to this activity, so a newer activity that
        // registered after this one stays registered.
        if (manager.webViewActivity == this) {
            manager.webViewActivity = null;
        }
        super.onDestroy();
    }
}
