package com.hh.rnhealthhub.common;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.dynamic.ui.engine.TemplateManager;
import com.hh.rnhealthhub.newActivity.listener.IStateChangeListener;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

/**
 * This class will call while upgrading app to do some tasks on each update
 */
public class Run {

    /**
     * Static, so it resets only when the process restarts.
     */
    public static boolean ranOnce;


    public interface AppUpgradeListener {
        void appUpgradeSuccessful();

        void appUpgradeFailed();
    }


    /**
     * Strictly less than; equal builds are not an upgrade.
     */
    public static boolean isUpgrade(int oldBuild, int newBuild) {
        return oldBuild < newBuild;
    }


    /**
     * Runs only the first time it is called in the process.
     */
    public static void once(final Context context) {

        if (ranOnce)
            return;


        ranOnce = true;
    }


    /**
     * It is responsible to load pre loaded data after user login to speed up apps initial transitions
     *
     * @param context
     */
    public static void loadRequiredDataAfterLogin(final Context context) {
        // A null context skips the fetch; fetch failures are logged, not rethrown.
        if (context == null)
            return;
        try {
            TemplateManager.fetchLatestModuleLayoutFromRemote(context);
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * This function is used to update the read status on server once data is loaded for a registered user
     *
     * @param stateChangeListener
     */
    public static void runOnDataLoad(final IStateChangeListener stateChangeListener) {
        // Unregistered users skip every step here.
        if (AuthDetails.isRegistered()) {
            if (stateChangeListener != null) {
                stateChangeListener.onProgress(6);
            }
            AuthDetails.addUserDefaultCountryCode();
            if (!Common.isUpgradeRecordStatus(HealthHubApplication.getContext())) {
                Common.setUpgradeRecordStatus(HealthHubApplication.getContext(), true);
            }
            // With a null listener the server result is not reported back.
            RoomDatabaseManager.getInstance().updateReadStatusOnServer(null);
        }
    }

    /**
     * Sends the read status to the server and, on success, upgrades the local database and app version.
     *
     * @param context
     * @param appUpdateListener
     */
    public static void updateRecordStatusOnServer(final Context context, final AppUpgradeListener appUpdateListener) {
        // Only the success path checks appUpdateListener for null; the failure paths call it
        // directly, so it must be non-null.
        if (Tools.networkAvailable(context)) {
            HttpResponseListener responseListener = new HttpResponseListener() {
                @Override
                public void responseReceived(Object responseObj) {
                    Debug.print("responseReceived " + responseObj);

                    // The order matters: reset state, upgrade the database, then record the app
                    // version, then notify.
                    Common.resetStateToNotLogin(context
                            , AppStateManager.getCurrentState());

                    RoomDatabaseManager manager = RoomDatabaseManager.getInstance(context);

                    // parseInt throws NumberFormatException if the stored database version is not
                    // numeric.
                    int nDbVersion = Integer.parseInt(manager.getDatabaseVersion());
                    int nManifestDbVersion = AndroidUtils.getManifestDBVersion(context);

                    Run.upgradeDB(context, nDbVersion, nManifestDbVersion);

                    manager.updateAppVersion(String.valueOf(AndroidUtils.getVersion(context)));
                    if (appUpdateListener != null)
                        appUpdateListener.appUpgradeSuccessful();
                }

                @Override
                public void error(String errorCode, Object error) {
                    Debug.print(error + "           " + errorCode);
                    appUpdateListener.appUpgradeFailed();
                }

                @Override
                public void exceptionOccurred(String message, Exception e) {
                    appUpdateListener.appUpgradeFailed();
                }
            };
            RoomDatabaseManager.getInstance().updateReadStatusOnServer(responseListener);
        } else {
            appUpdateListener.appUpgradeFailed();
        }
    }

    /**
     * @param appUpdateListener
     * @param context
     */
    public static void upgradeApplication(AppUpgradeListener appUpdateListener, final Context context) {
        // User info is pushed before the server update, whatever that update's outcome.
        CleverTapHandler.getInstance().pushUserInfo(context);
        //call api to upgrade version to server and update on success
        updateRecordStatusOnServer(context, appUpdateListener);
    }


    /**
     * call with older version and new version
     *
     * @param oldBuild
     * @param newBuild
     */
    public static void upgradeDB(final Context context, int oldBuild, int newBuild) {

        // newBuild is not used. Any stored version below the fixed threshold 45 marks data as not
        // loaded and flushes the database.
        if (Run.isUpgrade(oldBuild, Constants.DATABSE_FLUSH_UPGRADE_DB_VERSION)) {

            AuthDetails.setDataLoadedStatus(context, false);
            RoomDatabaseManager.getInstance().flushAllData();
            //reset the tagging flags
            Common.resetTaggingProcessDataFlags();
        }
        RoomDatabaseManager manager = RoomDatabaseManager.getInstance(context);
        // Always records the manifest version, whatever newBuild was passed.
        manager.updateDBVersion(String.valueOf(AndroidUtils.getManifestDBVersion(context)));
    }

}
