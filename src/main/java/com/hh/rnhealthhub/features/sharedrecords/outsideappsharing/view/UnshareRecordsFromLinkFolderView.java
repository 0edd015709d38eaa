/*
 * Callbacks a screen implements to show loading, errors and the result string of unsharing records
 * from a link folder.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

public interface UnshareRecordsFromLinkFolderView {
    void showErrorMessage(String message);

    void showLoading();

    void hideLoading();

    void updateViewAfterUnshareRecordsFromLinkFolder( String res );

}
