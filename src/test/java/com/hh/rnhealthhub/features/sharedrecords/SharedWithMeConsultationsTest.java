/*
 * Robolectric tests of the screens that list the records a patient shared with the signed-in
 * doctor for upcoming, ongoing and past consultations. Each test signs in, stores records owned by
 * user 9 and an appointment row, queues canned server replies, opens the screen and waits for the
 * grid adapter to reach a count. The checks cover the appointment id sent, the record ids written
 * back to the appointment row, grid titles and toolbar text, and the error shown when no reply is
 * queued. They also cover live updates from the share and unshare broadcasts, and the follow-up
 * mode of the past screen.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.ReactApplicationContext;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.BridgeHost;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.ConsultBridge;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.RecordContainer;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeOngoingConsultationsActivity;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMePastConsultationsActivity;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeUpcomingConsultationsActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SharedWithMeConsultationsTest {

    /** The records shared for upcoming appointment 6, as the JS side opens them, once the list shows one. */
    private static SharedWithMeUpcomingConsultationsActivity upcomingConsultation6Listed() {
        // Only appointment_id is passed, so callers must already have saved upcoming appointment
        // 6.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SharedWithMeUpcomingConsultationsActivity.class)
                .putExtra("appointment_id", 6);
        SharedWithMeUpcomingConsultationsActivity activity =
                Robolectric.buildActivity(SharedWithMeUpcomingConsultationsActivity.class, intent).setup().get();
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);
        // Callers rely on exactly one record ending up listed, whether it was fetched or already
        // stored.
        Wait.until(() -> grid.getAdapter().getCount() == 1);
        return activity;
    }

    /** As the JS side opens it: the records the patient shared for the consultation are fetched, stored and listed. */
    @Test
    public void recordsSharedForAnUpcomingConsultationAreFetchedStoredAndListed() {
        RoomDatabaseManager db = Screens.signedIn();
        RecordBo xray = Screens.record(41, 3, "X-ray");
        // Owner 9, not the 11 that Screens.record sets, makes this a record shared by a patient
        // rather than one of the doctor's own.
        xray.setOwnerId(9);
        db.saveRecord(xray);
        // The second-to-last string, the row's record id list, starts empty so that only the fetch
        // can fill it. Later tests put "[41]" in that slot.
        db.saveUpComingAppointment(new UpComingAppointmentBo(6, "o6", 1, true, 0.0, 0L, "", "", "", "", "", ""));
        // The reply names record 41 through image_details inside appointment_document_for_doctor.
        FakeServer.answer(FakeServer.ok("{\"appointment_document_for_doctor\":[{\"image_details\":{\"id\":41}}]}"));

        SharedWithMeUpcomingConsultationsActivity activity = upcomingConsultation6Listed();
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);

        assertEquals("6", FakeServer.sent(0).get("appointment_id"));
        // The fetched ids are written back to the appointment row as an array string, here "[41]".
        assertEquals("[41]", db.getUpcomingAppoinmentById(6).getRecordRefIds());
        assertEquals("X-ray", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_item_title)).getText().toString());
        // The subtitle is the count plus a fixed "reports", so one record still reads "1 reports".
        assertEquals("1 reports", ((TextView) activity.findViewById(R.id.toolbar_sub_title)).getText().toString());
    }

    /** The server can't be reached: the screen says so, no longer shows loading, and lists the records it has stored. */
    @Test
    public void unreachableServerIsReportedAndStoredRecordsStayListed() {
        RoomDatabaseManager db = Screens.signedIn();
        RecordBo xray = Screens.record(41, 3, "X-ray");
        xray.setOwnerId(9);
        db.saveRecord(xray);
        // The row already holds "[41]", so record 41 can be listed from storage without any server
        // answer.
        db.saveUpComingAppointment(new UpComingAppointmentBo(6, "o6", 1, true, 0.0, 0L, "", "", "", "", "[41]", ""));

        SharedWithMeUpcomingConsultationsActivity activity = upcomingConsultation6Listed();
        // No reply is queued, so the request gets no answer and the test waits for the screen's
        // error toast.
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals(StringConstants.CONNECTIVITY_ERROR, ShadowToast.getTextOfLatestToast());
        // loadingDialog is a private field read by reflection, so renaming it breaks this check.
        assertFalse(((Dialog) ReflectionHelpers.getField(activity, "loadingDialog")).isShowing());
        // Exactly one request was recorded, so the failed call was not repeated.
        assertEquals(1, FakeServer.requests.size());
    }

    /** JS opens an ongoing consultation's shared records: the screen fetches them, stores them under the active appointment and lists them. */
    @Test
    public void recordsSharedForAnOngoingConsultationOpenFromJs() {
        RoomDatabaseManager db = Screens.signedIn();
        RecordBo scan = Screens.record(43, 3, "CT scan");
        scan.setOwnerId(9);
        db.saveRecord(scan);
        // ActiveAppointmentBo takes one more string than the upcoming row, and all of them are
        // empty, so record ids can only come from the fetch.
        db.saveActiveAppointment(new ActiveAppointmentBo(8, "o8", 4, true, 0.0, 0L, "", "", "", "", "", "", ""));
        ReactApplicationContext react = Jobs.reactContext();
        ConsultBridge consult = BridgeHost.module(react, "ConsultBridge");

        consult.navigateToActiveSharedRecord(8);
        // The bridge starts the screen from the React context's current activity, and that exact
        // intent is used to build it, so the screen gets the extras the bridge set.
        Intent intent = shadowOf(react.getCurrentActivity()).getNextStartedActivity();
        assertEquals(SharedWithMeOngoingConsultationsActivity.class.getName(), intent.getComponent().getClassName());
        // The reply is queued after the bridge call but before setup, so it is ready when the
        // screen asks about appointment 8.
        FakeServer.answer(FakeServer.ok("{\"appointment_document_for_doctor\":[{\"image_details\":{\"id\":43}}]}"));
        SharedWithMeOngoingConsultationsActivity activity = Robolectric.buildActivity(SharedWithMeOngoingConsultationsActivity.class, intent).setup().get();
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);
        Wait.until(() -> grid.getAdapter().getCount() == 1);

        assertEquals("8", FakeServer.sent(0).get("appointment_id"));
        // The ids are stored on the active appointment row, read back through
        // getActiveAppoinmentById.
        assertEquals("[43]", db.getActiveAppoinmentById(8).getRecordRefIds());
        assertEquals("CT scan", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_item_title)).getText().toString());
    }

    /**
     * While the screen is open the patient shares another record (the sync announces it: the list asks the
     * server again) and then withdraws the first one (the sync drops it locally and announces it).
     */
    @Test
    public void recordsSharedAndWithdrawnWhileOpenComeAndGo() {
        RoomDatabaseManager db = Screens.signedIn();
        // Records 41 and 42 are both stored, but at first only 41 is on appointment 6.
        for (int id = 41; id <= 42; id++) {
            RecordBo record = Screens.record(id, 3, "Report " + id);
            record.setOwnerId(9);
            db.saveRecord(record);
        }
        db.saveUpComingAppointment(new UpComingAppointmentBo(6, "o6", 1, true, 0.0, 0L, "", "", "", "", "[41]", ""));
        SharedWithMeUpcomingConsultationsActivity activity = upcomingConsultation6Listed();
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);

        // The reply for the re-fetch names both ids, and it is queued before the broadcast that
        // triggers the re-fetch.
        FakeServer.answer(FakeServer.ok("{\"appointment_document_for_doctor\":[{\"image_details\":{\"id\":41}},{\"image_details\":{\"id\":42}}]}"));
        // The action and extra keys must match what the screen listens for. RECORD_IDS goes as a
        // string, not an array.
        activity.sendBroadcast(new Intent("INTENT_FILTER_REPORT_SHARED").putExtra("RECORD_IDS", "[41, 42]").putExtra("appointment_id", 6));
        Wait.until(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());

        // Record 41 is deleted before the broadcast, so the refreshed list can no longer find it
        // in storage. The broadcast names it as a bare "41".
        db.deleteExistingRecordData(db.getRecordByReferenceId(41));
        activity.sendBroadcast(new Intent("INTENT_FILTER_REPORT_UNSHARED").putExtra("RECORD_IDS", "41"));
        Wait.until(() -> grid.getAdapter().getCount() == 1);
        assertEquals("Report 42", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_item_title)).getText().toString());
    }

    /** A past consultation's follow-up screen lists the follow-up reports the server names, not the shared records. */
    @Test
    public void followUpScreenOfAPastConsultationListsItsFollowUpReports() {
        RoomDatabaseManager db = Screens.signedIn();
        // Record 41 is the record shared for the appointment, and 51 appears only as a follow-up
        // record.
        for (int id : new int[]{41, 51}) {
            RecordBo record = Screens.record(id, 3, id == 51 ? "Follow-up report" : "X-ray");
            record.setOwnerId(9);
            db.saveRecord(record);
        }
        // The row starts with "[41]" as its shared ids and an empty follow-up list.
        db.savePastAppointment(new PastAppointmentBo(7, "o7", 4, true, 0.0, 0L, "", "", "", "", "[41]", "", "", ""));
        // The reply carries both lists, and the follow-up screen has to pick
        // appointment_followup_records.
        FakeServer.answer(FakeServer.ok("{\"appointment_document_for_doctor\":[{\"image_details\":{\"id\":41}}],"
                + "\"appointment_followup_records\":[{\"image_details\":{\"id\":51}}]}"));
        // The is_follow_up extra is what makes this past screen list follow-ups instead of shared
        // records.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SharedWithMePastConsultationsActivity.class)
                .putExtra("appointment_id", 7).putExtra("is_follow_up", true);

        SharedWithMePastConsultationsActivity activity =
                Robolectric.buildActivity(SharedWithMePastConsultationsActivity.class, intent).setup().get();
        RecordContainer grid = activity.findViewById(R.id.health_data_list_grid);
        Wait.until(() -> grid.getAdapter().getCount() == 1);

        // Follow-up ids are kept apart from the shared ids, under getFollowupRecordRefIds.
        assertEquals("[51]", db.getPastAppointmentById(7).getFollowupRecordRefIds());
        assertEquals("Follow-up report", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_item_title)).getText().toString());
        // The title is compared with the string resource, so the check does not hard-code its
        // text.
        assertEquals(activity.getString(R.string.followup_records_title), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
