/*
 * Robolectric test of MyReportHealthDataCategorySelectorActivity turning the pages of album "temp"
 * into one PDF. Two pages are stored with Pages.taken, a title is typed and the upload button is
 * pressed. Once the activity finishes, the test checks the queued record, counts the page objects
 * in the written PDF, looks for the pending upload job and checks that the album was emptied.
 * PdfDocument calls go through ShadowPdfDocument, whose written bytes are what the page count
 * reads.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.consultation.MyReportHealthDataCategorySelectorActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class RecordDetailsUploadTest {

    /** With a title given, the pages become one PDF that is queued for upload to the appointment. */
    @Test
    public void pagesBecomeOnePdfQueuedForUploadWithItsTitle() throws Exception {
        RoomDatabaseManager db = Screens.signedIn();
        Pages.taken(Pages.photo("a", 300, 400, Color.WHITE), Pages.photo("b", 300, 400, Color.BLACK));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyReportHealthDataCategorySelectorActivity.class)
                .putExtra("appointment_id", 5);
        MyReportHealthDataCategorySelectorActivity details =
                Robolectric.buildActivity(MyReportHealthDataCategorySelectorActivity.class, intent).setup().get();

        ((EditText) details.findViewById(R.id.pdf_title)).setText("Prescription");
        details.findViewById(R.id.uploadRecord).performClick();
        // The PDF is built in the background; the activity finishing marks it done.
        Wait.until(details::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        List<PdfUploadStatusBo> queued = db.getAllRecordsByCategory(1, 5);
        assertEquals(1, queued.size());
        assertEquals("Prescription", queued.get(0).getTitle());
        assertEquals(3, queued.get(0).getStatusId().intValue());
        String pdf = new String(Files.readAllBytes(new File(queued.get(0).getFilePath()).toPath()), StandardCharsets.US_ASCII);
        // Splitting on "/Type /Page " gives one more piece than there are matches, so two pages
        // give three pieces. The trailing space keeps "/Type /Pages" from counting.
        assertEquals(2, pdf.split("/Type /Page ").length - 1);
        Context app = ApplicationProvider.getApplicationContext();
        // getPendingJob returns null unless a job with that id is scheduled, so this shows the
        // upload was handed to JobScheduler.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(PDFUploader.PDF_UPLOAD_JOB_ID));
        // The pages are cleared from album "temp" once the PDF is queued.
        assertEquals(0, Pages.inAlbum().size());
    }
}
