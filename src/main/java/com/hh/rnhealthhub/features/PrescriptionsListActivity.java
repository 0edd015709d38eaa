package com.hh.rnhealthhub.features;

import android.os.Bundle;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Prescription List Activity extend HealthDataListActivity
 * which contains prescription list from db
 */
public class PrescriptionsListActivity extends HealthDataListActivity {

    /**
     * Held as a set so a repeated appointment id is queried only once.
     */
    Set<Integer> appointmentIds = new HashSet<>();
    private List<RecordBo> prescriptionRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * getDataCount method provide count on available records
     *
     * @return available count
     */

    @Override
    protected int getDataCount() {
        // Reflects only the list from the last getRecordsByAppointmentId call. Before the first
        // load, or when that load returns null or nothing, the count is 0. The inherited
        // totalCount is also overwritten.
        if (prescriptionRecords != null && !prescriptionRecords.isEmpty()) {
            totalCount = prescriptionRecords.size();
        } else {
            totalCount = 0;
        }
        return totalCount;
    }

    /**
     * getRecordsByAppointmentId method provide records list
     *
     * @return records list prescriptionList
     */
    @Override
    protected List<RecordBo> getRecordsByAppointmentId() {
        // The array has exactly one slot per id. HashSet order is undefined, so the ids are passed
        // in no fixed order. An empty set gives an empty array.
        int[] appointmentIdArray = new int[appointmentIds.size()];
        Iterator<Integer> iterator = appointmentIds.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            appointmentIdArray[i++] = iterator.next();
        }
        // Kept in a field so getDataCount and getTotalCount report this same list.
        prescriptionRecords = RoomDatabaseManager.getInstance().getRecordBoList(appointmentIdArray);
        return prescriptionRecords;
    }


    /**
     * getTotalCount method provide total count of the loaded records
     *
     * @return total count
     */
    @Override
    public int getTotalCount() {
        if (prescriptionRecords != null && !prescriptionRecords.isEmpty()) {
            totalCount = prescriptionRecords.size();
        } else {
            totalCount = 0;
        }
        return totalCount;
    }

}
