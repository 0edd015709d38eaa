/*
 * Uploads one file as a multipart POST on an AsyncTask and reports to an optional TaskListener.
 * doInBackground wraps the file in a counting multipart entity whose callback turns bytes sent
 * into percentages. It then posts the request, keeps the response body and returns 1 for success
 * or 0 for failure. The listener must be set before execute for onPreExecute to reach it.
 */
package com.hh.rnhealthhub.newActivity.task;

import android.os.AsyncTask;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.listener.TaskListener;
import com.hh.rnhealthhub.utils.http.HttpUtils;
import com.hh.rnhealthhub.utils.http.upload.CustomMultiPartEntity;

import java.io.File;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CustomHttpFileUploader extends AsyncTask<HttpResponse, Integer, Integer> {
    /**
     * Declared length of the whole multipart body; it is set in doInBackground and read by the
     * progress callback.
     */
    long totalBytes;
    private String serverResponse;
    private String url;
    private File file;
    private String fieldName;
    private Map<String, String> params;
    TaskListener listener;

    public CustomHttpFileUploader(String url, Map<String, String> params, String sourceImageFileFieldName, File sourceImageFile) {
        this.url = url;
        this.params = params;
        this.fieldName = sourceImageFileFieldName;
        this.file = sourceImageFile;
    }

    @Override
    protected Integer doInBackground(HttpResponse... httpResponses) {
        try {
            MultipartEntity multiPartEntity = new CustomMultiPartEntity(new CustomMultiPartEntity.ProgressListener() {

                @Override
                public void transferred(long num) {
                    // Percent of totalBytes sent so far: with 2000 total and 500 sent, it
                    // publishes 25. At 1990 sent the value is 99 and is dropped, so 98 is the
                    // highest value published during the transfer.
                    int progress = (int) ((num / (float) totalBytes) * 100);
                    if (progress < 99)//prevent 100% on progress
                        publishProgress(progress);
                }

            });

            FileBody fileBody = new FileBody(file, "image/*");
            multiPartEntity.addPart(fieldName, fileBody);
            // Read after the file part is added so the length includes it, and before the request
            // because the progress callback divides by it.
            totalBytes = multiPartEntity.getContentLength();
            HttpResponse response = HttpUtils.postHttpRequest(url, params, multiPartEntity);
            serverResponse = EntityUtils.toString(response.getEntity());
            publishProgress(100);

            Debug.print(serverResponse);

            int responseCode = response.getStatusLine().getStatusCode();
            // Only a 401 whose JSON body HttpUtils flags as an error counts as failure; every
            // other status returns 1.
            if (responseCode == 401) {
                if (HttpUtils.isErrorResponse(new JSONObject(serverResponse)))
                    return 0;
            }
        } catch (Exception e) {
            Debug.print("  CustomHttpFileUploader DoInbackround >>>>>>>>>> " + e);
            // onError runs on the background thread, unlike the other callbacks, which AsyncTask
            // runs on the main thread.
            if (listener != null)
                listener.onError(e);
            return 0;
        }
        return 1;
    }

    public String getServerResponse() {
        return serverResponse;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        // Failures never reach performPostExecution. Exceptions report through onError, while the
        // 401 case reports nothing.
        if (integer == 0)
            return;

        if (listener != null)
            listener.performPostExecution(integer);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null)
            listener.performPreExecution();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (listener != null)
            listener.updateProgress(progress);
    }

    public void setTaskListener(TaskListener listener) {
        this.listener = listener;
    }
}
