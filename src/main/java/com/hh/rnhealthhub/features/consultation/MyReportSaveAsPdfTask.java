/*
 * Builds the PDF through SaveAsPdfTask and then uploads it against an appointment by overriding
 * startUpload. It keeps its own copies of the progress message and the appointment number so that
 * the override can pass them to AndroidUtils.startPdfUploadMyReport.
 */
package com.hh.rnhealthhub.features.consultation;

import android.content.Context;
import android.os.ResultReceiver;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.features.self_digitization.shuffle.interactor.SaveAsPdfTask;
import com.hh.rnhealthhub.utils.AndroidUtils;

public class MyReportSaveAsPdfTask extends SaveAsPdfTask {

    private String progressMessage;
    private int appointmentNumber;

    public MyReportSaveAsPdfTask(String progressMessage, Context context, int categoryId, long epoch, String title, String description,int appointmentNumber, ResultReceiver resultReceiver) {
        super(progressMessage, context, categoryId, epoch, title, description,appointmentNumber, resultReceiver);
        this.progressMessage = progressMessage;
        this.appointmentNumber = appointmentNumber;
    }

    @Override

    public void startUpload(String filePath) {
        // With no context, no upload starts and the call returns without reporting anything.
        if (context == null) {
            return;
        }
        // Uploads as self-digitized, where the direct upload paths in this package pass UPLOADED_FROM_USER.
        AndroidUtils.startPdfUploadMyReport(progressMessage, context, filePath, mSelectedCategoryId, date, title, description ,appointmentNumber,PdfUploadStatusBo.UPLOADED_FROM_SELF_DIGI);
    }
}
