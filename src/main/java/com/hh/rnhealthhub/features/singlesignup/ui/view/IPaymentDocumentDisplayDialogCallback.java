/*
 * Callback with one method for each of the payment dialog's two record actions.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

public interface IPaymentDocumentDisplayDialogCallback {
    void onUploadRecordClicked();

    void onCaptureRecordClicked();
}
