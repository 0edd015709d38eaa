package com.nostra13.universalimageloader.cache.disc.impl.ext;

import android.graphics.Bitmap;

import com.hh.rnhealthhub.cache.CustomUniversalImageDecoder;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's size-limited disk cache: Universal Image Loader's LruDiskCache, with every image
 * written encrypted with ImageDbEncryptionAlgo (as UniversalUnlimitedDiskCache does), because
 * CustomUniversalImageDecoder decrypts every file under the cache directory. Lookup, eviction and
 * removal are the library's.
 */
public class HHLruDiskCache extends LruDiskCache {

    public HHLruDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize) throws IOException {
        super(cacheDir, fileNameGenerator, cacheMaxSize);
    }

    /**
     * Stores the image encrypted, as CustomUniversalImageDecoder reads it back: an image from the
     * cache directory is encrypted already and is stored as it is, any other is encrypted. The
     * given stream is closed.
     */
    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
        if (!CustomUniversalImageDecoder.isEncryptedCachePath(imageUri)) {
            return saveEncrypted(imageUri, imageStream, listener);
        }
        try {
            return super.save(imageUri, imageStream, listener);
        } finally {
            IoUtils.closeSilently(imageStream);
        }
    }

    /**
     * Stores the encrypted bytes of the stream. Reports false, storing nothing, when they cannot
     * be encrypted (no image key yet). The given stream is closed.
     */
    private boolean saveEncrypted(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
        InputStream secureInputStream = EncryptionHandler.getSecureInputStream(imageStream,
                EncryptionHandler.MODE_ENCRYPT, ImageDbEncryptionAlgo.getInstance());
        if (secureInputStream == null) {
            return false;
        }
        try {
            return super.save(imageUri, secureInputStream, listener);
        } finally {
            IoUtils.closeSilently(secureInputStream);
        }
    }

    /**
     * Compresses the bitmap with the cache's format and quality, then stores it encrypted. The
     * bitmap is left as it is.
     */
    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        if (!bitmap.compress(compressFormat, compressQuality, compressed)) {
            return false;
        }
        return saveEncrypted(imageUri, new ByteArrayInputStream(compressed.toByteArray()), null);
    }
}
