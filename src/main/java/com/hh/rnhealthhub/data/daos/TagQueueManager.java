/*
 * Keeps one process-wide list of records queued while tagging, with no two entries sharing a
 * reference id. It also offers two pass-throughs that load all records and report folders through
 * the RoomDatabaseManager instance for the application context.
 */
package com.hh.rnhealthhub.data.daos;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;

import java.util.ArrayList;
import java.util.List;

public class TagQueueManager {
    private static List<RecordBo> recordListQueue = new ArrayList<>();

    /**
     * Linear scan comparing reference ids with Objects.equals, so two null ids count as equal. A
     * null record or an empty queue gives false.
     */
    private static boolean isRecordInQueue(RecordBo recordBo){
        boolean isRecordInQueue = false;
        if (null == recordBo || recordListQueue.isEmpty()) {
            return isRecordInQueue;
        }

        for (int i = 0; i < recordListQueue.size(); i++) {
            RecordBo queuedRecord = recordListQueue.get(i);
            if (null != queuedRecord && java.util.Objects.equals(queuedRecord.getReferenceId(), recordBo.getReferenceId())) {
                isRecordInQueue = true;
                break;
            }
        }
        return isRecordInQueue;
    }

    /**
     * Null records and records whose reference id is already queued are ignored; insertion order
     * is kept.
     */
    public static void addRecordInQueue(RecordBo recordBo) {
        if(recordBo != null && !isRecordInQueue(recordBo)) {
            recordListQueue.add(recordBo);
        }
    }

    /**
     * The list is created at class load and never reassigned here, so clear always empties that
     * same list.
     */
    public static void clearRecordListQueuedWhileTagging() {
        if(recordListQueue != null)
            recordListQueue.clear();
    }

    /**
     * Returns the live queue, not a copy.
     */
    public static List<RecordBo> getRecordListQueuedWhileTagging() {
        return recordListQueue;
    }

    public static List<RecordBo> getRecordsFromDB() {
        return RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getAllRecords();
    }

    public static List<MyReportFolder> getMyReportsFolderListFromDB() {
        return RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getMyReportsFolderList();
    }
}
