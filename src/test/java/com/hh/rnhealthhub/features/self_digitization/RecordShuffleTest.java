/*
 * Robolectric test of MyReportsRecordShuffleActivity over two pages stored in album "temp". It
 * checks the toolbar page count and the grid size, then moves a page through
 * ThumbnailGridAdapter.onItemMove. The new order is read back both from the database and from a
 * relaid-out row label. Finally it presses proceed and checks the details screen that is started.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.consultation.MyReportHealthDataCategorySelectorActivity;
import com.hh.rnhealthhub.features.consultation.MyReportsRecordShuffleActivity;
import com.hh.rnhealthhub.features.self_digitization.shuffle.adapter.ThumbnailGridAdapter;
import com.hh.rnhealthhub.features.sharedrecords.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordShuffleTest {

    /** The pages taken for a prescription are shown; a drag reorders them for good; proceed asks for the details. */
    @Test
    public void pagesAreShownReorderedAndHandedOnForUpload() throws Exception {
        Screens.signedIn();
        String first = Pages.photo("first", 300, 400, Color.WHITE);
        String second = Pages.photo("second", 300, 400, Color.BLACK);
        Pages.taken(first, second);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyReportsRecordShuffleActivity.class)
                .putExtra("scanning_started_from", 2).putExtra("appointment_id", 5);
        MyReportsRecordShuffleActivity shuffle = Robolectric.buildActivity(MyReportsRecordShuffleActivity.class, intent).setup().get();

        assertEquals("2 pages", ((TextView) shuffle.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView grid = shuffle.findViewById(R.id.recycler_view);
        // The grid holds one item more than the two pages.
        assertEquals(3, grid.getAdapter().getItemCount());
        ((ThumbnailGridAdapter) grid.getAdapter()).onItemMove(1, 0);
        // onItemMove(1, 0) puts the second page first, and the album's stored order changes at
        // once; stored paths are the pages' file URI strings.
        assertEquals(Uri.fromFile(new File(second)).toString(), Pages.inAlbum().getFirst().getFilePath());
        // The move changes adapter data only. Measuring and laying out at the grid's current size
        // binds fresh view holders, so position 0 can be read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        TextView firstLabel = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_position_text);
        // Labels count from 1 and carry a space on each side.
        assertEquals(" 1 ", firstLabel.getText().toString());

        shuffle.findViewById(R.id.proceed_to_upload_button).performClick();
        Intent details = shadowOf(shuffle).getNextStartedActivity();
        assertEquals(MyReportHealthDataCategorySelectorActivity.class.getName(), details.getComponent().getClassName());
        // The appointment id given to the grid is passed on to the details screen.
        assertEquals(5, details.getIntExtra("appointment_id", 0));
    }
}
