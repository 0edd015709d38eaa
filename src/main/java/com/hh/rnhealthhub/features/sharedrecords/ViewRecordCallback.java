/*
 * Callback for overlay clicks that open a record as DICOM or as video.
 */
package com.hh.rnhealthhub.features.sharedrecords;

public interface ViewRecordCallback {
    public void viewDicom();

    public void viewVideo();
}
