/*
 * Robolectric test of the health data dashboard. Records and their statuses are stored through the
 * RoomDatabaseManager returned by Screens.signedIn, then HealthDataActivity is built and its
 * category grid's tiles, toolbar count and tile click are checked. Tiles are read by calling the
 * grid adapter's getView directly, so no layout pass is needed to inspect them.
 */
package com.hh.rnhealthhub.features.self_digitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthDataDashboardTest {

    /** The dashboard counts each category's records and its unread ones; a category's tile opens that category's list. */
    @Test
    public void dashboardCountsPerCategoryAndATileOpensItsList() {
        RoomDatabaseManager db = Screens.signedIn();
        // Each row holds a record id, the value passed as its category to Screens.record, and the
        // value passed to createRecordStatus. Two records fall under 4 and one under 1.
        int[][] records = {{31, 4, 1}, {32, 4, 2}, {33, 1, 2}};
        for (int[] r : records) {
            db.saveRecord(Screens.record(r[0], r[1], "Record " + r[0]));
            db.createRecordStatus(r[0], r[2]);
        }
        HealthDataActivity dashboard = Robolectric.buildActivity(HealthDataActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HealthDataActivity.class)).setup().get();
        GridView grid = dashboard.findViewById(R.id.category_grid);

        // Position 0 is the tile for category 4 and position 1 the tile for category 1, as the
        // totals and the categoryId of the click below show.
        View labReports = grid.getAdapter().getView(0, null, grid);
        View prescriptions = grid.getAdapter().getView(1, null, grid);
        assertEquals("Lab reports", ((TextView) labReports.findViewById(R.id.dashboard_item_title)).getText().toString());
        // Category 4 has two records, one stored with status 1, and shows 01 new of 02. The second
        // tile holds one status-2 record and shows an empty new count with its counter hidden, so
        // only status 1 counts as new.
        assertEquals("(01 New / 02 Total )", ((TextView) labReports.findViewById(R.id.dashboard_item_subtitle)).getText().toString());
        assertEquals("( New / 01 Total )", ((TextView) prescriptions.findViewById(R.id.dashboard_item_subtitle)).getText().toString());
        // The toolbar totals all three records across both categories.
        assertEquals("Health data\n3  records", ((TextView) dashboard.findViewById(com.galsavik.hh.doctor.R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, labReports.findViewById(R.id.counter_rlt).getVisibility());
        assertEquals(View.GONE, prescriptions.findViewById(R.id.counter_rlt).getVisibility());

        // The click carries the tile's category id and its total, and the dashboard finishes as
        // the list opens.
        grid.performItemClick(labReports, 0, 0);
        Intent list = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(HealthDataListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(4, list.getIntExtra("categoryId", 0));
        assertEquals(2, list.getIntExtra("totalCount", 0));
        assertTrue(dashboard.isFinishing());
    }
}
