/*
 * Exposes consultation features to React Native JavaScript as a native module registered under the
 * name returned by getName. Each method either starts an Android screen for an appointment, or
 * asks the consultation interactor for data and reports back through a JS Callback. Callbacks
 * mostly follow an (error, result) pair: an error string with null, or null with a value. The
 * video-call path is stateful: a token fetch hands its JSON to startVideoCall, which parses it
 * into mVideoDetails. The launch helpers then read that field, so they must only run after
 * startVideoCall has assigned it.
 */
package com.hh.rnhealthhub.features.consultation;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl;
import com.hh.rnhealthhub.features.consultation.repository.IConsultationRepository;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeOngoingConsultationsActivity;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeUpcomingConsultationsActivity;
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.video.JioMeetVideoPermissionActivity;
import com.hh.rnhealthhub.video.JioMeetVideoWebActivity;
import com.hh.rnhealthhub.video.model.VideoDetails;
import com.hh.rnhealthhub.video.repository.VideoParser;
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * JS passes numbers as doubles, so every appointment id is narrowed with an int cast: 12.9 becomes
 * 12, NaN becomes 0, and values past the int range saturate at Integer.MAX_VALUE or MIN_VALUE.
 */
public class ConsultBridge extends ReactContextBaseJavaModule {

    /**
     * Created once per bridge instance in the constructor and used by every data method; it owns
     * the network work and the callback replies.
     */
    IConsultationIntractor consultationIntractor;
    /**
     * Holds the details of the call being launched; written only by startVideoCall and read by the
     * two launch helpers, so it is null until the first call starts.
     */
    private VideoDetails mVideoDetails;

    public ConsultBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // The repository comes from a shared singleton, so several bridge instances share one
        // repository even though each builds its own interactor.
        IConsultationRepository consultationRepository = ConsultationRepositoryImpl.Companion.getInstance();
        consultationIntractor = new ConsultationIntractorImpl(consultationRepository);
    }

    @ReactMethod
    public void markAsCompleteAppointment(double appointmentID, Callback callback) {
        Activity context = getCurrentActivity();
        int appointmentId = (int) appointmentID;
        // An empty list is passed as the second argument, so no extra items go with the completion
        // request.
        consultationIntractor.markAsCompleteAppointment(appointmentId, new ArrayList<>(), new IConsultationIntractor.MarkAsCompleteCallback() {

            @Override
            public void onError(@NotNull Throwable e) {
                // JS is answered before the activity check, so the callback fires even when no
                // screen is showing; only the toast needs a live activity.
                callback.invoke(messageOf(e), null);
                if (context == null) {
                    return;
                }
                // A toast appears only for connectivity and server-response failures; any other
                // Throwable reaches JS through messageOf with no toast.
                if (e instanceof InternetException) {
                    Tools.showToast(context, context.getString(R.string.connectivity_error));

                } else if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    Tools.showToast(context, exception.getLocalMessage());
                }
            }

            @Override
            public void onSuccess(@NotNull String success) {
                callback.invoke(null, success);
            }
        });
    }

    @ReactMethod
    public void getUpcomingConsultations(Callback callback) {

        // With no network, JS gets an error callback and the interactor is never called. The empty
        // string fills the patient id slot that getUpcomingConsultationsForPatient fills with a
        // real id.
        if (Tools.networkAvailable(getCurrentActivity()))
            consultationIntractor.getUpcomingConsultations("", callback);
        else
            sendNetworkError(callback);
    }

    @ReactMethod
    public void getAppointmentMenuItems(Callback callback) throws JSONException {
        // Synchronous: the interactor's value goes straight back with a null error. A
        // JSONException leaves this method and the callback is never invoked.
        callback.invoke(null, consultationIntractor.getAppointmentMenuItems());
    }

    @ReactMethod
    public void getDoctorConsultMenuItems(Callback callback) throws JSONException {
        callback.invoke(null, consultationIntractor.getDoctorConsultMenuItems());
    }

    @ReactMethod
    public void getUpcomingConsultationsForPatient(String patieintId, Callback callback) {
        if (Tools.networkAvailable(getCurrentActivity()))
            consultationIntractor.getUpcomingConsultations(patieintId, callback);
        else
            sendNetworkError(callback);
    }


    @ReactMethod
    public void getActiveConsultations(Callback callback) {
        // An analytics event is sent on every call, before the fetch and with no network check, so
        // the event is logged even when the fetch then fails.
        DocSendCleverTapEvents.Companion.sendCleverTapEventFormBridge("Waiting room viewed", "");
        consultationIntractor.getActiveConsultations(callback);
    }

    @ReactMethod
    public void navigateToPastConsultationHistory(boolean isConsultationHistoryScreen, double appointmentId) {
        int appointmentID = (int) appointmentId;
        Activity context = getCurrentActivity();
        if (context != null) {

            Intent intent = new Intent(context, PastConsultationHistoryActivity.class);
            // The receiving screen reads these two extra keys; the boolean picks between its
            // history and past-consultation modes as set by JS.
            intent.putExtra("IS_CONSULTATION_HISTORY_SCREEN", isConsultationHistoryScreen);
            intent.putExtra("appointment_id", appointmentID);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void launchViewPrescriptionActivity(double id, double statusNumber, String appointmentType) {
        int appointmentID = (int) id;
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, RecordListActivity.class);
            intent.putExtra("categoryId", 1);
            intent.putExtra("appointment_id", appointmentID);
            // The appointment type string travels under the RECORDS_ID_LIST key, and the receiver
            // reads it from that key.
            intent.putExtra("RECORDS_ID_LIST", appointmentType);
            intent.putExtra("APPOINTMENT_STATUS", (int) statusNumber);
            activity.startActivity(intent);
        }
    }

    @ReactMethod
    void getSelectedPatientId(Callback callback) {
        // Unlike the other callbacks this one gets a single argument with no error slot, so JS
        // reads the id as the first parameter.
        callback.invoke(HealthHubApplication.getSelectedPatientId());
    }

    @ReactMethod
    void handleBackButton() {
        Activity activity = getCurrentActivity();
        // The current activity is finished only when it is the main activity and its isShowToast
        // check returns false; otherwise the press is ignored here.
        if(activity instanceof MainActivity) {
            if(!((MainActivity) activity).isShowToast()) {
                activity.finish();
            }
        }
    }

    @ReactMethod
    public void launchViewSummaryActivity(double id, double statusNumber, String appointmenSummary) {
        int appointmentID = (int) id;
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AddSummaryActivity.class);
            // The summary extra is put only when JS sent one, so the receiver sees a missing
            // extra, not a null string, when there is no summary.
            if(appointmenSummary != null) {
                intent.putExtra("APPOINTMENT_SUMMARY", appointmenSummary);
            }
            intent.putExtra("appointment_id", appointmentID);
            intent.putExtra("APPOINTMENT_STATUS", (int) statusNumber);
            activity.startActivity(intent);
        }
    }

    @ReactMethod
    public void launchAddDetailsActivityWithAppointmentId(double id, String appointmenSummary, String appointmentType, double statusNumber) {

        int appointmentID = (int) id;
        Activity activity = getCurrentActivity();
        if (activity != null) {

            Intent intent = new Intent(activity, AddDetailsActivity.class);
            if(appointmenSummary != null) {
                intent.putExtra("APPOINTMENT_SUMMARY", appointmenSummary);
            }

            intent.putExtra("appointment_id", appointmentID);
            intent.putExtra("RECORDS_ID_LIST", appointmentType);
            intent.putExtra("APPOINTMENT_STATUS", (int) statusNumber);
            activity.startActivity(intent);
        }
    }

    @ReactMethod
    public void getAppointmentDetails(double id, Callback callback) {
        int appointmentID = (int) id;
        // Same offline guard as the other fetches: the callback gets the network error message and
        // no request is made.
        if (Tools.networkAvailable(getCurrentActivity())) {
            consultationIntractor.getApppointmentDetails(appointmentID, callback);

        } else
            sendNetworkError(callback);
    }

    @ReactMethod
    public void navigateToReasonForConsult(double appointmentId) {
        int appointmentID = (int) appointmentId;
        Activity context = getCurrentActivity();
        if (context != null) {

            Intent intent = new Intent(context, ReasonForConsultActivity.class);
            intent.putExtra("appointment_id", appointmentID);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToReasonForActiveConsult(double id) {
        int appointmentID = (int) id;
        Activity context = getCurrentActivity();
        if (context != null) {

            Intent intent = new Intent(context, ReasonForActiveConsultActivity.class);
            intent.putExtra("appointment_id", appointmentID);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToDetails(double id) {
        int appointmentID = (int) id;
        Activity context = getCurrentActivity();
        if (context != null) {

            // Starts the same screen with the same extra as navigateToUpcomingAppointmentDetails.
            Intent intent = new Intent(context, UpcomingAppointmentActivity.class);
            intent.putExtra("appointment_id", appointmentID);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToSharedRecord(double id) {
        int appointmentID = (int) id;
        Activity context = getCurrentActivity();
        if (context != null) {

            // This and navigateToActiveSharedRecord pass only the appointment id; they differ only
            // in the screen started, upcoming versus ongoing.
            Intent intent = new Intent(context, SharedWithMeUpcomingConsultationsActivity.class);
            intent.putExtra("appointment_id", appointmentID);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToActiveSharedRecord(double id) {
        int appointmentID = (int) id;
        Activity context = getCurrentActivity();
        if (context != null) {

            Intent intent = new Intent(context, SharedWithMeOngoingConsultationsActivity.class);
            intent.putExtra("appointment_id", appointmentID);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToRescheduleAppointment(double id, String appointmentType) {
        int appointmentId = (int) id;
        Activity context = getCurrentActivity();
        // The offline check comes first, so offline users get a network toast whatever the
        // appointment type.
        if (Tools.networkAvailable(context)) {
            // An appointment typed ACTIVE in any letter case cannot be rescheduled and gets an
            // error toast instead of a screen. A null or empty type goes on to the screen.
            if (StringUtils.isNotEmpty(appointmentType) && appointmentType.equalsIgnoreCase("ACTIVE")) {
                Tools.showToast(getCurrentActivity(), getCurrentActivity().getString(R.string.active_appoinment_reschedule_error));
            } else {
                if (context != null) {
                    Intent intent = new Intent(context, CancelAppointmentActivity.class);
                    intent.putExtra("appointment_id", appointmentId);
                    intent.putExtra("APPOINTMENT_TYPE", appointmentType);
                    // Reschedule and cancel share one screen; this flag is what separates a
                    // reschedule from navigateToCancelAppointment.
                    intent.putExtra("is_reschedule", true);
                    context.startActivity(intent);
                }
            }
        } else
            ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
    }

    @ReactMethod
    public void getVideoTokenFromServer(double id, Callback sdkCallBack) {
        Activity context = getCurrentActivity();
        int appointmentId = (int) id;

        if (!Tools.networkAvailable(getCurrentActivity())) {
            ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
            ErrorMessageHandler.sendErrorCallBack(getCurrentActivity(), sdkCallBack);
            return;
        }
        // Only one video call may run at a time. While one is in progress, JS gets the in-progress
        // message as its error and the server is not contacted.
        if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
            consultationIntractor.getVideoTokenFromServer(appointmentId, new IConsultationIntractor.FetchVideoTokenCallback() {

                @Override
                public void onShowLoading(boolean status) {

                }

                @Override
                public void onSuccess(@NotNull String token) {
                    // The fetched string is the video detail JSON; type 1 marks a scheduled
                    // consult, where getActiveConsultVideoTokenFromServer uses 2. The call screen
                    // is started before JS hears of the success.
                    startVideoCall(id, 1, token);
                    sdkCallBack.invoke(null, token);
                }

                @Override
                public void onError(@NotNull Throwable e) {

                    // Server refusals show their own message; every other failure, network or not,
                    // shows the generic network toast.
                    if (e instanceof ResponseException) {
                        ResponseException exception = (ResponseException) e;
                        Tools.showToast(context, exception.getLocalMessage());
                    } else {
                        ErrorMessageHandler.showNetworkErrorMessageToast(context);
                    }
                    // The toast uses the activity captured when the request began, not whichever
                    // activity is current when the reply arrives.
                    sdkCallBack.invoke(messageOf(e), null);
                }
            });
        } else {
            sdkCallBack.invoke(getCurrentActivity().getString(R.string.video_call_in_progress), null);
            Tools.showToast(context, getCurrentActivity().getString(R.string.video_call_in_progress));
        }
    }

    @ReactMethod
    public void checkIfPatientNoShow(double appointmentId, Callback callback) {
        // No network guard here; offline failures come back through onError and show the network
        // toast.
        consultationIntractor.markAsPatientNoShow((int) appointmentId, new IConsultationIntractor.MarkAsPatientNoShowCallback() {

            @Override
            public void onError(@NotNull Throwable e) {

                if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    Tools.showToast(getCurrentActivity(), exception.getLocalMessage());
                } else {
                    ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
                }
                callback.invoke(messageOf(e), null);
            }

            @Override
            public void onSuccess(@NotNull String noShow) {

                // The result is a boolean for JS: only the string success, in any case, gives
                // true; any other reply, such as failed, gives false.
                if (noShow.equalsIgnoreCase("success"))
                    callback.invoke(null, true);
                else
                    callback.invoke(null, false);
            }
        });
    }

    @ReactMethod
    public void getActiveConsultVideoTokenFromServer(double appointmentId, Callback sdkCallBack) {
        Activity context = getCurrentActivity();
        if (!Tools.networkAvailable(getCurrentActivity())) {
            ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
            ErrorMessageHandler.sendErrorCallBack(getCurrentActivity(), sdkCallBack);
            return;
        }

        if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
            consultationIntractor.getActiveConsultVideoTokenFromServer((int) appointmentId, new IConsultationIntractor.FetchVideoTokenCallback() {

                @Override
                public void onShowLoading(boolean showLoading) {

                }

                @Override
                public void onSuccess(@NotNull String success) {
                    // Same flow as the scheduled token fetch, but the call is tagged type 2 before
                    // launch so the video screen can tell an active consult apart.
                    startVideoCall(appointmentId, 2, success);
                    sdkCallBack.invoke(null, success);

                }

                @Override
                public void onError(@NotNull Throwable e) {
                    if (e instanceof ResponseException) {
                        ResponseException exception = (ResponseException) e;
                        Tools.showToast(context, exception.getLocalMessage());
                    } else {
                        ErrorMessageHandler.showNetworkErrorMessageToast(context);
                    }
                    sdkCallBack.invoke(messageOf(e), null);
                }
            });
        } else {

            sdkCallBack.invoke(getCurrentActivity().getString(R.string.video_call_in_progress), null);
            Tools.showToast(context, getCurrentActivity().getString(R.string.video_call_in_progress));
        }
    }

    @ReactMethod
    public void navigateToUpcomingAppointmentDetails(double id) {
        Activity context = getCurrentActivity();
        if (context != null) {

            Intent intent = new Intent(context, UpcomingAppointmentActivity.class);
            intent.putExtra("appointment_id", (int) id);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToAddRecord(double id) {
        Activity context = getCurrentActivity();
        if (context != null) {

            // Opens the record list with category 1, the same category value
            // launchViewPrescriptionActivity passes to its record screen.
            Intent intent = new Intent(context, UpcomingRecordListActivity.class);
            intent.putExtra("categoryId", 1);
            intent.putExtra("appointment_id", (int) id);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToAddSummary(double id) {
        Activity activity = getCurrentActivity();
        if (activity != null) {

            Intent intent = new Intent(activity, AddSummaryActivity.class);
            intent.putExtra("appointment_id", (int) id);
            activity.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToActiveAppointmentDetails(double id) {
        Activity context = getCurrentActivity();
        if (context != null) {

            Intent intent = new Intent(context, ActiveAppointmentDetailsActivity.class);
            intent.putExtra("appointment_id", (int) id);
            context.startActivity(intent);
        }
    }

    @ReactMethod
    public void navigateToCancelAppointment(double appointmentId, String appointmentType) {
        Activity context = getCurrentActivity();
        // Mirrors navigateToRescheduleAppointment, but without the reschedule flag and with its
        // own error text for active appointments.
        if (Tools.networkAvailable(context)) {
            if (StringUtils.isNotEmpty(appointmentType) && appointmentType.equalsIgnoreCase("ACTIVE")) {
                Tools.showToast(getCurrentActivity(), getCurrentActivity().getString(R.string.active_appoinment_cancle_erro));
            } else {
                if (context != null) {
                    Intent intent = new Intent(context, CancelAppointmentActivity.class);
                    intent.putExtra("appointment_id", (int) appointmentId);
                    intent.putExtra("APPOINTMENT_TYPE", appointmentType);
                    context.startActivity(intent);
                }
            }
        } else
            ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
    }

    @ReactMethod
    public void getConsultTabItem(Callback callback) {
        // Passed straight through; the interactor chooses the reply and when to invoke it.
        consultationIntractor.getConsultTabItem(callback);
    }

    @ReactMethod
    public void getActiveAppointmentDetails(double appointmentId, Callback callback) {
        int appointmentID = (int) appointmentId;
        if (Tools.networkAvailable(getCurrentActivity())) {
            consultationIntractor.getActiveAppointmentDetails(appointmentID, callback);
        } else
            sendNetworkError(callback);
    }

    @Nonnull
    @Override
    public String getName() {
        // React Native exposes the module to JS under this exact name, so renaming it breaks every
        // JS call site.
        return "ConsultBridge";
    }

    private void startJioMeetVideoActivity() {
        Intent intent = new Intent(getCurrentActivity(), JioMeetVideoWebActivity.class);
        Debug.print("JioMeetVideoWebActivity consultbridge");
        // CLEAR_TOP with SINGLE_TOP makes Android reuse an existing call screen in the task and
        // close the screens above it, instead of stacking a second call screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The extra keys here must match those in startJioMeetVideoPermissionActivity, which
        // forwards the same details once permissions are granted.
        intent.putExtra("token", mVideoDetails.roomPin);
        intent.putExtra("historyId", mVideoDetails.jiomeetId);
        intent.putExtra("appointment_id", mVideoDetails.appointmentId);
        intent.putExtra("APPOINTMENT_TYPE", mVideoDetails.appointmentType);
        intent.putExtra("CALLER_ID", mVideoDetails.callerId);
        intent.putExtra("order_id", mVideoDetails.orderId);
        getCurrentActivity().startActivity(intent);
    }

    private void startJioMeetVideoPermissionActivity() {
        // Started without flags, because this screen only asks for permissions before the call
        // screen opens.
        Intent intent = new Intent(getCurrentActivity(), JioMeetVideoPermissionActivity.class);
        intent.putExtra("token", mVideoDetails.roomPin);
        intent.putExtra("historyId", mVideoDetails.jiomeetId);
        intent.putExtra("appointment_id", mVideoDetails.appointmentId);
        intent.putExtra("APPOINTMENT_TYPE", mVideoDetails.appointmentType);
        intent.putExtra("CALLER_ID", mVideoDetails.callerId);
        intent.putExtra("order_id", mVideoDetails.orderId);
        getCurrentActivity().startActivity(intent);
    }

    private void startVideoWithPermissionCheck() {
        // With camera and audio permission already granted, the call screen opens directly;
        // otherwise the permission screen opens first with the same details.
        if (AppPermissionUtils.hasPermission(getCurrentActivity(), AppPermissionUtils.PERMISSION_CAMERA_AUDIO)) {
            startJioMeetVideoActivity();
        } else {
            startJioMeetVideoPermissionActivity();
        }
    }

    @ReactMethod
    public void startVideoCall(double appointmentId, int appointmentType, String videoDetailJson) {
        Activity activity = getCurrentActivity();
        if (Tools.networkAvailable(getCurrentActivity())) {
            if (activity != null) {
                mVideoDetails = VideoParser.getVideoDetail(videoDetailJson);
                // The field must be assigned before startVideoWithPermissionCheck, because both
                // launch helpers read it without a null check.
                mVideoDetails.appointmentType = appointmentType;
                startVideoWithPermissionCheck();
            }

        } else
            ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
    }

    private void sendNetworkError(Callback callback) {
        // One place for the offline reply, so every data method sends JS the same network error
        // shape.
        ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
    }

    @ReactMethod
    public void checkToOpenAddDetailsScreen(double id, String appointmenSummary, String appointmentType, double statusNumber, Callback callback) {
        int appointmentID = (int) id;
        Activity activity = getCurrentActivity();
        // With no current activity nothing is requested, and the callback is not invoked on that
        // path.
        if (activity != null) {
            consultationIntractor.checkToOpenAddDetailsScreen(appointmentID, new IConsultationIntractor.FetchAddDetailCallback() {

                @Override
                public void onSuccess() {
                    // JS is told true before the add-details screen is started, with the same id,
                    // summary, type and status it sent.
                    callback.invoke(null, true);
                    launchAddDetailsActivityWithAppointmentId(id, appointmenSummary, appointmentType, statusNumber);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    // Failure is reported as a false result with a null error, not as an error
                    // string, so JS checks the boolean and the user sees the reason as a toast.
                    callback.invoke(null, false);
                    if (e instanceof ResponseException) {
                        ResponseException exception = (ResponseException) e;
                        Tools.showToast(activity, exception.getLocalMessage());
                    } else {
                        Tools.showToast(activity, activity.getString(R.string.connectivity_error));
                    }
                }
            });
        }
    }

    /**
     * What JS is told of a failure: a server refusal carries its text as the local message, not as the Throwable's;
     * any other failure without a message is named by its class.
     */
    private static String messageOf(Throwable e) {
        if (e instanceof ResponseException) {
            return ((ResponseException) e).getLocalMessage();
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
