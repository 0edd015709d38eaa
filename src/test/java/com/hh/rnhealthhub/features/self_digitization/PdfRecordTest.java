/*
 * Robolectric test that follows adding a PDF record to appointment 5's prescriptions from
 * HealthDataListActivity. It goes through the add-record menu, the upload-PDF button in the dialog
 * and the storage permission request. It then builds MyReportPDFListActivity from the intent the
 * list started for a result. It ends by reading the queued upload back from RoomDatabaseManager.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.consultation.MyReportPDFListActivity;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.testing.DeviceMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfRecordTest {

    /**
     * "Add record" → PDF on an appointment's prescriptions: once storage may be read, the device's PDFs are
     * listed, and the one picked is queued for upload to the appointment under its file name.
     */
    @Test
    public void pdfPickedOnTheDeviceIsQueuedForTheAppointment() throws Exception {
        RoomDatabaseManager db = Screens.signedIn();
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/lab_report.pdf");
        pdf.getParentFile().mkdirs();
        // A minimal PDF header and end marker, so the file exists with PDF content.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        // A photo is seeded alongside the PDF; only row 0 of the picker is checked below.
        DeviceMedia.holding(Pages.photo("holiday", 40, 30, 0), pdf.getPath());
        Application app = ApplicationProvider.getApplicationContext();
        HealthDataListActivity list = Screens.prescriptionsOfAppointment5(2);

        shadowOf(list).clickMenuItem(R.id.action_add_record);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_pdf_button).performClick();
        // The upload button asks for storage with request code 102, and the same code is passed
        // back below.
        assertEquals(102, shadowOf(list).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Granting through the shadow application does not call the activity back, so
        // onRequestPermissionsResult is invoked by hand with the grant.
        list.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pdfList = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MyReportPDFListActivity.class.getName(), pdfList.intent.getComponent().getClassName());

        // The picker is run as its own activity from that intent; the list's result handling is
        // not exercised here.
        MyReportPDFListActivity picker = Robolectric.buildActivity(MyReportPDFListActivity.class, pdfList.intent).setup().get();
        RecyclerView files = picker.findViewById(R.id.recycler_view);
        // Setup lays out the list, so the view holder for row 0 exists without a separate layout
        // pass.
        RecyclerView.ViewHolder row = files.findViewHolderForAdapterPosition(0);
        assertEquals("lab_report.pdf", ((TextView) row.itemView.findViewById(R.id.tvFileName)).getText().toString());
        row.itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        PdfUploadStatusBo queued = db.getAllRecordsByCategory(1, 5).get(0);
        // The title is the file name without ".pdf", the path is the absolute one, and the record
        // is read back under appointment 5.
        assertEquals("lab_report", queued.getTitle());
        assertEquals(pdf.getAbsolutePath(), queued.getFilePath());
    }
}
