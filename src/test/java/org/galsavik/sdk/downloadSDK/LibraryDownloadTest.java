/*
 * Checks that the main activity fetches the call libraries for this device's ABI and unpacks them
 * into private storage. A local HTTP server answers the per-ABI lookup with a redirect to a zip of
 * two small files, and the SDK's base URL is pointed at it. Robolectric's download manager only
 * records requests, so the test plays its part: it takes the one queued request, fetches the file
 * to the request's destination and broadcasts the completion with the request's id. Afterwards the
 * unpacked files and the stored preference values are checked.
 */
package org.galsavik.sdk.downloadSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galsavik.minisdk.PrefHelper;
import com.galsavik.minisdk.PrefHelperProvider;
import com.galsavik.minisdk.network.NetworkBaseUrl;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.testing.Wait;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LibraryDownloadTest {

    /** This device's call libraries, zipped in a folder named after its ABI, as the download service keeps them. */
    private static byte[] librariesZip() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String name : new String[]{"libmeet.so", "libmedia.so"}) {
                // Entries sit under a folder named by the ABI, e.g. "<abi>/libmeet.so", the layout
                // the unpacking is expected to read.
                out.putNextEntry(new ZipEntry(Build.CPU_ABI + "/" + name));
                // Each file's content is its own name, so the content check at the end can tell
                // the two files apart.
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip.toByteArray();
    }

    /**
     * The app's start screen looks the libraries up (the service redirects to the file), hands the file to the
     * platform's download manager, and once the download completes unpacks them where the call loads them from.
     */
    @Test
    public void startScreenDownloadsTheCallLibraries() throws Exception {
        byte[] zip = librariesZip();
        // Port 0 lets the system choose a free port, bound to loopback only; a backlog of 0 uses
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // Two routes: the lookup path "/<abi>.zip" answers 302 with a Location to
            // /files/libs.zip, and any other path gets the zip itself.
            boolean lookup = exchange.getRequestURI().getPath().equals("/" + Build.CPU_ABI + ".zip");
            if (lookup) {
                exchange.getResponseHeaders().add("Location", base + "/files/libs.zip");
            }
            // A length of -1 sends no body, which the redirect needs; zip.length sets a fixed
            // Content-Length for the file.
            exchange.sendResponseHeaders(lookup ? 302 : 200, lookup ? -1 : zip.length);
            if (!lookup) {
                exchange.getResponseBody().write(zip);
            }
            exchange.close();
        });
        server.start();
        Application app = ApplicationProvider.getApplicationContext();
        Jobs.signIn();
        // Set before the activity is built, so its lookup goes to this server.
        NetworkBaseUrl.setBaseUrl(base);
        // The finally stops the server even when a wait or assertion fails.
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            Wait.until(() -> shadowOf(downloads).getRequestCount() == 1);

            // A query with no filter returns every download; the only one is the request waited
            // for above.
            Cursor queued = downloads.query(new DownloadManager.Query());
            queued.moveToFirst();
            long id = queued.getLong(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
            ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
            // The queued URI is the redirect target, not the lookup path, so the app must have
            // followed the 302 itself.
            assertEquals(base + "/files/libs.zip", request.getUri().toString());
            try (InputStream file = new URL(request.getUri().toString()).openStream()) {
                // Files.copy without options throws if the destination exists, so the app's chosen
                // path must not hold a file yet.
                Files.copy(file, Paths.get(request.getDestination().getPath()));
            }
            // Carries the id read from the cursor, so the completion refers to the download the
            // app queued.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            // Runs the completion receiver and anything it posts to the main looper before the
            // checks below.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // A delay of 0 stops the server at once without waiting for open exchanges.
            server.stop(0);
        }

        // getDir("SDK") is the app's private "app_SDK" folder; the libraries are expected in
        // libs/<abi> under it.
        File libs = new File(app.getDir("SDK", Context.MODE_PRIVATE), "libs/" + Build.CPU_ABI);
        Set<String> names = new HashSet<>(Arrays.asList("libmeet.so", "libmedia.so"));
        // Exactly these two names: no extra files and neither one missing.
        assertEquals(names, new HashSet<>(Arrays.asList(libs.list())));
        assertEquals("libmeet.so", new String(Files.readAllBytes(new File(libs, "libmeet.so").toPath()), StandardCharsets.UTF_8));
        PrefHelper preferences = PrefHelperProvider.getInstance(app);
        assertEquals(names, preferences.getSDKSoFilesName());
        assertTrue(preferences.getSOFilesDownloaded());
        // The stored path must be the same folder the files were found in.
        assertEquals(libs.getPath(), preferences.getSOFilesDestinationPath());
    }
}
