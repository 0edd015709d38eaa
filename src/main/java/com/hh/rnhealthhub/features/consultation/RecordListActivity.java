/*
 * Lists the records whose ids arrive as one string under "RECORDS_ID_LIST" in the launching
 * intent. It loads those records from the Room database manager. On back it returns the id string
 * to the caller as a RESULT_OK result. recordsIds and totalCount are inherited from
 * HealthDataListActivity and shared with it.
 */
package com.hh.rnhealthhub.features.consultation;

import android.content.Intent;
import android.os.Bundle;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;

import java.util.List;

public class RecordListActivity extends HealthDataListActivity {

    private List<RecordBo> prescriptionRecords;

    @Override
    protected int getDataCount() {
        // Gives 0 while the list is null, which it is until getRecordsByAppointmentId has run, and
        // also when the list is empty. getTotalCount repeats this rule, and both store the result
        // in the shared totalCount.
        totalCount = (prescriptionRecords!=null && !prescriptionRecords.isEmpty()) ? prescriptionRecords.size() : 0;
        return totalCount;
    }

    @Override
    protected List<RecordBo> getRecordsByAppointmentId() {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();
        // Despite the method name, records are fetched by the id string taken from the intent, not
        // by an appointment id.
        prescriptionRecords = roomDatabaseManager.getRecordBos(recordsIds);
        return prescriptionRecords;
    }

    @Override
    public int getTotalCount() {
        totalCount = (prescriptionRecords!=null && !prescriptionRecords.isEmpty()) ? prescriptionRecords.size() : 0;
        return totalCount;
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // Sends back the current id string under the same key it arrived with, so the caller can
        // read it in its activity result.
        intent.putExtra("RECORDS_ID_LIST",recordsIds);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extras = getIntent();
        if(extras != null) {
            Bundle bundle = extras.getExtras();
            if(bundle != null) {
                // Falls back to "" when the key is absent. If the intent has no extras at all,
                // recordsIds keeps its inherited value.
                recordsIds = bundle.getString("RECORDS_ID_LIST","");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
