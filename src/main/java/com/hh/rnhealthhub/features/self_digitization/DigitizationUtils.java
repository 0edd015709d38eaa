/*
 * Static helpers for digitization. They save and encrypt bitmaps, download and remove the scanner
 * and OpenCV native libraries, and build file paths and shareable URIs. They also wipe the temp
 * album's database rows and working files and keep per-image edit settings. Edit settings live in
 * the static mapOfFilters under a caller-chosen key: each setter creates a FilterAppliedModel on
 * first use and puts it back, and getFilterModel returns null for a key never saved. Removing a
 * file goes through the database first so later positions close the gap, then deletes the file on
 * disk. A shared-preference counter decides when the plugin download dialog is due.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.FilterAppliedModel;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DigitizationUtils {

    private DigitizationUtils() {
    }

    /**
     * Writes the bitmap as JPEG at quality 80, replacing any file at picPath. Returns false for a
     * null bitmap or when opening or writing throws. The stream is closed in every case.
     */
    public static boolean saveBitmap(Bitmap bitmap, String picPath) {
        FileOutputStream fos = null;
        if (bitmap != null) {
            try {
                fos = new FileOutputStream(picPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Both library paths sit in the app-private directory from getDir("file"). downloadLibrary
     * writes to these paths and deleteDownloadedFiles removes them.
     */
    public static String getOpenCVLocalPath(Context context) {
        File dir = context.getDir("file", Context.MODE_PRIVATE);
        return dir.getAbsolutePath() + File.separator + DigitizationCommon.OPEN_CV_LIB_NAME;
    }

    public static String getScannerLocalPath(Context context) {
        File dir = context.getDir("file", Context.MODE_PRIVATE);
        return dir.getAbsolutePath() + File.separator + DigitizationCommon.SCANNER_LIB_NAME;
    }

    /**
     * Downloads a native library from libUrl into the file at libPath (GET, 30 s connect and 10 s
     * read timeouts). The file, the stream and the connection are closed on every path.
     */
    public static void downloadLibrary(String libUrl, String libPath) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(libUrl).openConnection();
        urlConnection.setConnectTimeout(DigitizationCommon.SO_DOWNLOAD_CONNECTION_TIMEOUT); // timeout 30 sec
        urlConnection.setReadTimeout(DigitizationCommon.SO_DOWNLOAD_READ_TIMEOUT); // read timeout 10 sec
        urlConnection.setRequestMethod("GET");
        try {
            urlConnection.connect();
            try (DataInputStream inputData = new DataInputStream(urlConnection.getInputStream())) {
                byte[] buffer = new byte[1024];
                int bufferLength;

                File file = new File(libPath);
                // FileOutputStream truncates an existing file, so a repeated download overwrites
                // the old file rather than appending to it.
                file.createNewFile();

                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((bufferLength = inputData.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }
                }
            }
        } finally {
            urlConnection.disconnect();
        }
    }


    /**
     * Removes both downloaded native libraries if present; the results of the deletions are
     * ignored.
     */
    public static void deleteDownloadedFiles(Context context) {
        String openCvPath = getOpenCVLocalPath(context);
        File file = new File(openCvPath);
        if (file.exists()) {
            file.delete();
        }
        String scanPath = getScannerLocalPath(context);
        file = new File(scanPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static String createNewImageFile() {
        return Tools.createFilePathForDigitizationImage();
    }

    public static Uri getUriFromFilePathForExternalAppUsage(Context context, String path) {
        Uri uri;
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getFileProviderAuthority(), file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    public static String getFileProviderAuthority() {
        return "com.galsavik.hh.doctor.healthhub.provider";
    }

    public static String createNewPdfFile(Context context) {
        return Tools.createFilePathForDigitizationPdf();
    }

    /**
     * Removes the temp album by name, then all remaining entries, through RoomDatabaseManager.
     */
    private static void clearDatabase() {
        RoomDatabaseManager.getInstance().deleteAlbumByName(DigitizationCommon.ALBUM_NAME);
        RoomDatabaseManager.getInstance().deleteAllEntries();
    }

    /**
     * Deletes only the direct children of the originals directory and keeps the directory itself.
     */
    private static void clearOriginalFiles() {
        String path = Common.getDigitizationOriginalDirectoryPath();
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            for (String aChildren : dir.list()) {
                new File(dir, aChildren).delete();
            }

        }
    }

    public static void clearTempFilesFromInternalMemory() {
        String tempPath = Common.getDigitizationTempDirectoryPath();
        File tempDir = new File(tempPath);
        if (tempDir.exists() && tempDir.isDirectory()) {
            String[] children = tempDir.list();
            for (String aChildren : children) {
                new File(tempDir, aChildren).delete();
            }
        }
    }

    public static void removePDFFile(String fileName) {
        File pdfFile = new File(fileName);
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
    }

    /**
     * True when the stored count is a multiple of 4, including the default 0. Example: after
     * resetScannedWithoutPluginCount stores 1, three updates reach 4 and the dialog is due again.
     */
    public static boolean needToShowDownloadPluginDialog(Context context) {
        int count = Common.getIntegerSharedPreference(context, "scanned_without_plugin", 0);
        return (count % 4 == 0);
    }

    public static void resetScannedWithoutPluginCount(Context context) {
        Common.updateIntegerSharedPreference(context, "scanned_without_plugin", 1);
    }

    public static void updateScannedWithoutPluginCount(Context context) {
        int count = Common.getIntegerSharedPreference(context, "scanned_without_plugin", 0);
        Common.updateIntegerSharedPreference(context, "scanned_without_plugin", ++count);
    }

    /**
     * Does nothing when no row matches the URI string. Otherwise it deletes the row, renumbers the
     * temp album's files after that index, and removes the file from disk.
     */
    public static void deleteUriFromDBAndFile(Uri localUri) {
        DigitizationFilesBo bo = RoomDatabaseManager.getInstance().getFileBO(localUri.toString());
        if (bo != null) {
            int index = bo.getFileIndex();
            RoomDatabaseManager.getInstance().deleteUri(localUri.toString());
            DigitizationAlbumBo albumBo = RoomDatabaseManager.getInstance().getAlbumByName(DigitizationCommon.ALBUM_NAME);
            List<DigitizationFilesBo> fileBOList = RoomDatabaseManager.getInstance().getFilesGreaterThanPos(index, albumBo.getAlbumKey());
            // Example: deleting index 2 with later files A and B in list order gives A index 2 and
            // B index 3, written back in one updatePositions call.
            if (fileBOList != null && fileBOList.size() > 0) {
                for (DigitizationFilesBo aBoList : fileBOList) {
                    //decrement one from all the files to fill the gap.
                    aBoList.setFileIndex(index++);
                }
                RoomDatabaseManager.getInstance().updatePositions(fileBOList.toArray(new DigitizationFilesBo[fileBOList.size()]));
            }
            FileUtils.deleteFile(new File(localUri.getPath()));
        }
    }

    //========================Image Edit functions =========================================================
    public static void saveRotationInMap(String rotationKey, float scale, float rotationAngle) {
        // Get-or-create then put: scale and angle replace earlier values, and the model's other
        // settings stay as stored for this key.
        FilterAppliedModel filterAppliedModel;
        if (!mapOfFilters.containsKey(rotationKey)) {
            filterAppliedModel = new FilterAppliedModel();
        } else {
            filterAppliedModel = mapOfFilters.get(rotationKey);
        }
        filterAppliedModel.setRotationAngle(rotationAngle);
        filterAppliedModel.setRotationScale(scale);
        mapOfFilters.put(rotationKey, filterAppliedModel);
    }

    /**
     * Creates an entry even when the key is absent, so afterwards getFilterModel returns a model
     * for this key.
     */
    public static void removeRotationAngle(String key) {
        FilterAppliedModel model;
        if (!mapOfFilters.containsKey(key)) {
            model = new FilterAppliedModel();
        } else {
            model = mapOfFilters.get(key);
        }
        model.resetRotationAngle();
        mapOfFilters.put(key, model);
    }

    public static void setBrightnessInModel(String brightnessKey, int progress) {
        FilterAppliedModel brightnessModel;
        if (!mapOfFilters.containsKey(brightnessKey)) {
            brightnessModel = new FilterAppliedModel();
        } else {
            brightnessModel = mapOfFilters.get(brightnessKey);
        }
        brightnessModel.setBrightnessProgress(progress);
        mapOfFilters.put(brightnessKey, brightnessModel);
    }

    public static void setFilterInModel(String filterKey, ImageFilter imageFilter) {
        FilterAppliedModel filterModel;
        if (!mapOfFilters.containsKey(filterKey)) {
            filterModel = new FilterAppliedModel();
        } else {
            filterModel = mapOfFilters.get(filterKey);
        }
        filterModel.setFilterType(imageFilter);
        mapOfFilters.put(filterKey, filterModel);
    }

    public static void handleSelectedImages(Context context, List<String> uriList, SaveMultipleImageTask.IImageProcessCallback callback, int type) {
        DigitizationCommon.startSavingImages(type, uriList, callback, context);
    }

    /**
     * The path comes from the CAPTURED_IMAGE_PATH preference. An empty or missing value reports
     * onError without starting a task; otherwise the path is sent as a one-element list with the
     * FROM_CAMERA type.
     */
    public static void handleCapturedImage(Context context, SaveMultipleImageTask.IImageProcessCallback callback, int type) {
        String imagePath = Common.getSharedPreference(context, DigitizationCommon.CAPTURED_IMAGE_PATH);
        if (StringUtils.isEmpty(imagePath)) {
            callback.onError();
            return;
        }
        DigitizationCommon.startSavingImages(type, Collections.singletonList(imagePath), callback, DigitizationCommon.FROM_CAMERA);
    }


    public enum ImageFilter {
        NONE,
        BW,
        GRAY_SCALE
    }

    /**
     * Returns null for a key never saved, or after clearFilterMap.
     */
    public static FilterAppliedModel getFilterModel(String key) {
        return mapOfFilters.get(key);
    }

    public static void clearFilterMap() {
        mapOfFilters.clear();
    }

    /**
     * Static and shared by every caller for the life of the process; clearFilterMap empties it.
     */
    public static ConcurrentHashMap<String, FilterAppliedModel> mapOfFilters = new ConcurrentHashMap<>();

    /**
     * Runs the steps in order. The first exception stops the remaining steps and returns false, so
     * a false result can still mean some data has already been removed.
     */
    public static boolean clearAllDigitizationData() {
        try {
            clearDatabase();
            clearOriginalFiles();
            clearTempFilesFromInternalMemory();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public enum RotateDirection {
        ROTATE_ANTI_CLOCKWISE,
        ROTATE_CLOCKWISE,
        FLIP_LEFT,
        FLIP_RIGHT
    }

    /**
     * Overwrites the file at imagePath with the bitmap from
     * AndroidUtils.removeDefaultImageRotation, then recycles that bitmap, so no caller can reuse
     * it.
     */
    public static void removeDefaultImageRotationAndSave(String imagePath) {
        Bitmap bitmap = AndroidUtils.removeDefaultImageRotation(imagePath);
        saveBitmap(bitmap, imagePath);
        bitmap.recycle();
    }

    /**
     * For angles from -360 to 720 the result lies in 0..360. Examples: -90 gives 270, 450 gives
     * 90, and 360 stays 360.
     */
    public static int normalizeAngle(int angle) {
        int ang = angle;
        if (ang < 0) {
            ang = 360 - Math.abs(ang);
        } else if (ang > 360) {
            ang = ang - 360;
            ang = Math.abs(ang);
        }
        return ang;
    }

    /**
     * Deletes only the direct children of the crop directory and keeps the directory itself.
     */
    public static void clearCropDir() {
        String path = Common.getDigitizationCropDirectoryPath();
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            for (String aChildren : dir.list()) {
                new File(dir, aChildren).delete();
            }
        }
    }
    /**
     * Encrypts through EncryptionHandler with the ImageDbEncryptionAlgo singleton and writes the
     * result to pathOfSavedFile.
     */
    public static void createEncryptedBitmapAndSave(Bitmap originalValue, String pathOfSavedFile){
        EncryptionHandler.encryptBitmap(originalValue,pathOfSavedFile, ImageDbEncryptionAlgo.getInstance());
    }
}
