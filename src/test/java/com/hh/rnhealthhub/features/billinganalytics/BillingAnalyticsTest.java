/*
 * Tests the billing analytics screen, which MainActivity opens through DoctorBridge. The screen's
 * week and month fragments each request their data as it opens, and the in-order RxJava rule makes
 * the two requests reach FakeServer in a fixed order. The queued answers therefore meet type 1 and
 * then type 2. After the looper is idled, the test reads each fragment's BarChart and checks its
 * entry counts, x-axis labels and the marker text.
 */
package com.hh.rnhealthhub.features.billinganalytics;

import static com.hh.rnhealthhub.features.Jobs.q;
import static com.hh.rnhealthhub.start.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.github.mikephil.charting.charts.BarChart;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity;
import com.hh.rnhealthhub.features.doctor.DoctorBridge;
import com.hh.rnhealthhub.testing.FakeServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BillingAnalyticsTest {

    /** The two tabs load at once: one after the other here, so the answers meet their requests in order. */
    @Rule
    public final Jobs.SignedInRxInOrder session = new Jobs.SignedInRxInOrder();

    /**
     * clear() resets every field, including minutes, seconds and milliseconds, so the result falls
     * exactly on the hour and the same arguments always give the same millis.
     */
    private static long day(int month, int dayOfMonth, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2023, month, dayOfMonth, hour, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The week tab charts seven days (days the server left out at 0); today's bar is highlighted, its
     * marker and counts shown. The month tab charts one bar a month from start to end.
     */
    @Test
    public void tabsChartTheDaysAndMonths() {
        ReactApplicationContext react = Jobs.reactContext();
        new DoctorBridge(react).launchBillingAnalytics();
        int march = Calendar.MARCH;
        // The week answer covers day 5 through day 11, which gives seven bars. Only day 6 has
        // statistics, and current_date also falls on day 6.
        FakeServer.answer(FakeServer.ok(q("{'type':1,'start_date':" + day(march, 5, 0) + ",'end_date':" + day(march, 11, 23)
                + ",'current_date':" + day(march, 6, 12) + ",'total_earning_appointment':'1500','total_completed_appointment':'5',"
                + "'consult_statistics':[{'date':" + day(march, 6, 10) + ",'total_earning':'1200','completed_appointment':'3'}]}")));
        // The month answer runs from January to March, which gives three bars. The server lists
        // only Feb.
        FakeServer.answer(FakeServer.ok(q("{'type':2,'start_date':" + day(Calendar.JANUARY, 1, 0) + ",'end_date':" + day(march, 31, 0)
                + ",'consult_statistics':[{'month':'Feb','total_earning':'900'}]}")));

        // The screen is built from the intent MainActivity actually started, so the extras are
        // those that launchBillingAnalytics sets.
        BillingAnalyticsDetailsActivity activity = Robolectric.buildActivity(BillingAnalyticsDetailsActivity.class,
                shadowOf(react.getCurrentActivity()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Request order follows the rule's in-order scheduling: the week tab asks first, and then
        // the month tab.
        assertEquals("1", FakeServer.sent(0).get("type"));
        assertEquals("2", FakeServer.sent(1).get("type"));
        View week = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        // price shows the period total of 1500, but completed_tv shows 3, which is the current
        // day's completed count and not the total of 5.
        assertEquals("1500", ((TextView) week.findViewById(R.id.price)).getText().toString());
        assertEquals("3", ((TextView) week.findViewById(R.id.completed_tv)).getText().toString());
        BarChart chart = find(week.findViewById(R.id.chart_container), BarChart.class);
        assertEquals(7, chart.getData().getDataSets().get(0).getEntryCount());
        // Index 0 is labelled with the start day's weekday and index 1 with the next one, so
        // labels follow the start date and not a fixed week.
        assertEquals("Sun", chart.getXAxis().getValueFormatter().getAxisLabel(0f, chart.getXAxis()));
        assertEquals("Mon", chart.getXAxis().getValueFormatter().getAxisLabel(1f, chart.getXAxis()));
        chart.layout(0, 0, 700, 400);
        // MPAndroidChart fills its marker during draw, so the chart needs a size and a draw before
        // the marker text exists.
        chart.draw(new Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)));
        View marker = (View) chart.getMarker();
        // The marker shows the current day's date and its earning of 1200, with the rupee sign.
        assertEquals(" Mar 06, \u20b9 1200", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());

        View month = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        BarChart months = find(month.findViewById(R.id.chart_container), BarChart.class);
        assertEquals(3, months.getData().getDataSets().get(0).getEntryCount());
        // Feb lands at index 1 (January 0, February 1, March 2) with its 900.
        assertEquals(900f, months.getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        assertEquals("Mar", months.getXAxis().getValueFormatter().getAxisLabel(2f, months.getXAxis()));
    }
}
