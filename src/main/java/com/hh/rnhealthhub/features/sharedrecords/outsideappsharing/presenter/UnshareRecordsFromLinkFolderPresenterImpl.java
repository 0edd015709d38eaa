/*
 * Unshares records from a link folder through the interactor, then mirrors the change in the local
 * Room database and updates the view. The call shows loading and passes a new anonymous callback
 * that captures the records, folder id and context. On success, it deletes the matching local
 * folder entries before switching to the UI thread to show a localized confirmation. The error and
 * exception paths only log, hide loading and show the error text.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.presenter;

import android.app.Activity;
import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.UnshareRecordsFromLinkFolderInteractor;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.UnshareRecordsFromLinkFolderInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view.UnshareRecordsFromLinkFolderView;

import java.util.List;

import org.json.JSONObject;

public class UnshareRecordsFromLinkFolderPresenterImpl implements UnshareRecordsFromLinkFolderPresenter {
    private UnshareRecordsFromLinkFolderView view;
    private UnshareRecordsFromLinkFolderInteractor interactor;

    public UnshareRecordsFromLinkFolderPresenterImpl(UnshareRecordsFromLinkFolderView view) {
        this.view = view;
        initInteractor();
    }

    private void initInteractor() {
        interactor = new UnshareRecordsFromLinkFolderInteractorImpl();
    }

    @Override
    public void unshareRecordsFromLinkFolder(final Context context, final List<RecordBo> records, final int linkFolderId) {
        view.showLoading();
        // A new callback is built for each call, so each result acts on its own records list and
        // linkFolderId.
        interactor.unshareRecordsFromLinkFolder(context, records, linkFolderId, new UnshareRecordsFromLinkFolderInteractor.UnshareRecordsFromLinkFolderCallback() {
            @Override
            public void onUnshareRecordsFromLinkFolder(JSONObject jsonObject) {
                // Only records whose ownImage() is true lose their local folder entry; the rest
                // stay in the database. For example, with three records of which one reports
                // ownImage() true, this makes one deleteRecordFromFolder call, keyed by that
                // record's reference id. The deletions run before the hop to the UI thread.
                for (RecordBo recordBo : records) {
                    if (recordBo.ownImage()) {
                        // Gets the database instance from the application context rather than from
                        // the context passed in.
                        RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).deleteRecordFromFolder(linkFolderId, recordBo.getReferenceId());
                    }
                }
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The string is resolved on the UI thread from the caller's context, so
                        // that context must still be usable when the result arrives.
                        String msg = context.getResources().getString(R.string.record_unshared);
                        view.updateViewAfterUnshareRecordsFromLinkFolder(msg);
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onUnshareRecordsFromLinkFolderError(String errorMsg) {
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Debug.print("onUnshareRecordsFromLinkFolderError Error: " + errorMsg);
                        view.hideLoading();
                        view.showErrorMessage(errorMsg);
                    }
                });
            }

            @Override
            public void onUnshareRecordsFromLinkFolderException(String errorMsg, Exception e) {
                ((Activity)view).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The exception is only logged; the user sees errorMsg.
                        Debug.print("onUnshareRecordsFromLinkFolderException Exception: " + e.getMessage());
                        view.hideLoading();
                        view.showErrorMessage(errorMsg);
                    }
                });
            }
        });
    }
}
