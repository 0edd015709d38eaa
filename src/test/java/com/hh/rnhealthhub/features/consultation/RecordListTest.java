/*
 * Tests the record list screens used while completing a consultation. Setup signs in and stores
 * one prescription record with reference 301, category 1 and the signed-in user as owner. The
 * first test passes the id list in the intent and expects it back unchanged on leaving. The second
 * gives the ongoing appointment's id only, so the ids come from its stored row.
 */
package com.hh.rnhealthhub.features.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    private RoomDatabaseManager db;

    @Before
    public void storedPrescription() {
        // parseInt below would throw if the user id were not numeric, so sign-in must run before
        // the record is built.
        Jobs.signIn();
        db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        RecordBo prescription = new RecordBo();
        prescription.setReferenceId(301);
        prescription.setCategoryId(1);
        prescription.setOwnerId(Integer.parseInt(AuthDetails.userId));
        prescription.setTitle("Paracetamol");
        db.saveRecord(prescription);
    }

    /** The prescriptions added while completing a consult are listed, and handed back on leaving. */
    @Test
    public void addedPrescriptionsAreListedAndReturned() {
        // RECORDS_ID_LIST "[301]" names the stored record; categoryId 1 matches its category so it
        // passes the list's filter.
        Activity screen = Robolectric.buildActivity(RecordListActivity.class, new Intent().putExtra("categoryId", 1)
                .putExtra("appointment_id", 5).putExtra("RECORDS_ID_LIST", "[301]").putExtra("APPOINTMENT_STATUS", 7))
                .setup().get();
        // Records load off the main thread, so the title is polled before the assertion.
        Wait.until(() -> Jobs.shows(screen, "Paracetamol"));

        assertTrue(Jobs.shows(screen, "Paracetamol"));
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Leaving with back returns RESULT_OK and hands the same id list back unchanged.
        assertEquals("[301]", shadowOf(screen).getResultIntent().getStringExtra("RECORDS_ID_LIST"));
    }

    /** The records of an ongoing appointment, opened from JS to add more. */
    @Test
    public void ongoingAppointmentPrescriptionsAreListed() {
        // The "[301]" argument is the stored row's record id list; the screen receives only
        // appointment_id 6 and must find the record through this row.
        db.saveActiveAppointment(new ActiveAppointmentBo(6, "o6", 7, false, 0.0, 0L, "", "{}", "[]", "{}", "", "[301]", ""));

        Activity screen = Robolectric.buildActivity(UpcomingRecordListActivity.class,
                new Intent().putExtra("categoryId", 1).putExtra("appointment_id", 6)).setup().get();
        Wait.until(() -> Jobs.shows(screen, "Paracetamol"));

        assertTrue(Jobs.shows(screen, "Paracetamol"));
    }
}
