/*
 * Drives the crop screen under Robolectric and checks what it writes and returns. The helper
 * starts the screen with an image address and a 90-degree angle. The test taps done, waits for the
 * screen to finish, then checks the result code, the returned "uri" extra and the size of the file
 * on disk. A second start points at a file that does not exist and must close by itself with the
 * unable-to-load toast.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.self_digitization.crop.SDCropActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SDCropTest {

    /**
     * The screen reads the image under "image_uri" and the turn under "angle" as a float; setup()
     * takes the activity through create, start and resume, so its views exist before the test taps
     * them.
     */
    private static SDCropActivity crop(Uri image) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SDCropActivity.class)
                .putExtra("image_uri", image).putExtra("angle", 90f);
        return Robolectric.buildActivity(SDCropActivity.class, intent).setup().get();
    }

    /** A photo opened turned a quarter and cropped as framed is written back turned, and its address returned; a photo that cannot be read closes the screen. */
    @Test
    public void croppedPhotoIsSavedInPlaceAndAnUnreadableOneRefused() throws Exception {
        Screens.signedIn();
        String photo = Pages.photo("scan", 300, 400, Color.WHITE);
        SDCropActivity screen = crop(Uri.fromFile(new File(photo)));
        screen.findViewById(R.id.done_crop).performClick();
        Wait.until(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Uri.fromFile(new File(photo)), shadowOf(screen).getResultIntent().getParcelableExtra("uri"));
        // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth and
        // outHeight, without loading the pixels.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo, size);
        // The file was written 300 wide and 400 high, so 400 by 300 shows the quarter turn was
        // applied and saved over the same path.
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);

        // Appending ".gone" names a file that was never written, so the load fails.
        SDCropActivity missing = crop(Uri.fromFile(new File(photo + ".gone")));
        Wait.until(missing::isFinishing);
        assertEquals(missing.getString(R.string.unable_to_load_image), ShadowToast.getTextOfLatestToast());
    }
}
