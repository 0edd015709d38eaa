/*
 * Launches the system camera to photograph a record and, once the camera returns, stores the photo
 * as an upload record and hands control to HealthDataListActivity. The photo path and category id
 * come from shared preferences under "mCurrentPhotoPath" and "mCategoryId", which must already be
 * set before this activity starts. onCreate loads them and starts capture only on a fresh launch.
 * onActivityResult reads them again, saves a database row, starts RecordUploadQueue, then opens
 * the list screen and finishes.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.File;

public class CaptureRecordActivity extends NewAbstractBaseActivity {

    private String photoPath;
    private int categoryId;
    /**
     * Set by the first capture call and never cleared here, so each instance launches the camera
     * at most once.
     */
    private boolean capturing = false;

    synchronized public void capturePhotoForRecordUpload() {
        if (capturing)
            return;

        capturing = true;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size photo to this URI; if no URI can be built, no camera
        // is launched.
        Uri photoCaptureUri = Tools.getUriFromFile(this, new File(photoPath));
        if (photoCaptureUri != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoCaptureUri);
            startActivityForResult(cameraIntent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String string = "";
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // Values are read again from preferences rather than from the fields, since the
                // activity may have been recreated while the camera was in front.
                photoPath = Common.getSharedPreference(this, "mCurrentPhotoPath");
                categoryId = Parse.Integer(Common.getSharedPreference(this, "mCategoryId"), 0);
                File file = new File(photoPath);
                // A missing or zero-length file counts as failure and only sets the error text;
                // nothing is saved or queued.
                if (file.exists() && file.length() > 0) {
                    RoomDatabaseManager.getInstance(getApplicationContext())
                            .saveUploadedImageRecord(photoPath, categoryId);
                    RecordUploadQueue.instance().startQueue();
                } else {
                    string = "Error while uploading file. Please try again.";
                }
                System.gc();
            }
        }
        // Reached for every result, including cancel, which returns to the list without an error
        // message.
        Intent intent = new Intent(this, HealthDataListActivity.class);
        intent.putExtra("onBackPressed", true);
        if (StringUtils.isNotEmpty(string)) intent.putExtra("errorMessage", string);
        intent.putExtra("categoryId", categoryId);
        CaptureRecordActivity.this.startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Debug.print("Alex CaptureRecordActivity called");
        categoryId = Parse.Integer(Common.getSharedPreference(this, "mCategoryId"), 0);
        photoPath = Common.getSharedPreference(this, "mCurrentPhotoPath");
        // A restored instance skips capture so a recreated activity does not open the camera a
        // second time.
        if (savedInstanceState == null)
            capturePhotoForRecordUpload();
    }

    @Override
    protected boolean shouldKillExistingActivity() {
        return false;
    }
}
