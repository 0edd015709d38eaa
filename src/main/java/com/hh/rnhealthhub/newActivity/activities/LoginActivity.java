/*
 * Runs phone-number sign-in: the user enters a mobile number, receives and validates an OTP, and
 * then the activity registers the device for push messaging, runs the PIN create/verify flow and
 * shows a percentage progress screen while post-login data loads, before it moves on to the
 * start-up or profile screen. A LoginPresenterImpl makes the requests and calls back through the
 * view methods implemented here. The activity swaps one of four prebuilt views into a single
 * container, chosen by index. The saved AppStateManager state decides in onCreate whether sign-in
 * resumes partway through. View changes from callbacks go through runOnUiThread or the main-looper
 * Handler.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.common.AbstractDialogListener;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.common.Run;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.components.listeners.ProgressStatusListener;
import com.hh.rnhealthhub.components.listeners.SyncRequestListener;
import com.hh.rnhealthhub.countryselection.CountryDataUtil;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.fcm.FCMTokenService;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.login.view.EditorListener;
import com.hh.rnhealthhub.login.view.FetchAllDataProgress;
import com.hh.rnhealthhub.login.view.LoginLoaderView;
import com.hh.rnhealthhub.login.view.SendMobileNumberView;
import com.hh.rnhealthhub.login.view.SendOtpView;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.fragments.ui.AlertDialogFragment;
import com.hh.rnhealthhub.newActivity.fragments.ui.CountryListFragment;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.newActivity.listener.IStateChangeListener;
import com.hh.rnhealthhub.newActivity.utils.SmsReceiver;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.AppPermissionUtils;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.internetConnectivity.InternetConnectivityChecker;
import com.hh.rnhealthhub.utils.internetConnectivity.InternetConnectivityListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as listener for its own child views, dialogs and the country
 * list, so most UI events arrive as callbacks on this one object.
 */
public class LoginActivity extends AppCompatActivity implements IStateChangeListener,
		ProgressStatusListener, View.OnClickListener, EditorListener, AlertDialogClickListener,
		CountryListFragment.CountryListClicked, ILoginView,
		SendMobileNumberView.SendMobileNoClickActionListener,
		SendOtpView.SentOtpClickActionListener {

	public static int INTENT_ACTION_LINKED_ACCOUNTS = 1009;
	/**
	 * Indexes of the views that switchContentView places in contentLayout; they must stay
	 * distinct, and being final constants lets them serve as case labels.
	 */
	private final int mobileViewIndex = 0;
	private final int loaderViewIndex = 1;
	private final int otpViewIndex = 2;
	private final int progressViewIndex = 3;
	private RelativeLayout contentLayout;
	private SendMobileNumberView mobileNumberView;
	private SendOtpView otpView;
	private LoginLoaderView loaderView;
	private FetchAllDataProgress dataProgress;
	private AlertDialogFragment alertDialog;
	private LayoutInflater inflater;
	/**
	 * -1 means no OTP request is outstanding; onNewIntent ignores delivered codes while it is -1,
	 * and loadDataOnPinSuccess resets it after success.
	 */
	private int otpId = -1;
	private String versionMessage;

	private LoginPresenterImpl presenter;
	/**
	 * When the countdown finishes, the resend button is re-enabled only while this is false.
	 */
	private boolean isValidatingOtp;
	/**
	 * Set when a resend countdown starts and cleared by enableResendButton; the presenter reads it
	 * through getIgnoreResendOtpStatus.
	 */
	private boolean ignoreResendOtp = false;
	private boolean otpValidated = false;

	// OTP Handling
	private CountDownTimer otpTimer;

	/**
	 * Reported to the presenter through getIsOTPScreenShown; the cancellation dialog clears it.
	 */
	private boolean isOtpScreenShown = false;

	/**
	 * Stays -1 until initViews applies the first view; onBackPressed reads it to decide what Back
	 * does.
	 */
	private int currentViewState = -1;
	/**
	 * Kept together with versionMessage so that onResume can show the update prompt again after
	 * the user leaves and comes back.
	 */
	private boolean versionNotSupported = false;

	private FullScreenLoadingDialog loadingDialog;

	/**
	 * Created in initStartupState; onProgress does nothing while it is null.
	 */
	private Handler mainHandler;

	private int getCurrentViewState() {
		return currentViewState;
	}

	/**
	 * An error such as "Version Not Supported~Please update" shows only the text after the first
	 * '~'. If there is no '~', indexOf gives -1, the substring starts at 0 and the whole string is
	 * shown. Any other error opens the retry dialog on the UI thread.
	 */
	private void handleSyncError(String error) {
		Debug.print("inside error while sync");
		if (StringUtils.isNotEmpty(error) && error.startsWith("Version Not Supported")) {
			versionNotSupported = true;
			versionMessage = error;
			Tools.showAppUpdatesMessage(error.substring(error.indexOf("~") + 1),
					LoginActivity.this);
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setDataRetrievalError();
				}
			});
		}
	}

	private void setupLoaderView() {
		loaderView = new LoginLoaderView(this, inflater);
	}

	/**
	 * Registered in onStart and unregistered in onStop against broadcastFilter, so session-end and
	 * rescue-token broadcasts are handled only while the activity is visible.
	 */
	private BroadcastReceiver rescueTokenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			UIUtlis.handleRescueTokenAction(LoginActivity.this, intent.getAction());
		}
	};

	/**
	 * Needs the presenter and views to exist already, so onCreate calls it after initPresenter and
	 * initUi. It also builds broadcastFilter, which onStart needs later.
	 */
	private void initStartupState() {
		broadcastFilter = new IntentFilter();
		broadcastFilter.addAction("com.hh.healthub.SESSION_ENDED_LOG_OUT_INTENT_FILTER");
		broadcastFilter.addAction("com.hh.healthub.RESCUE_TOKEN_INTENT_FILTER");
		presenter.checkForceLogout();
		mainHandler = new Handler(Looper.getMainLooper());

		// Resumes from the saved step. After OTP validation it goes to device registration and the
		// PIN flow. After profile completion it checks connectivity and finishes loading. After
		// PIN creation it opens the profile. Any other state keeps the mobile-number view that
		// initViews set.
		int nextStep = AppStateManager.getCurrentState();
		if (nextStep == AppStateManager.STATE_OTP_VALIDATED) {
			otpValidated = true;
			showPercentageProgress();
			registerGCMForPin();
		} else if (nextStep == AppStateManager.STATE_PROFILE_FILLED) {
			setFooterText("");
			setViewState(loaderViewIndex);

			checkConnectivityAndContinue();
			showPercentageProgress();
			startProgress();
		} else if (nextStep == AppStateManager.STATE_PIN_VERIFIED_CREATE) {
			// the pin has been set just launch the profile
			launchProfileActivity();
		}

		// Sends one screen-view hit to the app tracker each time the activity is created.
		HealthHubApplication application = (HealthHubApplication) getApplication();
		Tracker mTracker = application.getTracker(HealthHubApplication.TrackerName.APP_TRACKER);
		mTracker.send(new HitBuilders.AppViewBuilder().build());
	}

	private void initPresenter() {
		presenter = new LoginPresenterImpl();
		presenter.onAttach(LoginActivity.this);
	}

	private void initMobileNumberView() {
		mobileNumberView = new SendMobileNumberView(this, inflater);
		mobileNumberView.setEditorListener(this);
		mobileNumberView.setButtonClickListener(this);
	}

	private void initOtpView() {
		otpView = new SendOtpView(this, inflater);
		otpView.setActionListener(this);
	}

	private void initUi() {
		initViews();
	}

	/**
	 * Yes drops back to number entry: it clears the typed code, stops the SMS receiver and the
	 * countdown, and shows the number view. No leaves the OTP screen as it is.
	 */
	public void confirmOtpCancellation() {
		alertDialog = UIUtlis.showAlertDialog(this, new AlertDialogClickListener() {

			@Override
			public void alertDialogYesClicked() {
				isOtpScreenShown = false;
				if (otpView != null) {
					otpView.setOtpText("");
				}
				unregisterReceiver(smsReceiver);
				cancelOtpTimer();
				setMobileNoView();
			}

			@Override
			public void alertDialogOutsideCalled() {
			}

			@Override
			public void alertDialogOkClicked() {
			}

			@Override
			public void alertDialogNoClicked() {
			}
		}, R.drawable.dialog_alert, getString(R.string.otp_request_cancellation),
				getString(R.string.yes), getString(R.string.no));
		alertDialog.setCancelable(false);
	}

	/**
	 * Does nothing for a null context. Otherwise it makes sure the country data exists before the
	 * post-login loads start.
	 */
	private void loadPostLoginData(final Context appContext) {
		if (appContext != null) {
			CountryDataUtil.insertIfDataNotExist(appContext);
			Run.runOnDataLoad(this);
			Run.loadRequiredDataAfterLogin(appContext);
		}
	}

	@Override
	public Intent getIntentFromView() {
		return getIntent();
	}

	@Override
	public void setOtpId(int id) {
		otpId = id;
	}

	@Override
	public IntentFilter getFilter() {
		return intentFilter;
	}

	/**
	 * Matches the SMS Retriever broadcast; the presenter registers smsReceiver with it and may set
	 * its priority through setFilterPriority.
	 */
	private IntentFilter intentFilter = new IntentFilter(
			SmsRetriever.SMS_RETRIEVED_ACTION);

	@Override
	public int getOtpId() {
		return otpId;
	}

	private SmsReceiver smsReceiver = new SmsReceiver();
	/**
	 * Filled in initStartupState with the session-ended and rescue-token actions.
	 */
	IntentFilter broadcastFilter;
	/**
	 * Set by the first Back press and cleared 3 seconds later; a second press in that window
	 * finishes the activity.
	 */
	private boolean exitPending;

	/**
	 * Returns to OTP entry with an empty code field. The wait overlay of the progress view is
	 * hidden first so it does not stay on screen.
	 */
	private void resetOtpScreen() {
		if (dataProgress != null)
			dataProgress.setWaitLayoutVisibility(View.INVISIBLE);

		if (otpView != null) {
			otpView.setVisibilityForView(View.VISIBLE);
			otpView.setOtpText("");
			setViewState(otpViewIndex);
			otpView.showkeyBoard();
		}
	}

	/**
	 * Loads locale-dependent strings, record categories and date headers before the presenter and
	 * views are built in onCreate.
	 */
	private void initLocalizedData() {
		StringConstants.intiaiteStringsfromXml(this);
		RecordCategoryEnm.refreshAll(this);
		DateFormatUtils.initializeHeadersAsPerLocale(this);
	}

	/**
	 * Like registerGCMForPin, but for a user whose PIN is already verified. On successful
	 * registration it skips the PIN flow, moves progress to 80%, loads post-login data and
	 * finishes this activity. Without the required permissions it opens the permission manager
	 * instead.
	 */
	private void registerDeviceAndFinish() {
		if (AppPermissionUtils.hasPermission(this, AppPermissionUtils.PERMISSIONS_REQUIRED)) {
			// The listener is set before register is called, so that the registration result
			// reaches this flow.
			FCMTokenService.setListener(new SyncRequestListener() {
				@Override
				public void syncPerformedSuccessfully() {
					Debug.print("inside sync successful");
				}

				@Override
				public void errorWhileSync(String error) {
					handleSyncError(error);
				}

				@Override
				public void deviceRegisteredSuccessfully() {
					Debug.print("inside device registred successfully");
					onProgress(5);
					loadPostLoginData(LoginActivity.this);
					presenter.sendAppSpeedEvent();
					Common.handleOnBackPress(LoginActivity.this, false);
					LoginActivity.this.finish();
				}

				@Override
				public void deviceUnregisteredSuccessfully() {
				}
			});
			FCMTokenService.register(this, "cPQksIVvmdbf5JE73Ds3Sg==");
		} else {
			AppPermissionUtils.startPermissionManagerActivity(this);
		}
	}

	private void cancelOtpTimer() {
		if (otpTimer != null) {
			otpTimer.cancel();
		}
	}

	/**
	 * With internet, a user whose PIN is not yet verified goes to registration and the PIN flow;
	 * otherwise progress moves to 60% and the device is registered before finishing. No connection
	 * or an unreachable server shows the retry dialog on the UI thread.
	 */
	private void checkConnectivityAndContinue() {
		InternetConnectivityChecker.checkInternetConnection(this, new InternetConnectivityListener() {
			@Override
			protected void internetAvailable(Context context) {
				Debug.print("response received occurred");
				if (!AuthDetails.getIsPinVerifiedStatus()) {
					registerGCMForPin();
				} else {
					onProgress(3);
					registerDeviceAndFinish();
				}
			}

			@Override
			protected void noInternetConnectivity(Context context) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setDataRetrievalError();
					}
				});
			}

			@Override
			protected void serverUnreachable(Context context) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setDataRetrievalError();
					}
				});
			}
		}, true);

	}

	/**
	 * Records the analytics events before the presenter sends the request.
	 */
	private void sendOtpRequest() {
		trackOtpRequest();
		presenter.sendOtp();
	}

	private void trackOtpRequest() {
		AnalyticEventHandler.sendEvent(AnalyticConstants.ACTION_SEND_OTP,
				AnalyticConstants.CATEGORY_USER_AUTHENTICATION, null, 0);
		CleverTapHandler.getInstance()
				.pushEventData(CleverTapConstants.KEY_SIGN_IN_GET_OTP_CLICKED);
	}

	private void trackOtpResend() {
		AnalyticEventHandler.sendEvent(AnalyticConstants.ACTION_REGENERATE_OTP,
				AnalyticConstants.CATEGORY_USER_AUTHENTICATION, null, 0);
		CleverTapHandler.getInstance()
				.pushEventData(CleverTapConstants.KEY_SIGN_IN_RESEND_OTP_CLICKED);
	}

	/**
	 * Only the view swap is posted; setViewState records the new state before the post runs.
	 */
	private void postViewState(final int state) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switchContentView(state);
			}
		});
	}

	/**
	 * currentViewState changes at once, while the views change later on the UI thread, so
	 * onBackPressed sees the new state even before it is drawn.
	 */
	private void setViewState(final int state) {
		currentViewState = state;
		postViewState(state);
	}

	/**
	 * Synchronous form for code already on the UI thread, used while the views are first built.
	 */
	private void applyViewState(int state) {
		currentViewState = state;
		switchContentView(state);
	}

	private void startProgress() {
		onProgress(0);
	}

	/**
	 * The inflater must be fetched before the views are built, because each view constructor takes
	 * it. contentLayout exists only because setContentView ran earlier in onCreate.
	 */
	private void initViews() {
		loadingDialog = new FullScreenLoadingDialog(LoginActivity.this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		contentLayout = (RelativeLayout) findViewById(R.id.parentLayoutContent);
		initMobileNumberView();
		setupLoaderView();
		initOtpView();
		initFetchProgress();
		applyViewState(mobileViewIndex);
	}

	/**
	 * Sets 99%, then posts the launch to the progress view's queue. A user with a filled profile
	 * goes to StartUpActivity under request code 100; any other user goes to ProfileActivity.
	 */
	private void launchStartUp() {
		onProgress(6);
		dataProgress.post(new Runnable() {
			@Override
			public void run() {
				if (AuthDetails.hasProfileInfoFilled()) {
					Intent profileIntent = new Intent(LoginActivity.this, StartUpActivity.class);
					startActivityForResult(profileIntent, 100);
					Tools.overridePendingTransition(LoginActivity.this, android.R.anim.fade_in,
							android.R.anim.fade_out);
				} else {
					launchProfileActivity();
				}
			}
		});
	}

	/**
	 * Passes on the "isUpgrading" flag only when the calling intent carries it, and uses request
	 * code 100 so that onActivityResult can route the result.
	 */
	private void launchProfileActivity() {
		Intent profileIntent = new Intent(LoginActivity.this, ProfileActivity.class);
		Intent callingIntent = getIntent();
		if (callingIntent.hasExtra("isUpgrading")) {
			profileIntent.putExtra("isUpgrading",
					callingIntent.getBooleanExtra("isUpgrading", false));
		}
		startActivityForResult(profileIntent, 100);
		Tools.overridePendingTransition(LoginActivity.this, android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * Ignored until contentLayout is found. State -1 leaves the current content. Any other value
	 * clears it first, so an unknown index leaves the container empty.
	 */
	private void switchContentView(int state) {
		if (contentLayout != null) {

			if (state != -1) {
				contentLayout.removeAllViews();
			}

			switch (state) {
			case mobileViewIndex:
				contentLayout.addView(mobileNumberView);
				break;
			case loaderViewIndex:
				contentLayout.addView(loaderView);
				break;
			case otpViewIndex:
				contentLayout.addView(otpView);
				break;
			case progressViewIndex:
				contentLayout.addView(dataProgress);
				break;
			}
		}
	}

	/**
	 * A server hint counts only when it is strictly between 0 and 30 seconds and is converted to
	 * milliseconds. For example, 20 becomes 20000 ms, while 0, -1, 30 or 45 keep
	 * DEFAULT_RETRY_OTP_TIMER.
	 */
	private long computeResendDelay(long nextRetention) {
		long resendDelay = Constants.DEFAULT_RETRY_OTP_TIMER;
		if (nextRetention != -1 && nextRetention > 0 && nextRetention < 30) {
			resendDelay = nextRetention * 1000;
		}
		return resendDelay;
	}

	private void initFetchProgress() {
		dataProgress = new FetchAllDataProgress(this, inflater);
	}

	/**
	 * A user without an MPIN creates one; otherwise the existing PIN is verified. Each path has
	 * its own request code, which the presenter handles in onActivityResult.
	 */
	private void startPinFlow() {
		if (!AuthDetails.getIsMpinSet()) {
			Intent createPinIntent = new Intent(LoginActivity.this, CreatePinActivity.class);
			startActivityForResult(createPinIntent, PinActionManager.CREATE_PIN_ACTIVITY_STATUS_CODE);
		} else {
			PinActionManager.startPinActivityForResult(LoginActivity.this,
					PinActionManager.VERIFY_PIN_ACTIVITY_STATUS_CODE);
		}
	}

	@Override
	public void alertDialogNoClicked() {
	}

	/**
	 * OK and outside taps on dialogs that use this activity as listener bring the keyboard back
	 * for further input.
	 */
	@Override
	public void alertDialogOkClicked() {
		displayKeyboard();
	}

	@Override
	public void alertDialogOutsideCalled() {
		displayKeyboard();
	}

	@Override
	public void alertDialogYesClicked() {

	}

	/**
	 * The OTP keyboard is shown only if its field already has focus, while the number view is
	 * always asked to show its keyboard.
	 */
	@Override
	public void displayKeyboard() {
		if (otpView != null && otpView.otpNoEditTextHasFocus())
			otpView.showkeyBoard();
		if (mobileNumberView != null)
			mobileNumberView.displayKeyBoard();
	}

	/**
	 * Besides re-enabling the button, it returns to the OTP entry screen and clears
	 * isValidatingOtp so that a finished countdown can re-enable resend.
	 */
	@Override
	public void enableNextOtpValidationButton() {
		if (otpView != null) {
			otpView.setNextOtpValidationButtonEnabled(true);
		}
		setLoadingUi(true);
		isValidatingOtp = false;
	}

	/**
	 * Clears the resend block that setIgnoreResendOtpState set.
	 */
	@Override
	public void enableResendButton() {
		if (otpView != null) {
			otpView.setResendButtonEnable(true);
		}
		ignoreResendOtp = false;
		displayKeyboard();
	}

	/**
	 * Only OK is handled here: it clears both the session-dialog and the force-logout preference
	 * flags.
	 */
	@Override
	public void forceLogoutDialog() {
		UIUtlis.showAlertDialog(this, new AbstractDialogListener() {

			@Override
			public void alertDialogOkClicked() {
				Common.updateBooleanSharedPreference(getApplicationContext(),
						"is_session_dialog_visible", false);
				Common.updateBooleanSharedPreference(getApplicationContext(),
						"state_force_logout", false);
			}
		}, R.drawable.dialog_alert, getResources().getString(R.string.session_has_ended_msg),
				getString(R.string.ok)).setCancelable(false);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public boolean getIgnoreResendOtpStatus() {
		return ignoreResendOtp;
	}

	@Override
	public LoginActivity getInstance() {
		return LoginActivity.this;
	}

	@Override
	public boolean getIsOTPScreenShown() {
		return isOtpScreenShown;
	}

	/**
	 * Returns an empty string until the OTP view exists.
	 */
	@Override
	public String getOtpNoEditText() {
		return otpView != null ? otpView.getOtpNo() : "";
	}

	@Override
	public View getResendOtpButton() {
		return otpView;
	}

	@Override
	public String getUserCountryCode() {
		String countryCode = "";
		if (mobileNumberView != null) {
			countryCode = mobileNumberView.getCountryCode();
		}
		return countryCode;
	}

	/**
	 * Returns the number with its leading zero removed; an empty field or missing view gives "".
	 */
	@Override
	public String getUserPhoneNumber() {
		String phoneNo = mobileNumberView != null ? mobileNumberView.getPhoneNoText() : "";
		phoneNo = StringUtils.isNotEmpty(phoneNo) ? Tools.removeStartingZeroFromNumber(phoneNo) : "";
		return phoneNo;
	}

	@Override
	public String getUserPhoneNumberWithCountryCode() {
		return mobileNumberView != null ? mobileNumberView.getUserPhoneNumberWithCountryCode() : "";
	}

	@Override
	public int getVersion() {
		return AndroidUtils.getVersion(this);
	}

	@Override
	public void hideKeyboard() {
		if (mobileNumberView != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mobileNumberView.getPhoneNoView().getWindowToken(), 0);
		}
	}

	@Override
	public boolean isNetworkAvailable() {
		return Tools.isNetworkAvailable(getContext());
	}

	/**
	 * Progress is shown as 0% straight away and 20% and 40% after 100 ms. A filled profile then
	 * continues through checkConnectivityAndContinue. An unfilled profile shows 60%, waits 5
	 * seconds, shows 80% and launches start-up. The isFinishing check skips all of it if the
	 * activity is closing.
	 */
	@Override
	public void loadDataOnPinSuccess() {
		AnalyticEvents.sendUserAuthenticationStatusEvent(
				AnalyticConstants.ACTION_UA_DATA_INIT, null, 0);
		CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_DATA_INITIALIZING);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startProgress();
			}
		});

		// Cleared so that a later OTP intent is ignored once validation has succeeded.
		otpId = -1;
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					if (mobileNumberView != null) {
						mobileNumberView.resetMobileAndCountryCode();
					}
					onProgress(1);
					if (AuthDetails.hasProfileInfoFilled()) {
						onProgress(2);
						checkConnectivityAndContinue();
						Debug.print("inside profile info has filled ");
						CleverTapHandler.getInstance().pushUserInfoForAlreadyRegisteredUser(
								LoginActivity.this);
					} else {
						onProgress(2);
						onProgress(3);

						Debug.print("inside profile info has not filled ");
						if (loaderView != null) {
							loaderView.handleVisibilityOfLoading();
						}
						setFooterText("");

						mainHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								onProgress(5);
								launchStartUp();
							}
						}, 5000);
					}
					isValidatingOtp = false;
				}
			}
		}, 100);
	}

	/**
	 * The presenter handles the PIN, start-up and profile results that this activity started.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back does nothing on the loader. On the OTP screen it asks for confirmation only while the
	 * OTP card is visible. Elsewhere it needs two presses to exit.
	 */
	@Override
	public void onBackPressed() {
		if (getCurrentViewState() == loaderViewIndex) {
			return;
		}

		if (getCurrentViewState() == otpViewIndex) {
			if (otpView != null && otpView.getOtpCartVisibility() != View.INVISIBLE) {
				confirmOtpCancellation();
			}
			return;
		}

		if (exitPending) {
			finish();
		} else {
			Toast.makeText(this, getString(R.string.back_press_msg), Toast.LENGTH_SHORT).show();
			exitPending = true;
			// A Handler built on the calling thread, the UI thread for Back presses, so the reset
			// runs there.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					exitPending = false;
				}
			}, 3000);
		}
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onCountryListClicked(CountryData countryData) {
		if (mobileNumberView != null)
			mobileNumberView.onCountryListClicked(countryData);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_android_go);
		Tools.disableScreenShot(this);
		initLocalizedData();
		initPresenter();
		initUi();
		initStartupState();
		CleverTapHandler.getInstance().pushScreenViewEvent(this);
	}

	@Override
	protected void onDestroy() {
		Common.updateBooleanSharedPreference(getApplicationContext(),
				"state_force_logout", false);
		cancelOtpTimer();
		super.onDestroy();
	}

	/**
	 * The keyboard action on the phone field sends the OTP. On the OTP field it disables the
	 * button, starts the presenter's timing, validates and hides the keyboard. Returning true
	 * marks the action as handled.
	 */
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		switch (view.getId()) {
		case R.id.phone_no_et:
			sendOtpRequest();
			return true;
		case R.id.login_otp_txt:
			if (otpView != null) {
				otpView.setNextOtpValidationButtonEnabled(false);
			}
			presenter.setStartTimeAndCounter();
			presenter.validateOtp();
			if (otpView != null) {
				otpView.hideKeyBoard();
			}
			return true;
		default:
			return false;
		}

	}

	@Override
	public void onLoginOtpNotRecevedClicked(View view) {
		onBackPressed();
		CleverTapHandler.getInstance().pushEventData(
				CleverTapConstants.KEY_SIGN_IN_CHANGE_NUMBER_CLICKED);
	}

	/**
	 * A code arrives as the "OTP" extra and is used only while a request is outstanding. It is
	 * filled in, the open dialog is closed and validation starts, as if the user had typed it.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (otpId != -1) {

			String otp = intent.getStringExtra("OTP");
			if (otp != null) {

				if (otpView != null) {
					otpView.setNextOtpValidationButtonEnabled(false);
				}

				dismissDialog();
				if (otpView != null) {
					otpView.setOtpText(otp);
					otpView.hideKeyBoard();
				}
				presenter.setStartTimeAndCounter();
				presenter.validateOtp();
			}

		}
	}

	/**
	 * Disables the button first so that the same code is not validated twice while the request is
	 * running.
	 */
	@Override
	public void onOtpValidationButtonClicked(View view) {
		Debug.print("###mNextOtpValidationButton clicked");
		if (otpView != null) {
			otpView.setNextOtpValidationButtonEnabled(false);
		}
		presenter.validateOtp();

		if (otpView != null) {
			otpView.hideKeyBoard();
		}
		CleverTapHandler.getInstance().pushEventData(
				CleverTapConstants.KEY_SIGN_IN_VERIFY_OTP_CLICKED);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Maps flow steps to fixed percentages: 0→0%, 1→20%, 2→40%, 3→60%, 5→80% and 6→99%. Step 4 and
	 * other values change nothing. Updates are posted to the main handler, so any thread may call
	 * this, and calls before initStartupState are dropped.
	 */
	@Override
	public void onProgress(final int step) {
		if (mainHandler != null && dataProgress != null) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					switch (step) {
					case 0:
						dataProgress.setLoadingProgress(0, "0%");
						break;
					case 1:
						dataProgress.setLoadingProgress(20, "20%");
						break;
					case 2:
						dataProgress.setLoadingProgress(40, "40%");
						break;
					case 3:
						dataProgress.setLoadingProgress(60, "60%");
						break;
					case 5:
						dataProgress.setLoadingProgress(80, "80%");
						break;
					case 6:
						dataProgress.setLoadingProgress(99, "99%");

						break;
					default:
						break;
					}
				}
			});

		}
	}

	/**
	 * Disables resend before the request so that repeated taps do not send more requests.
	 */
	@Override
	public void onResendButtonClicked(View view) {
		Debug.print("###mResendOtpButton clicked");
		if (otpView != null) {
			otpView.setResendButtonEnable(false);
		}
		trackOtpResend();
		presenter.resendOtp();

	}

	@Override
	public void onSendMobileNoClick(View view) {
		sendOtpRequest();
	}

	@Override
	public void onTermsAndConditionClick(View view) {
		if (view != null) {
			CleverTapHandler.getInstance().pushEventData(
					CleverTapConstants.KEY_SIGN_IN_TANDC_CLICKED);
			TermsAndConditionActivity.launchTermsAndCondition(this, true);
		}
	}

	/**
	 * The response must hold a "contents" object. On success the user info is stored, the
	 * countdown stopped and registration started. A JSONException shows a connectivity toast and
	 * returns to OTP entry.
	 */
	@Override
	public void populateAccountData(JSONObject data) {
		Debug.print("inside otp validation success");
		try {
			Debug.print("inside otp validation success try");
			AuthDetails.populateUserInfo(data.getJSONObject("contents"), this);
			cancelOtpTimer();
			registerGCMForPin();
		} catch (JSONException e) {
			Debug.print("inside otp validation success try");
			setServerConnectivityMessage(getResources().getString(R.string.connectivity_error));
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setLoadingUi(true);
					isValidatingOtp = false;
				}
			});

		}
	}

	@Override
	public void processCompleted(String action) {

	}

	@Override
	public void processFailed(String action) {

	}

	/**
	 * Marks the PIN as unverified first; successful device registration then starts the create or
	 * verify PIN flow. Sync errors go through handleSyncError.
	 */
	@Override
	public void registerGCMForPin() {
		if (AppPermissionUtils.hasPermission(this, AppPermissionUtils.PERMISSIONS_REQUIRED)) {
			AuthDetails.setIsPinVerifiedStatus(this, false);
			FCMTokenService.setListener(new SyncRequestListener() {

				@Override
				public void syncPerformedSuccessfully() {
					Debug.print("inside sync successful");
				}

				@Override
				public void errorWhileSync(String error) {
					handleSyncError(error);
				}

				@Override
				public void deviceRegisteredSuccessfully() {
					startPinFlow();
				}

				@Override
				public void deviceUnregisteredSuccessfully() {
				}
			});
			FCMTokenService.register(this, "cPQksIVvmdbf5JE73Ds3Sg==");
		} else {
			AppPermissionUtils.startPermissionManagerActivity(this);
		}
	}

	/**
	 * Registers smsReceiver with the SMS Retriever filter; the matching unregisterReceiver removes
	 * it.
	 */
	@Override
	public void registerReceiver() {
		registerReceiver(smsReceiver, intentFilter);

	}

	@Override
	public void sendInvalidOtpEvent() {
		AnalyticEventHandler.sendEvent(AnalyticConstants.ACTION_INVALID_OTP,
				AnalyticConstants.CATEGORY_USER_AUTHENTICATION, null, 0);
		CleverTapHandler.getInstance().pushEventData(
				CleverTapConstants.KEY_SIGN_IN_INVALID_OTP_ENTERED);
	}

	/**
	 * Shows nothing while a rescue token is being handled. Retry runs the connectivity check
	 * again, and the dialog cannot be dismissed by cancelling.
	 */
	public void setDataRetrievalError() {
		if (Common.isRescueToken())
			return;

		alertDialog = UIUtlis.showAlertDialog(this, new AlertDialogClickListener() {
			@Override
			public void alertDialogYesClicked() {
				checkConnectivityAndContinue();
				if (mobileNumberView != null) {
					mobileNumberView.setFocusOnTextView(false);
				}
			}

			@Override
			public void alertDialogOutsideCalled() {
			}

			@Override
			public void alertDialogOkClicked() {
			}

			@Override
			public void alertDialogNoClicked() {
				System.exit(1);
			}
		}, R.drawable.dialog_alert, getString(R.string.data_retrieval_error),
				getString(R.string.retry), getString(R.string.cancel_button_label));
		alertDialog.setCancelable(false);
	}

	@Override
	public void setFilterPriority(int priority) {
		intentFilter.setPriority(priority);
	}

	@Override
	public void setFooterText(String footerText) {
		if (footerText != null) {
			footerText.length();
		}
	}

	/**
	 * Blocks resend and runs a countdown of MAX_OTP_TIMER with 1-second ticks. remainingTime is
	 * the time left once resendDelay has passed. For example, with a 60000 ms maximum and a 20000
	 * ms delay it is 40000, so retryState 1 triggers the silent resend on a tick that reports
	 * between 39001 and 39999 ms left.
	 */
	@Override
	public void setIgnoreResendOtpState(final int retryState, long nextRetention) {
		ignoreResendOtp = true;

		if (otpView != null) {
			otpView.setResendButtonEnable(false);
		}
		final long resendDelay = computeResendDelay(nextRetention);
		final long remainingTime = Constants.MAX_OTP_TIMER - resendDelay;
		otpTimer = new CountDownTimer(Constants.MAX_OTP_TIMER, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				Spanned timeText = AndroidUtils.getSpannedText(String.format(
						getString(R.string.otp_timer_text), millisUntilFinished / 1000));
				// silently resend once, within the tick where the resend delay elapses
				if (retryState == 1 && remainingTime - 1000 < millisUntilFinished
						&& millisUntilFinished < remainingTime) {
					presenter.resendSilentOTP();
				}
				if (otpView != null) {
					otpView.countDonwTimeronTick(timeText);
				}
			}

			// At the end the view is told the countdown is over, and resend comes back only if no
			// validation is running.
			@Override
			public void onFinish() {
				if (otpView != null) {
					otpView.onCountDownTimerFinished();
					if (!isValidatingOtp) {
						otpView.setResendButtonEnable(true);
						enableResendButton();
					}
				}
			}
		}.start();
	}

	@Override
	public void setIsValidatingOtp(boolean isVerifyingOtp) {
		this.isValidatingOtp = isVerifyingOtp;
	}

	/**
	 * true returns to OTP entry; false shows the loader.
	 */
	@Override
	public void setLoadingUi(boolean showOtpEntry) {
		if (showOtpEntry) {
			resetOtpScreen();
		} else {
			setViewState(loaderViewIndex);
		}
	}

	@Override
	public void setMobileNoView() {
		setViewState(mobileViewIndex);
		if (mobileNumberView != null) {
			mobileNumberView.showKeyboard();
		}
	}

	@Override
	public void setNextOtpValidationButtonTrue() {
		if (otpView != null) {
			otpView.setNextOtpValidationButtonEnabled(true);
		}
	}

	@Override
	public void setResendOtpButton(boolean val) {
		if (otpView != null) {
			otpView.setResendButtonEnable(val);
		}
	}

	@Override
	public void setServerConnectivityMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Tools.showToast(getApplicationContext(), message);
			}
		});

	}

	/**
	 * When the device is offline, the server message is replaced by the connectivity error. The
	 * dialog uses this activity as listener, so OK re-shows the keyboard.
	 */
	@Override
	public void setServerMessageState(String message) {
		final String msg;
		if (Tools.isNetworkAvailable(getApplicationContext())) {
			msg = message;
		} else {
			msg = getString(R.string.connectivity_error);
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				alertDialog = UIUtlis.showAlertDialog(LoginActivity.this, LoginActivity.this,
						R.drawable.dialog_alert, msg, getString(R.string.ok));
			}
		});
	}

	/**
	 * Shows the text after the first '~' and always anchors to this activity, whatever activity is
	 * passed in.
	 */
	@Override
	public void showAppUpdatesMessage(String message, FragmentActivity activity) {
		Tools.showAppUpdatesMessage(message.substring(message.indexOf("~") + 1),
				LoginActivity.this);
	}

	@Override
	public void showDialogWithSingleButton(String message, String btnText) {
		alertDialog = UIUtlis.showAlertDialog(this, this, R.drawable.dialog_alert, message, btnText);

	}

	/**
	 * Clears any earlier code and shows the stripped number in the prompt before switching views.
	 */
	@Override
	public void showOtpView() {
		if (otpView != null) {
			otpView.setOtpText("");
			otpView.setOtpMessage(getUserPhoneNumber());
		}
		setViewState(otpViewIndex);
		if (otpView != null) {
			otpView.showkeyBoard();
		}

	}

	/**
	 * Runs on the UI thread: it switches to the progress view, hides the OTP view and shows the
	 * wait overlay.
	 */
	@Override
	public void showPercentageProgress() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				setViewState(progressViewIndex);
				if (otpView != null) {
					otpView.setVisibilityForView(View.INVISIBLE);
				}
				if (dataProgress != null) {
					dataProgress.setWaitLayoutVisibility(View.VISIBLE);
				}
				setFooterText("");

			}
		});
	}

	/**
	 * Hides both keyboards before the loader replaces the input views.
	 */
	@Override
	public void showProgressView() {
		if (mobileNumberView != null)
			mobileNumberView.hideKeyBoard();
		if (otpView != null)
			otpView.hideKeyBoard();
		setViewState(loaderViewIndex);
	}

	/**
	 * Shown only when not already showing and while the activity is alive, so repeated calls open
	 * at most one dialog.
	 */
	@Override
	public void startLoading() {
		if (loadingDialog != null && !loadingDialog.isShowing() && !this.isFinishing()) {
			loadingDialog.show();
		}
	}

	/**
	 * Starts the SMS Retriever; the retrieved message arrives as a broadcast to smsReceiver, and
	 * the task's success and failure results are not acted on.
	 */
	@Override
	public void startSmsReceiverClient() {

		Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

		task.addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
			}
		});

		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
			}
		});

	}

	/**
	 * Dismisses only a dialog that is showing, and not while finishing.
	 */
	@Override
	public void stopLoading() {
		if (loadingDialog != null && loadingDialog.isShowing() && !this.isFinishing()) {
			loadingDialog.dismiss();
		}

	}

	@Override
	public void unregisterReceiver() {
		unregisterReceiver(smsReceiver);
	}

	@Override
	public void updateProgress(long progress, long total, String size) {
		if (dataProgress != null) {
			dataProgress.updateProgress(progress, total, size);
		}
	}

	/**
	 * Brings the keyboard back and repeats the update prompt if an earlier sync reported an
	 * unsupported version.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		displayKeyboard();
		if (versionNotSupported && StringUtils.isNotEmpty(versionMessage)
				&& versionMessage.startsWith("Version Not Supported")) {
			Tools.showAppUpdatesMessage(versionMessage.substring(versionMessage.indexOf("~") + 1),
					LoginActivity.this);
		}

	}

	/**
	 * Shows the session-ended dialog if one is pending and checks connectivity for the
	 * profile-filled state. Failure to register the rescue receiver is logged and does not stop
	 * startup.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (Tools.isSesssionExpireDialogDisplay()) {
			UIUtlis.showAlertDialogSessionEnded(LoginActivity.this, true);
		}

		GoogleAnalytics.getInstance(this).reportActivityStart(this);

		if (AppStateManager.getCurrentState() == AppStateManager.STATE_PROFILE_FILLED) {
			InternetConnectivityChecker.checkInternetConnection(this, connectivityListener, true);
		}
		try {
			LocalBroadcastManager.getInstance(this)
					.registerReceiver(rescueTokenReceiver, broadcastFilter);
		} catch (Exception e) {
			Debug.printException(e);
		}
	}

	/**
	 * Pairs with onStart; unregister errors are logged.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(rescueTokenReceiver);
		} catch (Exception e) {
			Debug.printException(e);
		}
	}

	/**
	 * Closes only the dialog stored most recently in alertDialog.
	 */
	public void dismissDialog() {
		if (alertDialog != null)
			alertDialog.dismiss();
	}

	/**
	 * Wraps the base context so that resources load in the selected locale.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleManager.onAttach(newBase));
	}

	/**
	 * Used only by onStart in the profile-filled state. Success does nothing here because
	 * initStartupState's own check continues the flow, while failures show the retry dialog.
	 */
	private InternetConnectivityListener connectivityListener = new InternetConnectivityListener() {
		@Override
		protected void internetAvailable(Context context) {

		}

		@Override
		protected void noInternetConnectivity(Context context) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setDataRetrievalError();
				}
			});
		}

		@Override
		protected void serverUnreachable(Context context) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setDataRetrievalError();
				}
			});
		}
	};

}
