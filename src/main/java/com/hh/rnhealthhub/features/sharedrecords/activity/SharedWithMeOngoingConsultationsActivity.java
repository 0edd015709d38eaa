/*
 * Ongoing-consultation variant: it reads the appointment's records from the ongoing-appointment
 * store and reports their count. Its screen type sends saveRecordRefIds to the active appointment
 * row and makes the delete item visible.
 */
package com.hh.rnhealthhub.features.sharedrecords.activity;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;

import java.util.List;

public class SharedWithMeOngoingConsultationsActivity extends SharedWithMeFolderDetailsActivity {


    @Override
    protected List<RecordBo> getRecordsByAppointmentId() {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        return databaseManager.getRecordsByOngoingAppointmentId(getAppointmentId());
    }

    @Override
    protected int getDataCount() {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        List<RecordBo> list = databaseManager.getRecordsByOngoingAppointmentId(getAppointmentId());
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    protected int getScreenType() {
        return SCREEN_TYPE_SHARED_WITH_ME_ONGOING;
    }
}
