/*
 * Uploads the image file of one record and, once the server replies, brings the local copy of that
 * record up to date. run() builds the form fields and starts a CustomHttpFileUploader, with this
 * object registered as its TaskListener. That uploader reports progress, errors and completion
 * back through the callbacks here, and they are passed on to the ProgressStatusListener. On
 * success the server's "contents" object is merged into the record, and the record is saved and
 * marked viewed. Its tags are then applied or queued, the temporary image is deleted and an
 * analytics event is sent. responseReceived runs a similar success path for a JSON object
 * delivered through HttpResponseListener.
 */
package com.hh.rnhealthhub.data.ws;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.components.listeners.ProgressStatusListener;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.newActivity.listener.TaskListener;
import com.hh.rnhealthhub.newActivity.task.CustomHttpFileUploader;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

public class RecordUploader extends Thread implements HttpResponseListener, TaskListener {

    /**
     * This record is filled in place by BeanHelper.getRecordFromJson with the values the server
     * returns.
     */
    private RecordBo record;
    /**
     * May be null. Every callback checks it before use, so the upload also runs without a
     * listener.
     */
    private ProgressStatusListener listener;
    /**
     * Only set in run(). performPostExecution reads the server response from it, so that callback
     * depends on run() having happened first.
     */
    private CustomHttpFileUploader uploader;
    private String uploadingLabel="Uploading";


    public RecordUploader(RecordBo record, ProgressStatusListener listener) {
        this.record = record;
        this.listener = listener;
    }

    /**
     * Deletes the file only when it sits under the temp upload directory; any other path is left
     * on disk. Failures are logged rather than thrown, so the success steps after it still run.
     */
    private void deleteLocalImage() {
        try {
            if (isLocalImageInTempDirectory()) {
                Debug.print("*****************" + record.getLocalImagePath());
                new File(record.getLocalImagePath()).delete();
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    private boolean isLocalImageInTempDirectory() {
        // This is a plain string prefix test. For example, a path equal to the temp directory path
        // plus "/a.jpg" counts as temporary.
        return record.getLocalImagePath().startsWith(Common.getTempUploadDirectoryPath());
    }

    private void sendCreationAnalyticsEvent() {
        String category, action, label;
        // The two branches differ only in the action: a temp-directory file counts as a camera
        // record, and any other file counts as a gallery record. The event value is always 1.
        if (!isLocalImageInTempDirectory()) {
            category = AnalyticConstants.getCategoryAction(record.getCategoryId());
            label = AnalyticConstants.CATEGORY_RECORD_CREATION;
            action = AnalyticConstants.ACTION_GALLERY_RECORD;
        } else {
            category = AnalyticConstants.getCategoryAction(record.getCategoryId());
            label = AnalyticConstants.CATEGORY_RECORD_CREATION;
            action = AnalyticConstants.ACTION_CAMERA_RECORD;
        }
        AnalyticEventHandler.sendEvent(category, label, action, 1L);
    }


    @Override
    public void error(String errorMessage, Object fromInstance) {

    }

    @Override
    public void exceptionOccurred(String errorMessage, Exception exception) {

    }

    @Override
    public void onError(Object error) {
        // Assumes the error is an Exception, since its message is what goes to processFailed.
        Exception exception = (Exception) error;
        Debug.print("inside on error record uploader >>>>>>>>>>>>>> " + exception.getMessage());
        if (listener != null)
            listener.processFailed(exception.getMessage());
    }

    @Override
    public void performInBackground(HttpResponse... httpResponses) {

    }

    @Override
    public void performPostExecution(Integer responseCode) {

        try {
            // Parses the raw response string kept by the uploader. A missing or non-object
            // "contents" field throws, and the catch block then reports processFailed with the
            // exception's message.
            JSONObject jsonResponse = new JSONObject(uploader.getServerResponse());

            BeanHelper.getRecordFromJson(jsonResponse.getJSONObject("contents"), record);

            RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).saveRecord(record);
            RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).updateRecordStatus(record, RecordBo.VIEW_STATUS_VIEWED);
            // Tags are applied now if tagging has finished, or queued if it is still running. If
            // neither is true, the record gets no tag handling here.
            if (Common.isTaggingProcessComplected())
                Tags.populateTags(record);
            else if (Common.isTaggingIsInProgress())
                TagQueueManager.addRecordInQueue(record);

            deleteLocalImage();
            sendCreationAnalyticsEvent();

            if (listener != null)
                listener.processCompleted("Successfully");
            return;
        } catch (Exception e) {
            Debug.printException(e);
            Debug.print("performPostExecution  ??????????????  " + e.getMessage());
            if (listener != null)
                listener.processFailed(e.getMessage());
        }
    }

    @Override
    public void performPreExecution() {

    }

    /**
     * Follows the same success steps as performPostExecution, with two differences. It saves
     * through getInstance() without a context and updates the status after the tag handling.
     * Exceptions are only logged, so the listener hears neither success nor failure.
     */
    @Override
    public void responseReceived(Object response) {
        try {
            JSONObject jsonResponse = (JSONObject) response;

            BeanHelper.getRecordFromJson(jsonResponse.getJSONObject("contents"), record);

            RoomDatabaseManager.getInstance().save(record);
            if (Common.isTaggingProcessComplected())
                Tags.populateTags(record);
            else if (Common.isTaggingIsInProgress())
                TagQueueManager.addRecordInQueue(record);
            RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).updateRecordStatus(record, RecordBo.VIEW_STATUS_VIEWED);

            deleteLocalImage();
            sendCreationAnalyticsEvent();

            if (listener != null)
                listener.processCompleted("Successfully");
            return;
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    @Override
    public void run() {
        // The thread was created without a Runnable, so Thread.run() does nothing here.
        super.run();
        String serverUrl = URLManager.URL_CREATE_IMAGE;
        // A LinkedHashMap sends the form fields in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();

        params.put("auth_id", "patient_upload");
        params.put("file_type", "1");
        // Only the last path segment is sent; for example, "/dir/img.jpg" becomes "img.jpg".
        params.put("file_name", "" + (new File(record.getLocalImagePath()).getName()));
        params.put("category_id", "" + record.getCategoryId());

        File file = new File(record.getLocalImagePath());
        // "file" is the form field name under which the file part is sent.
        uploader = new CustomHttpFileUploader(serverUrl, params, "file", file);
        uploader.setTaskListener(this);
        uploader.execute();
    }

    /**
     * Callbacks read the listener field when they fire, so a listener set mid-upload receives
     * every later event.
     */
    public void setListener(ProgressStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateProgress(Integer... values) {
        if (listener != null)
            listener.updateProgress(values[0], 100L, uploadingLabel);
    }
}
