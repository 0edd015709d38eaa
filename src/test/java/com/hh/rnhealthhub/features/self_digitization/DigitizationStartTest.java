/*
 * Robolectric tests of starting a record from an appointment's prescriptions list via the "add
 * record" menu, with pages taken from the gallery or the camera. pickFromGallery opens the dialog,
 * takes the gallery launch for a result, and returns the given file paths. The camera test writes
 * a photo to the output URI that the list asked for. Either way the list then starts the
 * page-arrange screen, and Pages.inAlbum counts the pages kept. Pages that cannot be read are
 * dropped with a toast, and nothing moves on when no page is left.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.consultation.MyReportsRecordShuffleActivity;
import com.hh.rnhealthhub.features.self_digitization.multipleImagePick.CustomGalleryActivity;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DigitizationStartTest {

    /** "Add record" → gallery, and the gallery hands back these files. */
    private static void pickFromGallery(HealthDataListActivity list, String... files) {
        // Add record opens a dialog; its upload button leads to the gallery.
        shadowOf(list).clickMenuItem(R.id.action_add_record);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_record_button).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CustomGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The gallery launch is also on the plain started queue. Taking it off here means the next
        // intent read is the one that follows the result.
        shadowOf(list).getNextStartedActivity();
        // The gallery returns the chosen paths as a string list under "selected_image_data".
        shadowOf(list).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_image_data", new ArrayList<>(Arrays.asList(files))));
    }

    /** On an appointment's prescriptions, the photos picked in the gallery become the pages to arrange. */
    @Test
    public void photosPickedFromTheGalleryBecomePagesOfANewPrescription() throws Exception {
        Screens.signedIn();
        HealthDataListActivity list = Screens.prescriptionsOfAppointment5(2);

        // Two photos of different sizes and colours, one portrait and one landscape.
        pickFromGallery(list, Pages.photo("p1", 400, 600, Color.WHITE), Pages.photo("p2", 600, 400, Color.GRAY));
        // The pages are processed before the next screen starts, so the test waits for it.
        Wait.until(() -> shadowOf(list).peekNextStartedActivity() != null);

        Intent shuffle = shadowOf(list).getNextStartedActivity();
        assertEquals(MyReportsRecordShuffleActivity.class.getName(), shuffle.getComponent().getClassName());
        // 2 marks a gallery start; the camera test below gets 1.
        assertEquals(2, shuffle.getIntExtra("scanning_started_from", 0));
        // The appointment id 5 comes from the list screen's own appointment.
        assertEquals(5, shuffle.getIntExtra("appointment_id", 0));
        // Both pages are kept.
        assertEquals(2, Pages.inAlbum().size());
    }

    /** Picked files that cannot be read are left out and reported; when none can be read, nothing goes on. */
    @Test
    public void unreadablePicksAreLeftOutAndReported() throws Exception {
        Screens.signedIn();
        HealthDataListActivity list = Screens.prescriptionsOfAppointment5(2);
        // A path in the files folder that is never written, so it cannot be read.
        String gone = new File(list.getFilesDir(), "gone.jpg").getPath();

        pickFromGallery(list, Pages.photo("p1", 400, 600, Color.WHITE), gone);
        Wait.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Runs main-thread work posted up to 500 ms ahead, so the toast has been shown before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MyReportsRecordShuffleActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(list.getString(R.string.pdf_upload_image_error), ShadowToast.getTextOfLatestToast());
        // Only the readable photo is kept as a page.
        assertEquals(1, Pages.inAlbum().size());

        // This time the only pick is the unreadable file.
        pickFromGallery(list, gone);
        // With no readable page, a different error toast is shown.
        Wait.until(() -> list.getString(R.string.pdf_upload_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(list.getString(R.string.pdf_upload_error), ShadowToast.getTextOfLatestToast());
        // No arrange screen is started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** The camera's photo (written where the list asked the camera to put it) becomes the first page. */
    @Test
    public void photoTakenWithTheCameraBecomesAPage() throws Exception {
        Screens.signedIn();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Registers 100000 total, free and available blocks for external storage, which this
        // camera path runs with.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        HealthDataListActivity list = Screens.prescriptionsOfAppointment5(2);

        shadowOf(list).clickMenuItem(R.id.action_add_record);
        // The dialog's capture button opens the camera directly from the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.capture_record_button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Takes the same camera launch off the plain started queue.
        shadowOf(list).getNextStartedActivity();
        // The list names where the camera must put the photo.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(new File(Pages.photo("shot", 300, 400, Color.WHITE)).toPath()));
        }
        shadowOf(list).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Waits for the arrange screen, which starts after the photo is processed.
        Wait.until(() -> shadowOf(list).peekNextStartedActivity() != null);

        Intent shuffle = shadowOf(list).getNextStartedActivity();
        assertEquals(MyReportsRecordShuffleActivity.class.getName(), shuffle.getComponent().getClassName());
        // 1 marks a camera start.
        assertEquals(1, shuffle.getIntExtra("scanning_started_from", 0));
        assertEquals(1, Pages.inAlbum().size());
    }
}
