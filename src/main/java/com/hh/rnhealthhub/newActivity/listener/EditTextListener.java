/*
 * Callback that receives a flag, after text is edited, telling whether to proceed.
 */
package com.hh.rnhealthhub.newActivity.listener;

public interface EditTextListener {

	void textEdited(boolean canProceed);
}
