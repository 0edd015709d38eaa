/*
 * Contract between the page-shuffling screen and its presenter: storing, deleting and loading
 * image entries, saving reordered positions, and passing context, activity and loading-indicator
 * calls to the view.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.util.LinkedList;

public interface IRecordShufflePresenter {
    void deleteUri(Uri uri);
    void createEncryptedBitmap(Bitmap bitmap, String outputPath);
    void saveFileUriInDB(Uri uri);
    LinkedList<DigitizationFilesBo> getAllImageUris();
    void loadUris();
    String getNewFileUri();
    Context getContext();
    void updatePositions(LinkedList<DigitizationFilesBo> updatedList);
    void updatePositions(DigitizationFilesBo... bos);
    Activity getActivity();
    void onPdfUploadProcessStarted(boolean uploadProcessStarted);
    /**
     * Reports whether the given image count has hit the allowed maximum, so the screen can stop
     * adding images.
     */
    boolean isThresholdReached(int totalNoOfImages);
    void showFullScreenLoading();
    void hideFullScreenLoading();
    Uri getUriFromFilePathForExternalAppUsage(Context context, String fileUri);
}
