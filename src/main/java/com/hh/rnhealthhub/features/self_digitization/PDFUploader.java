/*
 * Uploads one stored PDF record per queued job to the server as a multipart POST, and reports
 * progress through notifications, database progress fields and broadcasts. onHandleWork loads the
 * record named by the intent, trims its title and posts "started" notifications for the
 * appointment's in-progress records. processUpload then builds the form fields and calls
 * uploadFile, whose progress listener drives updateNotification and sendProgressBroadcast.
 * notificationIds, keyed by file path, ties each record to its notification, and every outcome
 * path in processUpload looks it up. A connectivity receiver registered in onCreate fails tracked
 * records when the network drops, and onDestroy fails the appointment's remaining pending records.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpUtils;
import com.hh.rnhealthhub.utils.http.upload.CustomMultiPartEntity;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class PDFUploader extends JobIntentService {
    private int appointmentId = -1;
    /**
     * Maps a record's file path to the notification id that loadPendingRecords gave it; the map is
     * also the lock shared with the network receiver.
     */
    private HashMap<String, Integer> notificationIds;
    /**
     * Maps a file path to the byte count used as the denominator for upload percentages.
     */
    private HashMap<String, Long>    fileLengths;
    private NotificationManager      notificationManager;
    private Notification             notification;
    /**
     * Static so ids keep rising across service instances in the same process, giving each tracked
     * file its own notification.
     */
    private static int               notificationIdCounter;
    private String uploadUrl;
    private String responseBody;
    /**
     * Job id handed to JobIntentService; all PDF upload work is enqueued under this one id.
     */
    public static final int PDF_UPLOAD_JOB_ID = 100;
    public static String UPLOAD_TAG;
    public static String UPLOAD_FAIL_TAG = "uploadFailed";
    private PdfUploadStatusBo currentRecord;
    private int categoryId;
    private NotificationCompat.Builder notificationBuilder;
    private File currentFile;
    private String title                    = null;
    private int    directoryId              = 0;
    /**
     * Form fields for the current upload, rebuilt by each processUpload call and read by
     * uploadFile.
     */
    private Map<String, String> formParams;
    /*
     * Enqueues a PDF upload job
     */
    public static void enqueueWork(Context context, Intent work) {
        Debug.print("GOGO:: enqueueWork");
        JobIntentService.enqueueWork(context, PDFUploader.class, PDF_UPLOAD_JOB_ID, work);
    }
    private void showStartedNotification(
            final int notificationId,
            final String fileName
    ) {
        // Converts 64 density-independent pixels to whole pixels with rounding: at density 2.0
        // this is (int)(128 + 0.5) = 128.
        final int iconSize =
                (int) ( 64 * getResources().getDisplayMetrics().density + 0.5f );
        final Bitmap icon =
                BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.ic_logo
                );

        // Kept in a field so updateNotification can modify the same notification later; each call
        // replaces it, so later updates go through the builder of the most recently shown record.
        notificationBuilder =
                new NotificationCompat
                        .Builder(this)
                        .setSmallIcon(R.drawable.small_notification_icon)
                        .setAutoCancel(true)
                        .setOngoing(true)
                        .setContentTitle(
                                getString(R.string.pdf_upload_started)
                        )
                        .setLargeIcon(
                                Bitmap.createScaledBitmap(
                                        icon,
                                        iconSize,
                                        iconSize,
                                        true
                                )
                        )
                        .setContentText(fileName)
                        .setProgress(0, 0, true)
                        .setPriority(
                                Notification.PRIORITY_HIGH
                        );

        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
    }
    private void loadPendingRecords() {
        List<PdfUploadStatusBo> records =
                RoomDatabaseManager
                        .getInstance()
                        .getAllInProgressRecords(
                                PdfUploadStatusBo.STATUS_IN_PROGRESS,
                                appointmentId
                        );
        // Records whose file path is already tracked are skipped, so repeated jobs do not post a
        // second started notification for the same file.
        if ( records != null && records.size() > 0 ) {
            for ( PdfUploadStatusBo record : records ) {
                if ( !notificationIds.containsKey( record.getFilePath() ) ) {
                    notificationIdCounter++;
                    String title = record.getTitle();
                    // Falls back to the file's name when the record has no title.
                    if ( StringUtils.isEmpty( title ) ) {
                        File file = new File( record.getFilePath() );
                        title = file.getName();
                    }
                    // Same lock the network receiver holds while checking these keys.
                    synchronized ( notificationIds ) {
                        notificationIds.put(
                                record.getFilePath(),
                                notificationIdCounter
                        );
                    }
                    showStartedNotification(
                            notificationIdCounter,
                            title
                    );
                }
            }
        }
    }

    /**
     * Also stores the result in the title field, which processUpload sends as file_title. A
     * 50-character title becomes its first 37 characters plus "...", 40 in all; null or empty
     * titles pass through unchanged.
     */
    private String buildDisplayTitle() {
        title = currentRecord.getTitle();
        if ( StringUtils.isNotEmpty( title ) && title.length() > 40 ) {
            title = title.substring( 0, 37 ) + "...";
        }
        return title;
    }
    private void sendProgressBroadcast(
            int status,
            long currentRecordId,
            int progressValue
    ) {
        // Receivers must use this action string and these three extra keys to read status, record
        // id and percent.
        Intent broadCastIntent = new Intent( "SEND_PROGRESS_INTENT" );
        broadCastIntent.putExtra( "PDF_STATUS", status );
        broadCastIntent.putExtra( "CURRENT_RECORD_ID_PDF", currentRecordId );
        broadCastIntent.putExtra( "CURRENT_ID_PROGRESS", progressValue );
        sendBroadcast( broadCastIntent );
    }
    private void updateNotification(
            int progress,
            int notificationId,
            String fileName
    ) {
        // Below 100 the bar shows the exact percent. At 100 the notification switches to the
        // completed title, stops being ongoing, is posted once and is then cancelled straight
        // away.
        if ( progress < 100 ) {
            notificationBuilder
                    .setProgress( 100, progress, false )
                    .setContentTitle(
                            getString(R.string.pdf_upload_in_progress)
                    )
                    .setOngoing(true)
                    .setContentText(
                            StringUtils.isNotEmpty(
                                    currentRecord
                                            .getTitle()
                            ) ? currentRecord.getTitle() :
                                    fileName
                    );

            notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
        } else {
            notificationBuilder
                    .setContentTitle(
                            getString(R.string.pdf_upload_completed)
                    )
                    .setContentText(
                            StringUtils.isNotEmpty(
                                    currentRecord
                                            .getTitle()
                            ) ? currentRecord.getTitle() :
                                    fileName
                    )
                    .setOngoing(false)
                    .setProgress(0, 0, false);
            notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
            notificationManager.cancel(notificationId);
        }
    }
    private String uploadFile(final String filePath, final File file) {
        Debug.print("Starting upload");
        // Relies on loadPendingRecords having already registered this path in notificationIds.
        final int notificationId = notificationIds.get(filePath);

        fileLengths.put(filePath, file.length());
        Debug.print("upload file length = " + file.length());
        /* Highest percent reported so far */
        final int[] lastPercent = {0};

        try {
            CustomMultiPartEntity.ProgressListener progressListener =
                    new CustomMultiPartEntity.ProgressListener() {
                        @Override
                        public void transferred(long num) {
                            // The percent is truncated: with a 1,000-byte length, 400 bytes give
                            // 40 and 450 bytes give 45.
                            long fileLength = fileLengths.get(filePath);
                            int percent =
                                    (int) ( ( ( float ) num / ( float ) fileLength )
                                            * 100 );

                            if ( percent > 0 && percent <= 100 ) {
                                // This limits updates to the steps 20, 40, 60, 80 and 100.
                                if ( percent % 20 != 0 ) {
                                    /* Don't update if it isn't a multiple of 20 */
                                    return;
                                }
                                // Repeated or lower values are ignored, so each step is reported
                                // once.
                                if ( percent > lastPercent[0] ) {
                                    lastPercent[0] =
                                            percent;
                                    updateNotification(
                                            percent,
                                            notificationId,
                                            file.getName()
                                    );
                                    Debug.print("##Progress" +percent +"currentRecord.getId() "+currentRecord.getId());
                                    // Persists the percent so that failure broadcasts can report
                                    // the last step reached through getProgressCount.
                                    RoomDatabaseManager.getInstance()
                                            .updateProgressCount(currentRecord.getId(),percent);
                                    currentRecord.setProgressCount(percent);

                                    sendProgressBroadcast(
                                            Constants.STATUS_IN_PROGRESS,
                                            currentRecord.getId(),
                                            percent
                                    );

                                }
                            }
                        }
                    };
            CustomMultiPartEntity multipartContent =
                    new CustomMultiPartEntity(progressListener);

            multipartContent.addPart(
                    "file",
                    new FileBody(
                            file,
                            "application/pdf"
                    )
            );

            // Replaces the raw file size with the length reported by the multipart entity, so
            // percentages are computed against what the entity streams.
            fileLengths.put(
                    filePath,
                    multipartContent.getContentLength()
            );

            Set<Map.Entry<String, String>> entrySet =
                    formParams.entrySet();
            Debug.print("entry set size = " + entrySet.size());
            for ( Map.Entry<String, String> entry : entrySet ) {
                Debug.print("key: " +entry.getKey());
            }

            Debug.print("inside upload " + uploadUrl);
            HttpResponse response =

                    HttpUtils.postHttpRequest(
                            uploadUrl,
                            formParams,
                            multipartContent
                    );

            responseBody =
                    EntityUtils.toString(
                            response.getEntity()
                    );

            Debug.print(responseBody);

            // A body that is not JSON or lacks "status" throws, and the catch below turns that
            // into null, which processUpload treats as failure.
            JSONObject jsonObject =
                    new JSONObject(responseBody);

            return jsonObject.getString("status");
        } catch ( Exception e ) {
            Debug.print("PDF Upload Exception "+e);
            return null;
        }
    }

    /**
     * Fields are inserted in order: auth details, fixed upload fields, then optional title,
     * description and directory.
     */
    private synchronized void processUpload(final String filePath, final int categoryId,final int appointmentId) {
        final File file = new File(filePath);
        try {
            formParams = new LinkedHashMap<>();
            AuthDetails.addAuthDetails(formParams);
            formParams.put("auth_id", "patient_upload");
            formParams.put("file_type", "2");
            formParams.put("file_name",file.getName());
            formParams.put("category_id",categoryId+"");
            formParams.put("appointment_id", appointmentId + "");
            // Sends the title as trimmed by buildDisplayTitle, not the record's full title.
            if ( StringUtils.isNotEmpty( title ) ) {
                formParams.put("file_title",title);
            }
            long uploadedDate =  currentRecord.getUpdatedAtTime();
            formParams.put("uploaded_on",String.valueOf(uploadedDate));
            String description = currentRecord.getDescription();
            if ( StringUtils.isNotEmpty( description ) ) {
                formParams.put("description", description);
            }
            // A directory id of 0, the default when the intent has no DIRECTORY_ID, leaves the
            // field out.
            if ( directoryId != 0 ) {
                formParams.put("directory_id",
                        String.valueOf(directoryId));
            }

            // Without a network no upload is attempted and the record is failed at once.
            if ( Tools.networkAvailable(this) ) {
                String status = uploadFile(filePath,file);
                // Only a case-insensitive "success" counts; null, empty or any other status goes
                // to the failure branch.
                if ( !StringUtils.isEmpty( status ) && status.equalsIgnoreCase( "success" ) ) {
                    updateNotification(100,
                            notificationIds.get( filePath ),file.getName());

                    // After this record is marked completed, every completed record is removed
                    // from the table, not only this one.
                    RoomDatabaseManager.getInstance()
                            .updateCompletedStatus(currentRecord.getId(),appointmentId);
                    /* Delete completed pdf record */
                    RoomDatabaseManager.getInstance().
                            deleteRecordsByStatus(PdfUploadStatusBo.STATUS_COMPLETED);
                    sendProgressBroadcast(
                            Constants.STATUS_COMPLETED,
                            currentRecord.getId(),
                            100
                    );
                    // The local PDF is deleted only for records uploaded from self digitization;
                    // other sources keep their file.
                    if ( currentRecord.getUploadedFrom() == PdfUploadStatusBo.UPLOADED_FROM_SELF_DIGI) {
                        Tools.deleteFile(filePath);
                    }
                } else {
                    // The broadcast carries the progress stored at the last 20% step, so a failure
                    // after reaching 60% reports 60.
                    notificationManager.cancel(notificationIds.get( filePath ).intValue());
                    RoomDatabaseManager.getInstance().updateFailedStatus(currentRecord.getId(),appointmentId);
                    sendProgressBroadcast(
                            Constants.STATUS_FAILED,
                            currentRecord.getId(),
                            currentRecord.getProgressCount()
                    );
                }

            } else {
                notificationManager.cancel(notificationIds.get(filePath).intValue());
                RoomDatabaseManager.getInstance().updateFailedStatus(currentRecord.getId(),appointmentId);
                sendProgressBroadcast(
                        Constants.STATUS_FAILED,
                        currentRecord.getId(),
                        currentRecord.getProgressCount()
                );
            }

        } catch ( Exception ex ) {
            // Any exception while building fields or updating state gets the same failure
            // handling.
            notificationManager.cancel(notificationIds.get(filePath).intValue());
            RoomDatabaseManager.getInstance().updateFailedStatus(currentRecord.getId(),appointmentId);
            sendProgressBroadcast(
                    Constants.STATUS_FAILED,
                    currentRecord.getId(),
                    currentRecord.getProgressCount()
            );
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();


        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        uploadUrl = URLManager.URL_CREATE_PDF;
        notificationIds = new HashMap<>();
        fileLengths = new HashMap<>();
        // Registered on the service itself; onDestroy unregisters it.
        registerReceiver(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver(this);
        // Uses the appointment id from the last handled intent, so that appointment's pending
        // records are marked failed when the service is destroyed.
        RoomDatabaseManager.getInstance().updateAllPendingRecordsToFailed(appointmentId);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Debug.print("onHandleIntent called");

        // Defaults are -1 for the appointment and record ids and 0 for the directory.
        appointmentId = intent.getIntExtra("appointment_id", -1);
        long currentRecordId = intent.getLongExtra("PDF_ID",-1);
        directoryId = intent.getIntExtra("DIRECTORY_ID", 0);
        currentRecord =
                RoomDatabaseManager
                        .getInstance()
                        .getRecordById(
                                currentRecordId,
                                appointmentId
                        );
        // A missing record only logs; there is no notification, database update or broadcast.
        if ( currentRecord != null ) {
            String filePath = currentRecord.getFilePath();
            categoryId = currentRecord.getCategoryId();
            currentFile = new File(filePath);
            title = buildDisplayTitle();
            // Runs before processUpload so that the current file's notification id can be
            // registered.
            loadPendingRecords();
            Debug.print("title = " + title);
            Debug.print("categoryId = " + categoryId);
            Debug.print("filePath = " + filePath);
            processUpload(filePath, categoryId,appointmentId);
        } else {
            Debug.print(
                    "Record not found " + currentRecordId
            );
        }

    }

    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager)
                            context.getSystemService(
                                    Context.CONNECTIVITY_SERVICE
                            );
            NetworkInfo activeNetwork =
                    connectivityManager.getActiveNetworkInfo();

            // A null active network counts as disconnected.
            if ( activeNetwork == null || !activeNetwork.isConnected() ) {

                // Every registered upload that is still in progress is marked failed; finished
                // and already failed records are left as they are.
                synchronized ( notificationIds ) {
                    List<PdfUploadStatusBo> records =
                            RoomDatabaseManager
                                    .getInstance()
                                    .getAllInProgressRecords(
                                            PdfUploadStatusBo.STATUS_IN_PROGRESS,
                                            appointmentId
                                    );
                    for ( PdfUploadStatusBo record : records ) {
                        if ( notificationIds.containsKey( record.getFilePath() ) ) {
                            RoomDatabaseManager.getInstance()
                                    .updateFailedStatus(record.getId(),appointmentId);
                            sendProgressBroadcast(
                                    Constants.STATUS_FAILED,
                                    record.getId(),
                                    record.getProgressCount()
                            );
                        }
                    }
                }

            }
        }
    };

    /**
     * Listens for connectivity changes through the CONNECTIVITY_ACTION broadcast.
     */
    public void registerReceiver(Context context) {
        IntentFilter intentFilter =
                new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION
                );
            context.registerReceiver(
                    networkReceiver,
                    intentFilter
            );
        }

    /**
     * Must be paired with registerReceiver on the same context; Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    public void unRegisterReceiver(Context context) {
        context.unregisterReceiver(networkReceiver);
    }
}
