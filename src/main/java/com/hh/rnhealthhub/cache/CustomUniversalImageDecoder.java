/*
 * Decodes images for Universal Image Loader, decrypting the stream first when the image is a local
 * file inside the app cache directory but not under the digitization-original directory.
 * isEncryptedCachePath makes that choice from the image URI. decode then either wraps the raw
 * stream in a decrypting stream or uses it as is, and passes the result through the base decoder's
 * size, rotation, sampling and scaling steps.
 */
package com.hh.rnhealthhub.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CustomUniversalImageDecoder extends BaseImageDecoder {
    public CustomUniversalImageDecoder() {
        // Passing false turns off the base decoder's detailed logging.
        super(false);
    }

    public static boolean isEncryptedCachePath(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return false;
        }

        // Remote URLs are never treated as encrypted. The prefix test covers both http and https.
        if (imageUrl.startsWith("http")) {
            return false;
        }

        File file = new File(imageUrl);
        File cacheDirectory = new File(Common.getCacheDirectoryPath());
        // This is a plain substring test on absolute paths. With a cache directory of /x/cache,
        // the file /x/cache/a.jpg returns true, unless its path also contains the
        // digitization-original directory path.
        return file.getAbsolutePath().contains(cacheDirectory.getAbsolutePath()) && !isDigitizationOriginalPath(file.getAbsolutePath());
    }

    private static boolean isDigitizationOriginalPath(String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl)) {
            return imageUrl.contains(Common.getDigitizationOriginalDirectoryPath());
        }
        return false;
    }

    @Override
    public Bitmap decode(ImageDecodingInfo imageDecodingInfo) throws IOException {
        InputStream original = this.getImageStream(imageDecodingInfo);
        Bitmap bitmap = null;
        if (original == null) {
            L.e("Error no image stream", imageDecodingInfo.getImageKey());
            return null;
        } else {
            InputStream converted = null;
            try {
                // The choice is made from the image URI, not from the cache key.
                if (isEncryptedCachePath(imageDecodingInfo.getImageUri())) {
                    converted = EncryptionHandler.getSecureInputStream(original, EncryptionHandler.MODE_DECRYPT, ImageDbEncryptionAlgo.getInstance());
                } else {
                    converted = original;
                }

                // Reading the bounds and EXIF consumes part of the stream, so it has to be reset
                // or reopened before the full decode. resetStream may return a different stream,
                // which is why converted is reassigned.
                BaseImageDecoder.ImageFileInfo imageFileInfo = this.defineImageSizeAndRotation(converted, imageDecodingInfo);
                converted = this.resetStream(converted, imageDecodingInfo);
                BitmapFactory.Options decodingOptions = this.prepareDecodingOptions(imageFileInfo.imageSize, imageDecodingInfo);
                bitmap = BitmapFactory.decodeStream(converted, null, decodingOptions);
                if (bitmap == null) {
                    L.e("Image can't be decoded [%s]", new Object[]{imageDecodingInfo.getImageKey()});
                } else {
                    // Applies the EXIF rotation and flip, and the exact scaling the display
                    // options ask for.
                    bitmap = this.considerExactScaleAndOrientatiton(bitmap, imageDecodingInfo, imageFileInfo.exif.rotation, imageFileInfo.exif.flipHorizontal);
                }
            } finally {
                // Both streams are closed because the wrapper and the raw stream can be different
                // objects. closeSilently swallows errors, so closing the same object twice does no
                // harm.
                if (converted != null) {
                    IoUtils.closeSilently(converted);
                }

                IoUtils.closeSilently(original);
            }

            return bitmap;
        }
    }

}
