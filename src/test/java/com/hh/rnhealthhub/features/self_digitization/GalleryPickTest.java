/*
 * Robolectric tests for picking photos from the device gallery. The first runs
 * CustomGalleryActivity over seeded device media and reads back the result intent. The second
 * starts the gallery with the phone-state permission denied and the image loader torn down. The
 * third drives GalleryAdapter directly to check the import prompt after select-all and clear-all.
 * The static all helper walks the view tree, so the tests find the grid and buttons by type rather
 * than by id.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.features.self_digitization.multipleImagePick.CustomGallery;
import com.hh.rnhealthhub.features.self_digitization.multipleImagePick.CustomGalleryActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.newActivity.activities.PermissionManagerActivity;
import com.hh.rnhealthhub.testing.DeviceMedia;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.utils.common.ProgressButton2;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryPickTest {

    /**
     * Depth-first, pre-order walk: a view is added before its children, and children are visited
     * in index order, so get(0) is the first match met from the root and later indexes follow tree
     * order. The one found list is filled in place through the recursion and returned.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // A view that is not a ViewGroup fails the instanceof test before the cast, so the loop
        // never runs for leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The device's photos (not its PDFs) are offered; the one tapped is handed back to the record screen. */
    @Test
    public void tappedPhotoIsHandedBack() throws Exception {
        Screens.signedIn();
        String older = Pages.photo("older", 40, 30, Color.RED);
        String newer = Pages.photo("newer", 40, 30, Color.BLUE);
        // The photos sit on either side of a PDF, older first, so the grid below must leave the
        // PDF out and keep the photos' order.
        DeviceMedia.holding(older, "/sdcard/Download/report.pdf", newer);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CustomGalleryActivity.class)
                .putExtra("image_upload_count_key", 20);
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, intent).setup().get();
        View root = gallery.findViewById(android.R.id.content);
        GridView grid = all(root, GridView.class, new ArrayList<>()).get(0);
        // Cells load asynchronously; exactly two children means both photos and not the PDF are
        // offered.
        Wait.until(() -> grid.getChildCount() == 2);

        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        // In tree order the second ProgressButton2 is the one that confirms the selection here.
        all(root, ProgressButton2.class, new ArrayList<>()).get(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The first cell holds the older photo, so the result is a one-item list with its path.
        assertEquals(new ArrayList<>(Collections.singletonList(older)),
                shadowOf(gallery).getResultIntent().getStringArrayListExtra("selected_image_data"));
    }

    /** Without the phone-state permission the image loader is never set up: the gallery hands over to the permission screen. */
    @Test
    public void galleryOpensWhileTheImageLoaderIsNotSetUp() {
        Screens.signedIn();
        // Denying this permission is what sends the gallery to the permission screen.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // The loader is a shared singleton that an earlier test may have set up, so it is torn
        // down to reach the not-set-up state.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CustomGalleryActivity.class)
                .putExtra("image_upload_count_key", 20);
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, intent).setup().get();
        // The gallery is expected to start PermissionManagerActivity instead of showing photos.
        assertEquals(PermissionManagerActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    /** After select-all or clear-all, a tapped cell is counted from the selection that is there. */
    @Test
    public void tapsAfterSelectAllAndClearAllCountTheRealSelection() {
        GalleryAdapter adapter = new GalleryAdapter();
        adapter.addAll(new ArrayList<>(List.of(new CustomGallery(), new CustomGallery(), new CustomGallery())));
        TextView prompt = new TextView(ApplicationProvider.getApplicationContext());

        adapter.selectAll(true);
        // With all three selected, tapping position 0 deselects it and leaves 2. A null cell view
        // is passed, so the count has to come from the adapter's own selection state.
        adapter.changeSelection(null, 0, prompt);
        // The double space before the number is part of the prompt text the adapter builds.
        assertEquals("Import selected  2 images?", prompt.getText().toString());
        adapter.selectAll(false);
        // After clear-all, tapping position 1 selects only it, giving 1, and the prompt switches
        // to the singular "image".
        adapter.changeSelection(null, 1, prompt);
        assertEquals("Import selected  1 image?", prompt.getText().toString());
    }
}
