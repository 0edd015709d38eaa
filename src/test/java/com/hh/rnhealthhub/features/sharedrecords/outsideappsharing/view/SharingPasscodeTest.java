/*
 * Robolectric tests that drive the record-sharing screens through their views and check three
 * things: what each request carries, what the AuthDetails static fields hold afterwards, and which
 * toast appears. Every test follows the same order. It signs in through Screens, builds the
 * activity with setup() and sets the canned server reply before the tap that sends the request. It
 * then waits for the activity to finish or for the request count to reach a target before
 * asserting. Without that wait, the asynchronous request might not have gone out yet.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui.SelectedRecordsSharingIntentActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharingPasscodeTest {

    /** Turning the sharing passcode on: with fewer than four digits Next stays off; four are sent, stored as the server returns them, and the screen closes. */
    @Test
    public void fourDigitPasscodeIsSavedAndAShorterOneCannotBeSent() {
        // Sign in first so the activity is set up under a signed-in session.
        Screens.signedIn();
        HealthDataSharingActivity screen = Robolectric.buildActivity(HealthDataSharingActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HealthDataSharingActivity.class)).setup().get();
        ((Switch) screen.findViewById(R.id.switch_passcode)).setChecked(true);
        EditText passcode = screen.findViewById(R.id.etEnterPassCode);
        // Two digits is short of the four required, so Next must stay disabled.
        passcode.setText("12");
        assertFalse(screen.findViewById(R.id.tvNext).isEnabled());

        // The reply's passcode ("x1234") differs from the typed "1234", so the later check shows
        // AuthDetails takes the server's value rather than the input.
        FakeServer.answer(FakeServer.ok("{\"sharing_passcode_details\":{\"sharing_passcode\":\"x1234\",\"passcode_status\":true}}"));
        passcode.setText("1234");
        screen.findViewById(R.id.tvNext).performClick();
        // The save runs asynchronously, so asserting before the screen starts finishing could see
        // no request yet.
        Wait.until(screen::isFinishing);

        // Exactly one request: typing "12" sent nothing.
        assertEquals(1, FakeServer.requests.size());
        assertEquals("1234", FakeServer.sent(0).get("sharing_passcode"));
        // Sent fields are read back as strings, so the boolean status arrives as "true".
        assertEquals("true", FakeServer.sent(0).get("passcode_status"));
        assertTrue(AuthDetails.recordSharingPasscodeStatus);
        assertEquals("x1234", AuthDetails.recordSharingPasscode);
        assertEquals(screen.getString(R.string.passcode_saved), ShadowToast.getTextOfLatestToast());
    }

    /** Turning a passcode that is on off: Next stays on screen and sends the removal, and the screen closes. */
    @Test
    public void passcodeIsRemovedWithNext() {
        Screens.signedIn();
        // Preset the status so the screen opens with the passcode on; unchecking the switch is
        // then the turn-off path.
        AuthDetails.recordSharingPasscodeStatus = true;
        HealthDataSharingActivity screen = Robolectric.buildActivity(HealthDataSharingActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HealthDataSharingActivity.class)).setup().get();
        ((Switch) screen.findViewById(R.id.switch_passcode)).setChecked(false);
        // Unchecking does not send anything by itself; the removal waits for a tap on Next, which
        // must still be shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNext).getVisibility());

        // The reply carries an empty passcode and a false status, which the app must copy into
        // AuthDetails.
        FakeServer.answer(FakeServer.ok("{\"sharing_passcode_details\":{\"sharing_passcode\":\"\",\"passcode_status\":false}}"));
        screen.findViewById(R.id.tvNext).performClick();
        Wait.until(screen::isFinishing);

        assertEquals("false", FakeServer.sent(0).get("passcode_status"));
        assertFalse(AuthDetails.recordSharingPasscodeStatus);
        assertEquals(screen.getString(R.string.passcode_removed), ShadowToast.getTextOfLatestToast());
    }

    /** A record removed from the list (the newest, shown first) before consenting is not shared with the partner. */
    @Test
    public void recordRemovedFromTheListIsNotShared() {
        // signedIn returns the database, which seeds the records the screen lists.
        RoomDatabaseManager db = Screens.signedIn();
        db.saveRecord(Screens.record(31, 1, "Blood test"));
        RecordBo newest = Screens.record(32, 1, "X-ray");
        // The later shared time makes record 32 the newest, so it is listed first at adapter
        // position 0.
        newest.setCreatedSharedTime(200L);
        db.saveRecord(newest);
        SelectedRecordsSharingIntentActivity screen = Robolectric.buildActivity(SelectedRecordsSharingIntentActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SelectedRecordsSharingIntentActivity.class)
                        .putExtra("recordsIdArray", new int[]{31, 32})).setup().get();
        // Opening the screen sends one request on its own; waiting for it means the share is the
        // second request.
        Wait.until(() -> FakeServer.requests.size() == 1);

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Position 0 holds record 32, so deleting it leaves only 31 in the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete).performClick();
        ((CheckBox) screen.findViewById(R.id.check_consent)).setChecked(true);
        screen.findViewById(R.id.cart_continue_container).performClick();
        // The second request is the share, sent only after consent is checked and Continue tapped.
        Wait.until(() -> FakeServer.requests.size() == 2);

        // Only the remaining record's ID, 31, is sent in reportids.
        assertEquals("31", FakeServer.sent(1).get("reportids"));
    }
}
