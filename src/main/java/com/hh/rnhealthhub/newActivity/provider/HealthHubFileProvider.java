/*
 * Extends the AndroidX FileProvider so that a query asking only for the image orientation column
 * is answered with a rotation read from the EXIF data of a matching original image.
 * buildOrientationCursor finds the file, maps the EXIF value to degrees and returns a one-row
 * cursor, or null on an IOException. query falls back to the standard FileProvider result whenever
 * the projection is different or no cursor was built.
 */
package com.hh.rnhealthhub.newActivity.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;

import java.io.File;
import java.io.IOException;

public class HealthHubFileProvider extends FileProvider {
    public static final String AUTHORITY = "com.galsavik.hh.doctor.healthhub.provider";

    private Cursor buildOrientationCursor(Uri uri) {
        int rotation = 0;

        try {
            // Only the last segment of the URI path is kept, with its leading separator, and it is
            // looked up in the digitization original directory; for a URI path /shared/scan1.jpg
            // this gives that directory + separator + /scan1.jpg.
            String sourcePath = Common.getDigitizationOriginalDirectoryPath() + File.separator + uri.getPath().substring(uri.getPath().lastIndexOf(File.separator));
            ExifInterface exifInterface = new ExifInterface(sourcePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Normal, flipped, transposed and undefined orientations all leave rotation at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.ORIENTATION});
            cursor.addRow(new Object[]{rotation});
            return cursor;
        } catch (IOException e) {
            Debug.printException(e);
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (projection != null && projection.length == 1 && projection[0].equals(MediaStore.Images.Media.ORIENTATION)) {
            Cursor cursor = buildOrientationCursor(uri);
            if (cursor != null) {
                return cursor;
            }
        }

        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
