/*
 * Single callback that receives a progress value as an int percentage.
 */
package com.hh.rnhealthhub.newActivity.listener;

public interface IStateChangeListener {
	void onProgress(int percentage);
}
