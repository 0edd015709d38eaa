/*
 * Tests the PIN screen's lockout and the start-up choice between the PIN screen and the dashboard.
 * Both tests begin from CoreJobs.signedIn, which saves a signed-in doctor. The first test types a
 * wrong PIN on a live VerifyPinActivity and reads the block state back from PinActionManager and
 * the screen. The second test builds StartUpActivity twice, once before and once after setting an
 * idle time, and inspects the intent each run starts.
 */
package com.hh.rnhealthhub.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.ConnectionResult;
import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.fcm.ShadowFirebaseInstanceId;
import com.hh.rnhealthhub.newActivity.activities.VerifyPinActivity;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.views.PinEntryView;
import com.hh.rnhealthhub.start.ShadowPlayServices;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PinActionManagerTest {

    /** The PIN is checked against the encrypted one kept on the device; the third wrong PIN blocks the screen 30 s. */
    @Test
    public void thirdWrongPinBlocksFor30Seconds() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        CoreJobs.signedIn(app);
        AuthDetails.doctor_user_authKey = "auth-7";
        // The stored PIN holds the encrypted form of "1234", so "9999" fails the check.
        AuthDetails.user_mpin = PinActionManager.getEncryptedPinValue("1234");
        // Two failures are already recorded, so the next wrong PIN is the third.
        AuthDetails.updatePinAttempts(app, 2);
        VerifyPinActivity screen = Robolectric.buildActivity(VerifyPinActivity.class).setup().get();

        ((PinEntryView) screen.findViewById(R.id.pin_entry_view)).getPinEditText().setText("9999");
        // Runs the main-looper work due within 100 ms of the entry, where the check and the block
        // happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(3, AuthDetails.device_mpin_attempt_count);
        long remaining = PinActionManager.getBlockRemainingTime(app);
        // Milliseconds left; the range allows for time passing since the block began.
        assertTrue(remaining > 29000 && remaining <= 30000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.overlay_view_pin_screen).getVisibility());
        assertEquals("Incorrect PIN typed 3 times \nPlease try again in 30 seconds",
                ((TextView) screen.findViewById(R.id.timer_txt)).getText().toString());
    }

    /** A restart of a signed-in doctor: with the server's idle time set the PIN screen comes first; with none (-1), the dashboard. */
    @Test
    @Config(shadows = {ShadowFirebaseInstanceId.class, ShadowPlayServices.class})
    public void restartAsksForThePinOnlyWithAnIdleTime() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        CoreJobs.signedIn(app);
        // Grants every required permission up front.
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        ShadowPlayServices.status = ConnectionResult.SUCCESS;
        // Stores the current app version, so the stored and current versions match.
        RoomDatabaseManager.getInstance(app).updateAppVersion(String.valueOf(AndroidUtils.getVersion(app)));

        Intent dashboard = restart();
        assertEquals(MainActivity.class.getName(), dashboard.getComponent().getClassName());
        // With no idle time set, the intent opens MainActivity and has no SCREEN_ID other than the
        // default -1.
        assertEquals(-1, dashboard.getIntExtra("SCREEN_ID", -1));

        // 5 × 60 × 1000 = 300000 ms, five minutes.
        AuthDetails.setMpinIdleValue(app, 5 * 60 * 1000);
        assertEquals(17, restart().getIntExtra("SCREEN_ID", -1));
    }

    private static Intent restart() {
        // Each call builds a new StartUpActivity, and idling runs its start-up work.
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(startUp).getNextStartedActivity();
    }
}
