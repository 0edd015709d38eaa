/*
 * Checks the PDF upload status rows. Two PDFs are queued in category 3 for id 12; one is taken
 * through progress to completion and the other to failure. The in-progress and by-category queries
 * are then read back.
 */
package com.hh.rnhealthhub.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfUploadStatusTest {

    /** Queued PDFs start in progress (3) and end completed (2) or failed (1), with their progress. */
    @Test
    public void queuedPdfsEndCompletedOrFailed() {
        AuthDetails.userId = "7";
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        // insertPdfRecord returns the row id, which each later update call takes as its first
        // argument.
        long sent = db.insertPdfRecord(3, "/files/a.pdf", 1000L, "a", "pdf", 1, 12);
        long lost = db.insertPdfRecord(3, "/files/b.pdf", 2000L, "b", "pdf", 1, 12);
        assertEquals(2, db.getAllInProgressRecords(3, 12).size());

        // Progress 0 and then 60 is recorded before completion, and the completed row is expected
        // to keep 60.
        db.updateProgressStatusAndCount(sent, 0, 12);
        db.updateProgressCount(sent, 60);
        db.updateCompletedStatus(sent, 12);
        db.updateFailedStatus(lost, 12);

        // No row is left in progress once one is completed and the other has failed.
        assertTrue(db.getAllInProgressRecords(3, 12).isEmpty());
        List<PdfUploadStatusBo> rows = db.getAllRecordsByCategory(3, 12);
        // a.pdf, queued first with 1000, is expected at index 0 and b.pdf at index 1.
        assertEquals("/files/a.pdf", rows.get(0).getFilePath());
        assertEquals(2, (int) rows.get(0).getStatusId());
        assertEquals(60, (int) rows.get(0).getProgressCount());
        assertEquals(1, (int) rows.get(1).getStatusId());
    }
}
