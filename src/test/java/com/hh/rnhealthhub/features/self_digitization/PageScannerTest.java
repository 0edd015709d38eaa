/*
 * Robolectric tests of the scanners that cut a photographed page to four corners. The first test
 * places a 300 by 400 photo in the digitization originals folder, registers it with Pages.taken,
 * and sets the PolygonView corners to the left half of the shown bitmap. It then saves through the
 * menu and checks both the intent that starts the page grid and the rewritten file's size. The
 * second test feeds RecordScannerActivity an empty file and checks that it finishes and that album
 * "temp" has no pages left.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.features.consultation.MyReportRecordScannerActivity;
import com.hh.rnhealthhub.features.consultation.MyReportsRecordShuffleActivity;
import com.hh.rnhealthhub.features.self_digitization.custom_ui.PolygonView;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.RecordScannerActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PageScannerTest {

    /** A photographed page, as the page grid hands it to the scanner: the corners chosen become the page's edges. */
    @Test
    public void pageIsCutToTheChosenCornersAndTheGridShowsItAgain() throws Exception {
        Screens.signedIn();
        File photo = new File(Common.getDigitizationOriginalDirectoryPath(), "JPEG_scan.jpg");
        photo.getParentFile().mkdirs();
        // The photo is made in the external files folder and then renamed into the originals
        // folder under the name the scanner is given.
        new File(Pages.photo("camera", 300, 400, Color.WHITE)).renameTo(photo);
        Pages.taken(photo.getPath());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyReportRecordScannerActivity.class)
                .putExtra("image_uri", Uri.fromFile(photo)).putExtra("fragment_type", 1).putExtra("appointment_id", 5);
        MyReportRecordScannerActivity scanner = Robolectric.buildActivity(MyReportRecordScannerActivity.class, intent).setup().get();
        PolygonView corners = scanner.findViewById(R.id.polygonView);
        // Corners are placed asynchronously; four points mean the polygon is ready to take new
        // ones.
        Wait.until(() -> corners.getVisibility() == View.VISIBLE && corners.getPoints().size() == 4);

        // Corners are in the coordinates of the bitmap shown, which may be scaled from the file,
        // so the left half is measured from that bitmap.
        Bitmap shown = ((BitmapDrawable) ((ImageView) scanner.findViewById(R.id.sourceImageView)).getDrawable()).getBitmap();
        int width = shown.getWidth();
        int height = shown.getHeight();
        Map<Integer, PointF> leftHalf = new HashMap<>();
        // Keys 0 and 1 are the top corners and 2 and 3 the bottom ones, left then right, with x
        // stopping at half the width.
        leftHalf.put(0, new PointF(0, 0));
        leftHalf.put(1, new PointF(width / 2f, 0));
        leftHalf.put(2, new PointF(0, height));
        leftHalf.put(3, new PointF(width / 2f, height));
        corners.setPoints(leftHalf);
        shadowOf(scanner).clickMenuItem(R.id.action_save);
        // Cropping finishes in the background, and the next activity is started only after the
        // save.
        Wait.until(() -> shadowOf(scanner).peekNextStartedActivity() != null);

        Intent grid = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MyReportsRecordShuffleActivity.class.getName(), grid.getComponent().getClassName());
        // fragment_type 1 given to the scanner comes back as scanning_started_from 1, and
        // appointment id 5 is passed through.
        assertEquals(1, grid.getIntExtra("scanning_started_from", 0));
        assertEquals(5, grid.getIntExtra("appointment_id", 0));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), size);
        // The file is overwritten in place. With a 300-wide shown bitmap the cut is 150 by 400,
        // and Math.round handles an odd width halved.
        assertEquals(Math.round(width / 2f), size.outWidth);
        assertEquals(height, size.outHeight);
    }

    /** A page file that holds no picture (the camera saved nothing) closes the scanner and drops the page, as back does. */
    @Test
    public void pageWithoutAPictureClosesTheScanner() throws Exception {
        Screens.signedIn();
        ShadowBitmapFactory.setAllowInvalidImageData(false); // bytes that are no image give no bitmap, as on a device
        File photo = new File(Common.getDigitizationOriginalDirectoryPath(), "JPEG_empty.jpg");
        photo.getParentFile().mkdirs();
        // createNewFile returns true only when it made the file, so the page is a zero-byte file.
        assertTrue(photo.createNewFile());
        Pages.taken(photo.getPath());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RecordScannerActivity.class)
                .putExtra("image_uri", Uri.fromFile(photo)).putExtra("fragment_type", 1);
        RecordScannerActivity scanner = Robolectric.buildActivity(RecordScannerActivity.class, intent).setup().get();
        Wait.until(scanner::isFinishing);

        // inAlbum returns an empty list whether album "temp" is gone or just holds no files, so
        // either way of dropping the page passes.
        assertEquals(0, Pages.inAlbum().size());
    }
}
