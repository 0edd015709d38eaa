/*
 * Drives the startup screen. decideWhichViewToAttach first checks Google Play Services and the
 * required permissions, then runs initAppState. On an app upgrade, initAppState either prompts for
 * an upgrade (data already loaded), shows a security upgrade, or records the new app/DB versions
 * and resets login state; every path ends by checking the server force-logout flag. Async results
 * come back through two listeners: upgradeListener for Run upgrade and status calls, syncListener
 * for FCM startup registration. appUpgraded is set during initAppState or after a successful
 * upgrade, and getLoginActivityIntent reads it. Each method dereferences getView() without a null
 * check.
 */
package com.hh.rnhealthhub.newActivity.activities.startup;

import android.content.Context;
import android.content.Intent;

import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.components.listeners.SyncRequestListener;
import com.hh.rnhealthhub.countryselection.CountryDataUtil;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.fcm.FCMTokenService;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.StringUtils;

public class StartupPresenterImpl<V extends IStartupView> extends BasePresenterImpl<V> implements IStartupPresenter<V>{

	private boolean appUpgraded = false;
	private RoomDatabaseManager databaseManager;

	public StartupPresenterImpl(){
		databaseManager = RoomDatabaseManager.getInstance();
	}

	private void initAppState() {
		Context context = getView().getViewContext();
		AuthDetails.initiate(context);
		Run.once(context);
		boolean isUpgrade = AndroidUtils.isAppUpgrade(context);
		// The branch order matters: a data-loaded upgrade wins over a security upgrade. Versions
		// are stored and the state is reset only when neither upgrade prompt applies, or when this
		// is not an upgrade at all.
		if(isUpgrade && AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED){
			getView().showUpgradeApplication();
		} else if(isUpgrade && AppStateManager.isSecurityUpgradeAvailable(context)){
			getView().showSecurityUpgrade();
		} else {
			if (isUpgrade) {
				databaseManager.updateAppVersion(String.valueOf(AndroidUtils.getVersion(context)));
				// The DB version is written only when isDbUpdate returns true, so an app-only
				// upgrade leaves the stored DB version unchanged.
				if (AndroidUtils.isDbUpdate(context)) {
					databaseManager.updateDBVersion(String.valueOf(AndroidUtils.getManifestDBVersion(context)));
				}
				// Remembered so the login intent built later carries the "isUpgrading" extra.
				appUpgraded = true;
			}
			Common.resetStateToNotLogin(getView().getViewContext(), AppStateManager.getCurrentState());
			getView().updateAppState();
		}
		// Reached after all three branches, so the server force-logout dialog can appear even
		// while an upgrade prompt is shown.
		isServerLoggedOutUser();
	}

	@Override
	public void checkForForceLogout(){
		Context context = getView().getViewContext();
		if(Common.getBooleanSharedPreference(context, "forcedLogoutRequired", false)){
			AndroidUtils.processLogout(context);
			// The flag is cleared after logout runs, so one stored flag triggers exactly one
			// logout.
			Common.updateBooleanSharedPreference(context, "forcedLogoutRequired", false);
		}
	}

	@Override
	public void decideWhichViewToAttach(){
		if(!isGooglePlayServicesAvailable()){
			getView().showPlayServicesUnavailableView();
		} else if(AppPermissionUtils.hasPermission(getView().getViewContext(), AppPermissionUtils.PERMISSIONS_REQUIRED)){
			initAppState();
		}
	}

	@Override
	public Intent getLoginActivityIntent() {
		Intent intent = new Intent(getView().getViewContext(), LoginActivity.class);
		if(appUpgraded){
			intent.putExtra("isUpgrading", true);
		}
		return intent;
	}

	@Override
	public boolean isGooglePlayServicesAvailable(){
		return AndroidUtils.isGooglePlayServicesAvailable(getView().getViewContext());
	}

	@Override
	public void isServerLoggedOutUser(){
		// This flag is only read here, never cleared, so the dialog reappears on each startup
		// until other code resets it.
		if(Common.getBooleanSharedPreference(getView().getViewContext(), "state_force_logout", false)){
			getView().showServerForceLogoutDialog();
		}
	}

	@Override
	public void isVersionUpgradeRequired() {
		Context context = getView().getViewContext();
		boolean isUpgrade = AndroidUtils.isAppUpgrade(context);
		if(isUpgrade && AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED){
			CountryDataUtil.insertIfDataNotExist(context);
		}
	}

	@Override
	public void performDashboardStartCheck(){
		// Only a user whose data is already loaded gets the on-data-load work started.
		if(AppStateManager.getCurrentState() != AppStateManager.STATE_DATA_LOADED){
			return;
		}
		Run.runOnDataLoad(null);
	}

	@Override
	public void performInternetCheck() {
		Debug.print("response received occurred");
		FCMTokenService.setListener(syncListener);
		FCMTokenService.startupSyncRegister(getView().getViewContext(),"cPQksIVvmdbf5JE73Ds3Sg==");
	}

	@Override
	public void runUpdateStatusOnServer(){
		Run.updateRecordStatusOnServer(getView().getViewContext(), upgradeListener);
	}

	@Override
	public void upgradeApplication() {
		Run.upgradeApplication(upgradeListener, getView().getViewContext());
	}

	/**
	 * Shared by runUpdateStatusOnServer and upgradeApplication. A failure shows a retrieval error;
	 * a success marks the app as upgraded and asks the view to recompute its state.
	 */
	private Run.AppUpgradeListener upgradeListener = new Run.AppUpgradeListener() {
		@Override
		public void appUpgradeFailed() {
			getView().setDataRetrievalError();
		}

		@Override
		public void appUpgradeSuccessful() {
			appUpgraded = true;
			getView().updateAppState();
		}
	};

	private SyncRequestListener syncListener = new SyncRequestListener() {

		@Override
		public void syncPerformedSuccessfully() {
			getView().stopLoading();
		}

		@Override
		public void errorWhileSync(String message) {
			Debug.print("error while sync ... ");
			// A non-empty message starting with "Version Not Supported" shows the update prompt
			// and leaves loading running. Any other message, including null or empty, just stops
			// loading.
			if(StringUtils.isNotEmpty(message) && message.startsWith("Version Not Supported")){
				getView().showUpdatesMessage(message);
			} else {
				getView().stopLoading();
			}

		}

		@Override
		public void deviceRegisteredSuccessfully() {
			Debug.print("device register successfully ... " );
			getView().stopLoading();
		}

		@Override
		public void deviceUnregisteredSuccessfully() {
			Debug.print("device unregister successfully ... " );
			getView().stopLoading();
		}
	};

}
