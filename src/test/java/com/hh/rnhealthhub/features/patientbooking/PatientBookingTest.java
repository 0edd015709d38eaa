/*
 * Robolectric tests of the appointment booking flow. The flow runs from the form pre-filled with a
 * patient, to the slot screen, to the upcoming-appointment screen. Every test signs in first.
 * Replies are queued with FakeServer.answer ahead of each request the screen makes, and
 * FakeServer.sent(n) reads the n-th request back in order. clickParentOf finds the view that
 * actually handles a tap on a slot row.
 */
package com.hh.rnhealthhub.features.patientbooking;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity;
import com.hh.rnhealthhub.features.patient.repository.UserDetails;
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel;
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity;
import com.hh.rnhealthhub.features.patientbooking.ui.view.PatientBookingSlotActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientBookingTest {

    /**
     * Runs before each test; every screen here expects a signed-in user.
     */
    @Before
    public void signIn() {
        Jobs.signIn();
    }

    /** Booking for a patient: the form starts from their details and goes on to the slots with what was filled in. */
    @Test
    public void formGoesToTheSlotsWithThePatient() {
        // Positional constructor values; the assertions below show which of them reach the form:
        // name "Asha", female gender, and partner id "61".
        UserDetails asha = new UserDetails("Asha", "B+", "2", "30", "160", "55", "9876543210", "", "61", "", "0", "2", "1",
                "+91", "70", "1994-01-01");
        // SCREEN_NAME "Dashboard" matches what the patient bridge sends when booking from the
        // list.
        Activity form = Robolectric.buildActivity(CreateAnAppointmentActivity.class,
                new Intent().putExtra("UserDetails", asha).putExtra("SCREEN_NAME", "Dashboard")).setup().get();
        assertEquals("Asha", ((EditText) form.findViewById(R.id.et_patient_name)).getText().toString());
        // The gender in the details selects the female radio button.
        assertEquals(true, ((RadioButton) form.findViewById(R.id.rb_female)).isChecked());

        ((RadioButton) form.findViewById(R.id.rb_paid)).setChecked(true);
        // Confirm with "paid" selected hands the filled-in form to the slot screen.
        form.findViewById(R.id.select_slot_confirm).performClick();

        Intent slots = shadowOf(form).getNextStartedActivity();
        assertEquals(PatientBookingSlotActivity.class.getName(), slots.getComponent().getClassName());
        // The form's data travels as a PatientAppointmentDetailsModel under "patient_data".
        PatientAppointmentDetailsModel patient = slots.getParcelableExtra("patient_data");
        assertEquals("Asha", patient.getName());
        assertEquals("61", patient.getPartnerUserDetailId());
        // The radio choice becomes the string "paid", while gender becomes the int 2.
        assertEquals("paid", patient.getPaymentType());
        assertEquals(2, patient.getGender());
    }

    /** Picking a free slot blocks it, and once confirmed the appointment is made and opened. */
    @Test
    public void slotIsBlockedBookedAndOpened() {
        // The model is built directly, skipping the form; payment is "free".
        PatientAppointmentDetailsModel patient = new PatientAppointmentDetailsModel();
        patient.setName("Asha");
        patient.setPaymentType("free");
        // The reply nests days, then parts of the day, then centres, then slots. It holds one
        // bookable slot, id 77 at 10:00 AM with status 1, at a centre whose fee is 500.
        FakeServer.answer(ok("[{\"date\":\"2023-11-20\",\"available_slot_count\":1,\"time_wise_slots_list\":[{\"part_of_the_day\":"
                + "\"Morning\",\"available_slot_count\":1,\"center_wise_slots_list\":[{\"center_name\":\"City Clinic\","
                + "\"consultation_fees\":500,\"slot_list\":[{\"id\":77,\"start_time\":\"10:00 AM\",\"status\":1}]}]}]}]"));
        Activity screen = Robolectric.buildActivity(PatientBookingSlotActivity.class,
                new Intent().putExtra("patient_data", patient)).setup().get();
        // Slots load asynchronously, so the test waits until the time text appears.
        Wait.until(() -> Jobs.shows(screen, "10:00 AM"));

        // Reply for the block request that the slot tap sends.
        FakeServer.answer(ok("Slot blocked"));
        // The time text itself has no click listener; its row does.
        clickParentOf(screen.findViewById(R.id.time_text));
        // A confirm dialog appears once the slot is blocked.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // sent(1) is the block request, since sent(0) was the slot fetch.
        assertEquals("77", FakeServer.sent(1).get("slot_id"));

        FakeServer.answer(ok("{\"appointment_id\":88,\"order_id\":\"o88\"}"));
        // dialog_pos is the confirm button; pressing it sends the booking request.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_pos).performClick();
        Wait.until(screen::isFinishing);

        assertEquals("77", FakeServer.sent(2).get("scheduled_slot_id"));
        // The fee 500 from the slot reply goes out as "500.0", as a double.
        assertEquals("500.0", FakeServer.sent(2).get("consultation_cost"));
        Intent upcoming = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpcomingAppointmentActivity.class.getName(), upcoming.getComponent().getClassName());
        // The appointment_id 88 from the booking reply is passed on to the opened screen.
        assertEquals(88, upcoming.getIntExtra("appointment_id", 0));
    }

    /** No bookable day comes back for a new booking: the screen stays open with no days and no connectivity error. */
    @Test
    public void noDaysIsNoConnectivityError() {
        PatientAppointmentDetailsModel patient = new PatientAppointmentDetailsModel();
        patient.setName("Asha");
        // An empty list of days, which is a valid reply, not a failure.
        FakeServer.answer(ok("[]"));
        Activity screen = Robolectric.buildActivity(PatientBookingSlotActivity.class,
                new Intent().putExtra("patient_data", patient)).setup().get();
        // Waits until the latest dialog has closed, which marks the end of the slot load.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        // No toast at all, so no connectivity error was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** The slot's tap target: the item view the time sits in. */
    private static void clickParentOf(View time) {
        // Walks up from the time text to the first ancestor with a click listener. This assumes
        // such an ancestor exists.
        View item = time;
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }
}
