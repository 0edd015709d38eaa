/*
 * Tests the list of one appointment's prescriptions. The shared helper stores record 31 and
 * appointment 5, whose record-id list is "[31]", opens the list through Screens, and waits until
 * the grid holds one tile. Tests then tap a tile and check the viewer intent, share a completed
 * consultation, add a record by broadcast, delete a selected record, and retry a failed upload
 * offline and online. The last test clears the reference id of a listed record. Each server call
 * gets its answer queued on FakeServer before the action, and is checked afterwards through
 * FakeServer.sent.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.RecordModel;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.RecordContainer;
import com.hh.rnhealthhub.features.self_digitization.PDFUploader;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.utils.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HealthDataListActivityTest {

    /** Record 31 ("Blood test") stored as appointment 5's one prescription, and its list open once the tile shows. */
    private static HealthDataListActivity bloodTestListed(RoomDatabaseManager db) {
        db.saveRecord(Screens.record(31, 1, "Blood test"));
        // The "[31]" text is the appointment's list of record ids, and it is what ties record 31
        // to appointment 5.
        db.saveActiveAppointment(new ActiveAppointmentBo(5, "o5", 2, true, 0.0, 0L, "", "", "", "", "", "[31]", ""));
        // The argument is the appointment status the screen is opened with; the share test passes
        // 6 for a completed consultation.
        HealthDataListActivity list = Screens.prescriptionsOfAppointment5(2);
        RecordContainer grid = list.findViewById(R.id.health_data_list_grid);
        // The grid loads asynchronously, so callers receive the list only after the one tile is
        // there.
        Wait.until(() -> grid.getAdapter().getCount() == 1);
        return list;
    }

    /** As a consultation screen opens it: the appointment's prescriptions are listed; a tap opens the viewer. */
    @Test
    public void prescriptionsOfAnAppointmentAreListedAndOpenInTheViewer() {
        HealthDataListActivity activity = bloodTestListed(Screens.signedIn());
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);

        // A null convert view makes the adapter build a fresh tile, and the test reads its title
        // from that tile.
        View tile = grid.getAdapter().getView(0, null, grid);
        assertEquals("Blood test", ((TextView) tile.findViewById(R.id.grid_item_title)).getText().toString());
        grid.performItemClick(tile, 0, 0);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthDataDetailRecordPageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the ids of all listed records under "recordsIdArray" and the tapped one
        // under "objId"; with one record, both are 31.
        assertArrayEquals(new int[]{31}, viewer.getIntArrayExtra("recordsIdArray"));
        assertEquals(31, viewer.getIntExtra("objId", 0));
    }

    /** A completed consultation (status 6) offers "share now": the server takes the prescriptions and the list closes. */
    @Test
    public void shareNowSendsTheCompletedConsultationsPrescriptions() {
        Screens.signedIn();
        // The answer is queued before the screen opens, so it is ready when the share request goes
        // out.
        FakeServer.answer(FakeServer.ok("{}"));
        HealthDataListActivity activity = Screens.prescriptionsOfAppointment5(6);

        View shareNow = activity.findViewById(R.id.share_now_layout);
        // The share button must be visible for status 6 before the test taps it.
        assertEquals(View.VISIBLE, shareNow.getVisibility());
        shareNow.performClick();
        Wait.until(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("5", FakeServer.sent(0).get("appointment_id"));
    }

    /** The sync announces a prescription added to the open appointment: the list shows it without a reload by hand. */
    @Test
    public void prescriptionAddedBySyncAppears() {
        RoomDatabaseManager db = Screens.signedIn();
        HealthDataListActivity activity = bloodTestListed(db);
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);

        db.saveRecord(Screens.record(32, 1, "Dosage"));
        // The stored appointment is updated before the broadcast, so the new record is already
        // listed in the store when the screen is told about it.
        db.saveActiveAppointment(new ActiveAppointmentBo(5, "o5", 2, true, 0.0, 0L, "", "", "", "", "", "[31, 32]", ""));
        // The action and extra names are spelled exactly as the screen listens for them; the
        // extras name appointment 5 and record 32.
        activity.sendBroadcast(new Intent("INTENT_FILTER_PRESCRIPTION_UPLOADED_SUCCEFFULLY").putExtra("appointment_id", 5)
                .putExtra("APPOINTMENT_STATUS", 2).putExtra("RECORDS_ID_LIST", 32).putExtra("categoryId", 1));
        Wait.until(() -> grid.getAdapter().getCount() == 2);

        assertEquals(2, grid.getAdapter().getCount());
    }

    /** In the grid's selection mode, a record picked and deleted with Yes is deleted on the server and leaves the list. */
    @Test
    public void selectedRecordIsDeletedOnYes() {
        RoomDatabaseManager db = Screens.signedIn();
        HealthDataListActivity activity = bloodTestListed(db);
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);
        // Selection mode is set up by hand, with the activity as the listener and the first tile
        // checked, so the delete item has a record to act on.
        grid.setMultiSelectMode(true);
        grid.setMultiChoiceModeListener(activity);
        grid.setItemChecked(0, true);

        FakeServer.answer(FakeServer.ok("{}"));
        // A null action mode is passed because the delete handling is reached directly here, not
        // through a real action bar.
        activity.onActionItemClicked(null, new RoboMenuItem(R.id.item_delete));
        Screens.confirm(activity);
        Wait.until(() -> grid.getAdapter().getCount() == 0);

        // The delete request names the selected record in its "ids" field.
        assertEquals("31", FakeServer.sent(0).get("ids"));
    }

    /** A failed PDF upload shows as its own tile; a tap queues it again, but offline it only says so. */
    @Test
    public void failedUploadTileRetriesOnlyWhenOnline() {
        RoomDatabaseManager db = Screens.signedIn();
        Application app = ApplicationProvider.getApplicationContext();
        // Starting the upload stores a record for category 1 of appointment 5, which the next line
        // looks up by those two values.
        AndroidUtils.startPdfUpload("", app, new File(app.getFilesDir(), "r.pdf").getPath(), 1, 0L, "Dosage", "", 5, 1);
        long id = db.getAllRecordsByCategory(1, 5).get(0).getId();
        // The record is marked failed so that the list shows it as a retry tile.
        db.updateFailedStatus(id, 5);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Every job is cancelled first, so a pending upload job found at the end can only come
        // from the retry tap.
        jobs.cancelAll();
        HealthDataListActivity activity = Screens.prescriptionsOfAppointment5(2);
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);
        Wait.until(() -> grid.getAdapter().getCount() == 1);

        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the app see the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(app.getString(R.string.connectivity_error), ShadowToast.getTextOfLatestToast());
        // Status 1 is unchanged, so the offline tap changed nothing but the toast.
        assertEquals(1, db.getAllRecordsByCategory(1, 5).get(0).getStatusId().intValue());

        // The saved network info is put back, so the second tap runs while online.
        shadowOf(network).setActiveNetworkInfo(connected);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Online, the tap moves the record to status 3 and schedules the upload job under
        // PDF_UPLOAD_JOB_ID.
        assertEquals(3, db.getAllRecordsByCategory(1, 5).get(0).getStatusId().intValue());
        assertNotNull(jobs.getPendingJob(PDFUploader.PDF_UPLOAD_JOB_ID));
    }

    /** A listed record with no reference id is still shown with its own title. */
    @Test
    public void recordWithoutReferenceIdIsShown() {
        HealthDataListActivity activity = bloodTestListed(Screens.signedIn());
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);
        RecordModel record = (RecordModel) grid.getAdapter().getItem(0);
        // The adapter's own item is changed and fed back through setData, so the tile is rebuilt
        // from a record whose reference id is null.
        record.getRecordBo().setReferenceId(null);
        grid.setData(Collections.singletonList(record), Collections.emptyList());

        View tile = grid.getAdapter().getView(0, null, grid);
        assertEquals("Blood test", ((TextView) tile.findViewById(R.id.grid_item_title)).getText().toString());
    }
}
