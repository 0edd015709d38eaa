/*
 * Callback interface for a dialog's OK, Yes, No and outside events.
 */
package com.hh.rnhealthhub.newActivity.listener;

public interface AlertDialogClickListener {

	void alertDialogOkClicked();

	void alertDialogOutsideCalled();

	void alertDialogYesClicked();

	void alertDialogNoClicked();
}
