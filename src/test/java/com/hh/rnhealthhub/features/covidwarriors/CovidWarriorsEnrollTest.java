/*
 * Opens the enrolment web page screen and drives its WebViewClient by hand. Finishing a page load
 * must show the WebView and hide the progress bar. Back must start MainActivity with the dashboard
 * screen id instead of simply closing.
 */
package com.hh.rnhealthhub.features.covidwarriors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.features.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CovidWarriorsEnrollTest {

    /** The enrolment page from the home banner: shown once loaded; back returns to the dashboard. */
    @Test
    public void enrolmentPageShowsAndBackGoesToTheDashboard() {
        Jobs.signIn();
        Activity screen = Robolectric.buildActivity(CovidWarriorsEnrollActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.webViewCovid);

        // Robolectric loads no page, so onPageFinished is called directly to run the screen's
        // load-complete handling.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://hh.example/enrol");
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());

        screen.onBackPressed();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing SCREEN_ID fail rather than match by chance.
        assertEquals(Constants.ScreenType.DASHBOARD.getScreenType(), next.getIntExtra("SCREEN_ID", -1));
    }
}
