/*
 * Takes messages that a web page's JavaScript posts through postMessage, decodes each from Base64
 * JSON into a flat key-value map, and hands it to the registered token-refresh listener. The
 * listener must be set before messages arrive; otherwise the call fails and the exception is only
 * logged.
 */
package com.hh.rnhealthhub.newActivity.utils;

import android.content.Context;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WeCareJSBridgeInterface {
	private Context context;
	private WeCareSessionTokenRefreshListener listener;

	public WeCareJSBridgeInterface(Context context){
		this.context = context;
	}
	private HashMap<String, String> parsePayload(String payload) throws JSONException {
		// Malformed Base64 or JSON throws here and is caught in postMessage. The bytes become text
		// in the platform default charset.
		byte[] data = Base64.decode(payload.getBytes(), Base64.DEFAULT);
		String decodedString = new String(data);
		HashMap<String, String> stringHashMap = new HashMap<String, String>();

		JSONObject jsonObject = new JSONObject(decodedString);

		Iterator<String> iterator = jsonObject.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			// Values of any JSON type are kept in their string form.
			String value = jsonObject.getString(key);
			stringHashMap.put(key, value);
		}

		// Only the keys are logged; the values carry session tokens
		Debug.print("Message - Payload : "+stringHashMap.keySet());
		return stringHashMap;
	}

	@JavascriptInterface
	public void postMessage(String message){
		// Null or empty messages are ignored without reaching the listener.
		if(StringUtils.isNotEmpty(message)) {
			try {
				HashMap<String, String> payloadMap = parsePayload(message);
				listener.sessionTokenRefresh(payloadMap);
			} catch(Exception exception){
				Debug.printException(exception);
			}
		}
	}

	public void setWeCareSessionTokenRefreshListener(WeCareSessionTokenRefreshListener listener){
		this.listener = listener;
	}
	public interface WeCareSessionTokenRefreshListener {
		void sessionTokenRefresh(HashMap<String, String> payloadMap);
	}
}
