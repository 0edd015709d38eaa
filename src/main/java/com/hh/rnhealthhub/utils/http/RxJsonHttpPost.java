/*
 * Performs blocking HTTP POSTs on the caller's thread and returns the parsed JSON body only when
 * it is not an error reply. makeApiCall sends the entity's params as a plain post, and
 * uploadDocApiCall sends them along with a multipart body. Both parse the text and pass it through
 * checkResponse. Any exception raised along the way, including the ResponseException from
 * checkResponse, is caught and rethrown as an InternetException with the generic connectivity
 * message. @SneakyThrows lets that checked exception leave without a throws clause.
 */
package com.hh.rnhealthhub.utils.http;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Makes blocking post calls and returns the checked JSON response.
 */

public class RxJsonHttpPost {
	private HttpPostEntity entity;

	public RxJsonHttpPost(HttpPostEntity entity) {
		this.entity = entity;
	}

	/**
	 * Returns the response unchanged unless HttpUtils marks it as an error. In that case it raises
	 * ResponseException with the server message, first firing the force-update broadcast when the
	 * message starts with "Version Not Supported".
	 */
	private JSONObject checkResponse(JSONObject response) throws ResponseException {
		// deliver http error
		if (HttpUtils.isErrorResponse(response)) {
			String errorMsg = HttpUtils.getMessage(response);
			if (StringUtils.isNotEmpty(errorMsg)) {
				if (errorMsg.startsWith("Version Not Supported")) {
					Tools.sendBroadcastForForceUpdate(HealthHubApplication.getContext(), errorMsg);
				}
			}
			throw new ResponseException(errorMsg, response);
		} else {
			return response;
		}
	}

	@SneakyThrows
	public JSONObject makeApiCall() {
		try {
			Debug.print("Posting url to " + entity.getUrl() + " "
					+ entity.getParams());
			String responseBody = HttpUtils.postHttpUrl(entity.getUrl(), entity.getParams());
			Debug.print(responseBody);
			JSONObject response = new JSONObject(responseBody);
			return checkResponse(response);

		} catch (Exception e) {
			Debug.printException(e);
			throw new InternetException(StringConstants.CONNECTIVITY_ERROR);
		}
	}

	@SneakyThrows
	public JSONObject uploadDocApiCall(MultipartEntity multipartEntity) {
		try {
			Debug.print("Posting url to " + entity.getUrl() + " "
					+ entity.getParams());
			HttpResponse response = HttpUtils.postHttpRequest(entity.getUrl(), entity.getParams(), multipartEntity);
			String responseBody = EntityUtils.toString(response.getEntity());

			Debug.print(responseBody);
			JSONObject jsonResponse = new JSONObject(responseBody);
			return checkResponse(jsonResponse);

		} catch (Exception e) {
			Debug.printException(e);
			throw new InternetException(StringConstants.CONNECTIVITY_ERROR);
		}
	}
}
