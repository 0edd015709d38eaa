package com.hh.rnhealthhub.features.sharedrecords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.Jobs;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;

import org.robolectric.Robolectric;

/** What the records screens' tests share: a signed-in user, records as the sync stores them, the screens that show them. */
public final class Screens {
    private Screens() {
    }

    /**
     * Signed in (user 11, with the permissions without which every screen hands over to the permission
     * screen), and the image cache (and with it the app's cache folders) set up as the home screen's images
     * leave it.
     */
    public static RoomDatabaseManager signedIn() {
        Jobs.signIn();
        Application app = ApplicationProvider.getApplicationContext();
        RecordImagesCache.initUniversalImageCache(app);
        return RoomDatabaseManager.getInstance(app);
    }

    /** A published record of the user's own, in the given category, as the sync stores it. */
    public static RecordBo record(int id, int categoryId, String title) {
        RecordBo record = new RecordBo();
        record.setReferenceId(id);
        record.setTitle(title);
        record.setCategoryId(categoryId);
        record.setStatusId(RecordBo.STATUS_PUBLISHED);
        record.setOwnerId(11);
        record.setDescription("");
        return record;
    }

    /** The list of appointment 5's prescriptions, in the given appointment status, as a consultation screen opens it. */
    public static HealthDataListActivity prescriptionsOfAppointment5(int appointmentStatus) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HealthDataListActivity.class)
                .putExtra("categoryId", 1).putExtra("appointment_id", 5).putExtra("APPOINTMENT_STATUS", appointmentStatus);
        return Robolectric.buildActivity(HealthDataListActivity.class, intent).setup().get();
    }

    /** The viewer for one record of an appointment's prescriptions, with the extras the list's tap gives it. */
    public static Intent viewer(int recordId) {
        return new Intent(ApplicationProvider.getApplicationContext(), HealthDataDetailRecordPageActivity.class)
                .putExtra("recordsIdArray", new int[]{recordId}).putExtra("Position", 0).putExtra("objId", recordId)
                .putExtra("screenType", 1).putExtra("report_follow_up", false).putExtra("APPOINTMENT_STATUS", 2)
                .putExtra("appointment_id", 5).putExtra("gridFirstPosition", 0).putExtra("categoryId", 1);
    }

    /** Taps the positive button of the app's alert dialog (UIUtlis.showAlertDialog) on the screen. */
    public static void confirm(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("alert_dialog");
        View root = alert.getView() != null ? alert.getView() : alert.getDialog().getWindow().getDecorView();
        root.findViewById(com.galsavik.hh.doctor.R.id.dialog_pos).performClick();
    }
}
