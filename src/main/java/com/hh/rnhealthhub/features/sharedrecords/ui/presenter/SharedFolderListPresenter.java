/*
 * Contract for loading the two shared-folder lists (shared with me and shared by me), each call
 * given a Context.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.presenter;

import android.content.Context;

public interface SharedFolderListPresenter {
    public void getSharedWithMeData(Context context);
    public void getUpdatedSharedByMeData(Context context);
}
