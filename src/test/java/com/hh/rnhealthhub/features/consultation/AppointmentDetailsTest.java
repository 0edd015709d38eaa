/*
 * Tests the three appointment detail screens: upcoming, active and past. Each loads the same
 * details answer, built by details(), and shows the patient, status and the actions for its kind.
 * Each test queues that answer before opening a screen. The open helper waits until the patient
 * name Asha appears, which shows the answer has been applied. A further test queues an error for a
 * reload on resume and checks the retry layout.
 */
package com.hh.rnhealthhub.features.consultation;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailsTest {

    /**
     * status appears both at the top level and inside appointment_status, so either field sees the
     * same value; display_text is what doc_status shows.
     */
    static String details(int status, String statusText) {
        return ok("{\"appointment_id\":5,\"order_id\":\"o5\",\"status\":" + status + ",\"price\":500,"
                + "\"booked_appointment_time\":\"10:30 AM\",\"appointment_status\":{\"status\":" + status
                + ",\"display_text\":\"" + statusText + "\"},\"appointment_reason\":[],"
                + "\"patient_details\":{\"name\":\"Asha\",\"mobile_no\":\"9876543210\",\"gender\":2,\"age\":\"30\"}}");
    }

    @Before
    public void signIn() {
        Jobs.signIn();
    }

    /**
     * Waiting on the patient name ties the wait to the answer having been rendered, not merely
     * received.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Wait.until(() -> "Asha".contentEquals(((TextView) activity.findViewById(R.id.tvDoctorNme)).getText()));
        return activity;
    }

    /**
     * The view with this id must be a TextView, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An upcoming appointment (from the list or a notification): the patient, time, fee, and start video / cancel. */
    @Test
    public void upcomingAppointmentShowsDetailsAndActions() {
        FakeServer.answer(details(2, "Confirmed"));

        UpcomingAppointmentActivity screen = open(UpcomingAppointmentActivity.class,
                new Intent().putExtra("appointment_id", 5));

        // The upcoming screen sends the appointment_id extra as-is, so 5 in the intent reaches the
        // server as "5".
        assertEquals("5", FakeServer.sent(0).get("appointment_id"));
        assertEquals("Confirmed", text(screen, R.id.doc_status));
        assertEquals("10:30 AM", text(screen, R.id.tvConsultationTime));
        // The price 500 is shown as 500.0 after the rupee symbol.
        assertEquals(screen.getString(R.string.rupee_symbol) + "500.0", text(screen, R.id.tvConsultationPaid));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomLayout_start_video_cancel).getVisibility());

        screen.findViewById(R.id.cancel_layout).performClick();
        Intent cancel = shadowOf(screen).getNextStartedActivity();
        assertEquals(CancelAppointmentActivity.class.getName(), cancel.getComponent().getClassName());
        // The cancel screen is told it came from an upcoming appointment; CancelAppointmentTest
        // shows this type decides whether details load there.
        assertEquals("UPCOMING", cancel.getStringExtra("APPOINTMENT_TYPE"));
    }

    /** Back on the screen, the server refuses the details: its message shows over the retry layout, not a blank screen. */
    @Test
    public void refusedDetailsShowTheRetryLayout() {
        FakeServer.answer(details(2, "Confirmed"));
        // The first answer serves the load made on opening, which must succeed before the reload
        // can be tested.
        ActivityController<UpcomingAppointmentActivity> controller = Robolectric.buildActivity(UpcomingAppointmentActivity.class,
                new Intent().putExtra("appointment_id", 5)).setup();
        UpcomingAppointmentActivity screen = controller.get();
        Wait.until(() -> "Asha".contentEquals(((TextView) screen.findViewById(R.id.tvDoctorNme)).getText()));

        // Queued for the second load, which the screen makes again on resume.
        FakeServer.answer(FakeServer.error("Appointment not found"));
        // Pausing and resuming the same activity makes it request the details again, now receiving
        // the error.
        controller.pause().resume();
        Wait.until(() -> "Appointment not found".equals(ShadowToast.getTextOfLatestToast()));

        // Once the toast has shown, the network error layout is expected to be visible as well.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.network_error_component).getVisibility());
    }

    /** An ongoing appointment in the waiting room: join call and add details. */
    @Test
    public void activeAppointmentShowsJoinCall() {
        // Status 7 makes this an ongoing appointment.
        FakeServer.answer(details(7, "In progress"));

        ActiveAppointmentDetailsActivity screen = open(ActiveAppointmentDetailsActivity.class,
                new Intent().putExtra("appointment_id", 5));

        assertEquals("In progress", text(screen, R.id.doc_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomLayout_joincall_adddetails).getVisibility());
    }

    /** A past appointment from the history: prescription and summary. */
    @Test
    public void pastAppointmentShowsPrescriptionAndSummary() {
        // Status 6 makes this a completed appointment.
        FakeServer.answer(details(6, "Completed"));

        // The past screen reads its id from PAST_APPOINTMENT_ID, not appointment_id, and is also
        // given a screen name.
        PastAppointmentDetailsActivity screen = open(PastAppointmentDetailsActivity.class,
                new Intent().putExtra("PAST_APPOINTMENT_ID", 5).putExtra("SCREEN_NAME", "Past consultation"));

        assertEquals("Completed", text(screen, R.id.doc_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomLayout_presc_summary).getVisibility());
    }
}
