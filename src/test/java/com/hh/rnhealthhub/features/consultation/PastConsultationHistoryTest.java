/*
 * Opens the consultation history screen against a queued server page holding one past appointment.
 * Wait.until polls until the list shows the patient's name, since the page loads asynchronously.
 * The test then checks that page 1 was requested and the appointment stored in the Room database.
 * Tapping the row must start the past-appointment details screen with that appointment's id.
 */
package com.hh.rnhealthhub.features.consultation;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PastConsultationHistoryTest {

    /** The consultation history: the server's page is stored and listed; a row opens the past appointment. */
    @Test
    public void historyIsListedAndOpensDetails() {
        Jobs.signIn();
        // appointment_total 1 matches the single entry, so the list holds exactly one row to find
        // and tap.
        FakeServer.answer(ok("{\"appointment_total\":1,\"past_appointment\":[{\"appointment_id\":9,\"order_id\":\"o9\",\"status\":6,"
                + "\"booked_appointment_date\":1700000000000,\"appointment_status\":{\"status\":6,\"display_text\":\"Completed\"},"
                + "\"appointment_reason\":[],\"patient_details\":{\"name\":\"Ravi\"}}]}"));

        PastConsultationHistoryActivity screen = Robolectric.buildActivity(PastConsultationHistoryActivity.class,
                new Intent().putExtra("IS_CONSULTATION_HISTORY_SCREEN", true)).setup().get();
        RecyclerView list = screen.findViewById(R.id.pastConsultationListView);
        // Waits for both the row view and its text, because the row exists before the name is
        // bound.
        Wait.until(() -> list.findViewById(R.id.pastConsultantName) != null
                && "Ravi".contentEquals(((TextView) list.findViewById(R.id.pastConsultantName)).getText()));

        // The first request asks for page "1", so paging starts at 1, not 0.
        assertEquals("1", FakeServer.sent(0).get("page"));
        assertEquals("o9", RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext())
                .getPastAppointmentById(9).getOrderId());
        list.findViewById(R.id.consultationItemDetailsLayout).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(PastAppointmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id travels under PAST_APPOINTMENT_ID, not the appointment_id key the other
        // consultation screens use.
        assertEquals(9, details.getIntExtra("PAST_APPOINTMENT_ID", 0));
    }
}
