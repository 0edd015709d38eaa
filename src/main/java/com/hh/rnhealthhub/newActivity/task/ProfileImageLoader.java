/*
 * Downloads a profile image with a POST carrying AuthDetails parameters on an AsyncTask, stores it
 * encrypted in the local cache temp directory, and then shows it in an ImageView. doInBackground
 * recreates the cache file, streams the response into it through an encrypting stream and
 * publishes percent progress. On any exception it deletes the file and calls onError.
 * onPostExecute records and saves the cache path in AuthDetails, decrypts the stored file into a
 * bitmap, scales it when both target dimensions are set, and shows it with rounded corners.
 */
package com.hh.rnhealthhub.newActivity.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.newActivity.listener.TaskListener;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.http.HttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class ProfileImageLoader extends AsyncTask<Void, Integer, Void> {
    private TaskListener listener;
    private Context context;
    private String imageUrl;
    private ImageView imageView;
    /**
     * Target size for the displayed bitmap; if either value is zero, which is the default, the
     * decrypted bitmap keeps its own size.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * imageUrl is used directly as the URL of the POST request.
     */
    public ProfileImageLoader(Context context, ImageView imageview, String imageUrl) {
        this.imageView = imageview;
        this.imageUrl = imageUrl;
        this.context = context;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // The path is stored and saved after every run, whether the download succeeded, failed or
        // was skipped. The image is shown only if a file exists there.
        AuthDetails.profileImageUrl = Common.getLocalCacheTempDirectoryPath() + Constants.profile_image_path;
        AuthDetails.save(context);

        if (AuthDetails.profileImageUrl != null && Tools.isFileExists(AuthDetails.profileImageUrl)) {
            try {

                Bitmap decryptedBitmap = Tools.getDecryptedProfileImageBitmap(AuthDetails.profileImageUrl);

                if (imageView != null && decryptedBitmap != null) {
                    if (getImageWidth() > 0 && getImageHeight() > 0) {
                        // createScaledBitmap ignores aspect ratio, so a 400x300 bitmap with width
                        // and height set to 100 becomes 100x100; false turns off filtering.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decryptedBitmap, imageWidth, imageHeight, false);
                        imageView.setImageDrawable(Tools.createRoundedCorner(context, scaledBitmap));
                        imageView.requestLayout();
                        imageView.invalidate();
                    } else {
                        imageView.setImageDrawable(Tools.createRoundedCorner(context, decryptedBitmap));
                        imageView.requestLayout();
                        imageView.invalidate();
                    }
                }
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
        // Called with null after every run, including failed or skipped downloads, since no result
        // value is produced.
        if (listener != null) {
            listener.performPostExecution(null);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null)
            listener.performPreExecution();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        // A null or blank URL skips the download, but onPostExecute still runs, so any file
        // already at the cache path is shown.
        if (imageUrl == null || imageUrl.trim().isEmpty()) {
            return null;
        }
        String localImagePath = Common.getLocalCacheTempDirectoryPath() + Constants.profile_image_path;
        OutputStream os = null;
        InputStream is = null;
        InputStream secureIs = null;
        File sourceLocation;
        try {
            is = null;
            File file = new File(Common.getLocalCacheTempDirectoryPath());
            if (!file.isDirectory())
                file.mkdirs();

            sourceLocation = new File(localImagePath);
            // Deleting and then creating the file leaves it empty, so bytes from an earlier
            // download never mix with the new ones.
            if (sourceLocation.exists()) {
                sourceLocation.delete();
            }

            sourceLocation.createNewFile();

            // A .nomedia file tells the Android media scanner to skip this directory.
            File nomediaFile = new File(Common.getLocalCacheTempDirectoryPath() + "/.nomedia");
            if (!nomediaFile.exists())
                nomediaFile.createNewFile();

            int read = 0;
            byte[] bytes = new byte[1024];

            HashMap<String, String> params = new HashMap<String, String>();
            AuthDetails.addAuthDetails(params);
            HttpResponse response = HttpUtils.postHttpRequest(this.imageUrl, params, null);
            HttpEntity entity = null;
            long totalSize = 0l;
            if (response != null) {
                // Only a 200 response supplies an input stream. totalSize stays 0 otherwise, and
                // an unknown length comes back negative; in both cases no progress is published.
                if (response.getStatusLine().getStatusCode() == 200) {
                    entity = response.getEntity();
                    totalSize = entity.getContentLength();
                    is = entity.getContent();
                }
            }

            os = new FileOutputStream(sourceLocation);

            long sizeDone = 0;
            int progress = 0;
            // Bytes are encrypted with ImageDbEncryptionAlgo on the way to disk, so the cache file
            // holds only encrypted data, which onPostExecute decrypts through Tools.
            secureIs = EncryptionHandler.getSecureInputStream(is, EncryptionHandler.MODE_ENCRYPT, ImageDbEncryptionAlgo.getInstance());
            while ((read = secureIs.read(bytes)) > 0) {
                os.write(bytes, 0, read);
                sizeDone += read;
                if (totalSize > 0) {
                    // Percent of the declared length read so far: 1024 of 4096 bytes gives 25.
                    // Multiplying before dividing keeps the long arithmetic from truncating to 0.
                    progress = (int) ((sizeDone * 100) / totalSize);
                    publishProgress(progress);
                }
            }
            os.close();
        } catch (FileNotFoundException e) {
            // Removes the partial or empty file so a failed download leaves nothing at the cache
            // path.
            Tools.deleteFile(localImagePath);
            Debug.printException(e);
            if (listener != null)
                listener.onError(e);
        } catch (IOException e) {
            Tools.deleteFile(localImagePath);
            Debug.printException(e);
            if (listener != null)
                listener.onError(e);
        } catch (Exception e) {
            Tools.deleteFile(localImagePath);
            Debug.printException(e);
            if (listener != null)
                listener.onError(e);
        } finally {
            // Streams are closed here on both success and failure; an error while closing is only
            // logged.
            try {
                if (is != null)
                    is.close();
                if (secureIs != null)
                    secureIs.close();

            } catch (IOException e2) {
                Debug.printException(e2);
            }
            FileUtils.closeStream(os);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Only the first published value is forwarded, as a single percentage.
        if (listener != null && values != null)
            listener.updateProgress(values[0]);
    }

    public void setImageHeight(int imageheight) {
        this.imageHeight = imageheight;
    }

    public void setImageWidth(int imagewidth) {
        imageWidth = imagewidth;
    }

    public void setTaskListener(TaskListener listener) {
        this.listener = listener;
    }

}
