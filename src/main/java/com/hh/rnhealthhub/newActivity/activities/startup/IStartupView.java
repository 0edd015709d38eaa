package com.hh.rnhealthhub.newActivity.activities.startup;

import android.content.Context;

/**
 * The start-up screen as StartupPresenterImpl drives it. Presenter callbacks may arrive off the
 * UI thread.
 */
public interface IStartupView {

	Context getViewContext();

	void showPlayServicesUnavailableView();

	void showUpgradeApplication();

	void showSecurityUpgrade();

	void updateAppState();

	void showServerForceLogoutDialog();

	void setDataRetrievalError();

	void stopLoading();

	void showUpdatesMessage(String message);
}
