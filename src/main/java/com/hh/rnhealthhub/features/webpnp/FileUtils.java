/*
 * Static helpers for picking files or photos through Android intents and turning the outcome into
 * Uri values. One helper wraps an intent in a chooser, another builds a multi-select GET_CONTENT
 * intent for any openable type, and one creates a temp JPEG in the public Pictures folder. The
 * rest convert a stored camera path or a result Intent into one Uri or an array, returning null
 * when nothing was picked.
 */
package com.hh.rnhealthhub.features.webpnp;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    public static final String FILE_CHOOSER = "File Chooser";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyyMMdd_HHmmss";

    public static File createImageFile() throws IOException {
        // Create an image file name
        String stamp = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS, Locale.ENGLISH).format(new Date());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a random part between the prefix and .jpg, so two files made in the
        // same second still get distinct names. It throws IOException if the folder cannot be
        // written.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", storageDir);
    }

    @NonNull
    public static Intent getChooserIntent(Intent intent) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, FILE_CHOOSER);
        return chooser;
    }

    @NonNull
    public static Intent getContentSelectionIntent() {
        Intent selectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        selectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        selectionIntent.setType("*/*");
        return selectionIntent;
    }

    public static Uri getUriResultFromCameraPath(String mCameraPhotoPath) {
        Uri cameraPhoto = null;
        if (mCameraPhotoPath != null) {
            cameraPhoto = Uri.parse(mCameraPhotoPath);
        }
        return cameraPhoto;
    }

    public static Uri getUriResultFromFilePath(Intent data) {
        Uri result = null;
        String dataString = data.getDataString();
        if (dataString != null) {
            result = Uri.parse(dataString);
        }
        return result;
    }

    public static Uri[] getUriResultsFromCameraPath(String mCameraPhotoPath) {
        Uri[] results = null;
        if (mCameraPhotoPath != null) {
            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
        }
        return results;
    }

    public static Uri[] getUriResultsFromFilePath(Intent data) {
        Uri[] results = null;
        ClipData clipData = data.getClipData();
        if (clipData != null) { // checking if multiple files were selected
            // The array is sized to the item count, so an item or Uri that is null leaves a null
            // slot. A ClipData with no items gives an empty array, not null.
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                if (item != null) {
                    Uri uri = item.getUri();
                    if (uri != null) {
                        results[i] = uri;
                    }
                }
            }
        } else {
            // There is no ClipData for a single selection, so the data Uri string is used instead;
            // if that is also absent, the method returns null.
            String dataString = data.getDataString();
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        return results;
    }
}
