/*
 * Runs the square crop flow end to end. cropped sets up a MainActivity, asks Crop to start a
 * square crop capped at CROP_SIZE, takes the request that activity started for a result, and
 * builds CropImageActivity from that intent, which does the crop during setup. The test writes an
 * 800 × 1200 JPEG into the cache directory and checks the output file. It then points the same
 * flow at a file that does not exist and reads the error back from the result intent.
 */
package com.hh.rnhealthhub.newActivity.views.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /** The crop as the profile screens ask for it (square, at most CROP_SIZE), run on this source. */
    private static Activity cropped(Uri source, Uri destination) {
        // setup() takes the activity through create, start and resume before it is asked to start
        // the crop.
        Activity profile = Robolectric.buildActivity(MainActivity.class).setup().get();
        Crop.of(source, destination).asSquare().withMaxSize(Constants.CROP_SIZE, Constants.CROP_SIZE).start(profile);
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        // Confirms the crop was started for a result under REQUEST_CROP.
        assertEquals(Crop.REQUEST_CROP, request.requestCode);
        // Setting up the crop activity runs the whole crop, so by the time this returns the
        // activity is already finishing with its result.
        return Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
    }

    /** A tall photo comes back as its centred square at the profile size; a photo that is not there comes back as an error. */
    @Test
    public void profilePhotoIsCroppedSquareToTheProfileSizeAndAMissingOneIsAnError() throws Exception {
        File dir = ApplicationProvider.getApplicationContext().getCacheDir();
        File photo = new File(dir, "photo.jpg");
        // 800 × 1200 is taller than wide, so its centred square is 800 × 800, which is then
        // brought to CROP_SIZE on each side.
        Bitmap tall = Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            tall.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File profileImage = new File(dir, "profile.jpg");

        Activity crop = cropped(Uri.fromFile(photo), Uri.fromFile(profileImage));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(Uri.fromFile(profileImage), Crop.getOutput(shadowOf(crop).getResultIntent()));
        Bitmap saved = BitmapFactory.decodeFile(profileImage.getPath());
        assertEquals(Constants.CROP_SIZE, saved.getWidth());
        assertEquals(Constants.CROP_SIZE, saved.getHeight());

        // A missing source gives RESULT_ERROR, with a FileNotFoundException in the result intent.
        crop = cropped(Uri.fromFile(new File(dir, "gone.jpg")), Uri.fromFile(profileImage));
        assertEquals(Crop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertTrue(Crop.getError(shadowOf(crop).getResultIntent()) instanceof FileNotFoundException);
    }
}
