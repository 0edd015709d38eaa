/*
 * Listener contract for reporting a saved JSON result or a failure message.
 */
package com.hh.rnhealthhub.data.listeners;

import org.json.JSONObject;

public interface OnlineUpdateListener {
	public void resultSaved(JSONObject response);
	public void processFailed(String error);
}
