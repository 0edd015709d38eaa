/*
 * Checks that the meeting fragment sends the page's jwt to a token check before loading the page.
 * Each test starts a local HTTP server that records every check request and answers with the
 * status code the test has just set. meeting() builds the SDK's host activity and a fragment whose
 * config points at that server, with the host's callbacks recorded on the way. Each phase sets the
 * status first, then polls with Wait.until for the load, the callback or the error view it
 * expects.
 */
package com.galsavik.minisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.hh.rnhealthhub.testing.Wait;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The meeting SDK's token check: the page's jwt goes to the server named in the host's config before the page loads. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTokenTest {
    /**
     * One "header body" string per check request, in arrival order; synchronized because the
     * server thread adds while the test thread reads.
     */
    private final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    /**
     * Names of the host methods the fragment calls, in order. The list is never cleared, so it
     * builds up across the phases of a test.
     */
    private final List<String> hostCalls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile so the server thread sees the code the test set just before calling meeting(). The
     * body is the same for every code, so only the code changes the outcome.
     */
    private volatile int status;
    private HttpServer server;
    private String base;

    @Before
    public void server() throws IOException {
        // Port 0 lets the system pick a free port; the server listens on loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The path the token check must reach on baseUrl, with "verify" from the config's
        // tokenAuthenticationUrl.
        server.createContext("/api/verify/token", exchange -> {
            // The Authorization header and the body are joined by one space, so "abc {" means the
            // header is the bare jwt and the body is a JSON object.
            posted.add(exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"success\":\"true\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange, so the client gets the complete response.
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** The SDK's own host screen with the fragment for the config; the host's callbacks are recorded, then handed on. */
    private JioMeetLiteSdkViewFragment meeting(String jwt) throws Exception {
        JioMeetLiteSdkViewActivity host = Robolectric.buildActivity(JioMeetLiteSdkViewActivity.class).setup().get();
        JioMeetLiteSdkViewFragment fragment = JioMeetLiteSdkViewFragment.newInstance(new JSONObject()
                .put("contentUrl", base + "/meet?jwt=" + jwt).put("tokenAuthenticationUrl", "verify").put("baseUrl", base));
        // The proxy records each method name, then calls the same method on the real host with the
        // same arguments, so the host still does its own handling.
        fragment.callBackhandler = (JioMeetLiteSdkViewInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{JioMeetLiteSdkViewInterface.class}, (proxy, method, args) -> {
                    hostCalls.add(method.getName());
                    return method.invoke(host, args);
                });
        // commitNow adds the fragment at once, so its views exist when meeting() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Accepted (200), the page loads; refused (401), the host hears that the token expired and no page loads; else the error shows. */
    @Test
    public void pageLoadsOnlyWithAnAcceptedToken() throws Exception {
        status = 200;
        JioMeetLiteSdkViewFragment accepted = meeting("abc");
        // The page loads only after the server has answered, so wait for it.
        Wait.until(() -> shadowOf(accepted.getJioWebView()).getLastLoadedUrl() != null);
        assertEquals(base + "/meet?jwt=abc", shadowOf(accepted.getJioWebView()).getLastLoadedUrl());
        assertTrue(posted.get(0), posted.get(0).startsWith("abc {"));
        // The body also carries the page's full address under "url".
        assertTrue(posted.get(0), posted.get(0).contains("\"url\":\"" + base + "/meet?jwt=abc\""));

        status = 401;
        JioMeetLiteSdkViewFragment refused = meeting("old");
        Wait.until(() -> hostCalls.contains("onTokenExpired"));
        // Index 1 is this phase's request, because the accepted phase sent the first one.
        assertTrue(posted.get(1), posted.get(1).startsWith("old {"));
        assertNull(shadowOf(refused.getJioWebView()).getLastLoadedUrl());

        status = 500;
        JioMeetLiteSdkViewFragment failed = meeting("abc");
        Wait.until(() -> failed.getRlLoadingErrorMessage().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.getRlLoadingContainer().getVisibility());
        // Still one call, from the 401 phase: a 500 shows the error but does not report an expired
        // token.
        assertEquals(1, Collections.frequency(hostCalls, "onTokenExpired"));
    }

    /** The page shares an image by its address: the chooser gets the downloaded image along with its caption. */
    @Test
    public void sharedImageGoesWithItsCaption() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 2 by 2 PNG, so the download decodes as an image.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.createContext("/photo.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        status = 200;
        JioMeetLiteSdkViewFragment fragment = meeting("abc");
        // Send the message only after the page has loaded.
        Wait.until(() -> shadowOf(fragment.getJioWebView()).getLastLoadedUrl() != null);
        String message = new JSONObject().put("type", "imageshare").put("imageurl", base + "/photo.png")
                .put("imagecaption", "My report").toString();
        ((JioMeetLiteSdkViewFragment.JsBridge) shadowOf(fragment.getJioWebView()).getJavascriptInterface("android"))
                .__externalCall(Base64.encodeToString(message.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));

        // The started activity is a chooser; the share intent itself sits in its EXTRA_INTENT.
        Intent shared = shadowOf(fragment.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My report", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
