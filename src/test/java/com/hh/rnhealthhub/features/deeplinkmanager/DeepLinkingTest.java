/*
 * Runs DeepLinkingActivity under Robolectric with view intents built from link strings, then
 * checks which screen it starts next and with which extras and flags. Before each test the session
 * is signed in with its data loaded. The second test clears the loaded status to check that an
 * early link goes to MainActivity and is stored on the application. Each call to follow builds a
 * fresh linking activity and returns the one intent it started.
 */
package com.hh.rnhealthhub.features.deeplinkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity;
import com.hh.rnhealthhub.features.consultation.PastAppointmentDetailsActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity;
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkingTest {
    /**
     * The test expects the query's appointment_id of 5 as an int extra, and expects this exact
     * string to be stored when the data is not yet loaded.
     */
    static final String UPCOMING = "com.galsavik.hh.doctor://app/upcoming_appointment_details?appointment_id=5";

    /**
     * Runs before every test, so a test that needs the not-loaded path must reset the status
     * itself.
     */
    @Before
    public void dataLoaded() {
        Jobs.signIn();
        CoreJobs.signedIn(ApplicationProvider.getApplicationContext());
    }

    /**
     * Uri.parse does not check the string, so a malformed link reaches the activity as given.
     */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** A link to an appointment opens it alone in its task, marked as coming from outside. */
    @Test
    public void linkOpensTheAppointment() {
        // setup() runs create, start and resume, so by the time get() returns, the activity has
        // read its link and started the target.
        Activity linking = Robolectric.buildActivity(DeepLinkingActivity.class, link(UPCOMING)).setup().get();

        // getNextStartedActivity removes the intent it returns, so a second call would not see it
        // again.
        Intent next = shadowOf(linking).getNextStartedActivity();
        assertEquals(UpcomingAppointmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("appointment_id", 0));
        assertTrue(next.getBooleanExtra("is_from_notification", false));
        // The whole flag set is compared, so an extra flag fails the test just as a missing one
        // does.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The linking activity finishes after handing the link on, leaving only the target in the
        // new, cleared task.
        assertTrue(linking.isFinishing());
    }

    /** A link lacking its appointment falls back to the app's start; before the data is loaded the link is kept. */
    @Test
    public void brokenLinksAndLinksBeforeLoading() {
        // There is no appointment_id in the query, so the expected screen is MainActivity rather
        // than the appointment.
        Activity broken = Robolectric.buildActivity(DeepLinkingActivity.class,
                link("com.galsavik.hh.doctor://app/upcoming_appointment_details")).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(broken).getNextStartedActivity().getComponent().getClassName());

        // Undoes the loaded status set before the test, so the same UPCOMING link now takes the
        // early path.
        AuthDetails.setDataLoadedStatus(ApplicationProvider.getApplicationContext(), false);
        Activity early = Robolectric.buildActivity(DeepLinkingActivity.class, link(UPCOMING)).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(early).getNextStartedActivity().getComponent().getClassName());
        // The link is stored whole, query included.
        assertEquals(UPCOMING, HealthHubApplication.getmRedirectDeepLink());
    }

    /**
     * Adds the app's scheme and host in front of the path. Returns null if nothing was started,
     * which makes the callers throw instead of failing an assertion.
     */
    private static Intent follow(String path) {
        Activity linking = Robolectric.buildActivity(DeepLinkingActivity.class, link("com.galsavik.hh.doctor://app/" + path)).setup().get();
        return shadowOf(linking).getNextStartedActivity();
    }

    /**
     * The link forms that take their own branch: an id under another name, the query handed on whole, a decoded text id,
     * a page number, a view flag, a tab of the main screen; an unknown path opens the dashboard.
     */
    @Test
    public void linkFormsOpenTheirScreens() {
        Intent past = follow("past_appointment_details?appointment_id=8");
        assertEquals(PastAppointmentDetailsActivity.class.getName(), past.getComponent().getClassName());
        // The past-appointment screen receives the id under PAST_APPOINTMENT_ID, not
        // appointment_id.
        assertEquals(8, past.getIntExtra("PAST_APPOINTMENT_ID", 0));
        // summary reads its id from ApptId and opens the same screen marked as a summary page.
        Intent summary = follow("summary?ApptId=9");
        assertEquals(9, summary.getIntExtra("PAST_APPOINTMENT_ID", 0));
        assertTrue(summary.getBooleanExtra("IS_SUMMARY_PAGE", false));
        // The path is renamed and the query is passed on whole, with both parameters in their
        // order.
        assertEquals("managedHealth?plan=care&step=2", follow("managed_health?plan=care&step=2").getStringExtra("nav_page_link"));
        // %20 is decoded, so t%207 arrives as "t 7".
        Intent schedule = follow("schedule?templateId=t%207");
        assertEquals(ManageScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("t 7", schedule.getStringExtra("templateId"));
        // The page number comes from the Detials parameter, spelled as the link spells it.
        assertEquals(2, follow("edit_profile?Detials=2").getIntExtra("Selected Page", 0));
        Intent month = follow("consult_statistics_month_view");
        assertEquals(BillingAnalyticsDetailsActivity.class.getName(), month.getComponent().getClassName());
        // The default of true makes a missing extra fail, so this proves is_week_view is set to
        // false.
        assertFalse(month.getBooleanExtra("is_week_view", true));
        // The waiting room is a tab chosen by SCREEN_ID, and the extra x parameter has no effect
        // on that.
        assertEquals(Constants.ScreenType.WAITING_ROOM.getScreenType(), follow("waiting_room?x=1").getIntExtra("SCREEN_ID", 0));
        // An unknown path opens the dashboard tab even when it carries an appointment id.
        Intent unknown = follow("nowhere?appointment_id=5");
        assertEquals(MainActivity.class.getName(), unknown.getComponent().getClassName());
        assertEquals(Constants.ScreenType.DASHBOARD.getScreenType(), unknown.getIntExtra("SCREEN_ID", 0));
    }
}
