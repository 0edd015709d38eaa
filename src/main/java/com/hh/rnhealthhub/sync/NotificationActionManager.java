/*
 * Turns a tapped notification back into a screen. processNotificationClick reads the SyncAction
 * that CustomNotificationManager stored under "SYNC_ACTION", and createTargetIntent maps its type
 * to an activity intent. The activity is then started, and the current task is cleared unless a
 * video call is in progress.
 */
package com.hh.rnhealthhub.sync;

import android.content.Context;
import android.content.Intent;

import com.hh.rnhealthhub.features.consultation.ActiveAppointmentDetailsActivity;
import com.hh.rnhealthhub.features.consultation.PastAppointmentDetailsActivity;
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity;
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity;
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

public class NotificationActionManager {

    public static final Integer ACTION_TYPE_APPOINTMENT      = 1;
    public static final Integer ACTION_TYPE_RECORD_ADDED     = 2;

    private static CompositeDisposable disposables;

    static {
        disposables = new CompositeDisposable();
    }

    /**
     * Maps the SyncAction type to a screen. Ongoing appointments open active details. Appointment
     * updates open past details when the status is 6 and upcoming details otherwise. Managed
     * health opens the web view with its deeplink and subtype, and chat opens the same web view
     * with the whole action. A null action or any other type returns null.
     */
    private static @NotNull
    Intent createTargetIntent(Context context, SyncAction syncAction) {
        if (syncAction != null) {
            if (syncAction.getType() == SyncTypes.SYNC_ACTION_APPOINTMENT_ONGOING) {
                Intent targetIntent = new Intent(context, ActiveAppointmentDetailsActivity.class);
                targetIntent.putExtra("appointment_id", syncAction.getAppointmentId());
                targetIntent.putExtra("is_from_notification", true);

                return targetIntent;
            } else if (syncAction.getType() == SyncTypes.SYNC_ACTION_APPOINTMENT_UPDATE) {
                Intent targetIntent;
                if (syncAction.getAppointmentStatus() == 6) {
                    targetIntent = new Intent(context, PastAppointmentDetailsActivity.class);
                } else {
                    targetIntent = new Intent(context, UpcomingAppointmentActivity.class);
                }

                targetIntent.putExtra("appointment_id", syncAction.getAppointmentId());
                targetIntent.putExtra("is_from_notification", true);
                return targetIntent;
            } else if (syncAction.getType() == SyncTypes.SYNC_ACTION_MANAGED_HEALTH) {
                Intent intent = new Intent(context, WeCareTokenWebViewActivity.class);
                intent.putExtra("nav_page_link", syncAction.getManagedHealthDeeplink());
                intent.putExtra("notification_sub_type", syncAction.getManagedHealthNotificationSubtype());
                intent.putExtra("is_from_notification", true);
                return intent;
            } else if(syncAction.getType() == SyncTypes.SYNC_ACTION_CHAT_MESSAGING_NOTIFICATION) {
                Intent intent = new Intent(context, WeCareTokenWebViewActivity.class);
                intent.putExtra("is_managed_health", true);
                intent.putExtra("sync_action", syncAction);
                return intent ;
            }

        }

        return null;
    }

    /**
     * Does nothing without a "SYNC_ACTION" extra or when no target matches. While
     * JioMeetLiteSdkViewFragment reports a call in progress, no task flags are set, so the
     * existing task and the call in it are left in place instead of being cleared.
     */
    public static void processNotificationClick(Context context, Intent intent) {
        if (intent != null && intent.hasExtra("SYNC_ACTION")) {
            SyncAction syncAction = (SyncAction)intent.getSerializableExtra("SYNC_ACTION");
            Intent targetIntent = createTargetIntent(context, syncAction);

            if (targetIntent != null) {
                if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                }
                context.startActivity(targetIntent);
            }
        }
    }
}
