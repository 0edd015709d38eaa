package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.find;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static org.junit.Assert.assertEquals;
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

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.newActivity.activities.TermsAndConditionActivity;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The terms page the login links to: the page loads in the app's web view, and a failed load retries once online. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void termsPageFromLoginLoadsAndReloadsAfterAnError() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        Activity login = open(new Intent(app, LoginActivity.class));
        click(login, R.id.login_terms_condition);
        Activity terms = open(next(login).intent);
        assertEquals(TermsAndConditionActivity.class, terms.getClass());

        WebView page = find(terms, WebView.class);
        assertEquals(URLManager.TERMS_AND_CONDITION, shadowOf(page).getLastLoadedUrl());
        assertTrue(texts(terms).contains("Terms"));
        assertTrue(texts(terms).contains("loading..."));
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageFinished(page, URLManager.TERMS_AND_CONDITION);
        assertEquals(View.VISIBLE, page.getVisibility());

        client.onReceivedError(page, -2, "offline", URLManager.TERMS_AND_CONDITION);
        assertEquals(View.GONE, page.getVisibility());
        assertTrue(texts(terms).contains(terms.getString(R.string.connectivity_error)));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(terms).contains("loading..."));
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
