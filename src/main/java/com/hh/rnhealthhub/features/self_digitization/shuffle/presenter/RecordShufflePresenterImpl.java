/*
 * Presenter for the shuffle screen that keeps image entries in a database album named "temp"
 * through RoomDatabaseManager and reports results back to the view. Saving an entry creates that
 * album on first use and then asks the view to open the editor for the new image. Deleting an
 * entry removes it and reloads the list, so the view redraws from the database. Reorders are
 * written straight to the database; the remaining calls forward to the view or to
 * DigitizationUtils.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.DigitizationCommon;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.shuffle.view.IRecordShuffleView;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;

import java.util.LinkedList;

public class RecordShufflePresenterImpl implements IRecordShufflePresenter {

    private IRecordShuffleView view;

    public RecordShufflePresenterImpl(IRecordShuffleView view) {
        this.view = view;
    }

    @Override
    public void deleteUri(Uri uri) {
        // Logs an analytics event, removes the entry from the database and its file, then reloads
        // the list so the view shows what is left.
        AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_IMAGE_DELETED, null, 0L);

        DigitizationUtils.deleteUriFromDBAndFile(uri);
        this.loadUris();
    }

    @Override
    public void createEncryptedBitmap(Bitmap bitmap, String outputFile) {
        EncryptionHandler.encryptBitmap(bitmap, outputFile, ImageDbEncryptionAlgo.getInstance());
    }

    @Override
    public void saveFileUriInDB(Uri uri) {

        // The "temp" album holds the pending images; it is created on the first save and looked up
        // again so that its key exists for the insert.
        DigitizationAlbumBo tempAlbumBo = RoomDatabaseManager.getInstance().getAlbumByName("temp");
        if(tempAlbumBo == null){
            RoomDatabaseManager.getInstance().saveAlbum("temp",System.currentTimeMillis());
        }
        tempAlbumBo = RoomDatabaseManager.getInstance().getAlbumByName("temp");
        RoomDatabaseManager.getInstance().insertFileUri(uri, tempAlbumBo.getAlbumKey());
        // Once the URI is stored, the view opens the editor for that image.
        view.openImageEditingView(uri);
    }

    @Override
    public LinkedList<DigitizationFilesBo> getAllImageUris() {
        // When the album does not exist yet, the view is told nothing is present and null is
        // returned, so callers must handle null.
        DigitizationAlbumBo tempAlbumBo = RoomDatabaseManager.getInstance().getAlbumByName("temp");
        if(tempAlbumBo == null){
            this.view.onNoUrisPresent();
            return null;
        }
        return RoomDatabaseManager.getInstance().getFilesForAlbum(tempAlbumBo.getAlbumKey());
    }

    @Override
    public void loadUris() {
        DigitizationAlbumBo tempAlbumBo = RoomDatabaseManager.getInstance().getAlbumByName("temp");
        if(tempAlbumBo == null){
            this.view.onNoUrisPresent();
            return;
        }
        LinkedList<DigitizationFilesBo> uriBos = RoomDatabaseManager.getInstance().getFilesForAlbum(tempAlbumBo.getAlbumKey());
        // A null list from the database also shows the empty state instead of a list.
        if(view != null) {
            if(uriBos == null) view.onNoUrisPresent();
            else this.view.onURISLoaded(uriBos);
        }
    }

    @Override
    public String getNewFileUri() {
        return DigitizationUtils.createNewImageFile();
    }

    @Override
    public Context getContext() {
        return this.view.getClassContext();
    }

    @Override
    public void updatePositions(LinkedList<DigitizationFilesBo> updatedList) {
        // Both update forms write positions straight to the database and do not reload the view.
        RoomDatabaseManager.getInstance().updatePositions(updatedList);
    }

    @Override
    public void updatePositions(DigitizationFilesBo... bos) {
        RoomDatabaseManager.getInstance().updatePositions(bos);
    }

    @Override
    public Activity getActivity() {
        return this.view.getActivity();
    }

    @Override
    public void onPdfUploadProcessStarted(boolean uploadProcessStarted) {
        // The flag is ignored; starting the upload finishes the hosting activity.
        getActivity().finish();
    }

    @Override
    public boolean isThresholdReached(int totalNoOfImages) {
        // True only when the count equals MAX_IMAGE_COUNT exactly; any count above it gives false.
        return totalNoOfImages == DigitizationCommon.MAX_IMAGE_COUNT;
    }

    @Override
    public void showFullScreenLoading() {
        this.view.showFullScreenLoading();
    }

    @Override
    public void hideFullScreenLoading() {
        this.view.hideFullScreenLoading();
    }

    @Override
    public Uri getUriFromFilePathForExternalAppUsage(Context context, String fileUri) {
        return DigitizationUtils.getUriFromFilePathForExternalAppUsage(context, fileUri);
    }
}
