/*
 * Past-consultation variant, the only one serving both document records and follow-up records.
 * Each list getter stores its list's size as a side effect, and getDataCount returns one of those
 * stored sizes based on the follow-up flag. A count stays 0 until its getter has run, and it keeps
 * the last non-null size when a query returns null.
 */
package com.hh.rnhealthhub.features.sharedrecords.activity;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;

import java.util.List;

public class SharedWithMePastConsultationsActivity extends SharedWithMeFolderDetailsActivity {
    /**
     * Written only by getFollowupRecordsByAppointmentId; read by getDataCount on follow-up
     * screens.
     */
    private int followupRecordCount = 0;
    private int recordCount = 0;

    @Override
    protected List<RecordBo> getFollowupRecordsByAppointmentId() {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        List<RecordBo> list = databaseManager.getFollowupRecordsByPastAppointmentId(getAppointmentId());
        if (list != null) {
            followupRecordCount = list.size();
        }
        return list;
    }

    @Override
    protected List<RecordBo> getRecordsByAppointmentId() {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        List<RecordBo> list = databaseManager.getRecordsByPastAppointmentId(getAppointmentId());
        if (list != null) {
            recordCount = list.size();
        }
        return list;
    }

    @Override
    protected int getDataCount() {

        if (isFollowupReportScreen()) {
            return followupRecordCount;
        } else {
            return recordCount;
        }
    }

    @Override
    protected int getScreenType() {
        return SCREEN_TYPE_SHARED_WITH_ME_PAST;
    }

}
