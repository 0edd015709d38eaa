/*
 * Checks the screen that shows a single web page from a URL extra, using the WebView's client
 * callbacks directly because the shadow WebView does not load pages. open() signs in and then
 * builds the activity with the extras it reads. Each test then drives a successful load, a failed
 * load and its retry, or a start with no network through the shadow ConnectivityManager followed
 * by a retry once the network is back.
 */
package com.hh.rnhealthhub.features.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.features.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * Signs in before building, so the screen is created for a signed-in user. The notification
     * flag is set, and the first test checks where Back goes with that flag set.
     */
    private static Activity open() {
        Jobs.signIn();
        return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("URL", "https://hh.example/tnc")
                .putExtra("TNC_SCREEN_TYPE", 5).putExtra("is_from_notification", true)).setup().get();
    }

    /** The terms page from a link: loaded and shown; back leads to the dashboard. */
    @Test
    public void termsPageShowsAndBackGoesToTheDashboard() {
        Activity screen = open();
        WebView page = screen.findViewById(R.id.webView);
        assertEquals("https://hh.example/tnc", shadowOf(page).getLastLoadedUrl());

        // Only the finished callback reveals the page; the URL load alone leaves it hidden.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://hh.example/tnc");
        assertEquals(View.VISIBLE, page.getVisibility());

        // Back is expected to start MainActivity for the dashboard. The -1 default makes a missing
        // SCREEN_ID extra fail the assertion.
        screen.onBackPressed();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.ScreenType.DASHBOARD.getScreenType(), next.getIntExtra("SCREEN_ID", -1));
    }

    /** A page that failed shows the error; a retry that loads shows the page again. */
    @Test
    public void retryAfterAFailedLoadShowsThePage() {
        Activity screen = open();
        WebView page = screen.findViewById(R.id.webView);
        // The same client is used again after the retry, so the test assumes the activity keeps
        // one client on the WebView.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onReceivedError(page, WebViewClient.ERROR_CONNECT, "refused", "https://hh.example/tnc");
        client.onPageFinished(page, "https://hh.example/tnc");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorView).getVisibility());

        screen.findViewById(R.id.retry_error_button).performClick();
        // After the retry this finish has no error before it, so it counts as a successful load.
        client.onPageFinished(page, "https://hh.example/tnc");

        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.errorView).getVisibility());
    }

    /** Opened offline: the error shows; once online, a retry loads the page and shows it. */
    @Test
    public void retryAfterOpeningOfflineShowsThePage() {
        ConnectivityManager network = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // The original network info is kept so it can be restored later, and the screen is then
        // created with no active network.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity screen = open();
        WebView page = screen.findViewById(R.id.webView);
        // The error shows straight away, with no load callback, because the screen found no
        // connection when it opened.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorView).getVisibility());

        shadowOf(network).setActiveNetworkInfo(connected);
        // The connection is restored first, so the retry takes the loading path rather than
        // failing again.
        screen.findViewById(R.id.retry_error_button).performClick();
        assertEquals("https://hh.example/tnc", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The callback below needs a client on the WebView by this point. A null here would show
        // the client was never set for a screen opened offline.
        assertNotNull(client);
        client.onPageFinished(page, "https://hh.example/tnc");

        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.errorView).getVisibility());
    }
}
