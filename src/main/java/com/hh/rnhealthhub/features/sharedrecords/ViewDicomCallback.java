/*
 * Callback with a single request to view DICOM content.
 */
package com.hh.rnhealthhub.features.sharedrecords;

public interface ViewDicomCallback {
    public void viewDicom();
}
