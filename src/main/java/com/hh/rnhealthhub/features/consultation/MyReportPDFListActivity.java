/*
 * Handles a PDF picked from the list for an appointment's reports. It either uploads the file at
 * once or, when no category is set, hands it to MyReportPDFUploadActivity. Both routes end with
 * this activity finishing with an is_refresh_required result; the second only does so after the
 * upload screen returns RESULT_OK.
 */
package com.hh.rnhealthhub.features.consultation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.features.pdfuploadwithinapp.ui.PDFListActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.FileUtils;

public class MyReportPDFListActivity extends PDFListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void startUpload(Uri uri, String filePath) {
        if (Tools.networkAvailable(MyReportPDFListActivity.this)) {
            // Saves the category to shared preferences, including the value -1, before the route
            // is chosen.
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "digi_category_id", mCategoryId);

            // -1 means no category was picked, so the upload screen opens with the file URI as
            // ACTION_VIEW data under request code 1003.
            if (mCategoryId == -1) {
                Intent startRegister = new Intent(MyReportPDFListActivity.this, MyReportPDFUploadActivity.class);
                startRegister.setAction(Intent.ACTION_VIEW);
                startRegister.setData(uri);
                startActivityForResult(startRegister,1003);
            } else {
                // The title is the file name without its extension, so a path ending in report.pdf
                // gives report. The description is empty and the time is now.
                String title = FileUtils.getFileNameWithOutExtension(filePath);

                String message = getResources().getString(R.string.pdf_upload_start);
                AndroidUtils.startPdfUploadMyReport(message, MyReportPDFListActivity.this, filePath, mCategoryId, System.currentTimeMillis(), title, "",appointmentId,PdfUploadStatusBo.UPLOADED_FROM_USER);
                finishWithRefresh();
            }
        } else {
            Tools.showToast(MyReportPDFListActivity.this, getResources().getString(R.string.connectivity_error));
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                // Any result other than RESULT_OK, such as a cancel, leaves this list open.
                if(resultCode!=RESULT_OK){
                    return;
                } finishWithRefresh();
                break;
        }
    }

    /**
     * Sets RESULT_OK plus the refresh flag before finishing, so the screen below knows the report
     * list changed.
     */
    private void finishWithRefresh() {
        Intent intent = new Intent();
        intent.putExtra("is_refresh_required", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
