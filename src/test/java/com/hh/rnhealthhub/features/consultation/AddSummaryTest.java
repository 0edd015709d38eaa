/*
 * Tests the summary screen. Saving posts the typed summary with the appointment id, and the screen
 * then finishes with RESULT_OK and the summary in its result intent.
 */
package com.hh.rnhealthhub.features.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddSummaryTest {

    /** The doctor writes the summary of an ongoing consult: it is sent and handed back to the caller. */
    @Test
    public void summaryIsSentAndReturned() {
        Jobs.signIn();
        AddSummaryActivity screen = Robolectric.buildActivity(AddSummaryActivity.class,
                new Intent().putExtra("appointment_id", 5).putExtra("APPOINTMENT_STATUS", 7)).setup().get();
        ((EditText) screen.findViewById(R.id.addSummaryEditText)).setText("Rest for two days");
        // The save is the screen's first request, since it asks for nothing on opening; queuing
        // here answers it.
        FakeServer.answer(FakeServer.done("Saved"));

        screen.findViewById(R.id.addSummarySaveButton).performClick();
        Wait.until(screen::isFinishing);

        // sent(0) holds the save request, because the screen made no earlier request.
        assertEquals("Rest for two days", FakeServer.sent(0).get("summary"));
        assertEquals("5", FakeServer.sent(0).get("appointment_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The caller receives the text back under APPOINTMENT_SUMMARY, as well as on the server.
        assertEquals("Rest for two days", shadowOf(screen).getResultIntent().getStringExtra("APPOINTMENT_SUMMARY"));
    }
}
