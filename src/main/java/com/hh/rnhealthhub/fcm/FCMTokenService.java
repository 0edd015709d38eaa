/*
 * Obtains the Firebase registration token, stores it as the sync id and registers the device with
 * the backend, optionally followed by a full data download. A caller sets a SyncRequestListener
 * first; registerDeviceWithServer and fetchAllData report to it through notifyRegistrationSuccess
 * or notifyRegistrationError, and each report clears it so it hears one outcome. When no token
 * exists yet at startup, startupSyncPending defers registration until onTokenRefresh delivers one.
 * The listener and pending flag are static and shared by every caller.
 */
package com.hh.rnhealthhub.fcm;

import android.content.Context;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.broadcasts.BroadcastManager;
import com.hh.rnhealthhub.components.listeners.SyncRequestListener;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.features.dataloading.DataLoadingInteractorImpl;
import com.hh.rnhealthhub.features.dataloading.repository.DataLoadingRepositoryImpl;
import com.hh.rnhealthhub.features.dataloading.repository.IDataLoadingRepository;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpGet;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FCMTokenService extends FirebaseInstanceIdService
{
    public static final String GCM_SENDER_ID = "cPQksIVvmdbf5JE73Ds3Sg==";
    /**
     * Set only by startupSyncRegister when the token is empty; it is read and cleared in
     * onTokenRefresh.
     */
    private static boolean startupSyncPending = false;
    /**
     * One-shot callback: each notify method clears it after use, so setListener has to be called
     * again before the next registration.
     */
    private static SyncRequestListener listener;

    static void onRegistrationComplete()
    {
        notifyRegistrationSuccess();
    }

    /**
     * Exceptions thrown by the listener are swallowed, so the listener is still cleared
     * afterwards.
     */
    private static void notifyRegistrationSuccess()
    {
        if (listener != null)
        {
            try
            {
                listener.deviceRegisteredSuccessfully();
            } catch (Exception e)
            {
            }
        }
        listener = null;
    }

    private static void notifyRegistrationError(String error)
    {
        if (listener != null)
        {
            try
            {
                listener.errorWhileSync(error);
            } catch (Exception e)
            {
            }
        }
        listener = null;
    }

    /**
     * Stores the token in the in-memory AuthDetails and persists it; the same token is set again
     * when the server confirms registration.
     */
    private static void saveSyncId(Context context, String regId)
    {
        AuthDetails.syncId = regId;
        AuthDetails.save(context);
    }

    /**
     * Function to register the device with server, sending the current sync id along with the device details.
     */
    private static void registerDeviceWithServer(final Context context, final String regId)
    {
        Debug.print("Device registered: regId = " + regId);
        Debug.print("Device Registered");
        String url = URLManager.URL_REGISTER_DEVICE;
        // Sends the auth fields plus device identity, app version, OS release, manufacturer-model
        // and Bluetooth name; an existing device id is added only when the device is already
        // registered, letting the server match that record.
        final Map<String, String> entity = new HashMap<String, String>();
        AuthDetails.addAuthDetails(entity);
        if (AuthDetails.isDeviceRegistered()){
            entity.put("id", AuthDetails.deviceId);
        }
        entity.put("unique_id", AndroidUtils.getDeviceUuid(context));
        entity.put("sync_id", regId);
        entity.put("version_number", "" + AndroidUtils.getVersion(context));
        entity.put("device_os", Build.VERSION.RELEASE);
        entity.put("device_model", Build.MANUFACTURER + "-" + Build.MODEL);
        String bluetoothDevice = AndroidUtils.getDeviceBluetoothName();
        // A missing Bluetooth name is sent as an empty string, so device_name is never omitted
        // from the request.
        if (StringUtils.isEmpty(bluetoothDevice))
        {
            entity.put("device_name", "");
        } else
        {
            entity.put("device_name", bluetoothDevice);
        }

        JsonHttpPost post = new JsonHttpPost(new HttpResponseListener()
        {
            @Override
            public void error(String result, Object object)
            {
                Debug.print("Error while registering on server : " + result);
                notifyRegistrationError(result);
            }

            @Override
            public void exceptionOccurred(String result, Exception ex)
            {
                Debug.print("Error while registering on server");
                notifyRegistrationError(result);
            }

            @Override
            public void responseReceived(Object result)
            {
                Debug.print("Registered on server successfully" + result.toString());
                try
                {
                    // The response must contain contents with hhub_id and device.id; a missing key
                    // throws, and is treated as completion in the catch below.
                    JSONObject contents = ((JSONObject) result).getJSONObject("contents");
                    AuthDetails.jioId = contents.getString("hhub_id");
                    // The device id is converted through Parse.Integer with 0 as its fallback
                    // argument, then stored as a string.
                    AuthDetails.deviceId = "" + Parse.Integer(contents.getJSONObject("device").get("id"), 0);
                    AuthDetails.syncId = regId;
                    // 2 is passed as the default when mpin_max_attempts is missing or invalid.
                    AuthDetails.mpin_max_attempts = Parse.getJsonValidateInt(contents, "mpin_max_attempts", 2);
                    AuthDetails.save(context);
                    CleverTapHandler.getInstance().pushGcmRegIdToClevertapServer(regId);
                    // CleverTap gets a profile update for users with a filled profile, otherwise a
                    // new-user event in the OTP-verified state.
                    if (AuthDetails.hasProfileInfoFilled())
                        CleverTapHandler.getInstance().pushUserInfoForAlreadyRegisteredUser(context);
                    else
                        CleverTapHandler.getInstance().pushUserInfoForNewUser(context, CleverTapConstants.STATE_OTP_VERIFIED);
                    // Only a pin-verified user whose data is not loaded goes on to fetchAllData;
                    // every other case reports success at once.
                    if (AuthDetails.isDataLoaded()) {
                        Debug.print("is data loaded");
                    }else {
                        if(AuthDetails.getIsPinVerifiedStatus()){
                            // Stored records are flushed before the full download so the fetched
                            // data replaces them.
                            RoomDatabaseManager.getInstance().flushRecordData();
                            fetchAllData(context);
                            // Returning here leaves the listener to be notified by fetchAllData's
                            // callback instead, so it hears one outcome.
                            return;
                        }
                    }
                    onRegistrationComplete();
                } catch (Exception ex)
                {
                    // Parsing or CleverTap failures still count as completed registration; only an
                    // HTTP error or exception reports failure.
                    onRegistrationComplete();
                    Debug.printException(ex);
                }
            }
        })
                ;

        post.execute(new HttpPostEntity(url, entity));
    }

    /**
     * Downloads all user data with a GET and writes it into the database inside one transaction,
     * then reports the outcome to the registration listener.
     */
    public static void fetchAllData(final Context context){
        Debug.print("fetch all data");
        String url  = URLManager.URL_GET_ALL_USER_DATA_V2;
        HashMap<String,String> params  = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        HttpResponseListener httpGetResponseListener = new HttpResponseListener() {
            @Override
            public void error(String result, Object data) {
                FCMTokenService.notifyRegistrationError(result);
                Debug.print("this is folder WS error ");

            }

            @Override
            public void exceptionOccurred(String result, Exception ex) {
                FCMTokenService.notifyRegistrationError(result);
                Debug.printException(ex);
            }

            @Override
            public void responseReceived(Object result) {


                RoomDatabaseManager splDb = RoomDatabaseManager.getInstance();
                boolean failed = false;
                try{
                    Debug.print("FCM");
                    // setTransactionSuccessful is reached only if getAllData returns without
                    // throwing, and endTransaction runs in the finally block either way, so a
                    // partial write is not committed.
                    splDb.beginTransaction();
                    IDataLoadingRepository repository = DataLoadingRepositoryImpl.Companion.getInstance();
                    new DataLoadingInteractorImpl(repository).getAllData((JSONObject) result);
                    splDb.setTransactionSuccessful();
                }catch (Exception e){
                    failed = true;
                    Debug.print("FCMTokenService:fetchAllData:responseReceived "+e.getMessage());
                }finally {
                    splDb.endTransaction();
                }
                // A failed write reports the localized data-retrieval error and leaves the
                // data-loaded flag unset, so a later registration attempts the download again.
                if (failed) {
                    FCMTokenService.notifyRegistrationError(context.getResources().getString(R.string.data_retrieval_error));
                    return;
                }
                // The loaded flag is set and the unread-count event fired before the listener is
                // told of success, so observers see the new data.
                AuthDetails.setDataLoadedStatus(context, true);
                BroadcastManager.fireUnreadCountChangedEvent();
                FCMTokenService.onRegistrationComplete();

            }
        };

        new JsonHttpGet(httpGetResponseListener).execute(new HttpPostEntity(url,params));
    }

    /**
     * Pushes the token to CleverTap, persists it, then registers the device with the backend.
     */
    private static void storeTokenAndRegister(Context context, String token)
    {
        /*************Clever tap*************************/
        CleverTapHandler.getInstance().pushGcmRegIdToClevertapServer(token);
        saveSyncId(context, token);
        registerDeviceWithServer(context, token);
    }

    /**
     * Does nothing when no token is available yet; unlike startupSyncRegister, it does not set the
     * pending flag.
     */
    public static void register(Context context, String... senderIds)
    {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (StringUtils.isNotEmpty(token))
            storeTokenAndRegister(context,token);
    }

    public static void setListener(SyncRequestListener listener)
    {
        FCMTokenService.listener = listener;
    }

    /**
     * With an empty token the registration is deferred: onTokenRefresh sees startupSyncPending and
     * calls this method again.
     */
    public static void startupSyncRegister(Context context, String... senderIds)
    {
        String token = FirebaseInstanceId.getInstance().getToken();
        if(StringUtils.isNotEmpty(token))
            storeTokenAndRegister(context,token);
        else
            startupSyncPending = true;
    }

    /**
     * Called when Firebase issues a new token; it saves it and pushes it to CleverTap but does not
     * register with the backend unless a startup registration is pending.
     */
    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        String refreshedTokenMessage = "Refreshed token: " + refreshedToken;

        if(StringUtils.isNotEmpty(refreshedToken)) {
            saveSyncId(getApplicationContext(), refreshedToken);
            CleverTapHandler.getInstance().pushGcmRegIdToClevertapServer(refreshedToken);
        }
        // A pending startup registration is retried here with the new token, and the flag is
        // cleared afterwards.
        if(startupSyncPending){
            startupSyncRegister(getApplicationContext(), GCM_SENDER_ID);
            startupSyncPending = false;
        }
    }
}
