/*
 * Tests the add-details screen shown after a call. It loads the urgent care choices as its first
 * request, and the doctor picks one. It then sends the pick as its second request after a
 * confirmation dialog, and finishes with RESULT_OK.
 */
package com.hh.rnhealthhub.features.consultation;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Gives the activity a fixed screen size, so the RecyclerView lays out its rows and getChildAt
 * returns a row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AddDetailsTest {

    /**
     * After a call the doctor adds details: the urgent care choices come from the server, the one picked is
     * sent when the appointment is completed, and the screen closes with its result.
     */
    @Test
    public void completingSendsThePickedUrgentCare() {
        Jobs.signIn();
        // This answer goes to the request made when the screen opens; the first choice carries
        // urgent_care_id 9 and the second 4.
        FakeServer.answer(ok("{\"urgent_care_name\":\"Urgent care\",\"urgent_care_list\":[{\"code\":\"ER\",\"name\":\"Refer to ER\","
                + "\"urgent_care_id\":9},{\"code\":\"AD\",\"name\":\"Admit\",\"urgent_care_id\":4}],\"guidelines_heading\":\"Guidelines\"}"));
        // Status 7 is the same value AppointmentDetailsTest uses for an appointment in progress.
        AddDetailsActivity screen = Robolectric.buildActivity(AddDetailsActivity.class, new Intent().putExtra("appointment_id", 5)
                .putExtra("APPOINTMENT_SUMMARY", "").putExtra("RECORDS_ID_LIST", "").putExtra("APPOINTMENT_STATUS", 7)).setup().get();
        TextView title = screen.findViewById(R.id.urgent_care_title);
        // The title text comes from the server answer, so seeing it means the choices have loaded.
        Wait.until(() -> "Urgent care".contentEquals(title.getText()));

        screen.findViewById(R.id.addUrgentCare).performClick();
        RecyclerView choices = screen.findViewById(R.id.urgentCareList);
        Wait.until(() -> choices.getChildCount() > 0);
        // Picking row 0 selects "Refer to ER", whose id 9 is expected in the completion request.
        choices.getChildAt(0).performClick();
        // Queued before the click, so the completion request finds its answer.
        FakeServer.answer(FakeServer.done("Completed"));
        screen.findViewById(R.id.sendNowLayout).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        // Completion waits for the doctor to confirm in the dialog; nothing is sent before
        // dialog_pos is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos).performClick();
        Wait.until(screen::isFinishing);

        // sent(1) is the completion request, because sent(0) was the choices request; the ids go
        // as the text "9".
        assertEquals("9", FakeServer.sent(1).get("urgent_care_ids"));
        assertEquals("5", FakeServer.sent(1).get("appointment_id"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
