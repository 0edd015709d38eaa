/*
 * Loads the shared-with-me and shared-by-me folder lists from the local Room database and pushes
 * them to a SharedFolderListView. The shared-with-me list is read on a new background thread. The
 * shared-by-me list is first refreshed through the interactor, and its local copy is reloaded
 * whether that call succeeds, fails or throws. Both paths build a mixed list of date header
 * strings and FolderModel items in loadFolders, then post it to the UI thread through the Activity
 * passed in. Two loading flags let whichever list finishes last hide the shared full-screen
 * loader.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.model.FolderModel;
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.SharedFolderListInteractor;
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.SharedFolderListInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.ui.view.SharedFolderListView;
import com.hh.rnhealthhub.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class SharedFolderListPresenterImpl implements SharedFolderListPresenter {

    private SharedFolderListView view;
    private SharedFolderListInteractor interactor;

    /**
     * Each flag is set when its load starts and cleared once its list has been shown. The other
     * list's update method reads it to decide whether the full-screen loader may be hidden.
     */
    private boolean sharedByMeLoading = false;
    private boolean sharedWithMeLoading = false;

    /**
     * The interactor is created here, so it already exists when getUpdatedSharedByMeData uses it.
     */
    public SharedFolderListPresenterImpl(SharedFolderListView view) {
        this.view = view;
        createInteractor();
    }

    private SharedFolderListInteractor createInteractor() {
        interactor = new SharedFolderListInteractorImpl();
        return interactor;
    }

    /**
     * Builds the display list from received folders when isReceivedFolderType is true, otherwise
     * from the user's own shared folders. Folders that isFolderEmpty reports as empty are skipped
     * entirely and add no header.
     */
    private List<Object> loadFolders(boolean isReceivedFolderType) {
        RoomDatabaseManager rdm = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        List<FolderBo> folderList = null;
        if (isReceivedFolderType) {
            folderList = rdm.listReceivedFolders();
        }
        else {
            folderList = rdm.listMySharedFolders();
        }
        List<Object> arrayList = new ArrayList<>();
        String lastHeaderDate = "";

        for (FolderBo folderBo : folderList) {
            if (!RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).isFolderEmpty(folderBo)) {
                String date = DateFormatUtils.getWellFormattedDisplayDateMonthTime(RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getLastActivityDate(folderBo.getReferenceId()));
                // A header is added only when the formatted last-activity date differs from the
                // previous one, so consecutive folders with the same date share one header. For
                // example, folders f1, f2, f3 with dates A, A, B give A, f1, f2, B, f3.
                if (!lastHeaderDate.equals(date)) {
                    arrayList.add(date);
                    lastHeaderDate = date;
                }

                FolderModel model = new FolderModel();
                // The same flag is passed on, so FolderModel knows which folder type it is
                // processing.
                model.processModel(folderBo, isReceivedFolderType);
                arrayList.add(model);
            }
        }
        return arrayList;
    }

    private void updateSharedByMeList(List<Object> sharedByMeList) {
        // A null or empty list shows the empty screen in place of the list.
        if (sharedByMeList != null && !sharedByMeList.isEmpty()) {
            view.hideSharedByMeEmptyScreen();
            view.notifySharedByMeListView(sharedByMeList);
        }
        else {
            view.showSharedByMeEmptyScreen();
        }
        // The loader is hidden only if the other list is not still loading. For example, if both
        // loads start and this one ends first, the loader stays until updateSharedWithMeList runs.
        // This method's own flag is cleared after the check, so its value does not affect the
        // decision.
        if(!sharedWithMeLoading) {
            view.hideFullScreenLoading();
        }
        sharedByMeLoading = false;
    }

    /**
     * Same steps as updateSharedByMeList, with the roles of the two loading flags swapped.
     */
    private void updateSharedWithMeList(List<Object> sharedWithMeList) {
        if (sharedWithMeList != null && !sharedWithMeList.isEmpty()) {
            view.hideSharedWithMeEmptyScreen();
            view.notifySharedWithMeListView(sharedWithMeList);
        }
        else {
            view.showSharedWithMeEmptyScreen();
        }
        if(!sharedByMeLoading) {
            view.hideFullScreenLoading();
        }
        sharedWithMeLoading = false;
    }


    @Override
    public void getSharedWithMeData(Context context) {
        // Set before the thread starts, so a shared-by-me update that finishes earlier sees this
        // load as pending and leaves the loader visible.
        sharedWithMeLoading = true;
        // The database read runs off the UI thread. The context must be an Activity, because it is
        // cast to post the result back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Object> sharedWithMeFolderList = loadFolders(true /* isReceivedFolderType */);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSharedWithMeList(sharedWithMeFolderList);
                    }
                });
            }
        }).start();
    }

    @Override
    public void getUpdatedSharedByMeData(Context context) {
        // Set before the server request, so a shared-with-me update that finishes first keeps the
        // full-screen loader visible.
        sharedByMeLoading = true;
        interactor.getSharedLinkFoldersFromServer(context, new SharedFolderListInteractor.SharedLinkFoldersCallback() {
            @Override
            public void onGetSharedLinkFoldersSuccess() {
                // Reads the refreshed local folders on whatever thread delivers the callback, then
                // posts them to the UI thread.
                List<Object> sharedByMeFolderList = loadFolders(false /* isReceivedFolderType */);
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateSharedByMeList(sharedByMeFolderList);
                        }
                    });
                }
            }

            @Override
            public void onGetSharedLinkFoldersError(String message) {
                // On a failure the locally stored folders are still loaded and shown after the
                // error message. The screen keeps its last known data, and updateSharedByMeList
                // still clears the loading flag and may hide the loader.
                if (context != null) {
                    List<Object> sharedByMeFolderList = loadFolders(false /* isReceivedFolderType */);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.showErrorMessage(message);
                            updateSharedByMeList(sharedByMeFolderList);
                        }
                    });
                }
            }

            @Override
            public void onGetSharedLinkFoldersException(String message, Exception exception) {
                // Handled the same way as an error response: show the message, then display the
                // local folders.
                if (context != null) {
                    List<Object> sharedByMeFolderList = loadFolders(false /* isReceivedFolderType */);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.showErrorMessage(message);
                            updateSharedByMeList(sharedByMeFolderList);
                        }
                    });
                }
            }
        });
    }
}
