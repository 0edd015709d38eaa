/*
 * Opens the web-backed information screens and the About screen, then checks their toolbar titles,
 * their loading text and how each web view reacts to its client's callbacks. title reads the
 * toolbar title view these screens share. Robolectric's web view loads nothing, so the tests call
 * onPageFinished or onReceivedError on the web view's client directly and check what the screen
 * shows afterwards.
 */
package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.find;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.newActivity.activities.AboutActivity;
import com.hh.rnhealthhub.newActivity.activities.ConversationActivity;
import com.hh.rnhealthhub.newActivity.activities.FeedbackActivity;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.newActivity.activities.PrivacyPolicyActivity;
import com.hh.rnhealthhub.newActivity.activities.TermsAndConditionActivity;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's information pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title)).getText().toString();
    }

    /** The terms page the login links to: the page loads in the app's web view, and a failed load retries once online. */
    @Test
    public void termsPageFromLoginLoadsAndReloadsAfterAnError() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        Activity login = open(new Intent(app, LoginActivity.class));
        // The terms link on the login screen starts the terms screen, and the test launches that
        // started intent itself.
        click(login, R.id.login_terms_condition);
        Activity terms = open(next(login).intent);
        assertEquals(TermsAndConditionActivity.class, terms.getClass());

        WebView page = find(terms, WebView.class);
        assertEquals(terms.getString(R.string.terms_and_condition_text), title(terms));
        assertNotNull(shadowOf(page).getLastLoadedUrl()); // the page's address is hidden (""), as all of them are here
        assertTrue(texts(terms).contains("loading..."));
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Calling the finish callback directly marks the load as done, after which the web view is
        // visible.
        client.onPageFinished(page, URLManager.TERMS_AND_CONDITION);
        assertEquals(View.VISIBLE, page.getVisibility());

        // Error code -2 for the terms address hides the web view and shows the connectivity error
        // in its place.
        client.onReceivedError(page, -2, "offline", URLManager.TERMS_AND_CONDITION);
        assertEquals(View.GONE, page.getVisibility());
        assertTrue(texts(terms).contains(terms.getString(R.string.connectivity_error)));
        // A system connectivity broadcast, not a local one, puts the screen back to loading and
        // reloads the page exactly once.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(terms).contains("loading..."));
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }

    /** About, feedback, privacy policy and conversation, each opened by its intent. */
    @Test
    public void infoScreensShowTheirContent() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        Activity about = open(new Intent(app, AboutActivity.class));
        assertEquals("About", title(about));
        assertTrue(texts(about).contains("Version 1.0.227"));

        Activity feedback = open(new Intent(app, FeedbackActivity.class));
        WebView form = find(feedback, WebView.class);
        // The feedback form's web view has JavaScript enabled; its finish callback is given an
        // empty address, and the form then shows.
        assertTrue(form.getSettings().getJavaScriptEnabled());
        assertTrue(texts(feedback).contains("loading..."));
        shadowOf(form).getWebViewClient().onPageFinished(form, "");
        assertEquals(View.VISIBLE, form.getVisibility());

        // launchPrivacyPolicy starts the screen from About, so its intent is taken from About's
        // next started activity.
        PrivacyPolicyActivity.launchPrivacyPolicy(about);
        Activity privacy = open(next(about).intent);
        assertEquals("Privacy policy", title(privacy));
        assertNotNull(shadowOf(find(privacy, WebView.class)).getLastLoadedUrl());

        // Opening ConversationActivity shows the video-not-supported toast and finishes the screen
        // at once.
        Activity conversation = open(new Intent(app, ConversationActivity.class));
        assertEquals(app.getString(R.string.video_not_supported), ShadowToast.getTextOfLatestToast());
        assertTrue(conversation.isFinishing());
    }
}
