package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.utils.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfUploadTest {

    /** Runs the upload job as the queue hands it the record that startPdfUpload stored. */
    private static List<PdfUploadStatusBo> upload(String serverAnswer) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        RoomDatabaseManager db = Screens.signedIn();
        File pdf = new File(app.getFilesDir(), "record.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        AndroidUtils.startPdfUpload("", app, pdf.getPath(), 1, 1700000000000L, "Prescription", "", 5, 2);
        long id = db.getAllRecordsByCategory(1, 5).get(0).getId();
        FakeServer.answer(serverAnswer);

        Robolectric.buildService(PDFUploader.class).create().get()
                .onHandleWork(new Intent().putExtra("PDF_ID", id).putExtra("appointment_id", 5));
        return db.getAllRecordsByCategory(1, 5);
    }

    private static int lastStatusBroadcast() {
        List<Intent> sent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getIntExtra("PDF_STATUS", 0);
    }

    /** The server takes the PDF: the queued record is done (gone from the list) and the list is told so. */
    @Test
    public void uploadedPdfLeavesTheQueue() throws Exception {
        assertTrue(upload("{\"status\":\"success\"}").isEmpty());
        assertEquals(5, lastStatusBroadcast());
        assertEquals(1, FakeServer.requests.size());
    }

    /** The server refuses it: the record stays as failed (the list offers a retry) and the list is told so. */
    @Test
    public void refusedPdfStaysAsFailed() throws Exception {
        List<PdfUploadStatusBo> left = upload("{\"status\":\"error\",\"message\":\"Bad file\"}");
        assertEquals(1, left.get(0).getStatusId().intValue());
        assertEquals(4, lastStatusBroadcast());
    }

    /** The network drops after one PDF went up: the other queued PDF is shown as failed. */
    @Test
    public void networkLossFailsTheOtherQueuedPdf() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Screens.signedIn();
        File other = new File(app.getFilesDir(), "other.pdf");
        Files.write(other.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        AndroidUtils.startPdfUpload("", app, other.getPath(), 1, 1690000000000L, "Lab", "", 5, 2);
        upload("{\"status\":\"success\"}");

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, RoomDatabaseManager.getInstance().getAllRecordsByCategory(1, 5).get(0).getStatusId().intValue());
        assertEquals(4, lastStatusBroadcast());
    }
}
