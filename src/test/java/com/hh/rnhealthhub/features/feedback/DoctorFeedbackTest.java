/*
 * Checks under Robolectric that the doctor feedback screen sets its views from its WebViewClient
 * callbacks, and that back from a screen opened from a notification goes to the account screen.
 * The test signs in and builds the activity with the notification extra. It then calls the load
 * callbacks directly, in the order a real page load would fire them.
 */
package com.hh.rnhealthhub.features.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.features.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorFeedbackTest {

    /** The feedback page from a link: shown once loaded, an error view if it fails; back goes to the account. */
    @Test
    public void feedbackPageFromALink() {
        // Signs in before the activity is built, so setup() runs with a session in place.
        Jobs.signIn();
        Activity screen = Robolectric.buildActivity(DoctorFeedbackActivity.class,
                new Intent().putExtra("is_from_notification", true)).setup().get();
        WebView page = screen.findViewById(R.id.mWebView);
        // Taking the client from the WebView's shadow lets the test drive the load callbacks
        // itself, with no real network load.
        WebViewClient client = shadowOf(page).getWebViewClient();

        client.onPageFinished(page, "https://hh.example/feedback");
        assertEquals(View.VISIBLE, page.getVisibility());
        // The error is followed by a finish callback, so the error view is expected to stay
        // visible even after onPageFinished runs again.
        client.onReceivedError(page, WebViewClient.ERROR_CONNECT, "refused", "https://hh.example/feedback");
        client.onPageFinished(page, "https://hh.example/feedback");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorView).getVisibility());

        screen.onBackPressed();
        // The default of -1 makes an absent SCREEN_ID extra fail the check below instead of
        // matching by chance.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.ScreenType.ACCOUNT.getScreenType(), next.getIntExtra("SCREEN_ID", -1));
    }
}
