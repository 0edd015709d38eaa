/*
 * Exercises the patient profile screen in two starts. With a UserDetails extra, it shows the
 * patient's name and saves an edited note to the server. The note request carries the patient
 * detail id from that extra, and booking opens with the same patient. Without an extra, the
 * history tile only toasts that nothing is to be shown, and booking starts no screen.
 */
package com.hh.rnhealthhub.features.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.patient.repository.UserDetails;
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientProfileFilledTest {

    /** A patient's profile: their details, a private note saved to the server, and booking for them. */
    @Test
    public void profileShowsSavesNoteAndBooks() {
        Jobs.signIn();
        // The positional value "61" is the one that later appears both as partner_user_detail_id
        // in the note request and as the booked patient's id.
        UserDetails asha = new UserDetails("Asha", "B+", "2", "30", "160", "55", "9876543210", "", "61", "", "0", "2", "1",
                "+91", "70", "1994-01-01");
        PatientProfileFilledActivity screen = Robolectric.buildActivity(PatientProfileFilledActivity.class,
                new Intent().putExtra("UserDetails", asha)).setup().get();
        assertEquals("Asha", ((TextView) screen.findViewById(R.id.consultant_name)).getText().toString());

        // Tapping the edit icon enables the note field; tapping editNote then sends the note.
        screen.findViewById(R.id.editIV).performClick();
        ((EditText) screen.findViewById(R.id.addNoteEditText)).setText("Allergic to penicillin");
        FakeServer.answer(FakeServer.done("Note saved"));
        screen.findViewById(R.id.editNote).performClick();
        // The edit icon returning to visible marks the end of the save, so the request is read
        // only after it.
        Wait.until(() -> screen.findViewById(R.id.editIV).getVisibility() == View.VISIBLE);
        assertEquals("Allergic to penicillin", FakeServer.sent(0).get("note"));
        assertEquals("61", FakeServer.sent(0).get("partner_user_detail_id"));

        screen.findViewById(R.id.create_appointment_button).performClick();
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateAnAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        // The booking screen receives the same patient, with id "61".
        assertEquals("61", booking.<UserDetails>getParcelableExtra("UserDetails").getPatientId());
    }

    /** The add-patient start has no patient yet: the history tile says there is nothing to show, and booking opens nothing. */
    @Test
    public void profileWithoutPatientDoesNotOpenBooking() {
        Jobs.signIn();
        // Started with no intent extras, as when adding a patient, so the screen has no patient to
        // look up.
        PatientProfileFilledActivity screen = Robolectric.buildActivity(PatientProfileFilledActivity.class).setup().get();

        screen.findViewById(R.id.consult_history).performClick();
        assertEquals(screen.getString(R.string.no_consult_to_show), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.create_appointment_button).performClick();
        // Booking without a patient starts nothing rather than opening an empty booking screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
