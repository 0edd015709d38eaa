/*
 * Uploads pending records one at a time through a single shared queue. startQueue loads the
 * records waiting for upload from the database and hands the first one to a RecordUploader, with
 * this object as its progress listener. processCompleted forwards the result and calls startQueue
 * again, so uploads continue while records remain; processFailed does not restart the queue.
 * Per-record listeners registered by id receive the forwarded callbacks. The processing flag stops
 * a second startQueue call from beginning another upload while one is running.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.os.Handler;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.components.listeners.ProgressStatusListener;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.RecordUploader;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.RecordContainer;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordUploadQueue implements ProgressStatusListener {
    private static RecordUploadQueue sInstance;
    List<RecordBo> pendingRecords;
    /**
     * Keyed by record id; only the listener for the record being uploaded gets callbacks, and it
     * is removed once that record completes or fails.
     */
    Map<Long,ProgressStatusListener> listeners = new HashMap<Long, ProgressStatusListener>();
    private RecordBo                 currentRecord;
    private boolean processing = false;
    private String failureMessage;
    private RecordContainer recordContainer = null;
    public static final Integer REPEAT_QUEUE_STARTUP_ATTEMPTS = 3;
    /**
     * Remaining startup attempts; zero means no retry chain is pending.
     */
    public static int queProcessingCounter;

    public static final Integer REPEAT_STARTUP_DELAY = 5000;

    private RecordUploadQueue() {}

    /**
     * Drops the previous record's listener before switching, and clears the failure message so
     * processFailed accepts the new record's first failure.
     */
    private void uploadFirstRecord() {
        if ( currentRecord != null ) {
            listeners.remove( currentRecord.getId() );
        }
        failureMessage = null;
        currentRecord = pendingRecords.get(0);
        Debug.print("Uploading record " + currentRecord.getId());

        new RecordUploader(currentRecord,this).run();
    }

    /**
     * Created lazily on the first call, with no locking.
     */
    public static RecordUploadQueue instance() {
        if ( sInstance == null ) {
            sInstance = new RecordUploadQueue();
        }
        return sInstance;
    }

    public synchronized void attachListener(Long id, ProgressStatusListener listener) {
        listeners.put(id, listener);
    }

    public boolean isCurrentlyUploading(long id){
        try {
            // A null currentRecord throws here; the exception is logged and the method returns
            // false.
            if(processing && currentRecord.getId()==id){
                return true;
            }
        }catch (Exception e){
            Debug.printException(e);
        }
        return  false;
    }

    @Override
    public void processCompleted(String message) {
        try{
            if(listeners.get(currentRecord.getId())!=null){
                listeners.get(currentRecord.getId()).processCompleted(message);
            }
            if(recordContainer!=null){
                recordContainer.updateRecord(currentRecord);
            }
            removeListener(currentRecord.getId());
        }catch (Exception e){
            Debug.printException(e);
        }
        // Clearing processing before startQueue lets it load the next batch; startQueue sets the
        // flag again if records remain.
        processing = false;
        currentRecord = null;
        failureMessage = null;
        startQueue();
    }

    @Override
    public void processFailed(String message) {
       try {
           // Once a failure message is stored, a later failure with a different message is ignored
           // entirely. The first message, or a repeat of the same one, is forwarded.
           if ( !StringUtils.isEmpty( failureMessage ) &&
                   !failureMessage.equals( message ) ) {
               return;
           }
           failureMessage=message;
           if ( listeners.get( currentRecord.getId() ) != null ) {
               listeners.get( currentRecord.getId() ).processFailed( message );
           }
           removeListener( currentRecord.getId() );
       } catch ( Exception ex ) {
           Debug.printException( ex );
       }
        // startQueue is not called here, so remaining records wait until it runs again, for
        // example through setQueProcessing.
        currentRecord = null;
        processing = false;
    }

    @Override
    public void updateProgress(long total, long value, String message) {
        try{
            if(listeners.get(currentRecord.getId())!=null){
                listeners.get(currentRecord.getId()).updateProgress(total, value, message);
            }
        }catch (Exception e){
            Debug.printException(e);
        }
    }

    public synchronized void removeListener(Long id) {
        listeners.remove(id);
    }

    /**
     * With the counter at 3 this runs at 0, 5 and 10 seconds, leaving the counter at 2, 1 and 0.
     * startQueue returns early on any run where an upload is still in progress.
     */
    public void setQueProcessing() {
        RecordUploadQueue.instance().startQueue();
        queProcessingCounter--;
        if (queProcessingCounter > 0) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Debug.print("this is inside set que processing ");
                    setQueProcessing();
                }
            }, REPEAT_STARTUP_DELAY);
        }
    }

    public void setRecordContainer(RecordContainer recordContainer) {
        this.recordContainer = recordContainer;
    }

    public void startQueue() {
        if(processing){
            return;
        }else{
            processing = true;
        }
        pendingRecords =
                RoomDatabaseManager
                        .getInstance( HealthHubApplication.getContext() )
                        .retrieveRecordsToBeUploaded();
        if(pendingRecords.size()>0){
            uploadFirstRecord();
        } else {
            processing = false;
        }
    }
    public void startRecordUploadQue() {
        // A call while a retry chain is pending, with the counter above 0, does nothing.
        if(AuthDetails.isRegistered() && queProcessingCounter == 0) {
            queProcessingCounter = REPEAT_QUEUE_STARTUP_ATTEMPTS;
            setQueProcessing();
            Debug.print("inside internet connected ");
        }
    }
}
