/*
 * Runs one POST on its own thread and hands the parsed JSON to a listener, on the UI thread of
 * Common.liveActivity when one is set. execute stores the request and starts the thread. run posts
 * through HttpUtils.readHttpUrl and parses the body, then onPostExecute passes control to
 * deliverResult.
 */
package com.hh.rnhealthhub.utils.http;

import android.app.Activity;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;

import org.json.JSONObject;

@Deprecated
public class JsonHttpGet extends Thread {
    private JSONObject response;
    private HttpResponseListener listener;
    private Exception error;
    private HttpPostEntity postEntity;
    private String responseText = "";

    public JsonHttpGet(HttpResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Checks in order: a caught exception is reported as a connectivity error, then a status field
     * equal to the error constant, and otherwise success.
     */
    private void deliverResult() {
        if (listener == null) return;

        if (error != null) {
            listener.exceptionOccurred(StringConstants.CONNECTIVITY_ERROR, error);
        } else if (HttpUtils.isErrorResponse(response)) {
            listener.error(HttpUtils.getMessage(response), response);
        } else {
            listener.responseReceived(response);
        }
    }

    /**
     * Works once per instance, since Thread.start throws IllegalThreadStateException on a second
     * call.
     */
    public void execute(HttpPostEntity postEntity) {
        this.postEntity = postEntity;
        start();
    }


    public Exception getError() {
        return error;
    }

    /**
     * The Long argument is not read; the values 0 and 1 only mark failure and success at the call
     * sites.
     */
    protected void onPostExecute(Long param) {
        Activity activity = Common.liveActivity;
        if (activity != null)
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    deliverResult();
                }
            });
        else deliverResult();
    }

    public void run() {
        try {
            error = null;
            response = null;
            responseText = "";
            Debug.print("Posting url to " + postEntity.getUrl());
            responseText = HttpUtils.readHttpUrl(postEntity.getUrl(), postEntity.getParams());
            Debug.print(responseText);
            response = new JSONObject(responseText);
        } catch (Exception e) {
            error = e;
            onPostExecute(0L);
            return;
        }
        onPostExecute(1L);
    }
}
