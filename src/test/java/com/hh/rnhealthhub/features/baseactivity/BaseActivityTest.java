/*
 * Tests how MainActivity handles the local "MPIN not verified" broadcast. The activity sends the
 * doctor to the PIN screen only while it is in front.
 */
package com.hh.rnhealthhub.features.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.features.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The server found the PIN unverified: the screen in front sends the doctor to the PIN, a stopped one does not. */
    @Test
    public void unverifiedPinLeadsToThePinScreenFromTheScreenInFront() {
        Jobs.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(main.get());

        // sendBroadcastSync delivers the broadcast before returning, so the started activity can
        // be checked right away without idling a looper.
        broadcasts.sendBroadcastSync(new Intent("MPIN not verified"));
        Intent pin = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), pin.getComponent().getClassName());
        // -1 is returned only if SCREEN_ID is missing, so the check also proves the extra was set.
        assertEquals(Constants.ScreenType.VERIFY_PIN.getScreenType(), pin.getIntExtra("SCREEN_ID", -1));

        // Once paused and stopped, the same broadcast must start nothing.
        main.pause().stop();
        broadcasts.sendBroadcastSync(new Intent("MPIN not verified"));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
