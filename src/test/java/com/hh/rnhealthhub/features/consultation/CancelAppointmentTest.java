/*
 * Tests the cancel and reschedule screen. Before each test an upcoming appointment with id 5 is
 * stored in the Room database, and the screen shows the patient from that stored record. The open
 * helper queues the reasons list, opens the screen, picks the server's one reason in the spinner
 * and types a note. Cancelling posts the reason and note. Rescheduling sends nothing and opens the
 * slot screen with the reason id, the note and the stored centre id.
 */
package com.hh.rnhealthhub.features.consultation;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.patientbooking.ui.view.PatientBookingSlotActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CancelAppointmentTest {

    @Before
    public void storedAppointment() {
        Jobs.signIn();
        // The patient JSON carries partner_consult_center_id 12, which the reschedule test expects
        // to reach the slot screen.
        RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext()).saveUpComingAppointment(
                new UpComingAppointmentBo(5, "o5", 2, false, 500.0, 1700000000000L, "10:30 AM", "{\"status\":2}", "[]",
                        "{\"name\":\"Asha\",\"mobile_no\":\"9876543210\",\"partner_consult_center_id\":12}", "", ""));
    }

    /**
     * Without an explicit type, the screen opens as if from an upcoming appointment.
     */
    private static CancelAppointmentActivity open(boolean reschedule) {
        return open(reschedule, "UPCOMING");
    }

    private static CancelAppointmentActivity open(boolean reschedule, String type) {
        // This answer serves the reasons request that the screen makes as it opens; the single
        // reason has id 3.
        FakeServer.answer(ok("[{\"id\":3,\"reason\":\"Doctor unavailable\"}]"));
        CancelAppointmentActivity screen = Robolectric.buildActivity(CancelAppointmentActivity.class, new Intent()
                .putExtra("appointment_id", 5).putExtra("APPOINTMENT_TYPE", type).putExtra("is_reschedule", reschedule))
                .setup().get();
        Spinner reasons = screen.findViewById(R.id.spinner);
        // A selected view appears only once the adapter is filled, so this waits for the reasons
        // to arrive.
        Wait.until(() -> reasons.getSelectedView() != null);
        // The server's one reason sits at position 1, so position 0 holds another entry; false
        // skips the selection animation.
        reasons.setSelection(1, false);
        // The selected view is updated after setSelection, so the wait covers that delay and
        // proves position 1 is the server's reason.
        Wait.until(() -> reasons.getSelectedView() instanceof TextView
                && "Doctor unavailable".contentEquals(((TextView) reasons.getSelectedView()).getText()));
        ((EditText) screen.findViewById(R.id.summary)).setText("Travelling");
        return screen;
    }

    /** Cancelling an upcoming appointment: the stored patient is shown, and the chosen reason and note are sent. */
    @Test
    public void cancelSendsTheReason() {
        CancelAppointmentActivity screen = open(false);
        assertEquals("Asha", ((TextView) screen.findViewById(R.id.tvDoctorNme)).getText().toString());
        // The reasons request names its purpose: "cancel" here, and "doctor_reschedule" when
        // rescheduling.
        assertEquals("cancel", FakeServer.sent(0).get("type"));

        // Queued for the cancel request that the submit button makes.
        FakeServer.answer(ok("Appointment cancelled"));
        screen.findViewById(R.id.submitBtn).performClick();
        Wait.until(screen::isFinishing);

        // The selected reason's id 3 goes as cancel_code, with the typed note as summary.
        assertEquals("3", FakeServer.sent(1).get("cancel_code"));
        assertEquals("Travelling", FakeServer.sent(1).get("summary"));
        assertEquals(screen.getString(R.string.cancel_success_message), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** Rescheduling goes on to the slot screen with the reason and the patient's centre. */
    @Test
    public void rescheduleOpensTheSlots() {
        CancelAppointmentActivity screen = open(true);
        assertEquals("doctor_reschedule", FakeServer.sent(0).get("type"));

        // The reschedule submit makes no request; it only starts the slot screen.
        screen.findViewById(R.id.submitBtn).performClick();

        Intent slots = shadowOf(screen).getNextStartedActivity();
        assertEquals(PatientBookingSlotActivity.class.getName(), slots.getComponent().getClassName());
        // The extras default to 0, so 3 and 12 prove the reason id and the stored centre id were
        // both passed.
        assertEquals(3, slots.getIntExtra("RescheduleReasonsId", 0));
        assertEquals(12, slots.getIntExtra("PartnerConsultCenterId", 0));
        assertEquals("Travelling", slots.getStringExtra("RescheduleAdditionalText"));
    }

    /** JS gave no appointment type, so the appointment's details never load: submitting opens nothing and the screen stays. */
    @Test
    public void rescheduleWithoutDetailsStays() {
        // An empty type still loads the reasons, but not the appointment details.
        CancelAppointmentActivity screen = open(true, "");

        screen.findViewById(R.id.submitBtn).performClick();

        // With no details loaded, submitting neither starts the slot screen nor finishes this one.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
