/*
 * Scanner step of the appointment-report flow. It opens MyReportsRecordShuffleActivity in place of
 * the parent's shuffle screen and passes that screen's outcome back up. RESULT_OK from the shuffle
 * screen becomes RESULT_OK with is_refresh_required; anything else becomes RESULT_CANCELED.
 */
package com.hh.rnhealthhub.features.consultation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.RecordScannerActivity;

public class MyReportRecordScannerActivity extends RecordScannerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void openShuffleActivity() {
        Intent intent = new Intent(this, MyReportsRecordShuffleActivity.class);
        intent.putExtra("scanning_started_from", 1);
        intent.putExtra("appointment_id", appointmentId);
        // CLEAR_TOP with SINGLE_TOP brings forward a shuffle screen already in the task, closing
        // activities above it, instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled here; other codes are left to the parent.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK)
                finishWithRefresh();
            else
                finishWithoutRefresh();
        }
    }

    private void finishWithRefresh() {
        Intent intent = new Intent();
        intent.putExtra("is_refresh_required", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void finishWithoutRefresh() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }


}
