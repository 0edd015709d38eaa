/*
 * Callback for the two choices of a dialog: capture or upload.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

public interface IMedicalDocumentDisplayDialogCallback {
    void onCaptureRecordClicked();

    void onUploadRecordClicked();
}
