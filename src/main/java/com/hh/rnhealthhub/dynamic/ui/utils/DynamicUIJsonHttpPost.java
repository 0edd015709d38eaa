/*
 * Runs one dynamic-UI POST on its own thread and hands the parsed JSON object, or the failure, to
 * a listener. execute stores the request and starts the thread. run calls
 * DynamicUIHttpUtils.postHttpRequest, parses the body and calls onPostExecute, which notifies the
 * listener on this worker thread rather than the UI thread.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONObject;

public class DynamicUIJsonHttpPost extends Thread {
    private DynamicUiHttpPostEntity entity;
    private Exception error;
    private HttpResponseListener listener;
    private Object result;
    private String responseText = "";

    public DynamicUIJsonHttpPost(HttpResponseListener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        if (listener == null) return;
        if (error != null) {
            // Every failure gets the same connectivity message, whatever its cause; the exception
            // itself is passed along.
            listener.exceptionOccurred(StringConstants.CONNECTIVITY_ERROR, error);
        } else {
            listener.responseReceived(result);
        }
    }

    public void execute(DynamicUiHttpPostEntity entity) {
        this.entity = entity;
        // A Thread can be started only once, so each instance serves a single request.
        this.start();
    }

    public Exception getError() {
        return error;
    }

    protected void onPostExecute(Long result) {
        notifyListener();
    }


    @Override
    public void run() {
        // Once this is true, a later exception, such as one thrown from the listener's success
        // callback, is logged but not reported again as an error.
        boolean notified = false;
        try {
            error = null;
            result = null;
            responseText = "";
            Debug.print("Posting url to " + entity.getUrl() + " " + entity.getParams());
            responseText = DynamicUIHttpUtils.postHttpRequest(entity.getUrl(), entity.getParams());
            Debug.print(responseText);
            result = new JSONObject(responseText);

            notified = true;
            onPostExecute(1L);
        } catch (Exception e) {
            Debug.printException(e);
            if (notified) return;
            this.error = e;

            onPostExecute(0L);
        }
    }
}
