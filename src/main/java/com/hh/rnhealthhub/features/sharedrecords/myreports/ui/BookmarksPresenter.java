/*
 * The presenter side of the bookmarks screen: binds a view, then loads records.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import java.util.List;

public interface BookmarksPresenter {

    void attachView(BookmarksView view);

    void getSubFolderData(int folderId, int parentFolderId, List<Integer> docuTypeIds);
}
