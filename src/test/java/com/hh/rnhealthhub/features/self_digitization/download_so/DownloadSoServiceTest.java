/*
 * Checks that the scanner's two native libraries are fetched and saved, first by the service and
 * then by the download screen. A local HTTP server on a free port serves two real libraries of the
 * running JVM. The fake app server answers the link request with a JSON list pointing at that
 * local server. After the run, each saved file is compared byte for byte with what was served. The
 * service test then starts the service again and expects no new link request and no new fetch.
 * Each local server is stopped in a finally block, even when an assertion fails.
 */
package com.hh.rnhealthhub.features.self_digitization.download_so;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadSoServiceTest {

    /** Serves the scanner library (nio) for a path naming the scanner, else the OpenCV one (zip); paths asked go to fetched. */
    private static HttpServer libraries(byte[] zip, byte[] nio, List<String> fetched) throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back later; backlog 0
        // takes the system default.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            // The path is recorded before the reply is sent, so the test can count fetches even if
            // writing the body fails.
            fetched.add(exchange.getRequestURI().getPath());
            // The file is chosen by a "Scanner" substring in the path, so the order of the links
            // does not matter; every other path gets the zip library.
            byte[] body = exchange.getRequestURI().getPath().contains("Scanner") ? nio : zip;
            // Giving the body length up front sends the response with that exact Content-Length,
            // which the client can check the download against.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        files.start();
        return files;
    }

    /**
     * The scanner plug-in: the service asks the server for this device's two library links, fetches both from
     * where they point and saves each under its own name, then links them; once there, a new start fetches nothing.
     * (The files served are libraries of this machine's JVM, so that linking them works here.)
     */
    @Test
    public void listedLibrariesAreFetchedSavedAndLinkedOnce() throws Exception {
        Screens.signedIn();
        Context app = ApplicationProvider.getApplicationContext();
        // Real libraries from the JVM's own lib folder are used because the app links what it
        // saves, and only libraries built for this machine can be linked here.
        File jdkLibs = new File(System.getProperty("java.home"), "lib");
        byte[] zip = Files.readAllBytes(new File(jdkLibs, "libzip.so").toPath());
        byte[] nio = Files.readAllBytes(new File(jdkLibs, "libnio.so").toPath());
        List<String> fetched = new ArrayList<>();
        HttpServer files = libraries(zip, nio, fetched);
        try {
            String base = "http://127.0.0.1:" + files.getAddress().getPort() + "/plug_files/";
            // The scanner link comes first, the order the service takes too; both links point at
            // the local server's /plug_files/ path.
            FakeServer.answer("{\"status\":\"success\",\"contents\":{\"so_file_links\":[\"" + base + "libScanner.so\",\""
                    + base + "libopencv_java3.so\"]}}");
            Intent start = new Intent(app, DownloadSoService.class);
            // startCommand(0, 1) hands the intent to the created service with start id 1.
            Robolectric.buildService(DownloadSoService.class, start).create().startCommand(0, 1);
            // The download runs off the test thread, so the test waits until both fetches have
            // happened and the app reports the files present.
            Wait.until(() -> fetched.size() == 2 && Tools.isSOFileExists(app));

            // The first request the fake server received must carry a "processor" field ending in
            // "_1".
            assertTrue(FakeServer.sent(0).get("processor").endsWith("_1"));
            assertArrayEquals(zip, Files.readAllBytes(new File(DigitizationUtils.getOpenCVLocalPath(app)).toPath()));
            assertArrayEquals(nio, Files.readAllBytes(new File(DigitizationUtils.getScannerLocalPath(app)).toPath()));

            // onHandleIntent is called directly on a fresh service, so the second run happens on
            // the test thread before the counts below are read.
            Robolectric.buildService(DownloadSoService.class, start).create().get().onHandleIntent(start);
            // One request in total means the second run asked the server for nothing, because the
            // libraries were already saved.
            assertEquals(1, FakeServer.requests.size());
            assertEquals(2, fetched.size());
        } finally {
            files.stop(0);
        }
    }

    /** The download screen, given the scanner library's link first (as the service takes it too), saves each library under its own name. */
    @Test
    public void screenSavesEachLibraryUnderItsOwnNameWhenTheScannerComesFirst() throws Exception {
        Screens.signedIn();
        Context app = ApplicationProvider.getApplicationContext();
        File jdkLibs = new File(System.getProperty("java.home"), "lib");
        byte[] zip = Files.readAllBytes(new File(jdkLibs, "libzip.so").toPath());
        byte[] nio = Files.readAllBytes(new File(jdkLibs, "libnio.so").toPath());
        // This test only compares the saved files, so the list of fetched paths is thrown away.
        HttpServer files = libraries(zip, nio, new ArrayList<>());
        try {
            String base = "http://127.0.0.1:" + files.getAddress().getPort() + "/plug_files/";
            FakeServer.answer("{\"status\":\"success\",\"contents\":{\"so_file_links\":[\"" + base + "libScanner.so\",\""
                    + base + "libopencv_java3.so\"]}}");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment at once, so its dialog can appear while the test
            // waits.
            host.getSupportFragmentManager().beginTransaction().add(new DownloadSOFragment(), "so").commitNow();
            // The screen shows its prompt as a fragment tagged "alert_dialog"; confirming it
            // starts the download.
            Wait.until(() -> host.getSupportFragmentManager().findFragmentByTag("alert_dialog") != null);
            Screens.confirm(host);
            // The fragment removing itself under its "so" tag is taken as the sign that both files
            // have been written.
            Wait.until(() -> host.getSupportFragmentManager().findFragmentByTag("so") == null);

            assertArrayEquals(zip, Files.readAllBytes(new File(DigitizationUtils.getOpenCVLocalPath(app)).toPath()));
            assertArrayEquals(nio, Files.readAllBytes(new File(DigitizationUtils.getScannerLocalPath(app)).toPath()));
        } finally {
            files.stop(0);
        }
    }
}
