/*
 * Callback pair: a chosen date given as a String, or a cancellation.
 */
package com.hh.rnhealthhub.newActivity.listener;

public interface CustomDateChangeListener {
	void onDateSet(String dateString);
	void onCancel();
}
