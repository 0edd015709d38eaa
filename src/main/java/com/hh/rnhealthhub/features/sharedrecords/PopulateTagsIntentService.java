/*
 * Runs the tagging pass as an IntentService. Each intent is handled on the worker thread inside
 * one database transaction, and a local broadcast with action action_populate_tags is sent when it
 * ends, whether or not it succeeded. Until the completed flag in Common is set, a run tags the
 * queued records and My Reports folders, reads the stored all-user JSON and deletes that row.
 * After that, a run tags the records queued while tagging, may start a pending sync, and sets the
 * Common flags to mark tagging done.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.sync.SyncManager;
import com.hh.rnhealthhub.sync.SyncManagerListener;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PopulateTagsIntentService extends IntentService {

    public PopulateTagsIntentService() {
        super("PopulateTagsIntentService");
    }

    private void processTaggingQueue() throws JSONException {
        // The full pass runs only until the completed flag is set at the end, so later intents
        // handle only the records queued in the meantime.
        if (!Common.isTaggingProcessComplected()) {
            Common.setTaggingInProgress(true);
            tagRecords(TagQueueManager.getRecordsFromDB());
            tagMyReportFolders(TagQueueManager.getMyReportsFolderListFromDB());
            RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(getApplicationContext());
            GetAllUserDataBo allUserDataBo = roomDatabaseManager.getJsonDataFromAllUserDataBo();
            if (allUserDataBo != null && StringUtils.isNotEmpty(allUserDataBo.getJsonContent())) {
                // Malformed JSON throws here and aborts the pass before the flags at the end are
                // set, so the next intent repeats the full pass.
                JSONObject jsonContent = new JSONObject(allUserDataBo.getJsonContent());
                if (jsonContent.has("list_my_folders")) {
                    try {
                        // The folder array is only read here; a JSONException from it is logged
                        // and the pass goes on.
                        jsonContent.getJSONArray("list_my_folders");
                    } catch (JSONException e) {
                        Debug.printException(e);
                    }
                }
            }
            if (allUserDataBo != null) {
                roomDatabaseManager.deleteUserData(allUserDataBo);
            }
        }

        List<RecordBo> recordBos = TagQueueManager.getRecordListQueuedWhileTagging();
        // The queue is cleared straight after it is read, before tagging, so records queued during
        // tagRecords stay for a later run.
        TagQueueManager.clearRecordListQueuedWhileTagging();
        tagRecords(recordBos);
        // Sync starts only when there is a network and the pending-sync flag is set; otherwise the
        // flag stays set for a later run.
        if (Tools.networkAvailable(getApplicationContext()) && Common.isAnySyncPending()) {
            startPendingSync();
            Common.getIsStartRecordQueueRequired();

        }
        Common.setStartRecordQueueRequired(false);
        Common.setTaggingInProgress(false);
        Common.setIsTaggingProcessComplected(true);
    }

    private void startPendingSync() {
        SyncManager.instance().setContext(HealthHubApplication.getContext());
        SyncManager.instance().setListener(new SyncManagerListener() {

            @Override
            public void processFinished() {

            }
        });
        SyncManager.instance().initiateSyncProcess();
        Debug.print("processForPendingSync started here <>>>>>>>>>>>>>> ");
        // The pending flag is cleared as soon as sync is started, without waiting for
        // processFinished, whose listener does nothing.
        Common.setIsAnySyncPending(false);
    }

    private void tagMyReportFolders(List<MyReportFolder> folders) {
        // Expects a non-null list; folders are tagged in list order.
        for (MyReportFolder folder : folders) {
            Tags.processTagsForFolder(folder);
        }
    }

    private void tagRecords(List<RecordBo> recordBos) {
        if (recordBos != null && !recordBos.isEmpty()) {
            for (RecordBo recordBo : recordBos) {
                // The mark state is read before refreshTagsForRecord and applied again afterwards,
                // so a marked record stays marked after its tags are rebuilt.
                boolean isMarked = RoomDatabaseManager.getInstance().isRecordMarked(recordBo);
                Tags.refreshTagsForRecord(recordBo);
                if (recordBo != null && isMarked) {
                    Tags.addMarkToRecord(recordBo);
                }
            }
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();
        try {
            Debug.print("PopulateTagsIntentService");
            // The whole pass shares one transaction, which is marked successful only if
            // processTaggingQueue returns without throwing.
            roomDatabaseManager.beginTransaction();
            processTaggingQueue();
            roomDatabaseManager.setTransactionSuccessful();
        } catch (JSONException e) {
            Debug.print(e.getMessage());
        } catch (Exception e) {
            Debug.print(e.getMessage());
        } finally {
            // endTransaction and the broadcast run on every path, so listeners learn the run ended
            // even after a failure.
            roomDatabaseManager.endTransaction();
            Debug.print("onHandleIntent displayNotification  >>>>>>>>>>>>>> ");
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_populate_tags");
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // If the task is removed mid-pass, the in-progress flag is cleared; the completed flag
        // stays false, so the next run repeats the full pass.
        if (!Common.isTaggingProcessComplected()) {
            Common.setTaggingInProgress(false);
        }

    }
}
