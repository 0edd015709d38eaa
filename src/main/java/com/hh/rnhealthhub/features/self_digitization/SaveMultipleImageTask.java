/*
 * Saves a batch of image files on a background thread, registers them in a "temp" album in the
 * database, then reports the outcome to a callback. onPreExecute signals the start, and
 * doInBackground picks a path by saveType. Gallery images are downscaled and recompressed into new
 * files; other sources are rotated in place and registered at their existing paths. onPostExecute
 * calls onSavingFinished when the chosen path returns true and onError otherwise. A null callback
 * skips all three notifications.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SaveMultipleImageTask
        extends AsyncTask<Void, Void, Boolean> {

    /**
     * Passed back to the callback so the caller can match the result to its request.
     */
    private int               requestId     = -1;
    private List<String>      filePaths;
    private int               saveType      = DigitizationCommon.FROM_GALLERY;
    /**
     * Set only by the gallery path, and only when it succeeds; the rotate path leaves it at 0.
     */
    private int               corruptedCount;

    private IImageProcessCallback callback;

    @Override
    protected Boolean doInBackground(Void... params) {
        // A null list fails the task, which leads to onError.
        if ( this.filePaths == null ) {
            return false;
        }

        if ( saveType != DigitizationCommon.FROM_GALLERY ) {
            return saveRotatedImages(
                    this.filePaths
            );
        } else {
            return saveAndCompressImages(
                    this.filePaths
            );
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if ( success ) {
            notifyFinished();
        } else {
            if ( callback != null ) {
                callback.onError();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        notifyStarted();
    }

    /**
     * Example: an 8000×6000 source with a 2000×2000 target halves to 4000×3000. The loop doubles
     * the size to 2 and stops, because 2000 is not greater than 2000, so the image decodes at
     * about 4000×3000. A 4000×3000 source stays at 1.
     */
    private int calculateInSampleSize(
            BitmapFactory.Options options,
            int reqWidth,
            int reqHeight
    ) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if ( height > reqHeight || width > reqWidth ) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ( ( halfHeight / inSampleSize ) > reqHeight
                    && ( halfWidth / inSampleSize ) > reqWidth ) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private Bitmap decodeSampledBitmap(
            String path
    ) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options =
                new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        /* Use 2000 as the requested width and height */
        options.inSampleSize =
                calculateInSampleSize(options, 2000, 2000);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Returns null if the file cannot be decoded, which the caller counts as corrupted.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The temp album is created on first need and looked up again for each path. Any exception
     * stops the rest and returns false, but paths already handled stay registered in the album.
     */
    private boolean saveRotatedImages(List<String> filePaths) {
        try {
            if ( filePaths == null || filePaths.size() == 0 ) {
                return false;
            }
            for ( String filePath : filePaths ) {
                DigitizationAlbumBo album = null;
                if(RoomDatabaseManager.getInstance().getAlbumByName("temp")==null){
                    RoomDatabaseManager.getInstance().saveAlbum("temp",System.currentTimeMillis());
                }

                DigitizationUtils.removeDefaultImageRotationAndSave(filePath);
                album =
                        RoomDatabaseManager.getInstance().getAlbumByName("temp");
                RoomDatabaseManager
                        .getInstance()
                        .insertFileUri(Uri.fromFile(new File(filePath)),
                                album.getAlbumKey());

            }
            return true;
        } catch (Exception ex) {
            Debug.printException(ex);
        }
        return false;
    }

    /* Compress each image into a new file and add it to the temp album */
    private boolean saveAndCompressImages(List<String> filePaths) {

        if ( filePaths == null || filePaths.size() == 0 ) {
            return false;
        }
        // An empty or null list returns false before the album is created.
        if(RoomDatabaseManager.getInstance().getAlbumByName("temp")==null){
            RoomDatabaseManager.getInstance().saveAlbum("temp",System.currentTimeMillis());
        }

        DigitizationAlbumBo album =
                RoomDatabaseManager.getInstance().getAlbumByName("temp");
        String sourcePath;
        // Counts null paths, missing files, undecodable images and IOException. Returns
        // false only when every path failed: 5 paths with 2 bad ones return true with
        // corruptedCount 2.
        int corruptedCount = 0;
        long start = System.currentTimeMillis();
        for ( String filePath : filePaths ) {
            sourcePath = filePath;
            if(sourcePath==null){
                corruptedCount++;
                continue;
            }
            File file = new File(sourcePath);
            if(file.exists()) {
                try {
                    Debug.print("original file size = "+file.length());
                    final FileOutputStream fileOutputStream;

                    // Each decoded image is written to a newly created file; the source file is
                    // left untouched.
                    final String destPath =
                            DigitizationUtils.createNewImageFile();

                    Debug.print("sourcePath = "+ sourcePath);
                    Debug.print("destPath = " + destPath);
                    Bitmap bitmap = decodeSampledBitmap(sourcePath);
                    if ( bitmap != null ) {
                        fileOutputStream = new FileOutputStream(new File(destPath));
                        try {
                            // Quality 100 is the maximum for JPEG, so size drops only through the
                            // sampling in decodeSampledBitmap.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                    fileOutputStream);
                        } finally {
                            // Closing in finally releases the stream even when compress throws.
                            fileOutputStream.close();
                        }
                        // Frees the pixel memory right after writing, before the next image is
                        // decoded.
                        bitmap.recycle();
                        /* Saves the document and the document mapping */
                        final File comprFile = new File(destPath);
                        // A file that is missing after writing is neither counted as corrupted nor
                        // added to the album.
                        if ( comprFile.exists() ) {
                            RoomDatabaseManager.getInstance().insertFileUri(
                                    Uri.fromFile(comprFile),
                                    album.getAlbumKey());
                        }
                        // Skips the corrupted-count increment below; missing files, null bitmaps
                        // and caught IO errors all reach it.
                        continue;
                    }
                    Debug.print("bitmap is NULL ");

                } catch (FileNotFoundException ex) {
                    Debug.printException(ex);
                } catch (IOException ex) {
                    Debug.printException(ex);
                }
            }
            corruptedCount++;


        }
        Debug.print("Corrupted Image count = "+corruptedCount);
        Debug.print("Total time to save = "+(System.currentTimeMillis()-start));
        if ( filePaths.size() == corruptedCount ) {
            return false;
        }


        this.corruptedCount = corruptedCount;
        return true;
    }

    private void notifyFinished() {
        if( callback == null) {
            Debug.print("callback null");
            return;
        }

        Uri resultUri = null;
        // Only the rotate path reports a Uri, that of the first path; the gallery path reports
        // null and relies on the album entries.
        if(saveType != DigitizationCommon.FROM_GALLERY) {
            resultUri = Uri.fromFile(new File(filePaths.get(0)));
        }

        callback.onSavingFinished(
                saveType,
                resultUri,
                corruptedCount,
                requestId
        );
    }

    private void notifyStarted() {
        if ( callback == null ) {
            return;
        }
        callback.onSavingStarted();
    }

    /**
     * AsyncTask calls onPreExecute and onPostExecute on the main thread, so these callbacks run
     * there.
     */
    public interface IImageProcessCallback {
        void onSavingFinished(
                int type,
                Uri result,
                int corruptedCount,
                int requestId
        );
        void onSavingStarted();
        void onError();
    }

    public SaveMultipleImageTask(
            int requestId,
            List<String> filePaths,
            IImageProcessCallback callback,
            int saveType
    ) {
        this.requestId = requestId;
        this.filePaths = filePaths;
        this.callback = callback;
        this.saveType = saveType;
    }


}
