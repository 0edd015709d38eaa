/*
 * Runs one HTTP POST on a background thread and hands the outcome to an HttpResponseListener.
 * execute stores the request entity and starts the thread. run resets the result fields, posts,
 * parses the body and then calls deliverResult through onPostExecute on that same worker thread,
 * so listener callbacks do not arrive on the UI thread. Bodies from URLs containing
 * "/broadcasts/open/" are kept as plain strings, and every other body is parsed as JSON and
 * checked for an error reply.
 */
package com.hh.rnhealthhub.utils.http;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

import org.json.JSONObject;

/**
 * Makes an http post call on its own thread and reports the result to a listener.
 */
@Deprecated
public class JsonHttpPost extends Thread {

	/**
	 * Set by execute before the thread starts; run and deliverResult read its URL and params from
	 * it.
	 */
	private HttpPostEntity entity;

	private Exception error;
	private Object response;
	private String responseBody = "";

	private HttpResponseListener listener;

	public JsonHttpPost(HttpResponseListener listener) {
		this.listener = listener;
	}

	private void deliverResult() {
		// deliver http error; broadcast responses are plain strings, not JSON
		if (error == null && !entity.getUrl().contains("/broadcasts/open/") && HttpUtils.isErrorResponse((JSONObject) response)) {
			String errorMsg = HttpUtils.getMessage((JSONObject) response);
			if (StringUtils.isNotEmpty(errorMsg)) {
				// A version-rejection message fires the app-wide force-update broadcast and is
				// reported as an error here, returning early so the listener is not called a
				// second time below.
				if (errorMsg.startsWith("Version Not Supported")) {
					Tools.sendBroadcastForForceUpdate(HealthHubApplication.getContext(), errorMsg);
					listener.error(HttpUtils.getMessage((JSONObject) response), response);
					return;
				}
			}
		}
		if (listener == null) {
			return;
		}
		if (error != null) {
			listener.exceptionOccurred(StringConstants.CONNECTIVITY_ERROR, error);
		} else {
			if(!entity.getUrl().contains("/broadcasts/open/") && HttpUtils.isErrorResponse((JSONObject) response)){
				listener.error(HttpUtils.getMessage((JSONObject) response), response);
			}else{
				// Response of the broadcast open call is a string
				listener.responseReceived(entity.getUrl().contains("/broadcasts/open/") ?  (String) response :response);
			}
		}

	}

	public void execute(HttpPostEntity entity) {
		this.entity = entity;
		this.start();
	}

	public Exception getError() {
		return error;
	}

	protected void onPostExecute(Long result) {
		deliverResult();
	}

	@Override
	public void run() {
		try {
			error = null;
			response = null;
			responseBody = "";

			Debug.print("Posting url to " + entity.getUrl() + " "
					+ entity.getParams());
			responseBody = HttpUtils.postHttpUrl(entity.getUrl(), entity.getParams());
			Debug.print(responseBody);
			// A body that is not valid JSON throws here and is reported through exceptionOccurred,
			// not error.
			response = entity.getUrl().contains("/broadcasts/open/") ?  new String(responseBody) :new JSONObject(responseBody);
		} catch (Exception e) {
			error = e;
			Debug.printException(e);
			onPostExecute(0L);
			return;
		}
		onPostExecute(1L);
	}
}
