/*
 * Screen contract the presenter drives: a full-screen loader and error messages, plus, for each of
 * the two folder lists, a notify call taking the header-and-folder list and show/hide calls for
 * its empty screen.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.view;

import java.util.List;

public interface SharedFolderListView {
    void showFullScreenLoading();
    void hideFullScreenLoading();

    void showErrorMessage(String message);
    void showNetworkError(String message);

    void notifySharedWithMeListView(List<Object> sharedWithMeList);
    void notifySharedByMeListView(List<Object> sharedByMeList);

    void showSharedWithMeEmptyScreen();
    void hideSharedWithMeEmptyScreen();

    void showSharedByMeEmptyScreen();
    void hideSharedByMeEmptyScreen();
}
