/*
 * Downloads bitmaps over HTTP, picks a downsampling factor from file size, rotates local photos
 * upright from their EXIF orientation, and shows a bitmap in an ImageView as a rounded drawable. A
 * shared static LruCache, keyed by path or URL, is sized in kilobytes against the process memory
 * limit. init must run before addBitmapToCache or getBitmapFromURL, because cache stays null until
 * then. rotateImageIfLandscape ends by calling saveLocalImage on the same path.
 */
package com.hh.rnhealthhub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.hh.rnhealthhub.common.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {
    /**
     * Null until init builds it. Entries are measured in KB so the total can be compared with the
     * KB budget set there.
     */
    private static LruCache<String, Bitmap> cache;

    /**
     * Replaces any bitmap already stored under the same path. Because the method is synchronized,
     * concurrent adds run one at a time.
     */
    public static synchronized void addBitmapToCache(String path, Bitmap bitmap){
        cache.put(path, bitmap);
    }

    public static Bitmap getBitmapFromURL(String url) {

        if (cache.get(url)!=null&&!cache.get(url).isRecycled()){
            Debug.print("Returning image from cache...."+url);
        }

        Debug.print("Requesting from image...."+url);

        try {
            // connect() sends the first request, and getResponseCode then reads its status.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            int responseCode = connection.getResponseCode();

            boolean redirect = false;
            // Only 302, 301 and 303 count as redirects. Any other non-200 status still goes on to
            // read the body, where getInputStream throws for 4xx and 5xx statuses and the catch
            // returns null.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER)
                    redirect = true;
            }

            // Only one hop is followed: the Location target is fetched without checking its status
            // again.
            if (redirect) {

                // get redirect url from "location" header field
                String newUrl = connection.getHeaderField("Location");

                // open the new connection again
                connection.disconnect();
                connection = (HttpURLConnection) new URL(newUrl).openConnection();
                connection.connect();

            }

            // try-with-resources closes the stream and the finally disconnects, whether decoding
            // succeeds or throws. decodeStream returns null when the bytes are not a decodable
            // image.
            try (InputStream ips = connection.getInputStream()) {
                return BitmapFactory.decodeStream(ips);
            } finally {
                connection.disconnect();
            }
        }
        catch (Exception e) {
            // Any failure, including a bad URL, a network error or a missing Location header, is
            // logged and yields null.
            Debug.printException(e);
            return null;
        }
    }

    /**
     * Maps file size to a power-of-two sample factor: over 10 MB gives 8, over 5 gives 4, over 2
     * gives 2, and anything else gives 1. For a 6291456-byte file, 6291456 / 1024 / 1024 = 6.0 MB,
     * so the result is 4. A missing file has length 0 and gets 1.
     */
    public static int getInSampleSize(String picturePath){
        File file = new File(picturePath);
        int size = 1;

        double length = (file.length() / 1024.0) / 1024.0;
        Debug.print(picturePath + " length::: " + length);

        if (length > 10){
            size = 8;
        }else if (length > 5){
            size = 4;
        }else if (length > 2){
            size = 2;
        }

        return size;

    }

    /**
     * The budget is one eighth of the VM heap limit in KB. For example, a 256 MB limit is 262144
     * KB, which gives a 32768 KB cache.
     */
    public static void init(Context context){
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        final int cacheSize = maxMemory / 8;

        cache = new LruCache<String, Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts each entry by its pixel bytes in KB, the same unit as cacheSize, so
                // eviction starts once the decoded images pass the budget.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Returns a new bitmap turned clockwise by the EXIF angle, whatever the image's width and
     * height.
     */
    public static Bitmap rotateImageIfLandscape(String path) {

        Debug.print("this is path " + path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4, halving memory at the cost of the alpha
        // channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmapOrig = BitmapFactory.decodeFile(path, options);

        int rotationAngle = 0;
        try
        {
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotate tags set an angle. Normal, flipped, transposed or unknown
            // values leave it at 0.
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }
        }catch (Exception e){
            // If the EXIF block can't be read, the error is logged and the angle stays 0.
            Debug.printException(e);
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        // Makes a full-size copy with filtering on, so the rotated pixels are interpolated.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapOrig, 0, 0, bitmapOrig.getWidth(),
                bitmapOrig.getHeight(), matrix, true);

        saveLocalImage(path);

        return rotatedBitmap;
    }

    /**
     * Opens the file in append mode and flushes without writing, so existing content is left as it
     * is. Open failures are logged, and the finally closes the stream if it was opened.
     */
    public static void saveLocalImage(String path){

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path, true);

            out.flush();
        } catch (IOException e) {
            Debug.printException(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Debug.printException(e);
            }
        }
    }

    public static void userRoundedImage(Context context, ImageView imageView, Bitmap bitmap){

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                context.getResources(), bitmap);

        // A radius of half the height makes the short ends fully round, so a square bitmap shows
        // as a circle.
        roundedBitmapDrawable.setCornerRadius(bitmap.getHeight()/2);

        roundedBitmapDrawable.setAntiAlias(true);

        imageView.setImageDrawable(roundedBitmapDrawable);
    }

}
