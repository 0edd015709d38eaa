/*
 * Holds shared constants for the digitization flow, such as preference and bundle keys, request
 * codes, native library names, download timeouts and size limits. It also has helpers that build
 * temp image URIs and start SaveMultipleImageTask. Both createCropTemp and createTempFile take the
 * source file's name without its extension and pass it to Tools to build a target path. The two
 * startSavingImages overloads run the task only for a non-empty list; they differ in how an empty
 * list is reported and in which save type is passed.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.content.Context;
import android.net.Uri;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;

import java.io.File;
import java.util.List;

public class DigitizationCommon {

    public static final String CONTENT = "content";
    public static final String FILE = "file";

    public static final int LIBRARY_VERSION = 1;
    public static final String ALBUM_NAME = "temp";

    public static int MAX_IMAGE_SIZE_FOR_PDF = 720;

    public static String SELECTED_CATEGORY_ID = "selected_category_id";

    public static final int SCANNER_FRAGMENT_CODE = 1;

    public static final int FILTER_FRAGMENT_CODE = 2;

    //pick type from camera and gallery
    public static final int FROM_CAMERA = 2;
    public static final int FROM_GALLERY = 1;

    /**
     * File names inside the app-private "file" directory, where DigitizationUtils keeps the
     * downloaded native libraries.
     */
    public static final String SCANNER_LIB_NAME = "libScanner.so";
    public static final String OPEN_CV_LIB_NAME = "libopencv_java3.so";

    /**
     * Millisecond values, as passed to HttpURLConnection in DigitizationUtils.downloadLibrary.
     */
    public static final int SO_DOWNLOAD_READ_TIMEOUT = 10000;
    public static final int SO_DOWNLOAD_CONNECTION_TIMEOUT = 30000;
    public static final int CROP_REQUEST_CODE = 123;

    public static final String IS_SAVED_IN_TEMP_KEY = "isSavedInTemp";
    public static final int MAX_IMAGE_COUNT = 20;

    public static final int IMAGE_UPLOAD_COUNT_DEFAULT = 20;

    public static final String IMAGE_POS = "image_pos";

    public enum IMAGE_EDIT_TYPE {BRIGHTNESS, ROTATE, CROP, FILTER}

    public static final String SCALE_KEY = "scale";
    public static final String ANGLE_KEY = "angle";
    public static final String FILTER_KEY = "filter";
    public static final String BRIGHTNESS_KEY = "br";
    public static final String FRAGMENT_TYPE = "fragment_type";

    public static final String DIGI_CATEGORY_ID = "digi_category_id";

    /**
     * Shared-preference key holding the camera output path that
     * DigitizationUtils.handleCapturedImage reads.
     */
    public static String CAPTURED_IMAGE_PATH = "captured_image_path";

    /**
     * Example: a URI ending in /IMG_1.jpg gives the base name IMG_1. Any file already at the crop
     * path is deleted, so the crop output is written to a path with no file. Returns null for a
     * null URI.
     */
    public static Uri createCropTemp(Uri originalUri) {
        if (originalUri == null) return null;
        File sourceFile = new File(originalUri.getPath());
        String fileName = sourceFile.getName();
        fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        String tempPath = Tools.createTempImageForCrop(fileName);
        File file = new File(tempPath);
        if (file.exists())
            file.delete();
        return Uri.fromFile(file);
    }

    /**
     * Builds its name the same way as createCropTemp, but an existing file at the target path is
     * left in place.
     */
    public static Uri createTempFile(Uri originalUri) {
        if (originalUri == null) return null;
        File sourceFile = new File(originalUri.getPath());
        String fileName = sourceFile.getName();
        fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        String tempPath = Tools.createTempImageForSD(fileName);
        return Uri
                .fromFile((new File(tempPath)));

    }

    /**
     * Empty or null input is reported through imageProcessCallback.onError(), so the callback must
     * be non-null. fromCameraGallery is passed to the task unchanged.
     */
    public static void startSavingImages(int request_code, List<String> imageUri, SaveMultipleImageTask.IImageProcessCallback imageProcessCallback, int fromCameraGallery) {
        if (imageUri != null && imageUri.size() > 0) {
            SaveMultipleImageTask saveMultipleImages = new SaveMultipleImageTask(request_code, imageUri, imageProcessCallback, fromCameraGallery);
            saveMultipleImages.execute();
        } else {
            imageProcessCallback.onError();
        }
    }

    /**
     * Always passes FROM_GALLERY as the save type. An empty or null list shows a toast instead of
     * calling the callback, and a null list uses size 0 to pick the plural form.
     */
    public static void startSavingImages(int request_code, List<String> imageUri, SaveMultipleImageTask.IImageProcessCallback imageProcessCallback, Context context) {
        if (imageUri != null && imageUri.size() > 0) {
            SaveMultipleImageTask saveMultipleImages = new SaveMultipleImageTask(request_code, imageUri, imageProcessCallback, FROM_GALLERY);
            saveMultipleImages.execute();
        } else {
            int size = imageUri != null ? imageUri.size() : 0;
            Tools.showToast(context, context.getResources()
                    .getQuantityString(R.plurals.process_image_error, size));
        }
    }
}
