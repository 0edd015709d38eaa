/*
 * Callbacks for the folder dialog's save and cancel buttons.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

public interface FolderDialogListener {

    void onPositiveClick(String folderName);

    void onNegativeCLick();
}
