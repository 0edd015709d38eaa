/*
 * Pulls pending sync actions from the server, dispatches each one to notifications, local record
 * deletion or broadcasts, then reports the highest action id back as the sync revision. A round
 * starts at initiateSyncProcess. The reply flows through handleSyncResponse, retrieveSyncActions
 * and parseSyncActionFromJSON into processSyncActions, which handles the actions in order and then
 * calls processNextSyncAction and updateSyncRevision. The singleton keeps the Context, the pending
 * id list and lastSyncRevisionId across rounds. The Context must be set before a round, because
 * parsing, notifications and broadcasts all read it. finishSync ends a round by firing the
 * unread-count event and notifying the listener.
 */
package com.hh.rnhealthhub.sync;

import android.content.Context;
import android.content.Intent;

import com.hh.rnhealthhub.EventEmitterModule;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.broadcasts.BroadcastManager;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.listeners.SearchResultsListener;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment;
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl;
import com.hh.rnhealthhub.features.consultation.repository.IConsultationRepository;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpGet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as a SearchResultsListener, so that fetched search results advance the pending-action
 * queue through processNextSyncAction.
 */
public class SyncManager implements SearchResultsListener {

    /**
     * Receives processFinished at the end of a round. It may be null, in which case finishSync
     * only fires the unread-count event.
     */
    public SyncManagerListener listener = null;

    /**
     * Created eagerly when the class loads, so instance() returns this same object on every call.
     */
    private static SyncManager sInstance = new SyncManager();
    private Context context;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Emptied at the start of each batch. While it is empty, processNextSyncAction goes straight
     * to updateSyncRevision.
     */
    private List<Integer> pendingActionIds = new ArrayList<>();
    /**
     * -1 means no action id was seen in the current batch, which makes updateSyncRevision skip the
     * server call and finish at once.
     */
    private int lastSyncRevisionId = -1;

    private SyncManager() {
    }

    private void finishSync() {
        BroadcastManager.fireUnreadCountChangedEvent();

        if (listener != null)
            listener.processFinished();
    }

    /**
     * Runs on the main thread once the consultation details for a record-added action arrive. The
     * broadcast carries only the ids taken from the action.
     */
    private void handleAppointmentRecordAdded(int appointmentId, int appointmentStatus, int recordID,
                                              BaseAppoinment baseAppointment) {
        sendPrescriptionAddedBroadcast(appointmentId, appointmentStatus, recordID);
    }

    /*Share report to appointment record*/
    private void handleSharedRecordsFetched(BaseAppoinment appointment) {
        String recordIds = appointment.getRecordIds();
        // The record ids string from the fetched appointment is passed on unchanged as RECORD_IDS.
        sendReportSharedBroadcast(appointment.getAppointmentID(), recordIds);
    }

    public static synchronized SyncManager instance() {
        return sInstance;
    }

    /**
     * A response without a "contents" array throws, is logged, and ends the round without
     * finishSync. An empty array skips processing and finishes the round at once.
     */
    private void handleSyncResponse(Object response) {
        // A null body returns without finishSync, so the listener gets no processFinished for that
        // round.
        if (response != null) {
            try {
                // A body that is not a JSONObject throws ClassCastException here, which the catch
                // below logs.
                JSONObject jsonResponse = (JSONObject) response;
                Debug.print("SyncManager:: onRetrieveSyncResponse job = " + jsonResponse);

                JSONArray jsonActions = jsonResponse.getJSONArray("contents");
                if (jsonActions != null && jsonActions.length() > 0) {
                    processSyncActions(jsonActions);
                } else {
                    finishSync();
                }
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
    }

    private void processSyncAction(SyncAction action) {
        // Dispatches on the numeric type. Types with no branch here, such as SYNC_ACTION_SHARE,
        // are skipped silently, but their id still counts toward the revision.
        Debug.print("SyncManager:: processSyncActions action.type = " + action.getType());

        if (action.getType() == SyncTypes.SYNC_ACTION_APPOINTMENT_ONGOING.intValue()
                || action.getType() == SyncTypes.SYNC_ACTION_APPOINTMENT_UPDATE.intValue()) {
            processAppointmentUpdateAction(action);
        } else if (action.getType() == SyncTypes.SYNC_ACTION_APPOINTMENT_RECORD_ADDED.intValue()) {
            // parseInt throws on an empty or non-numeric report id; such an action is logged
            // and skipped, and the rest of the batch continues.
            try {
                // Only this branch and the share branch start asynchronous fetches; the other
                // branches finish their work before returning.
                processAppointmentRecordAdded(context, action.getAppointmentId(), action.getAppointmentStatus(),
                        Integer.parseInt(action.getReportId()));
            } catch (NumberFormatException e) {
                Debug.printException(e);
            }
        } else if (action.getType() == SyncTypes.SYNC_ACTION_UNSHARE_RECORD.intValue()) {
            processUnshareRecord(action);
        } else if (action.getType() == SyncTypes.SYNC_ACTION_SHARE_RECORD_TO_APPOINTMENT.intValue()) {
            processShareRecordToAppointment(action);
        } else if (action.getType() == SyncTypes.SYNC_ACTION_MANAGED_HEALTH.intValue()) {
            processManagedHealthAction(action);
        } else if (action.getType() == SyncTypes.SYNC_ACTION_CHAT_MESSAGING_NOTIFICATION.intValue()) {

            processChatMessagingAction(action);
        }
    }

    private void processChatMessagingAction(final SyncAction action) {
        if (action != null) {
            // When the is_managed_health preference is true, chat notifications are suppressed,
            // even though parsing has already raised the per-sender count.
            if (Common.getBooleanSharedPreference(context, "is_managed_health", false)) {
                return;
            }
            CustomNotificationManager.getInstance().processChatMessagingSyncAction(context, action);
        }
    }

    private void processSyncActions(JSONArray jsonActions) {
        Debug.print("SyncManager:: processSyncActions jsonActions =" + jsonActions);
        // Both pieces of state are reset here, so a batch never carries ids or a revision over
        // from the previous round.
        pendingActionIds.clear();
        lastSyncRevisionId = -1;

        List<SyncAction> actions = retrieveSyncActions(jsonActions);
        for (SyncAction syncAction : actions) {
            processSyncAction(syncAction);

            // The revision is the largest id seen, not the last one: ids 5, 9, 7 leave 9. Actions
            // dropped during parsing never reach this loop, so they do not count.
            if (lastSyncRevisionId < syncAction.getId()) {
                lastSyncRevisionId = syncAction.getId();
                Debug.print("Alex syncRevisionId: " + lastSyncRevisionId);
            }
        }

        CustomNotificationManager.getInstance().setContext(context);
        // This runs right after the loop, so the revision update and finishSync can happen before
        // the consultation fetches started by record-added or share actions deliver their
        // broadcasts.
        processNextSyncAction();
    }

    // region Process SyncActions
    private void processAppointmentUpdateAction(SyncAction action) {
        if (action != null) {
            // A status of 2 also emits the REFRESH_LATEST_APPOINTMENT event before the
            // notification is handled.
            if (action.getAppointmentStatus() == 2) {
                EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "");
            }
            CustomNotificationManager.getInstance().processAppointmentUpdateSyncAction(context, action);

        }
    }

    private void processManagedHealthAction(SyncAction action) {
        if (action != null) {
            CustomNotificationManager.getInstance().processManagedHealthNotificationSyncAction(context, action);
        }
    }

    private void processAppointmentRecordAdded(Context context, int appointmentId, int appointmentStatus, final int recordID) {
        IConsultationRepository repository = ConsultationRepositoryImpl.Companion.getInstance();
        // The fetch runs on a new thread and its result is observed on the main thread. On error,
        // only a log line is written and no broadcast goes out.
        this.disposables.add(repository.fetchConsultationDetails(appointmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(baseAppoinment -> {
                            handleAppointmentRecordAdded(appointmentId, appointmentStatus, recordID, baseAppoinment);
                        },
                        error -> {
                            Debug.print(SyncManager.class.getName() + " :: processSyncAppointmentUpdate = ");
                        }));
    }

    /*Share report to appointment record*/
    private void processShareRecordToAppointment(SyncAction action) {
        IConsultationRepository repository = ConsultationRepositoryImpl.Companion.getInstance();
        // The same threading as the record-added fetch applies. A failed fetch only logs and sends
        // no report-shared broadcast.
        this.disposables.add(repository.fetchConsultationDetailsForSharedRecords(action.getAppointmentId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(baseAppoinment -> {
                            handleSharedRecordsFetched(baseAppoinment);
                        },
                        error -> {
                            Debug.print(SyncManager.class.getName() + " :: processSyncAppointmentUpdate = ");
                        }));
    }

    private void processUnshareRecord(SyncAction action) {
        try {
            String removedReportId = action.getReportId();
            // An empty report id skips both the delete and the broadcast. A non-numeric id throws
            // in parseInt, is logged by the catch, and also sends no broadcast.
            if (StringUtils.isNotEmpty(removedReportId)) {
                RecordBo record = RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
                        .getRecordByReferenceId(Integer.parseInt(removedReportId));
                if (record != null) {
                    RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).deleteExistingRecordData(record);
                }
                // Sent even when no local record matched, so receivers learn of the unshare either
                // way.
                sendReportUnsharedBroadcast(removedReportId);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }


    // region Helper Methods
    private List<SyncAction> retrieveSyncActions(JSONArray jsonArray) {
        List<SyncAction> syncActions = new ArrayList<SyncAction>();
        // Each entry is parsed on its own. One that throws, for example because of a missing id or
        // bad details JSON, is logged and dropped, so the list can be shorter than the array.
        for (int index = 0; index < jsonArray.length(); index++) {
            try {
                SyncAction syncAction = parseSyncActionFromJSON(jsonArray.getJSONObject(index));
                Debug.print("SyncManager:: retrieveSyncActionFromJSON syncAction.type =" + syncAction.getType());
                syncActions.add(syncAction);
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
        return syncActions;
    }

    // region Functions For Sending Broadcast
    private void sendPrescriptionAddedBroadcast(
            int appointmentId, int appointmentStatus, int reportId) {
        Debug.print("Alex SyncManager sendPrescriptionAddedBroadcast");
        Intent intent = new Intent("INTENT_FILTER_PRESCRIPTION_UPLOADED_SUCCEFFULLY");
        intent.putExtra("appointment_id", appointmentId);
        intent.putExtra("APPOINTMENT_STATUS", appointmentStatus);
        // This extra holds a single int report id, not a list.
        intent.putExtra("RECORDS_ID_LIST", reportId);
        intent.putExtra("categoryId", 1);
        // Uses the Context from setContext. Broadcasting fails if no Context was set before the
        // round.
        getContext().sendBroadcast(intent);
    }

    private void sendReportSharedBroadcast(int appointmentId, String reportIdString) {
        Debug.print("SyncManager sendReportSharedBroadcast");
        Intent intent = new Intent("INTENT_FILTER_REPORT_SHARED");
        intent.putExtra("RECORD_IDS", reportIdString);
        intent.putExtra("appointment_id", appointmentId);
        getContext().sendBroadcast(intent);
    }

    private void sendReportUnsharedBroadcast(String reportIdString) {
        Intent intent = new Intent("INTENT_FILTER_REPORT_UNSHARED");
        intent.putExtra("RECORD_IDS", reportIdString);
        getContext().sendBroadcast(intent);
    }

    private void processNextSyncAction() {
        // With no pending ids, the revision update runs immediately. Otherwise, only the head id
        // is taken off the list.
        if (pendingActionIds.size() == 0) {
            updateSyncRevision();
        } else {
            int actionId = pendingActionIds.get(0);
            pendingActionIds.remove(0);
        }
    }

    /**
     * finishSync runs after the server reply, an exception or an error, or when there is nothing
     * to report.
     */
    private void updateSyncRevision() {
        // Any id of 0 or more triggers the server call. A batch whose only action has id 0 still
        // reports revision 0.
        if (lastSyncRevisionId > -1) {

            String url = URLManager.URL_UPDATE_SYNC_REVISION;
            // The map is raw because it holds the int sync_revision_id alongside the string auth
            // parameters.
            Map params = new HashMap<>();
            AuthDetails.addAuthDetails(params);
            params.put("device_id", AuthDetails.deviceId);
            params.put("sync_revision_id", lastSyncRevisionId);
            HttpResponseListener listener = new HttpResponseListener() {

                @Override
                public void responseReceived(Object responseBody) {
                    // Every outcome of the revision request (response, exception or error) ends
                    // the round with finishSync.
                    finishSync();
                }

                @Override
                public void exceptionOccurred(String serviceUrl, Exception e) {
                    Debug.printException(e);
                    finishSync();
                }

                @Override
                public void error(String serviceUrl, Object error) {
                    finishSync();
                }
            };
            new JsonHttpGet(listener).execute(new HttpPostEntity(url, params));
        } else {
            finishSync();
        }
    }

    // region SearchResultListener Implementations
    @Override
    public void fetchResultError(String message) {

    }

    @Override
    public void fetchedResults(List searchResults) {
        // Each delivery of results moves the pending queue one step, and reaches
        // updateSyncRevision once the queue is empty.
        processNextSyncAction();
    }


    public Context getContext() {
        return context;
    }


//endregion

    public synchronized void initiateSyncProcess() {
        // The synchronized keyword covers only issuing the request. The reply arrives later
        // through the listener, outside this lock.
        String url = URLManager.URL_RETRIEVE_SYNC_ACTIONS;
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("device_id", AuthDetails.deviceId);
        HttpResponseListener listener = new HttpResponseListener() {

            @Override
            public void responseReceived(Object responseBody) {
                handleSyncResponse(responseBody);
            }

            @Override
            public void exceptionOccurred(String serviceUrl, Exception e) {
                // Exceptions are only logged and finishSync is not reached, so the listener gets
                // no processFinished for this round.
                Debug.printException(e);
            }

            @Override
            public void error(String serviceUrl, Object error) {
                if (StringUtils.isNotEmpty(serviceUrl)) {
                    // The first callback argument is checked for the version message, and the
                    // whole string is passed on to the force-update broadcast.
                    if (serviceUrl.startsWith("Version Not Supported")) {
                        Tools.sendBroadcastForForceUpdate(HealthHubApplication.getContext(),
                                serviceUrl);
                    }
                }

            }
        };
        new JsonHttpGet(listener).execute(new HttpPostEntity(url, params));
    }

    public SyncAction parseSyncActionFromJSON(JSONObject jsonResponse) throws JSONException {
        SyncAction syncAction = new SyncAction();
        // get throws JSONException when "id" is absent, which makes retrieveSyncActions drop the
        // whole action. Parse.Integer is given 0 as its fallback.
        syncAction.setId(Parse.Integer(jsonResponse.get("id"), 0));

        if (jsonResponse.has("details")) {
            String details = jsonResponse.getString("details");
            // "details" is read as a string and parsed again as its own JSON object. Malformed
            // content throws and drops the action.
            JSONObject jsonDetails = new JSONObject(details);

            // "action_type" is read with get, so details without it throw and the action is
            // dropped.
            int actionTypeId = Parse.Integer(jsonDetails.get("action_type"), 0);
            if (jsonDetails.has("sender_name")) {
                syncAction.setPatientName(Parse.getString(jsonDetails.get("sender_name"), ""));
            }
            if (jsonDetails.has("pcc_name")) {
                syncAction.setPccName(Parse.getString(jsonDetails.get("pcc_name"), ""));
            }
            int actionType = actionTypeId;
            // Counting happens here during parsing, before any dispatch. A chat action still
            // raises the stored count when its notification is later suppressed.
            if (actionType == SyncTypes.SYNC_ACTION_CHAT_MESSAGING_NOTIFICATION.intValue()) {
                syncAction.setDetails(details);


                HashMap<String, Integer> notificationDetails = Common
                        .getHashMap("notification_data", context);
                // A stored map with sender "A" at 2 becomes 3 after another message from A. An
                // unseen sender, or a null or empty map, starts that sender at 1.
                if (notificationDetails == null || notificationDetails.isEmpty()) {

                    notificationDetails = new HashMap<>();
                    notificationDetails.put(syncAction.getPatientName(), 1);
                } else {
                    int count = notificationDetails.containsKey(syncAction.getPatientName())
                            ? notificationDetails.get(syncAction.getPatientName()) + 1 : 1;
                    notificationDetails.put(syncAction.getPatientName(), count);
                }

                Common.saveHashMap("notification_data", notificationDetails, context);
            }

            // appointment_id is read only when appointment_status exists. A status without an id
            // makes get throw, and the action is dropped.
            if (jsonDetails.has("appointment_status")) {
                syncAction.setAppointmentStatus(Parse.Integer(jsonDetails.get("appointment_status"), -1));
                syncAction.setAppointmentId(Parse.Integer(jsonDetails.get("appointment_id"), -1));
            }

            syncAction.setType(Parse.Integer(jsonDetails.get("action_type"), 0));
            if (jsonDetails.has("message")) {
                syncAction.setMessage(Parse.getString(jsonDetails.get("message"), ""));
            }
            if (jsonDetails.has("title")) {
                syncAction.setTitle(Parse.getString(jsonDetails.get("title"), ""));
            }
            if (jsonDetails.has("report_id")) {
                syncAction.setReportId(Parse.getString(jsonDetails.get("report_id"), ""));
            }
            if (jsonDetails.has("sub_type")) {
                syncAction.setManagedHealthNotificationSubtype(Parse.getString(jsonDetails.get("sub_type"), ""));
            }
            if (jsonDetails.has("deeplink_param_list")) {
                syncAction.setManagedHealthDeeplink(Parse.getString(jsonDetails.get("deeplink_param_list"), ""));
            }
        }
        return syncAction;
    }

    /**
     * Must be called before initiateSyncProcess, because parsing chat actions, the handlers and
     * the broadcasts all read this field.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(SyncManagerListener syncManagerListener) {
        this.listener = syncManagerListener;
    }
}
