/*
 * Closes the report detail page, and when it was opened for marking documents it first returns
 * RESULT_OK with the folder id, parent folder id and screen type from the launch intent, each -1
 * if missing. The screenType first set to the my-report value is overwritten by the launch
 * intent's value whenever a launch intent exists. overRiddenOnBackPressed sends the superclass's
 * back path through this same logic.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Intent;

import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.AbstractContainerActivity;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;

public class MyReportDataDetailRecordPageActivity extends HealthDataDetailRecordPageActivity {
    @Override
    protected void overRiddenOnBackPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (screenType == AbstractContainerActivity.SCREEN_TYPE_MARK_DOCUMENTS) {
            Intent data = new Intent();
            data.putExtra("screenType", AbstractContainerActivity.SCREEN_TYPE_MY_REPORT);
            if (getIntent() != null) {
                // Ids default to -1 when the launching intent did not carry them.
                int folderId = getIntent().getIntExtra("MyReportFolderId", -1);
                int parentId = getIntent().getIntExtra("parentFolderId", -1);
                int screenType = getIntent().getIntExtra("screenType", -1);
                data.putExtra("MyReportFolderId", folderId);
                data.putExtra("parentFolderId", parentId);
                data.putExtra("screenType", screenType);
            }
            setResult(RESULT_OK, data);
        }
        finishActivity();
    }
}
