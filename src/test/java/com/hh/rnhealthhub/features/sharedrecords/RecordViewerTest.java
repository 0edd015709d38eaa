package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.utils.common.JProgressBar;
import com.hh.rnhealthhub.utils.common.JProgressBar2;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordViewerTest {
    private RoomDatabaseManager db;
    private HealthDataDetailRecordPageActivity viewer;

    /** A prescription of two pages, opened from the appointment's list as the list's tap opens it. */
    @Before
    public void openPrescription() {
        db = Screens.signedIn();
        db.saveRecord(Screens.record(31, 1, "Blood test"));
        for (int i = 0; i < 2; i++) {
            PageBo page = new PageBo();
            page.setRecordId(31);
            page.setReferenceId(301 + i);
            page.setPosition(i);
            page.setFileType(1);
            db.save(page);
        }
        viewer = Robolectric.buildActivity(HealthDataDetailRecordPageActivity.class, Screens.viewer(31)).setup().get();
    }

    /** The record's title and its page count; the page grid lists its pages. */
    @Test
    public void showsTheRecordAndItsPages() {
        assertEquals("Blood test", ((TextView) viewer.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("1 of 2", ((TextView) viewer.findViewById(R.id.pageCountTextView)).getText().toString());

        viewer.findViewById(R.id.pagesGrid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pageDetailIcon).getVisibility());
        assertEquals("2 pages", ((TextView) viewer.findViewById(R.id.pageCountTextView)).getText().toString());
    }

    /** Editing the title sends it for the appointment's prescription and keeps the server's upload date. */
    @Test
    public void editedTitleIsSavedOnTheServerAndStored() {
        FakeServer.answer(FakeServer.ok("{\"uploaded_on\":\"2024-03-05T10:20:30.000Z\"}"));
        viewer.findViewById(R.id.edit_img).performClick();
        ((EditText) viewer.findViewById(R.id.record_detail_title_et)).setText("Lipid profile");
        viewer.findViewById(R.id.save_btn).performClick();
        Wait.until(() -> "Lipid profile".equals(db.getRecordByReferenceId(31).getTitle()));

        assertEquals("Lipid profile", FakeServer.sent(0).get("title"));
        assertEquals("31", FakeServer.sent(0).get("image_id"));
        assertEquals("5", FakeServer.sent(0).get("appointment_id"));
        assertEquals("Lipid profile", ((TextView) viewer.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(1709614230000L, db.getRecordByReferenceId(31).getUploadedOnTime().longValue());
    }

    /** Delete asks first; on yes the server removes it, the local copy goes and the list is told to reload. */
    @Test
    public void deleteAfterConfirmationRemovesThePrescription() {
        FakeServer.answer(FakeServer.ok("{}"));
        viewer.findViewById(R.id.fab_delete_photo).performClick();
        Screens.confirm(viewer);
        Wait.until(viewer::isFinishing);

        assertEquals("31", FakeServer.sent(0).get("image_id"));
        assertNull(db.getRecordByReferenceId(31));
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    /**
     * A refused edit is reported (as a connection problem, the screen's one error message) and the stored
     * record keeps its title; the refusal reaches the screen once and nothing is left unhandled.
     */
    @Test
    public void refusedEditKeepsTheRecordAndIsReportedOnce() {
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        FakeServer.answer(FakeServer.error("Not allowed"));
        viewer.findViewById(R.id.edit_img).performClick();
        ((EditText) viewer.findViewById(R.id.record_detail_title_et)).setText("Lipid profile");
        viewer.findViewById(R.id.save_btn).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        RxJavaPlugins.reset();

        assertEquals(StringConstants.CONNECTIVITY_ERROR, ShadowToast.getTextOfLatestToast());
        assertEquals("Blood test", db.getRecordByReferenceId(31).getTitle());
        assertEquals(Collections.emptyList(), unhandled);
    }

    /** A follow-up report that is no longer stored is opened: the viewer says so and closes, without crashing. */
    @Test
    public void followUpReportNoLongerStoredClosesTheViewer() {
        HealthDataDetailRecordPageActivity followUp = Robolectric.buildActivity(HealthDataDetailRecordPageActivity.class,
                Screens.viewer(32).putExtra("report_follow_up", true)).setup().get();

        assertTrue(followUp.isFinishing());
        assertEquals(followUp.getString(R.string.invalid_record_error), ShadowToast.getTextOfLatestToast());
    }

    /** A page's download progress that goes back (30% after 60%) still shows its ring, drawn up to the new value. */
    @Test
    public void pageProgressThatGoesBackKeepsItsRing() {
        JProgressBar2 progress = new JProgressBar2(viewer);
        progress.setProgress(60);
        progress.setProgress(30);

        assertTrue(((AnimationDrawable) progress.getBackground()).getNumberOfFrames() > 0);
    }

    /** The pie progress bar shows its percentage in its label. */
    @Test
    public void pieProgressShowsItsPercentage() {
        JProgressBar progress = new JProgressBar(viewer);
        progress.setProgress(40);

        assertEquals("40%", ((TextView) progress.getChildAt(0)).getText().toString());
    }

    /** A pie progress reset to 0 after 60% still shows its empty pie. */
    @Test
    public void pieProgressResetToZeroKeepsItsPie() {
        JProgressBar progress = new JProgressBar(viewer);
        progress.setProgress(60);
        progress.setProgress(0);

        assertTrue(((AnimationDrawable) progress.getBackground()).getNumberOfFrames() > 0);
    }

    /** A page cell whose preview the image loader already holds in memory shows it, not the blank placeholder. */
    @Test
    public void pagePreviewHeldInMemoryIsShown() {
        PageBo page = new PageBo();
        page.setRecordId(31);
        page.setReferenceId(301);
        page.setPreviewUrl("file:///previews/301.jpg");
        RecordPagesAdapter pages = new RecordPagesAdapter(viewer, Collections.singletonList(page), 1, null);
        GridView grid = new GridView(viewer);
        View cell = pages.getView(0, null, grid);
        ImageView preview = cell.findViewById(R.id.record_page_img);
        ImageLoader loader = ImageLoader.getInstance();
        loader.getMemoryCache().put(loader.getLoadingUriForView(preview), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        pages.getView(0, cell, grid);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
    }

    /** The sync announces that the record on screen was withdrawn (unshared): the viewer closes. */
    @Test
    public void recordWithdrawnWhileViewedClosesTheViewer() {
        viewer.sendBroadcast(new Intent("INTENT_FILTER_REPORT_UNSHARED").putExtra("RECORD_IDS", "31"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewer.isFinishing());
    }
}
