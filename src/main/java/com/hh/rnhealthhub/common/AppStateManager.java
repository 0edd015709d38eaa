/*
 * Works out the user's onboarding state from a chain of AuthDetails checks, and keeps a
 * branded-version flag in a static field that is mirrored to encrypted preferences.
 * initiateBrandedState loads the flag from storage, and setBrandedState writes both the field and
 * storage. isBrandedState only reads the field, so it stays false until one of those two has run.
 */
package com.hh.rnhealthhub.common;

import android.content.Context;

import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.user.AuthDetails;

public class AppStateManager {

	public static final Integer STATE_NOT_REGISTERED = 1;
	public static final Integer STATE_OTP_VALIDATED = 2;
	public static final Integer STATE_PROFILE_FILLED = 3;
	public static final Integer STATE_DATA_LOADED = 4;
	public static final Integer STATE_PIN_VERIFIED_CREATE = 5;
	public static final int STATE_NOT_LOGGED_IN = 6;

	public static final String BRANDED_CHEAT_CODE = "James Bond";
	public static final String NON_BRANDED_CHEAT_CODE = "Johnny English";
	public static final String INITIATE_BRAND_CHECK_CHEAT_CODE = "Knock Knock";

	private static boolean brandedState = false;

	/**
	 * The checks run in a fixed order and the loop body runs only once; each break keeps the last
	 * state reached. The codes do not grow with progress: registered and PIN verified but with no
	 * profile gives 5, while passing every check gives 4.
	 */
	public static int getCurrentState() {
		int state = STATE_NOT_REGISTERED;

		do {
		if (!AuthDetails.isRegistered()) {
			break;
		}

		state = STATE_OTP_VALIDATED;

		if (!AuthDetails.getIsPinVerifiedStatus()) {
			break;
		}
		
		state = STATE_PIN_VERIFIED_CREATE;
		
		if (!AuthDetails.hasProfileInfoFilled()) {
			break;
		}
		
		state = STATE_PROFILE_FILLED;
		
		if (!AuthDetails.isDataLoaded()) {
			break;
		}
		
		state = STATE_DATA_LOADED;
		
		break;
		} while(true);

		return state;
	}

	public static boolean isBrandedState() {
		return brandedState;
	}

	public static void initiateBrandedState(Context context) {
		String isBrandedVersionStr = Common.getSharedPreference(context, "is_branded_version");
		brandedState = "yes".equalsIgnoreCase(isBrandedVersionStr);
	}

	public synchronized static void setBrandedState(Context context, boolean brandedState) {
		AppStateManager.brandedState = brandedState;
		Common.updateSharedPreference(context, "is_branded_version", brandedState ? "yes" : "no");
	}
	/**
	 * The stored version must parse as an integer, or parseInt throws NumberFormatException.
	 * isDataLoaded is consulted only when the version is below the threshold.
	 */
	public static boolean isSecurityUpgradeAvailable(Context context) {
		String currentAppVersion = RoomDatabaseManager.getInstance(context).getAppVersion();
		return (Integer.parseInt(currentAppVersion) < Constants.APP_UPGRADE_SECURITY_VERSIONCODE_89 && AuthDetails.isDataLoaded());
	}
}
