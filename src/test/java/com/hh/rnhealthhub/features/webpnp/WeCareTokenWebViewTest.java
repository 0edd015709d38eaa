package com.hh.rnhealthhub.features.webpnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingSlotViewModel;
import com.hh.rnhealthhub.features.webview.model.JWTTokenResponseStatus;
import com.hh.rnhealthhub.newActivity.utils.WeCareJSBridgeInterface;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeCareTokenWebViewTest {

    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the page's script posts to the app, as it sends it: base64 of a JSON object. */
    private static void pagePosts(WebView page, String json) {
        ((WeCareJSBridgeInterface) shadowOf(page).getJavascriptInterface("callback"))
                .postMessage(Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
    }

    /**
     * Managed health: when the page asks for a session token, the app fetches one for the managed dashboard and
     * hands it to the page; when the page reports an API error, the app returns to its main screen with it.
     */
    @Test
    public void pageGetsItsTokenAndErrorsLeave() {
        Jobs.signIn();
        Activity screen = Robolectric.buildActivity(WeCareTokenWebViewActivity.class,
                new Intent().putExtra("SSO_TYPE", 2)).setup().get();
        WebView page = webViewIn(screen.getWindow().getDecorView());
        FakeServer.answer("{\"status\":\"success\",\"token\":\"jwt-1\",\"source\":\"doc\"}");

        pagePosts(page, "{\"type\":\"validation_token\"}");
        Wait.until(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("receiveToken"));

        assertEquals("javascript:window.receiveToken(\"jwt-1\");", shadowOf(page).getLastLoadedUrl());
        pagePosts(page, "{\"type\":\"api_error\",\"value\":\"expired\"}");
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("expired", main.getStringExtra("we_care_api_error"));
    }

    /** When the server refuses the token (a status other than success), the page gets none and the doctor is told; the page stays. */
    @Test
    public void refusedTokenIsNotHandedToThePage() {
        Jobs.signIn();
        Activity screen = Robolectric.buildActivity(WeCareTokenWebViewActivity.class,
                new Intent().putExtra("SSO_TYPE", 2)).setup().get();
        WebView page = webViewIn(screen.getWindow().getDecorView());
        FakeServer.answer("{\"status\":\"failure\",\"message\":\"Not enrolled\"}");

        pagePosts(page, "{\"type\":\"validation_token\"}");
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals("SERVER_CONNECTIVITY_ERROR", ShadowToast.getTextOfLatestToast());
        assertFalse(String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("receiveToken"));
        assertFalse(screen.isFinishing());
    }

    /** A token that arrives is handed to the page a little later, without holding the screen meanwhile. */
    @Test
    public void arrivingTokenDoesNotHoldTheScreen() {
        Jobs.signIn();
        WeCareTokenWebViewActivity screen = Robolectric.buildActivity(WeCareTokenWebViewActivity.class,
                new Intent().putExtra("SSO_TYPE", 2)).setup().get();
        WebView page = webViewIn(screen.getWindow().getDecorView());
        JWTTokenResponseStatus arrived = new JWTTokenResponseStatus();
        arrived.setStatus("success");
        arrived.setToken("jwt-2");

        long start = System.nanoTime();
        new ViewModelProvider(screen).get(PatientBookingSlotViewModel.class).getMJwtTokenResponseStatus().setValue(arrived);
        assertTrue((System.nanoTime() - start) / 1_000_000 < 1000);
        Wait.until(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("receiveToken"));
        assertEquals("javascript:window.receiveToken(\"jwt-2\");", shadowOf(page).getLastLoadedUrl());
    }

    /** Host stand-in: on a device the web view keeps the pages' location grants; the JVM has no web view to ask. */
    @Implements(GeolocationPermissions.class)
    public static class ShadowGeolocationPermissions {
        @Implementation
        protected static GeolocationPermissions getInstance() {
            return new GeolocationPermissions();
        }
    }

    /** Once the page's camera request is settled, the doctor's answer to a later location request reaches the page. */
    @Test
    @Config(shadows = ShadowGeolocationPermissions.class)
    public void locationAnswerReachesThePageAfterACameraRequest() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Jobs.signIn();
        Activity screen = Robolectric.buildActivity(WeCareTokenWebViewActivity.class,
                new Intent().putExtra("SSO_TYPE", 2)).setup().get();
        WebChromeClient chrome = shadowOf(webViewIn(screen.getWindow().getDecorView())).getWebChromeClient();
        chrome.onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://page"); }
            @Override public String[] getResources() { return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { }
            @Override public void deny() { }
        });
        boolean[] allowed = new boolean[1];
        chrome.onGeolocationPermissionsShowPrompt("https://page", (origin, allow, retain) -> allowed[0] = allow);

        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(allowed[0]);
    }
}
