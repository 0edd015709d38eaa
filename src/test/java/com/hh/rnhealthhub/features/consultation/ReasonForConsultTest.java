/*
 * Checks that the reason-for-consult screens for upcoming, ongoing and past appointments each read
 * from their own stored table. One row of each kind is saved with the same reasons and patient
 * JSON. Each screen is then opened by its appointment id, and its three text views are compared
 * against the patient's name and the first reason's title and description.
 */
package com.hh.rnhealthhub.features.consultation;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReasonForConsultTest {
    /**
     * One reason, stored as JSON text on each row; its display_title and display_description feed
     * the query title and description views.
     */
    static final String REASONS = "[{\"serial_no\":1,\"display_title\":\"Fever\",\"display_description\":\"Three days\"}]";
    static final String PATIENT = "{\"name\":\"Asha\"}";

    /**
     * Builds the screen with only appointment_id, so everything shown must come from the stored
     * row, then returns the name, title and description texts in that order.
     */
    private static String[] shown(Class<? extends Activity> screen, int appointmentId) {
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("appointment_id", appointmentId)).setup().get();
        return new String[]{((TextView) activity.findViewById(R.id.tvDoctorNme)).getText().toString(),
                ((TextView) activity.findViewById(R.id.asked_query_textview)).getText().toString(),
                ((TextView) activity.findViewById(R.id.asked_query_desc_textview)).getText().toString()};
    }

    /** The patient's reasons for an upcoming, an ongoing and a past consult, each from its stored appointment. */
    @Test
    public void reasonsOfEachAppointmentKind() {
        Jobs.signIn();
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext());
        // Ids 5, 6 and 7 go to different tables, so a screen reading the wrong table would find no
        // row for its id.
        db.saveUpComingAppointment(new UpComingAppointmentBo(5, "o5", 2, false, 0.0, 0L, "", "{}", REASONS, PATIENT, "", ""));
        db.saveActiveAppointment(new ActiveAppointmentBo(6, "o6", 7, false, 0.0, 0L, "", "{}", REASONS, PATIENT, "", "", ""));
        db.savePastAppointment(new PastAppointmentBo(7, "o7", 6, false, 0.0, 0L, "", "{}", REASONS, PATIENT, "", "", "", ""));
        String[] expected = {"Asha", "Fever", "Three days"};

        assertArrayEquals(expected, shown(ReasonForConsultActivity.class, 5));
        assertArrayEquals(expected, shown(ReasonForActiveConsultActivity.class, 6));
        assertArrayEquals(expected, shown(ReasonForConsultPastActivity.class, 7));
    }
}
