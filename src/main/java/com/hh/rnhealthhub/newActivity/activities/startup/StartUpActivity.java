package com.hh.rnhealthhub.newActivity.activities.startup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.AbstractDialogListener;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.newActivity.activities.StartUpAbstractBaseActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.LoadingView;

/**
 * The launcher. The base classes check permissions and fetch or refresh the guest token; the
 * presenter then decides between the Play services message, an upgrade, a security upgrade and the
 * normal state. In the data-loaded state the dashboard opens (MainActivity, on its PIN screen when
 * the user was idle too long); otherwise LoginActivity is started for a result and, once it
 * returns with the data loaded, the dashboard opens, else this screen closes.
 */
public class StartUpActivity extends StartUpAbstractBaseActivity implements IStartupView {

	static final int LOGIN_REQUEST_CODE = 1001;

	private IStartupPresenter<IStartupView> presenter;
	private FullScreenLoadingDialog loadingDialog;
	private boolean loginStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the required permissions the base has already handed over to the permission
		// screen, which starts this activity again once they are granted.
		if (isFinishing()) {
			return;
		}
		setContentView(new LoadingView(this));
		loadingDialog = new FullScreenLoadingDialog(this);

		presenter = new StartupPresenterImpl<>();
		presenter.onAttach(this);
		presenter.checkForForceLogout();
		presenter.decideWhichViewToAttach();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == LOGIN_REQUEST_CODE) {
			// Login finishes itself once the data is loaded; any other return means the user left.
			if (AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED) {
				openDashboard();
			} else {
				finish();
			}
		}
	}

	private void openDashboard() {
		if (PinActionManager.isUserIdleForLongTime(this)) {
			PinActionManager.startPinActivity(null, this);
			finish();
		} else {
			Common.showDashboardActivity(this);
		}
	}

	private void showLoading() {
		if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
			loadingDialog.show();
		}
	}

	private void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public Context getViewContext() {
		return this;
	}

	@Override
	public void showPlayServicesUnavailableView() {
		UIUtlis.showAlertDialog(this, new AbstractDialogListener() {
			@Override
			public void alertDialogOkClicked() {
				finish();
			}
		}, R.drawable.dialog_alert, getString(R.string.play_services_not_available),
				getString(R.string.ok)).setCancelable(false);
	}

	@Override
	public void showUpgradeApplication() {
		showLoading();
		presenter.upgradeApplication();
	}

	@Override
	public void showSecurityUpgrade() {
		showLoading();
		presenter.runUpdateStatusOnServer();
	}

	@Override
	public void updateAppState() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissLoading();
				if (isFinishing()) {
					return;
				}
				if (AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED) {
					presenter.isVersionUpgradeRequired();
					presenter.performDashboardStartCheck();
					presenter.performInternetCheck();
					openDashboard();
				} else {
					loginStarted = true;
					startActivityForResult(presenter.getLoginActivityIntent(), LOGIN_REQUEST_CODE);
				}
			}
		});
	}

	@Override
	public void showServerForceLogoutDialog() {
		// Login shows the same message itself; here it is only shown while no other screen took over.
		if (isFinishing() || loginStarted) {
			return;
		}
		UIUtlis.showAlertDialog(this, new AbstractDialogListener() {
			@Override
			public void alertDialogOkClicked() {
				Common.updateBooleanSharedPreference(getApplicationContext(), "is_session_dialog_visible", false);
				Common.updateBooleanSharedPreference(getApplicationContext(), "state_force_logout", false);
			}
		}, R.drawable.dialog_alert, getString(R.string.session_has_ended_msg), getString(R.string.ok))
				.setCancelable(false);
	}

	@Override
	public void setDataRetrievalError() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissLoading();
				if (isFinishing()) {
					return;
				}
				UIUtlis.showAlertDialog(StartUpActivity.this, new AbstractDialogListener() {
					@Override
					public void alertDialogYesClicked() {
						showLoading();
						presenter.upgradeApplication();
					}

					@Override
					public void alertDialogNoClicked() {
						finish();
					}
				}, R.drawable.dialog_alert, getString(R.string.data_retrieval_error),
						getString(R.string.retry), getString(R.string.cancel_button_label)).setCancelable(false);
			}
		});
	}

	@Override
	public void stopLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissLoading();
			}
		});
	}

	@Override
	public void showUpdatesMessage(String message) {
		// The text after the first "~" is the update message, as in the other screens.
		if (!isFinishing()) {
			Tools.showAppUpdatesMessage(message.substring(message.indexOf("~") + 1), this);
		}
	}
}
