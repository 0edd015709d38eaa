/*
 * Robolectric tests of ImageEditActivity on a page stored in album "temp" through Pages.taken.
 * Each test opens the editor on a 300 by 400 photo, waits for the crop view, switches to the
 * second tab, turns the page right once and presses the toolbar save text. One test then reads the
 * saved file's dimensions. The other removes the file and its folder before saving and checks that
 * the editor does not finish.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.self_digitization.photo_filter.view.ImageEditActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PageEditTest {

    /** A page opened from the page grid, turned a quarter and saved: the page file itself is now turned. */
    @Test
    public void rotatedPageIsSavedInPlace() throws Exception {
        Screens.signedIn();
        String page = Pages.photo("page", 300, 400, Color.WHITE);
        Pages.taken(page);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageEditActivity.class)
                .putExtra("image_uri", Uri.fromFile(new File(page))).putExtra("image_pos", 0);
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        // The crop view shows only after the page has loaded, so both its presence and its
        // visibility are checked before any click.
        Wait.until(() -> edit.findViewById(R.id.crop_image_view) != null
                && edit.findViewById(R.id.crop_image_view).getVisibility() == View.VISIBLE);

        ((TabLayout) edit.findViewById(R.id.tabs)).getTabAt(1).select();
        // One right turn is a quarter turn.
        edit.findViewById(R.id.rotate_right).performClick();
        edit.findViewById(R.id.toolbar_right_text).performClick();
        // Saving completes asynchronously; the activity finishing marks the save as done.
        Wait.until(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Only the bounds are decoded. The width and height swap from 300 by 400 to 400 by 300,
        // which shows the turned page was written back to the same path.
        BitmapFactory.decodeFile(page, size);
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    /** The page's folder is gone by the time it is saved: the editor stays open instead of reporting it saved. */
    @Test
    public void pageThatCannotBeWrittenKeepsTheEditorOpen() throws Exception {
        Screens.signedIn();
        File page = new File(Pages.photo("page", 300, 400, Color.WHITE));
        Pages.taken(page.getPath());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageEditActivity.class)
                .putExtra("image_uri", Uri.fromFile(page)).putExtra("image_pos", 0);
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        Wait.until(() -> edit.findViewById(R.id.crop_image_view) != null
                && edit.findViewById(R.id.crop_image_view).getVisibility() == View.VISIBLE);

        ((TabLayout) edit.findViewById(R.id.tabs)).getTabAt(1).select();
        edit.findViewById(R.id.rotate_right).performClick();
        // The folder can be removed only once the file is gone, hence the order. assertTrue fails
        // the test at this point if either delete fails, for example if the folder still held
        // other files.
        assertTrue(page.delete() && page.getParentFile().delete());
        edit.findViewById(R.id.toolbar_right_text).performClick();
        // Saving shows a dialog; once it is dismissed the save attempt has ended, so the finishing
        // check below is not made too early.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(edit.isFinishing());
    }
}
