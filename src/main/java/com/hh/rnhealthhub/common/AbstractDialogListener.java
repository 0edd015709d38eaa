/*
 * Gives every AlertDialogClickListener callback an empty body, so a subclass overrides only the
 * clicks it handles and ignores the rest.
 */
package com.hh.rnhealthhub.common;

import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;

public abstract class AbstractDialogListener implements AlertDialogClickListener {
    @Override
    public void alertDialogYesClicked() {

    }

    @Override
    public void alertDialogNoClicked() {

    }

    @Override
    public void alertDialogOkClicked() {

    }

    @Override
    public void alertDialogOutsideCalled() {

    }
}
