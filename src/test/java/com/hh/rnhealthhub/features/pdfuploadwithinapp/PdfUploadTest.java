/*
 * Robolectric tests of queuing PDF uploads, each starting from one small PDF written to the
 * device's Download folder and registered with DeviceMedia. The tests cover a PDF shared in from
 * another app, a PDF listed and picked for a record upload, and a PDF picked from an appointment's
 * reports with or without a known category. Queued uploads are read back from the Room database by
 * category and folder id, with -1 as the folder id when there is no appointment. pickFirstFile
 * waits for the device list to fill before tapping its first row.
 */
package com.hh.rnhealthhub.features.pdfuploadwithinapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.MyReportPDFListActivity;
import com.hh.rnhealthhub.features.consultation.MyReportPDFUploadActivity;
import com.hh.rnhealthhub.features.pdfuploadwithinapp.ui.PDFListActivity;
import com.hh.rnhealthhub.testing.DeviceMedia;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfUploadTest {
    private File report;

    /**
     * Runs before each test: signs in, writes the file, and makes it visible to the listing
     * screens.
     */
    @Before
    public void pdfOnTheDevice() throws IOException {
        Jobs.signIn();
        report = new File(Environment.getExternalStorageDirectory(), "Download/blood_test.pdf");
        // Creates Download first, so opening the output stream does not fail.
        report.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(report)) {
            // Only a PDF header is written; the tests never open the content.
            out.write("%PDF-1.4\n".getBytes());
        }
        // Registers the file's path with DeviceMedia, where the list screens look for PDFs.
        DeviceMedia.holding(report.getAbsolutePath());
    }

    /**
     * Pending upload rows for a category and a folder id; the folder id is the appointment id, or
     * -1 without one.
     */
    private static List<PdfUploadStatusBo> queued(int categoryId, int appointmentId) {
        return RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext())
                .getAllRecordsByCategoryAndFolderId(categoryId, appointmentId);
    }

    private static void pickFirstFile(Activity list) {
        RecyclerView files = list.findViewById(R.id.recycler_view);
        // The list fills after the screen starts, so the test waits for a row before tapping.
        Wait.until(() -> files.getChildCount() > 0);
        files.getChildAt(0).performClick();
    }

    /** A PDF shared from another app: titled after its file, it is queued for upload in the category chosen. */
    @Test
    public void sharedPdfIsQueuedForUpload() {
        // An ACTION_SEND intent with a PDF type and the file as EXTRA_STREAM, the shape of a share
        // from another app.
        Activity screen = Robolectric.buildActivity(PDFUploadActivity.class, new Intent(Intent.ACTION_SEND)
                .setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(report))).setup().get();
        EditText title = screen.findViewById(R.id.editable_file_title);
        // The default title is the file name without ".pdf".
        assertEquals("blood_test", title.getText().toString());
        title.setText("Blood test May");

        screen.findViewById(R.id.save_upload).performClick();

        assertTrue(screen.isFinishing());
        // With no appointment, the row goes under the first category in view order and folder id
        // -1.
        List<PdfUploadStatusBo> pending = queued(RecordCategoryEnm.getAllByViewIndex().get(0).getId(), -1);
        assertEquals("Blood test May", pending.get(0).getTitle());
        assertEquals(report.getAbsolutePath(), pending.get(0).getFilePath());
    }

    /** The device's PDFs listed for a record upload; the one picked goes on to the upload screen. */
    @Test
    public void listedPdfGoesToTheUploadScreen() {
        // appointment_id 5 is carried through to the upload screen.
        Activity list = Robolectric.buildActivity(PDFListActivity.class, new Intent().putExtra("appointment_id", 5)).setup().get();
        // The list shows the full file name, extension included.
        assertTrue(Jobs.shows(list, "blood_test.pdf"));

        pickFirstFile(list);

        Intent upload = shadowOf(list).getNextStartedActivity();
        assertEquals(PDFUploadActivity.class.getName(), upload.getComponent().getClassName());
        // The picked file travels as the intent's data URI.
        assertEquals(Uri.fromFile(report), upload.getData());
        assertEquals(5, upload.getIntExtra("appointment_id", 0));
    }

    /** From an appointment's reports, with the category known, the PDF picked is queued for that appointment. */
    @Test
    public void appointmentReportIsQueuedDirectly() {
        // categoryId 1 is known here, so no upload screen is needed.
        Activity list = Robolectric.buildActivity(MyReportPDFListActivity.class,
                new Intent().putExtra("appointment_id", 5).putExtra("categoryId", 1)).setup().get();

        pickFirstFile(list);

        // Queued under category 1 and appointment 5, keeping the default title.
        assertEquals("blood_test", queued(1, 5).get(0).getTitle());
        assertTrue(list.isFinishing());
        // The list finishes with is_refresh_required set, so its caller reloads.
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("is_refresh_required", false));
    }

    /** From an appointment's reports with no category yet, the PDF goes through the upload screen and back. */
    @Test
    public void appointmentReportWithoutCategoryGoesThroughTheUploadScreen() {
        // categoryId -1 means no category yet. The controller is kept so a result can be delivered
        // back to the same list.
        ActivityController<MyReportPDFListActivity> controller = Robolectric.buildActivity(MyReportPDFListActivity.class,
                new Intent().putExtra("appointment_id", 5).putExtra("categoryId", -1)).setup();
        pickFirstFile(controller.get());
        // The upload screen is started for a result, which this list later receives.
        ShadowActivity.IntentForResult upload = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MyReportPDFUploadActivity.class.getName(), upload.intent.getComponent().getClassName());

        // The upload screen is built from the exact intent the list sent.
        Activity uploadScreen = Robolectric.buildActivity(MyReportPDFUploadActivity.class, upload.intent).setup().get();
        uploadScreen.findViewById(R.id.save_upload).performClick();
        // Saving returns RESULT_OK and shows the upload-started toast.
        assertEquals(Activity.RESULT_OK, shadowOf(uploadScreen).getResultCode());
        assertEquals(uploadScreen.getString(R.string.pdf_upload_start), ShadowToast.getTextOfLatestToast());

        // Hands the upload screen's result back to the list, which then finishes with the refresh
        // flag.
        shadowOf(controller.get()).receiveResult(upload.intent, Activity.RESULT_OK, new Intent());
        assertTrue(controller.get().isFinishing());
        assertTrue(shadowOf(controller.get()).getResultIntent().getBooleanExtra("is_refresh_required", false));
    }
}
