/*
 * Operations the start-up screen asks of its presenter: StartUpActivity calls onAttach first, then
 * checkForForceLogout and decideWhichViewToAttach, and others from its view callbacks.
 */
package com.hh.rnhealthhub.newActivity.activities.startup;

import android.content.Intent;

public interface IStartupPresenter<V extends IStartupView> {

	void onAttach(V view);

	void checkForForceLogout();

	void decideWhichViewToAttach();

	Intent getLoginActivityIntent();

	boolean isGooglePlayServicesAvailable();

	void isServerLoggedOutUser();

	void isVersionUpgradeRequired();

	void performDashboardStartCheck();

	void performInternetCheck();

	void runUpdateStatusOnServer();

	void upgradeApplication();
}
