/*
 * Tests the first full data load after sign-in, both through FCMTokenService and through the JS
 * bridge. Each test resets the loaded flag, queues one server answer and waits for the load to
 * finish. It then checks the session count saved to shared preferences and the upcoming
 * appointments and their records saved to the Room database. Each appointment's stored record id
 * list must name only its own documents, and a server refusal must reach JS as its message.
 */
package com.hh.rnhealthhub.features.dataloading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.fcm.FCMTokenService;
import com.hh.rnhealthhub.features.BridgeHost;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLoadingTest extends BridgeHost<DataLoadingBridge> {
    public DataLoadingTest() {
        super("DataLoadingBridge");
    }

    /**
     * The first load after sign-in: session counts, the upcoming appointments and their records are stored,
     * each appointment pointing at its records, and the data counts as loaded.
     */
    @Test
    public void allUserDataIsStored() {
        // Clearing the flag first means only this load can make isDataLoaded true.
        AuthDetails.setDataLoadedStatus(ApplicationProvider.getApplicationContext(), false);
        Context app = ApplicationProvider.getApplicationContext();
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(app);
        // One upcoming appointment whose single document holds record 301 in category 3, built by
        // Jobs.record.
        FakeServer.answer(FakeServer.ok("{\"count_of_active_session\":1,\"upcoming_video_call_count\":2,\"upcoming_appointment\":["
                + "{\"appointment_id\":5,\"order_id\":\"o5\",\"status\":2,\"appointment_status\":{},\"appointment_reason\":[],"
                + "\"patient_details\":{},\"appointment_document_for_doctor\":[{\"image_details\":"
                + Jobs.record(301, 3, "x-ray") + "}]}]}"));

        // This entry point returns before the load finishes, so the loaded flag is polled instead.
        FCMTokenService.fetchAllData(app);
        Wait.until(AuthDetails::isDataLoaded);

        assertTrue(AuthDetails.isDataLoaded());
        assertEquals(2, Common.getIntegerSharedPreference(app, "upcoming_video_call_count", 0));
        // The document's reference id is kept on the appointment as the list "[301]", and the
        // record itself is stored under 301.
        assertEquals("[301]", db.getUpcomingAppoinmentById(5).getRecordRefIds());
        assertEquals(3, (int) db.getRecordByReferenceId(301).getCategoryId());
    }

    /** An appointment without documents is stored with none, and the appointment after it still points at its records. */
    @Test
    public void appointmentWithoutDocumentsKeepsTheNextOnesRecords() {
        AuthDetails.setDataLoadedStatus(main, false);
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(main);
        // Appointment 5 has no document field at all, and appointment 6 has one document holding
        // record 302.
        FakeServer.answer(FakeServer.ok("{\"count_of_active_session\":1,\"upcoming_video_call_count\":2,\"upcoming_appointment\":["
                + "{\"appointment_id\":5,\"order_id\":\"o5\",\"status\":2,\"appointment_status\":{},\"appointment_reason\":[],"
                + "\"patient_details\":{}},"
                + "{\"appointment_id\":6,\"order_id\":\"o6\",\"status\":2,\"appointment_status\":{},\"appointment_reason\":[],"
                + "\"patient_details\":{},\"appointment_document_for_doctor\":[{\"image_details\":"
                + Jobs.record(302, 3, "scan") + "}]}]}"));

        call(bridge::fetchAllData);

        // A missing document list is stored as "[]" and does not take the next appointment's
        // records.
        assertEquals("[]", db.getUpcomingAppoinmentById(5).getRecordRefIds());
        assertEquals("[302]", db.getUpcomingAppoinmentById(6).getRecordRefIds());
    }

    /** JS asks for all the data: it hears (null, true) once the server's answer is stored, and a refusal as its message. */
    @Test
    public void fetchAllDataFromJs() {
        AuthDetails.setDataLoadedStatus(main, false);
        FakeServer.answer(FakeServer.ok("{\"count_of_active_session\":1,\"upcoming_video_call_count\":4,\"upcoming_appointment\":[]}"));

        // The bridge answers (null, true) only after storing, so the flag and preference can be
        // checked at once.
        assertArrayEquals(new Object[]{null, true}, call(bridge::fetchAllData).args);
        assertTrue(AuthDetails.isDataLoaded());
        assertEquals(4, Common.getIntegerSharedPreference(main, "upcoming_video_call_count", 0));

        FakeServer.answer(FakeServer.error("Session expired"));
        // A refusal's message arrives as the error argument.
        assertEquals("Session expired", call(bridge::fetchAllData).args[0]);
    }
}
