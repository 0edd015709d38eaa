/*
 * Receives the option a user picks in the record options sheet, each tagged with the appointment
 * id.
 */
package com.hh.rnhealthhub.features.self_digitization.record_display.callback;

public interface IRecordDisplayDialogCallback {
    void onCaptureRecordClicked(int appointmentId);
    void onUploadPDFClicked(int appointmentId);
    void onUploadRecordClicked(int appointmentId);
}
