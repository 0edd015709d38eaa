/*
 * Covers what the permission screen does after its runtime request is refused. The test opens
 * StartUpActivity, follows the intent it starts and answers the permission request with a denial
 * for every permission. Whether a dialog appears depends on shouldShowRequestPermissionRationale,
 * which the test sets for two permissions through the shadow PackageManager before each run.
 */
package com.hh.rnhealthhub.newActivity;

import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** The permission screen the start-up sends a user without the mandatory permissions to, when they are refused. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * The start-up screen's next intent opens the permission screen, because the required
     * permissions are not granted. The system prompt is not shown here, so the result is given to
     * onRequestPermissionsResult directly, with one denial for each requested permission.
     */
    private static Activity askedAndDenied(Application app) {
        Activity startUp = open(new Intent(app, StartUpActivity.class));
        Activity permissions = open(next(startUp).intent);
        click(permissions, R.id.permission_btn_proceed);
        // The recorded request supplies both the request code and the list, so the denial array
        // matches its length.
        PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        return permissions;
    }

    /** A refusal closes the app; a "don't ask again" refusal offers the app's settings page instead. */
    @Test
    public void refusedPermissionsCloseTheAppOrLeadToSettings() {
        Application app = ApplicationProvider.getApplicationContext();
        // A normal permission such as this one is granted when the app is installed.
        shadowOf(app).grantPermissions(android.Manifest.permission.EXPAND_STATUS_BAR);
        for (String permission : new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE}) {
            // true is Android's signal that the user may still be asked again, which leads to a
            // plain refusal.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Activity refused = askedAndDenied(app);
        assertTrue(refused.isFinishing());
        // No dialog has been created in this test so far, so a plain refusal closes the screen
        // without one.
        assertEquals(null, ShadowDialog.getLatestDialog());

        for (String permission : new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE}) {
            // false after a denial is Android's signal for "don't ask again", which leads to the
            // settings dialog.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        Activity neverAsk = askedAndDenied(app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must carry the settings label before it is clicked.
        TextView settings = dialog.findViewById(com.galsavik.hh.doctor.R.id.dialog_pos);
        assertEquals(app.getString(R.string.settings), settings.getText().toString());
        settings.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Started intents without an action are skipped, so the loop reaches the intent that opens
        // the app's details page in system settings.
        while (opened != null && opened.getAction() == null) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The screen closes as well once the settings page is opened.
        assertTrue(neverAsk.isFinishing());
    }
}
