package com.hh.rnhealthhub.features.deeplinkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkingTest {
    static final String UPCOMING = "com.galsavik.hh.doctor://app/upcoming_appointment_details?appointment_id=5";

    @Before
    public void dataLoaded() {
        Jobs.signIn();
        CoreJobs.signedIn(ApplicationProvider.getApplicationContext());
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** A link to an appointment opens it alone in its task, marked as coming from outside. */
    @Test
    public void linkOpensTheAppointment() {
        Activity linking = Robolectric.buildActivity(DeepLinkingActivity.class, link(UPCOMING)).setup().get();

        Intent next = shadowOf(linking).getNextStartedActivity();
        assertEquals(UpcomingAppointmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("appointment_id", 0));
        assertTrue(next.getBooleanExtra("is_from_notification", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(linking.isFinishing());
    }

    /** A link lacking its appointment falls back to the app's start; before the data is loaded the link is kept. */
    @Test
    public void brokenLinksAndLinksBeforeLoading() {
        Activity broken = Robolectric.buildActivity(DeepLinkingActivity.class,
                link("com.galsavik.hh.doctor://app/upcoming_appointment_details")).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(broken).getNextStartedActivity().getComponent().getClassName());

        AuthDetails.setDataLoadedStatus(ApplicationProvider.getApplicationContext(), false);
        Activity early = Robolectric.buildActivity(DeepLinkingActivity.class, link(UPCOMING)).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(early).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UPCOMING, HealthHubApplication.getmRedirectDeepLink());
    }
}
