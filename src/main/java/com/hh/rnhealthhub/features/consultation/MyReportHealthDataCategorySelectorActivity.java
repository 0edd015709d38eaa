/*
 * Lets the user title and date a report for an appointment, then uploads it in one of two ways: as
 * the existing file at filePath, or by turning the scanned pages of the "temp" album into a PDF.
 * onCreate lets the parent build the screen and then puts uploadClickListener2 on the upload
 * button. That listener checks the title and the network, then picks the route. The PDF route runs
 * MyReportSaveAsPdfTask and reacts to the codes it sends back: it shows or hides a full-screen
 * loader, clears digitization data on success, and finishes with an is_refresh_required result on
 * success or on error.
 */
package com.hh.rnhealthhub.features.consultation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.self_digitization.category_selection.HealthDataCategorySelectorActivity;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.shuffle.interactor.PdfConstants;
import com.hh.rnhealthhub.features.self_digitization.shuffle.interactor.SaveAsPdfTask;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class MyReportHealthDataCategorySelectorActivity extends HealthDataCategorySelectorActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that uploadRecordButton has already been set up; if it is
        // null, no listener is attached here.
        initView();
    }

    private void initView() {
        TextView uploadRecordButton = this.uploadRecordButton;
        if (uploadRecordButton != null)
            uploadRecordButton.setOnClickListener(uploadClickListener2);
    }

    /**
     * Replaces the parent's upload handling for this flow; each early return leaves the screen
     * open so the user can correct the input.
     */
    View.OnClickListener uploadClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A title that is empty after trimming stops the upload and shows the required-title
            // dialog before the network is checked.
            String title = pdf_title.getText().toString().trim();
            if (StringUtils.isEmpty(title)) {
                showTitleRequiredDialog();
                return;
            }

            if (!Tools.networkAvailable(MyReportHealthDataCategorySelectorActivity.this)) {
                Tools.showToast(MyReportHealthDataCategorySelectorActivity.this, getResources().getString(R.string.connectivity_error));
                return;
            }

            AndroidUtils.hideKeyboard(pdf_title);

            // Epoch milliseconds of the picked date, or the current time when no date has been
            // set.
            long epoch = getDate() != null ? getDate().getTime() : System.currentTimeMillis();
            String description = pdf_description.getText().toString();

            // Uploads started from this listener always use category id 1, whatever else the
            // screen shows.
            int categoryId=1;

            Debug.print("categoryId = " + categoryId);

            // With no filePath, the pages stored in the album named "temp" are bundled into a PDF.
            // Otherwise the existing file is uploaded directly and tagged as uploaded from the
            // user.
            if (StringUtils.isEmpty(filePath)) {
                saveAndUploadAsPdf("temp", categoryId, epoch, title, description, appointmentId);
            } else {
                String message = getResources().getString(R.string.pdf_upload_start);
                AndroidUtils.startPdfUpload(message, MyReportHealthDataCategorySelectorActivity.this, filePath, categoryId, epoch, title, description, appointmentId,PdfUploadStatusBo.UPLOADED_FROM_USER);
            }
        }
    };

    /**
     * Looks up the album by name and then its files. If either lookup returns null, nothing
     * happens: no message is shown and the screen stays open. Otherwise it sends two analytics
     * events with the page count, collects the file paths in album order and passes them to the
     * task as varargs.
     */
    @Override
    public void saveAndUploadAsPdf(String albumKey, int categoryId, long epoch, String title, String description, int appId) {
        DigitizationAlbumBo albumBo = RoomDatabaseManager.getInstance().getAlbumByName(albumKey);
        if (albumBo != null) {
            LinkedList<DigitizationFilesBo> files = RoomDatabaseManager.getInstance().getFilesForAlbum(albumBo.getAlbumKey());
            if (files != null) {
                sendUploadRecordClickCleverTapEvent(RecordCategoryEnm.getByID(categoryId).getSystemName(), files.size());
                ArrayList<String> tmpList = new ArrayList<>();
                for (DigitizationFilesBo fileBO : files) {
                    tmpList.add(fileBO.getFilePath());
                }
                sendImagesUploadedEvent(RecordCategoryEnm.getByID(categoryId).getSystemName(), tmpList.size());
                String message = getResources().getString(R.string.pdf_upload_start);
                SaveAsPdfTask task;
                // The Handler is created on the thread running onClick, so results arrive on that
                // thread and can safely show dialogs or finish the activity.
                task = new MyReportSaveAsPdfTask(message, getApplicationContext(), categoryId, epoch, title, description, appId, new ResultReceiver(new Handler()) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        // 100: finished, 1: started, 2: loading done, anything else: error
                        if (PdfConstants.SUCCESS == resultCode) {
                            // Stored digitization data is cleared only on success, so the scanned
                            // pages are kept after an error.
                            DigitizationUtils.clearAllDigitizationData();
                        } else if (PdfConstants.SHOW_PROGRESS_DIALOG == resultCode) {
                            // Progress codes return early and leave the activity open; only
                            // success and error reach finishWithRefresh.
                            showFullScreenLoading();
                            return;
                        } else if (PdfConstants.HIDE_PROGRESS_DIALOG == resultCode) {
                            hideFullScreenLoading();
                            return;
                        } else {
                            Toast.makeText(MyReportHealthDataCategorySelectorActivity.this, getString(R.string.pdf_upload_error), Toast.LENGTH_LONG).show();
                        }
                        // Reached both on success and on any error code, so the caller gets the
                        // refresh flag in both cases.
                        finishWithRefresh();
                    }
                });
                String[] params = tmpList.toArray(new String[tmpList.size()]);
                task.execute(params);
            }
        }
    }

    /**
     * Returns RESULT_OK with is_refresh_required set to true, so the launching activity can tell
     * that its data changed.
     */
    private void finishWithRefresh() {
        Intent intent = new Intent();
        intent.putExtra("is_refresh_required", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
