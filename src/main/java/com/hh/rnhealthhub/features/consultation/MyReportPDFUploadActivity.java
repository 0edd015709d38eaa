/*
 * Uploads the PDFs gathered by the parent upload screen against an appointment, making one upload
 * call per file, and then closes with RESULT_OK. On the single-file screen, a title changed from
 * the original also triggers an analytics event and an event push. The network is checked first;
 * with no connection, only a toast is shown and the screen stays open.
 */
package com.hh.rnhealthhub.features.consultation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.features.pdfuploadwithinapp.PDFUploadActivity;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

public class MyReportPDFUploadActivity extends PDFUploadActivity {
    /**
     * Starts at 0 and is passed as the appointment id of every upload started in startUpload.
     */
    private int pdfAppointmentId =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void startUpload() {
        if (Tools.networkAvailable(MyReportPDFUploadActivity.this)) {

            if (mShowSingleFileUI) {
                // The comparison ignores case, so changing only the letter case does not count as
                // an edit.
                if (StringUtils.isNotEmpty(mPdfTitleForGAEvent) && !mPdfTitleForGAEvent.equalsIgnoreCase(mEditableFileTitle.getText().toString())) {
                    AnalyticEvents.sendPdfUploadEvents(AnalyticConstants.ACTION_PDF_EDIT_TITLE, AnalyticConstants.LABEL_ET_EDIT_TITLE, 0L);
                    CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_PDF_UPLOAD_TITLE_EDITED);
                }
            }

            // A null list skips uploading but still sends the category event, shows the start
            // toast and finishes with RESULT_OK.
            if (mFilePaths != null) {
                String message = getResources().getString(R.string.pdf_upload_start);

                // A single file keeps the title typed by the user. With several files, each one is
                // titled with its own name minus the extension. An empty list takes the loop
                // branch and starts no upload.
                if (mFilePaths.size() == 1) {
                    String title = mEditableFileTitle.getText().toString();
                    AndroidUtils.startPdfUploadMyReport(message, getApplicationContext(), mFilePaths.get(0), mSelectedCategoryId, System.currentTimeMillis(), title, "",pdfAppointmentId,PdfUploadStatusBo.UPLOADED_FROM_USER);
                } else {
                    for (int i = 0; i < mFilePaths.size(); i++) {
                        String filePath = mFilePaths.get(i);
                        Debug.print("filePath = " + filePath);
                        String title = FileUtils.getFileNameWithOutExtension(filePath);
                        Debug.print("title = " + title);
                        // Each file gets its own timestamp, taken when its upload call is made.
                        AndroidUtils.startPdfUploadMyReport(message, getApplicationContext(), filePath, mSelectedCategoryId, System.currentTimeMillis(), title, "",pdfAppointmentId,PdfUploadStatusBo.UPLOADED_FROM_USER);
                    }
                }
            }

            sendPdfUploadCatagoryEvent();
            Toast.makeText(MyReportPDFUploadActivity.this, getResources().getString(R.string.pdf_upload_start), Toast.LENGTH_LONG).show();
            finishSuccessfully();
        } else {
            Tools.showToast(MyReportPDFUploadActivity.this, getResources().getString(R.string.connectivity_error));
        }
    }

    /**
     * Closes the screen with RESULT_CANCELED through finishCancelled.
     */
    private View.OnClickListener cancelClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finishCancelled();
        }
    };

    /**
     * Both finish methods send an empty intent, so callers such as MyReportPDFListActivity read
     * only the result code.
     */
    private void finishCancelled() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    private void finishSuccessfully() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

}
