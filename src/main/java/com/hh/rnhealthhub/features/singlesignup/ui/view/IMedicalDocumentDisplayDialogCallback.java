/*
 * Callback with one method for each of the dialog's two record actions.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

public interface IMedicalDocumentDisplayDialogCallback {
    void onUploadRecordClicked();

    void onCaptureRecordClicked();
}
