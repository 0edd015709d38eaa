/*
 * Tests how non-image records open from the record viewer. The helper stores record 41 with one
 * page, 401, both of the given file type, and opens the viewer on it. For DICOM, the tap starts
 * DicomViewerActivity, which the test builds from that intent; it then checks the address loaded
 * in its web view and the loading message. For video, the tap fetches the video address first, and
 * the player built from the started intent must play it. Both tests check that the server request
 * named record 41.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.VideoReportActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecordPlayersTest {

    /** A stored record of one page with the given file type, open in the viewer. */
    private static HealthDataDetailRecordPageActivity viewing(int fileType) {
        RoomDatabaseManager db = Screens.signedIn();
        RecordBo record = Screens.record(41, 2, "Scan");
        // The file type is set on both the record and its page, since the page type is stored
        // separately below.
        record.setFileType(fileType);
        db.saveRecord(record);
        PageBo page = new PageBo();
        page.setRecordId(41);
        page.setReferenceId(401);
        page.setPosition(1);
        page.setFileType(fileType);
        db.save(page);
        // Screens.viewer(41) builds the intent that opens the viewer on record 41.
        return Robolectric.buildActivity(HealthDataDetailRecordPageActivity.class, Screens.viewer(41)).setup().get();
    }

    /** Tapping a DICOM page opens the DICOM viewer, which asks the server for the record's viewer page and loads it. */
    @Test
    public void dicomRecordOpensInTheDicomViewer() {
        HealthDataDetailRecordPageActivity viewer = viewing(Constants.FILE_TYPE_DICOM);
        // The same overlay serves DICOM and video pages; the file type decides which screen the
        // tap opens.
        viewer.findViewById(R.id.detail_dicom_overlay).performClick();
        // getNextStartedActivity takes the intent off Robolectric's started-activity queue, so the
        // started screen can be built from it.
        Intent dicom = shadowOf(viewer).getNextStartedActivity();
        assertEquals(DicomViewerActivity.class.getName(), dicom.getComponent().getClassName());

        // The answer is queued before the player is built, because the player asks for the viewer
        // page during setup.
        FakeServer.answer(FakeServer.ok("https://viewer.example/study?id=41"));
        DicomViewerActivity player = Robolectric.buildActivity(DicomViewerActivity.class, dicom).setup().get();
        // webView is a private field that is set only after the answer arrives, so the test waits
        // for it and reads it by reflection.
        Wait.until(() -> ReflectionHelpers.getField(player, "webView") != null);

        WebView page = ReflectionHelpers.getField(player, "webView");
        assertEquals("https://viewer.example/study?id=41", shadowOf(page).getLastLoadedUrl());
        // Jobs.shows must find the loading message on the player's screen while the page loads.
        assertTrue(Jobs.shows(player, player.getString(R.string.loading_content)));
        assertEquals("41", FakeServer.sent(0).get("id"));
    }

    /** Tapping a video page fetches the video's address; the player opened with it plays that address. */
    @Test
    public void videoRecordIsFetchedAndPlayed() {
        HealthDataDetailRecordPageActivity viewer = viewing(Constants.FILE_TYPE_VIDEO);
        // The address is queued before the tap, because the tap itself sends the request.
        FakeServer.answer(FakeServer.ok("https://video.example/41.mp4"));
        viewer.findViewById(R.id.detail_dicom_overlay).performClick();
        // peekNextStartedActivity only looks at the queue, so the intent is still there for
        // getNextStartedActivity below.
        Wait.until(() -> shadowOf(viewer).peekNextStartedActivity() != null);

        Intent video = shadowOf(viewer).getNextStartedActivity();
        assertEquals(VideoReportActivity.class.getName(), video.getComponent().getClassName());
        VideoReportActivity player = Robolectric.buildActivity(VideoReportActivity.class, video).setup().get();
        // The shadow of the VideoView gives back the address it was handed, which must be the one
        // the server answered.
        assertEquals("https://video.example/41.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        assertEquals("41", FakeServer.sent(0).get("id"));
    }
}
