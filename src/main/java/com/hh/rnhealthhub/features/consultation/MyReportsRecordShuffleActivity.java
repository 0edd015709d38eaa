/*
 * Page shuffle step of the appointment-report flow. It sends the scanner to
 * MyReportRecordScannerActivity and the proceed button to
 * MyReportHealthDataCategorySelectorActivity, passing appointmentId along. When the selector
 * returns RESULT_OK, this screen finishes with is_refresh_required so the result travels back to
 * the scanner that opened it.
 */
package com.hh.rnhealthhub.features.consultation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.DigitizationCommon;
import com.hh.rnhealthhub.features.self_digitization.shuffle.view.RecordShuffleActivity;

public class MyReportsRecordShuffleActivity extends RecordShuffleActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the proceed button already exists; a null button gets no
        // listener.
        initView();
    }

    @Override
    public void openRecordScannerActivity(Uri imageUri) {
        Intent intent = new Intent(this, MyReportRecordScannerActivity.class);
        intent.putExtra("image_uri", imageUri);
        intent.putExtra("fragment_type", DigitizationCommon.SCANNER_FRAGMENT_CODE);
        // Request code 15 has no branch in this class's onActivityResult, so its result is handled
        // only by the parent.
        startActivityForResult(intent, 15);
        Debug.print("Starting MyReportRecordScannerActivity");
    }

    private void initView() {
        TextView mProceedToUploadButton = this.mProceedToUploadButton;
        if (mProceedToUploadButton != null)
            mProceedToUploadButton.setOnClickListener(proceedClickListener);
    }

    View.OnClickListener proceedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the analytics event, then opens the selector under request code 1001.
            DocSendCleverTapEvents.Companion.sendCleverTapEventFormBridge("Proceed to Upload clicked","");
            Intent intent = new Intent(MyReportsRecordShuffleActivity.this, MyReportHealthDataCategorySelectorActivity.class);
            intent.putExtra("appointment_id", appointmentId);
            startActivityForResult(intent,1001);
        }
    };

    @Override
    public void finishRecordShuffleActivity() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or any other request code, leaves this screen open.
        if(requestCode == 1001 && resultCode == RESULT_OK){
            finishWithRefresh();
        }

    }
    /**
     * Finishing with the refresh flag hands the selector's success back to
     * MyReportRecordScannerActivity, which finishes in turn.
     */
    private void finishWithRefresh() {
        Intent intent = new Intent();
        intent.putExtra("is_refresh_required", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }




}
