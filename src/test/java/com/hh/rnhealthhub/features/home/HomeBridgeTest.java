/*
 * Exercises the home screen's React Native bridge: doctor details and grid tiles, the dashboard
 * call for both a good and a refused reply, acceptance of commercial terms, tile navigation and
 * the double back press. BridgeHost, built with the module name, supplies bridge and the activity
 * main. call(...) runs a bridge method with a Jobs.JsCallback and returns it, so the values passed
 * back to JS can be read from args by position. In these tests args[0] holds the error and is null
 * on success. FakeServer.answer supplies the next reply, and FakeServer.sent(n) reads back a sent
 * request's fields.
 */
package com.hh.rnhealthhub.features.home;

import static com.hh.rnhealthhub.testing.FakeServer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.BridgeHost;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.covidwarriors.CovidWarriorsEnrollActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.OrderLabTestActivity;
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.video.JioMeetVideoWebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeBridgeTest extends BridgeHost<HomeBridge> {
    /**
     * JUnit 4 needs a public no-argument constructor, so the module name is fixed here and passed
     * to BridgeHost.
     */
    public HomeBridgeTest() {
        super("HomeBridge");
    }

    /** The home screen's header and tiles: the doctor from the session, badges from the stored counts. */
    @Test
    public void doctorDetailsAndGridTiles() throws Exception {
        AuthDetails.name = "Dr Rao";
        // The stored active-session count of 2 should come back as the first tile's badge, as the
        // string "2".
        Common.updateIntegerSharedPreference(main, "count_of_active_session", 2);
        Jobs.JsCallback doctor = call(bridge::getDoctorDetails);
        assertEquals("Dr Rao", new JSONObject((String) doctor.args[1]).getString("doctorName"));

        // The grid method is called with a fresh callback directly rather than through call(...);
        // the result is expected to hold six tiles.
        Jobs.JsCallback grid = new Jobs.JsCallback();
        bridge.getHomeGridItems(grid);
        JSONArray tiles = new JSONArray((String) grid.args[1]);
        assertEquals(6, tiles.length());
        assertEquals("2", tiles.getJSONObject(0).getString("badgeCount"));
    }

    /** The dashboard: counts and the upcoming appointments are stored, and JS gets them with the tiles and terms. */
    @Test
    public void dashboardIsStoredAndReturned() throws Exception {
        // The reply carries one upcoming appointment with id 5 and order "o5". Both are checked
        // later, in the JSON sent to JS and in the Room table.
        FakeServer.answer(ok("{\"count_of_active_session\":1,\"upcoming_video_call_count\":4,\"ask_payment_terms\":true,"
                + "\"payment_description_content_id\":\"77\",\"upcoming_appointment\":[{\"appointment_id\":5,\"order_id\":\"o5\","
                + "\"status\":2,\"appointment_status\":{},\"appointment_reason\":[],\"patient_details\":{}}]}"));

        Jobs.JsCallback js = call(bridge::getLatestDashboardDetails);

        // The payload is spread across the args: args[1] holds the appointments (the id appears as
        // appointmentID), args[2] the tiles and args[4] the terms. upcoming_video_call_count 4
        // becomes the second tile's badge "4".
        assertNull(js.args[0]);
        assertEquals(5, new JSONArray((String) js.args[1]).getJSONObject(0).getInt("appointmentID"));
        assertEquals("4", new JSONArray((String) js.args[2]).getJSONObject(1).getString("badgeCount"));
        assertEquals("77", new JSONObject((String) js.args[4]).getString("payment_description_content_id"));
        // Reading the order id back from Room shows that the appointment was stored, not only
        // forwarded to JS.
        assertEquals("o5", RoomDatabaseManager.getInstance(ApplicationProvider.getApplicationContext())
                .getUpcomingAppoinmentById(5).getOrderId());
    }

    /** Accepting the commercial terms: the server's message goes to JS and the terms are no longer asked for. */
    @Test
    public void acceptingCommercialTerms() {
        // The flag is preset to true so the test can show that acceptance clears it. The read
        // below also defaults to true, so a deleted key would fail too.
        Common.updateBooleanSharedPreference("commercial_terms_key", true);
        FakeServer.answer(FakeServer.done("Accepted"));

        Jobs.JsCallback js = call(cb -> bridge.onAcceptCommercialTnC("true", "77", cb));

        assertNull(js.args[0]);
        assertEquals("Accepted", js.args[1]);
        // The first request sent must carry the content id passed as the second argument.
        assertEquals("77", FakeServer.sent(0).get("payment_description_content_id"));
        assertFalse(Common.getBooleanSharedPreference("commercial_terms_key", true));
    }

    /** The home tiles open their screens. */
    @Test
    public void tilesOpenTheirScreens() {
        bridge.navigateToVideo();
        bridge.openLabTest();
        bridge.openCovidWarriors();
        bridge.openManagedHealth();

        // Robolectric hands back started intents newest first, so these checks run in the reverse
        // order of the four calls above.
        Intent managedHealth = shadowOf(main).getNextStartedActivity();
        assertEquals(WeCareTokenWebViewActivity.class.getName(), managedHealth.getComponent().getClassName());
        // The default of 0 makes a missing SSO_TYPE extra fail rather than pass.
        assertEquals(2, managedHealth.getIntExtra("SSO_TYPE", 0));
        assertEquals(CovidWarriorsEnrollActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(OrderLabTestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(JioMeetVideoWebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back on the home screen: the first press warns, the second leaves the app. */
    @Test
    public void backTwiceLeaves() {
        // The first call only shows the back-press toast and keeps the activity; the second call,
        // with no other step between them, finishes it.
        bridge.showExitAppToast();
        assertEquals(main.getString(R.string.back_press_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        bridge.showExitAppToast();
        assertTrue(main.isFinishing());
    }

    /** A refused dashboard: JS gets the server's message and still the stored commercial terms. */
    @Test
    public void refusedDashboardStillGivesTheStoredTerms() throws Exception {
        // The terms id is stored before the call, so the error path is shown to still read it from
        // preferences.
        Common.updateStringSharedPreference("payment_description_content_id_key", "77");
        FakeServer.answer(FakeServer.error("Session expired"));

        Jobs.JsCallback js = call(bridge::getLatestDashboardDetails);

        // On a refused reply the server's message arrives as args[0] and no appointments are
        // passed.
        assertEquals("Session expired", js.args[0]);
        assertNull(js.args[1]);
        assertEquals("77", new JSONObject((String) js.args[4]).getString("payment_description_content_id"));
    }
}
