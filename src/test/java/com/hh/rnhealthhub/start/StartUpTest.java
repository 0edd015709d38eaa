/*
 * Opens StartUpActivity with every required permission granted while the Play services shadow
 * reports SERVICE_MISSING. It checks that the screen shows the not-available dialog and closes
 * when the dialog's neutral button is pressed.
 */
package com.hh.rnhealthhub.start;

import static com.hh.rnhealthhub.start.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.ConnectionResult;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.utils.AppPermissionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start-up screen on a device without Play services. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class StartUpTest {

    /**
     * ShadowPlayServices.status is static, so it is put back to SUCCESS after each test; otherwise
     * later tests in the same JVM would see Play services missing.
     */
    @After
    public void playServicesBack() {
        ShadowPlayServices.status = ConnectionResult.SUCCESS;
    }

    /** Without Play services the start-up only explains it; OK closes the app. */
    @Test
    public void withoutPlayServicesStartUpExplainsAndCloses() {
        Application app = ApplicationProvider.getApplicationContext();
        // The required permissions are granted first, so the permission step is not where the
        // start-up screen stops.
        shadowOf(app).grantPermissions(AppPermissionUtils.PERMISSIONS_REQUIRED);
        ShadowPlayServices.status = ConnectionResult.SERVICE_MISSING;

        Activity startUp = open(new Intent(app, StartUpActivity.class));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's views come from the doctor library's R, not the app's.
        TextView message = dialog.findViewById(com.galsavik.hh.doctor.R.id.dialog_text);
        assertEquals(app.getString(R.string.play_services_not_available), message.getText().toString());
        // Showing the dialog alone leaves the activity open.
        assertFalse(startUp.isFinishing());
        dialog.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral).performClick();
        assertTrue(startUp.isFinishing());
    }
}
