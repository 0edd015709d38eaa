/*
 * Saves images to the disk cache in encrypted form. Each save writes to a sibling ".tmp" file and
 * renames it onto the cache file only after a successful write, deleting the temp file otherwise,
 * so the cache name never points at a partial write. Bitmaps are encrypted straight to the temp
 * path; streams are wrapped in an encrypting stream and then copied.
 */
package com.hh.rnhealthhub.cache;

import android.graphics.Bitmap;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UniversalUnlimitedDiskCache extends UnlimitedDiskCache {

    public UniversalUnlimitedDiskCache(File cacheDir) {
        super(cacheDir);
    }

    public UniversalUnlimitedDiskCache(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
    }

    public UniversalUnlimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws FileNotFoundException {
        // The cache file name comes from the parent's file name generator for this URI.
        File imageFile = getFile(imageUri);
        File tmpFile = new File(imageFile.getAbsolutePath() + ".tmp");
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
        boolean saved = false;
        try {
            Debug.print("BaseDiskCache:: save 2Args about to save ");
            saved = EncryptionHandler.encryptBitmap(bitmap, tmpFile.getAbsolutePath(), ImageDbEncryptionAlgo.getInstance());
        } finally {
            IoUtils.closeSilently(os);
            // A failed rename counts as a failed save, so the temp file is removed below.
            if (saved && !tmpFile.renameTo(imageFile)) {
                saved = false;
            }
            Debug.print("BaseDiskCache:: save 2Args finally savedSuccessfully=" + saved);
            if (!saved) {
                tmpFile.delete();
            }
        }
        // The bitmap is recycled whether or not the save succeeded, so callers must not use it
        // after this call.
        bitmap.recycle();
        return saved;

    }

    @Override
    public boolean save(String imageUri, InputStream imageDataStream, IoUtils.CopyListener listener) throws IOException {

        Debug.print("Karan imageUri is ::" + imageUri);
        Debug.print("Karan imageDataStream is ::" + imageDataStream);
        // The wrapper may be null; the copy below treats that as a failure.
        InputStream secureInputStream =EncryptionHandler.getSecureInputStream(imageDataStream,EncryptionHandler.MODE_ENCRYPT, ImageDbEncryptionAlgo.getInstance());

        File imageFile = getFile(imageUri);
        File tmpFile = new File(imageFile.getAbsolutePath() + ".tmp");
        boolean saved = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
            try {
                // A null encrypting stream short-circuits to false without copying.
                saved = (secureInputStream != null) && IoUtils.copyStream(secureInputStream, os, listener, bufferSize);
            } finally {
                // The output is closed before the rename so buffered bytes are flushed to the temp
                // file.
                IoUtils.closeSilently(os);
            }
            if (saved && !tmpFile.renameTo(imageFile)) {
                saved = false;
            }
        } finally {
            if (!saved) {
                tmpFile.delete();
            }
            // Both the encrypting wrapper and the caller's original stream are closed here, so
            // callers must not reuse imageDataStream.
            if (secureInputStream != null){
                IoUtils.closeSilently(secureInputStream);
            }
            if (imageDataStream!= null){
                IoUtils.closeSilently(imageDataStream);
            }
        }
        return saved;
    }
}
