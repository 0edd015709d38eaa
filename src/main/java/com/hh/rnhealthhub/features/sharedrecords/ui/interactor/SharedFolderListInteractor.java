/*
 * Declares a request for shared link folders whose outcome is reported through callback methods
 * for success, an error message, or an exception with its message.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.interactor;

import android.content.Context;

public interface SharedFolderListInteractor {

    void getSharedLinkFoldersFromServer(Context context, SharedLinkFoldersCallback callback);

    interface SharedLinkFoldersCallback {

        void onGetSharedLinkFoldersSuccess();

        void onGetSharedLinkFoldersError(String error);

        void onGetSharedLinkFoldersException(String error, Exception e);
    }
}
