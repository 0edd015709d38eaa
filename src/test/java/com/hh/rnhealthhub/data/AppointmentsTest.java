/*
 * Checks how the shared RoomDatabaseManager stores upcoming, active and past appointments and
 * links them to records. Two records are saved first, so that the record-id strings on each
 * appointment have rows to resolve to. The appointments are then saved and read back through the
 * manager's query methods, which take a record-id string with or without brackets.
 */
package com.hh.rnhealthhub.data;

import static com.hh.rnhealthhub.data.RecordsTest.record;
import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    /**
     * Builds an upcoming appointment that varies only by id, date and record-id string. The second
     * field is derived from the id, so 11 gives "o11". Every other field is fixed.
     */
    private static UpComingAppointmentBo upcoming(int id, long date, String recordIds) {
        return new UpComingAppointmentBo(id, "o" + id, 1, true, 300.0, date, "10:00", "Booked", "Fever", "{}", recordIds, "");
    }

    /**
     * Upcoming, active and past consultations are kept one row per appointment and give back the
     * records shared with them.
     */
    @Test
    public void upcomingActiveAndPastAppointments() {
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        db.saveRecord(record(401, 2, 9, 2));
        db.saveRecord(record(402, 2, 9, 2));
        db.saveUpComingAppointment(upcoming(11, 3000L, "[401, 402]"));
        db.saveUpComingAppointment(upcoming(12, 1000L, ""));
        // Saving id 11 again, now with only record 401, is expected to replace the first row
        // rather than add one. That is why two upcoming consultations are counted and appointment
        // 11 gives back one record.
        db.saveUpComingAppointment(upcoming(11, 3000L, "[401]"));
        // The active appointment gives its record id as a plain "402" with no brackets, and the
        // lookup below still expects record 402.
        db.saveActiveAppointment(new ActiveAppointmentBo(13, "o13", 2, true, 300.0, 500L, "09:00",
                "Ongoing", "Cough", "{}", "402", "", ""));
        // A past appointment carries two id strings. "401" is read through
        // getRecordsByPastAppointmentId and "402" through the follow-up lookup, as the last two
        // assertions show.
        db.savePastAppointment(new PastAppointmentBo(14, "o14", 3, false, 300.0, 100L, "08:00",
                "Completed", "Pain", "{}", "401", "402", "", "Rest"));

        assertEquals(2, db.getAllUpcomingConsultations().size());
        // Appointment 12 (date 1000) is expected first, ahead of appointment 11 (date 3000).
        assertEquals(12, db.getLatestAppointments().get(0).getAppointment_id());
        assertEquals(1, db.getRecordsByUpcomingAppointmentId(11).size());
        assertEquals(1, db.getAllActiveConsultations().size());
        assertEquals(402, (int) db.getRecordsByOngoingAppointmentId(13).get(0).getReferenceId());
        assertEquals("Rest", db.getAllPastConsultations().get(0).getAppointmentSummary());
        assertEquals(401, (int) db.getRecordsByPastAppointmentId(14).get(0).getReferenceId());
        assertEquals(402, (int) db.getFollowupRecordsByPastAppointmentId(14).get(0).getReferenceId());
    }
}
