/*
 * Checks how a signed-in screen reacts to broadcasts sent through LocalBroadcastManager. broadcast
 * sends one, runs the main looper's queue and returns the newest dialog, and message reads that
 * dialog's text view. The one test opens the About screen and sends, in turn, an update notice, a
 * session-end notice and a finish request.
 */
package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.activities.AboutActivity;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What every native screen (NewAbstractBaseActivity) does with the app's local broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBroadcastsTest {

    /**
     * Returns whichever dialog was shown last, which would be an older one if the broadcast showed
     * none; the test reads the result only after broadcasts that show a dialog.
     */
    private static Dialog broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(com.galsavik.hh.doctor.R.id.dialog_text)).getText().toString();
    }

    /** Force update asks for the update; session ended, after OK, clears the data and starts over; finish_activity closes. */
    @Test
    public void screensAnswerUpdateSessionEndAndFinish() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        CoreJobs.signedIn(app);
        Activity screen = open(new Intent(app, AboutActivity.class));

        // The dialog shows the Apk_updates_message resource rather than the text carried in the
        // extra.
        Dialog update = broadcast(new Intent("Version Not Supported")
                .putExtra("Version Not Supported", "Version Not Supported~Please update"));
        assertTrue(update.isShowing());
        assertEquals(app.getString(R.string.Apk_updates_message), message(update));

        Dialog ended = broadcast(new Intent("com.hh.healthub.SESSION_ENDED_LOG_OUT_INTENT_FILTER"));
        assertEquals(app.getString(R.string.session_has_ended_msg), message(ended));
        // The neutral button acts as OK. Idling afterwards lets the data clearing and the start of
        // StartUpActivity happen before the checks.
        ended.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AuthDetails.isRegistered());
        assertEquals(StartUpActivity.class.getName(), next(screen).intent.getComponent().getClassName());

        // finish_activity shows no dialog, so the return value is ignored; the check is that the
        // screen itself is finishing.
        broadcast(new Intent("finish_activity"));
        assertTrue(screen.isFinishing());
    }
}
