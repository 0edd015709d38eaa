/*
 * Opens the past-consultation filter screen with a prior choice of a three-month range and status
 * "6~". It checks that the matching radio button and checkbox start checked. Ticking patient
 * no-show and applying must return RESULT_OK with the range kept and the status string grown to
 * "6~4~", each picked status followed by "~".
 */
package com.hh.rnhealthhub.features.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PastConsultationFilterTest {

    /** The history filter opens on the current choice and hands back the period and the statuses picked. */
    @Test
    public void filterReturnsPeriodAndStatuses() {
        Jobs.signIn();
        // Zero start and end dates with month_range 3 select the preset range instead of custom
        // dates.
        Activity screen = Robolectric.buildActivity(PastConsultationFilterActivity.class, new Intent()
                .putExtra("start_date", 0L).putExtra("end_date", 0L).putExtra("month_range", 3).putExtra("STATUS_ID", "6~"))
                .setup().get();
        assertTrue(((RadioButton) screen.findViewById(R.id.mThreeMonthRadioButton)).isChecked());
        assertTrue(((CompoundButton) screen.findViewById(R.id.mFilteCompleted)).isChecked());

        ((CompoundButton) screen.findViewById(R.id.mFilterPatientNoShow)).setChecked(true);
        screen.findViewById(R.id.applyButton).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(3, result.getIntExtra("month_range", 0));
        // The completed status already chosen stays first, and the no-show tick appends "4~" after
        // it.
        assertEquals("6~4~", result.getStringExtra("STATUS_ID"));
    }
}
