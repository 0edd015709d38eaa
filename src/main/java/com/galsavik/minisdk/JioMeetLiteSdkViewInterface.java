package com.galsavik.minisdk;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Hooks for WebView events and JavaScript callbacks. JioMeetLiteSdkViewActivity implements them,
 * mostly as no-ops.
 */
public interface JioMeetLiteSdkViewInterface {



    /**
    To Handle WebView Loading Started
    This Method gets called when WebView starts loading a page.
     * @param view The WebView that is initiating the callback.
     * @param url The url of the page.
     * @param favicon The favicon of the page.
     */
    void webViewOnPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * To Handle WebView Loading Finished
     * This Method gets called when WebView gets finished.
     * @param view The WebView that is initiating the callback.
     * @param url The url of the page.

     */
    void webViewOnPageFinished(WebView view, String url);




    /**
     *    Give the host application a chance to take control when a URL
     *   is about to be loaded in the current WebView.
     * @param view The WebView that is initiating the callback.
     * @param url The url to be loaded.
     * @return true if the host application wants to
     * leave the current WebView and handle the url itself, otherwise false.
     * */
    boolean webViewshouldOverrideUrlLoading(WebView view, String url);



    /**
     * Notify the host application of a resource request and allow it to
     * return the resource content.
     * @param view The WebView that is initiating the callback.
     * @param request  The request to be loaded.
     * @return WebResourceResponse A web resource response that has return content or null
     * */

    WebResourceResponse webViewShouldInterceptRequest(WebView view, WebResourceRequest request);


    /**
     * Notify the host application to intercept any request(e.g images, js and css files) that  be loaded from the network.
     * @param view The WebView that is initiating the callback.
     * @param url The url to be loaded.
     * @return WebResourceResponse A web resource response that has return content or null
     * */
    WebResourceResponse webViewShouldInterceptRequest(WebView view, String url);

    /**
     * This method gets called when webview got error.
     * @param view The WebView that is initiating the callback.
     * @param errorCode The error code corresponding code any webview received error.
     * @param description webview description for received error
     * @param failingUrl The url of failing webview.
     * */
    void webViewOnReceivedError(WebView view, int errorCode, String description, String failingUrl);
    /**
     * This notifies the client, when any received HTTP error from the server.
     * This callback is called, when server returns an HTTP response with a error status code.
     * @param view The WebView that is initiating the callback.
     * @param request  The request for which error occurred
     * @param errorResponse  resource error response
     * */

    void webViewOnReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);


    /**
     * Callback from javascript of webview
     * 
     * @param action Type of callback 
     * @param eventData Data of callback
     */
    void handleWebViewCallback(String action, JSONObject eventData);

    /**
     * Close WebView Method
     * Developers need to implement this method to close WebView.
     */
    void closeWebView();

    void onTokenExpired();

}
