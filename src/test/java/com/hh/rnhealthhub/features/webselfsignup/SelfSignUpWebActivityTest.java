/*
 * Drives the self sign-up web screen under Robolectric, where the shadow WebView records loads but
 * does not run the page. The test therefore calls the WebView's client callbacks itself. One test
 * follows a whole visit: the load and reveal, a file chooser round trip through the activity
 * result, and the Back confirmation dialog. The other fails a load and retries it. Each test
 * builds its own activity, so the tests share no state.
 */
package com.hh.rnhealthhub.features.webselfsignup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.ws.URLManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Robolectric supplies an Android framework in the JVM, so the activity's lifecycle, views and
 * dialogs run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfSignUpWebActivityTest {

    /** What the WebView passes for the page's file input (an image or PDF). */
    private static class FileInput extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            // MODE_OPEN asks for a single file, which is why the first result below is checked as
            // an array of exactly one Uri.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            // The page's input accepts both images and PDFs, so the activity's chooser is built
            // from a mixed list of accept types.
            return new String[] {"image/*", "application/pdf"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            // Returning null means the test can only pass if the activity builds its own chooser
            // intent, as the ACTION_CHOOSER assertion below expects.
            return null;
        }
    }

    /**
     * The sign-up page is loaded and shown once it has finished; a file input on it gets the file picked in the
     * chooser, and no file when the chooser comes back with neither a file nor a camera photo; Back on the
     * sign-up page asks first and leaves only on yes.
     */
    @Test
    public void signUpPageTakesAPickedFileAndAsksBeforeLeaving() {
        // CAMERA is granted first, so opening the chooser does not stop at a runtime permission
        // prompt before the activity is started for its result.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup() runs create, start and resume, so the sign-up URL has already been handed to the
        // WebView when the assertions start.
        SelfSignUpWebActivity screen = Robolectric.buildActivity(SelfSignUpWebActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.webView);
        assertEquals(URLManager.DOCTOR_SELF_SIGNUP_URL, shadowOf(page).getLastLoadedUrl());
        // The page stays hidden until its load finishes, which the shadow never reports on its
        // own.
        assertEquals(View.GONE, page.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, URLManager.DOCTOR_SELF_SIGNUP_URL);
        assertEquals(View.VISIBLE, page.getVisibility());

        // A one-slot array lets the lambda store what the WebView callback received, because a
        // lambda can only capture effectively final locals.
        Uri[][] given = new Uri[1][];
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> given[0] = uris, new FileInput());
        // Taking the next started-for-result intent removes it from the shadow's queue, so the
        // second chooser read below gets the new request rather than this one.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a GET_CONTENT request in EXTRA_INTENT. The picked file comes back
        // through that request.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picked = Uri.parse("content://media/external/images/7");
        // receiveResult finds the request code that belongs to this intent and calls the
        // activity's onActivityResult with it.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, given[0]);
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> given[0] = uris, new FileInput());
        // RESULT_OK with no data intent stands for a chooser that returned neither a file nor a
        // camera photo.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The slot still held the picked Uri from the first round. A null here proves the callback
        // ran again and was given null.
        assertNull(given[0]);

        screen.onBackPressed();
        // Idling the main looper lets the confirmation dialog be shown before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // Only the positive button finishes the screen. Before this click, Back alone has left it
        // running.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A page the server fails to give shows the error view; Retry loads it again and shows it once it loads. */
    @Test
    public void retryShowsThePageThatFailedBefore() {
        SelfSignUpWebActivity screen = Robolectric.buildActivity(SelfSignUpWebActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.webView);
        String url = URLManager.DOCTOR_SELF_SIGNUP_URL;
        // The error comes before onPageFinished, the order in which a WebView reports a failed
        // load.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorView).getVisibility());

        screen.findViewById(R.id.retry_error_button).performClick();
        // Retry reloads the same URL that failed, so the last loaded URL matches it again.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // This finish has no error before it, so the screen treats the load as a success and swaps
        // the error view for the page.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.errorView).getVisibility());
    }
}
