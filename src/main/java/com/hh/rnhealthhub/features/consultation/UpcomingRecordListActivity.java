/*
 * Lists the prescription records linked to the appointment whose id the parent activity supplies.
 * It looks up active appointments first and past appointments second. The two count methods report
 * the size of whichever list was loaded.
 */
package com.hh.rnhealthhub.features.consultation;

import android.os.Bundle;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UpcomingRecordListActivity extends HealthDataListActivity {

    List<RecordBo> prescriptionRecords;
    Set<Integer> selectedIds = new HashSet<>();

    @Override
    protected int getDataCount() {
        totalCount = (prescriptionRecords!=null && !prescriptionRecords.isEmpty()) ? prescriptionRecords.size() : 0;
        return totalCount;
    }

    @Override
    protected List<RecordBo> getRecordsByAppointmentId() {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();
        prescriptionRecords = roomDatabaseManager.getAppointmentPrescriptionsByActiveAppointmentId(getAppointmentId());
        // Falls back only on null. An empty list from the active lookup is kept, so the past
        // lookup is skipped and the count is 0.
        if(prescriptionRecords == null){
            prescriptionRecords = roomDatabaseManager.getAppointmentPrescriptionsByPastAppointmentId(getAppointmentId());
        }
        return prescriptionRecords;
    }

    @Override
    public int getTotalCount() {
        totalCount = (prescriptionRecords!=null && !prescriptionRecords.isEmpty()) ? prescriptionRecords.size() : 0;
        return totalCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
