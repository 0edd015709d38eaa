/*
 * Robolectric tests of the capture screen reached from an appointment's prescriptions list.
 * captureGiving walks the full path: the list starts the capture screen, which launches the camera
 * for a result. The test then writes the given bytes to the camera's EXTRA_OUTPUT URI and returns
 * RESULT_OK, after which the capture screen starts the list again. The tests check the error extra
 * on that returning intent and the rows waiting in Room for upload, including when the capture
 * screen is recreated while the camera is open. The camera permission is granted first, so the
 * permission check lets the capture start.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureRecordTest {

    /**
     * "Capture" on the prescriptions list opens the capture screen, which opens the camera; the camera leaves
     * these bytes where it was asked to, and the capture screen hands back to the list.
     */
    private static Intent captureGiving(byte[] photo) throws Exception {
        // The content resolver is used to write the camera's output, standing in for the camera
        // app.
        Application app = ApplicationProvider.getApplicationContext();
        HealthDataListActivity list = Screens.prescriptionsOfAppointment5(2);
        // Goes through the same entry point as the list's capture action.
        list.startCaptureActivityWithPermissionCheck();
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(CaptureRecordActivity.class.getName(), start.getComponent().getClassName());
        // The capture screen is built from the list's intent, so it gets the list's extras.
        CaptureRecordActivity capture = Robolectric.buildActivity(CaptureRecordActivity.class, start).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes to the URI passed in EXTRA_OUTPUT, not to the result intent, so the
        // bytes go there.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        }
        // An empty result intent; the capture screen reads only the file it asked for.
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The capture screen reports back by starting the list, and that intent's extras carry the
        // outcome.
        Intent back = shadowOf(capture).getNextStartedActivity();
        assertEquals(HealthDataListActivity.class.getName(), back.getComponent().getClassName());
        return back;
    }

    /** An empty photo is reported back to the list and nothing is stored; a real one is stored as a prescription to upload. */
    @Test
    public void emptyPhotoIsReportedAndARealOneIsStoredForUpload() throws Exception {
        // Screens.signedIn returns the database the assertions read from.
        RoomDatabaseManager db = Screens.signedIn();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);

        // Zero bytes make a file that is not an image.
        Intent back = captureGiving(new byte[0]);
        // The failure is carried as the errorMessage extra, and nothing is queued.
        assertEquals("Error while uploading file. Please try again.", back.getStringExtra("errorMessage"));
        assertEquals(0, db.retrieveRecordsToBeUploaded().size());

        // A real 300 by 400 white image.
        back = captureGiving(Files.readAllBytes(new File(Pages.photo("shot", 300, 400, Color.WHITE)).toPath()));
        assertNull(back.getStringExtra("errorMessage"));
        // A good capture reports category 1, the same category the stored record gets.
        assertEquals(1, back.getIntExtra("categoryId", 0));
        List<RecordBo> queued = db.retrieveRecordsToBeUploaded();
        assertEquals(1, queued.size());
        assertEquals(1, queued.get(0).getCategoryId().intValue());
        // The stored image decodes at the photo's 300-pixel width.
        assertEquals(300, BitmapFactory.decodeFile(queued.get(0).getLocalImagePath()).getWidth());
    }

    /** The system recreates the capture screen while the camera is open: the camera is not opened again, and its photo is stored. */
    @Test
    public void photoOfACameraOpenWhileTheScreenWasRecreatedIsStored() throws Exception {
        RoomDatabaseManager db = Screens.signedIn();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HealthDataListActivity list = Screens.prescriptionsOfAppointment5(2);
        list.startCaptureActivityWithPermissionCheck();
        ActivityController<CaptureRecordActivity> controller =
                Robolectric.buildActivity(CaptureRecordActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // The camera intent is kept from before recreation; its result is later delivered to the
        // new instance.
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(new File(Pages.photo("shot", 300, 400, Color.WHITE)).toPath()));
        }

        // Recreation replaces the activity instance, as a configuration change would.
        CaptureRecordActivity capture = controller.recreate().get();
        int cameras = 0;
        // Drains the started intents and counts camera launches. The first launch is still there,
        // since only its for-result record was taken earlier, so a count of one means the
        // recreated screen did not launch the camera again.
        for (Intent opened; (opened = shadowOf(capture).getNextStartedActivity()) != null; ) {
            cameras += MediaStore.ACTION_IMAGE_CAPTURE.equals(opened.getAction()) ? 1 : 0;
        }
        assertEquals(1, cameras);
        // The result goes to the recreated screen, which must still know where the photo was
        // written.
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, db.retrieveRecordsToBeUploaded().size());
    }
}
