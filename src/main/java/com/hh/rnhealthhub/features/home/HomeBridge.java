/*
 * React Native module for the home screen, registered with JavaScript as HomeBridge. It fetches
 * doctor details, grid items and dashboard data through an IHomeInteractor. It also records
 * acceptance of commercial terms, opens native activities and runs the back-press exit prompt.
 * Data methods answer through a JavaScript Callback whose first argument is an error message or
 * null. Navigation methods act on whatever getCurrentActivity() returns at call time. The exit
 * field is shared between successive showExitAppToast calls and a delayed reset task.
 */
package com.hh.rnhealthhub.features.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.covidwarriors.CovidWarriorsEnrollActivity;
import com.hh.rnhealthhub.features.home.repository.HomeRepositoryImpl;
import com.hh.rnhealthhub.features.home.repository.IHomeRepository;
import com.hh.rnhealthhub.features.labtests.ui.view.OrderLabTestActivity;
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler;
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.video.JioMeetVideoWebActivity;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

public class HomeBridge extends ReactContextBaseJavaModule {

    /**
     * Created once in the constructor and used by every data method of this bridge instance.
     */
    IHomeInteractor interactor;
    /**
     * True for three seconds after the exit toast is shown; a second call within that window
     * finishes the activity.
     */
    private boolean exit = false;

    @Override
    @Nonnull
    public String getName() {
        return "HomeBridge";
    }


    public HomeBridge(ReactApplicationContext context) {
        super(context);
        IHomeRepository repository = HomeRepositoryImpl.Companion.getInstance();
        interactor = new HomeInteractorImpl(repository);
    }

    @ReactMethod
    void getDoctorDetails(Callback callback) {
        interactor.getDoctorDetails(callback);
    }

    @ReactMethod
    public void getHomeGridItems(Callback callback) {
        // Grid items are returned synchronously, so the callback fires at once with a null error
        // first.
        callback.invoke(null, interactor.getHomeGridItems());
    }

    @ReactMethod
    public void getLatestDashboardDetails(Callback callback) {


        if (!Tools.networkAvailable(getCurrentActivity())) {
            ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity(), callback);
        }
        // Both branches call back with five arguments: error message, upcoming appointment, grid
        // items, COVID details and commercial terms text; on error the middle three are null.
        interactor.getLatestAppointments(new IHomeInteractor.LatestAppointmentCallback() {
            @Override
            public void onError(@NotNull Throwable error, String commercialTnC) {
                // A ResponseException's getLocalMessage() text is shown as a toast and sent to
                // JavaScript; any other error gets the generic network toast and its raw
                // getMessage().
                if (error instanceof ResponseException) {
                    Tools.showToast(getCurrentActivity(), ((ResponseException) error).getLocalMessage());
                    callback.invoke(((ResponseException) error).getLocalMessage(), null, null, null, commercialTnC);
                } else {
                    ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
                    callback.invoke(error.getMessage(), null, null, null, commercialTnC);
                }
            }

            @Override
            public void onSuccess(@NotNull String upcomingAppointment, @NotNull Object homeGridItems, Object covidDetails, String commercialTnC) {
                callback.invoke(null, upcomingAppointment, homeGridItems, covidDetails, commercialTnC);
            }
        });
    }

    @ReactMethod
    void navigateToVideo() {
        Activity context = getCurrentActivity();

        if (context != null) {
            Intent videoIntent = new Intent(context, JioMeetVideoWebActivity.class);
            Debug.print("JioMeetVideoWebActivity homebridge navigateToVideo");
            // SINGLE_TOP with CLEAR_TOP reuses an existing video activity in the task, removing
            // activities above it, instead of stacking another copy.
            videoIntent.setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(videoIntent);
        }
    }

    @ReactMethod
    public void openLabTest() {

        Intent intent = new Intent(getCurrentActivity(), OrderLabTestActivity.class);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void onAcceptCommercialTnC(String id, String agreementId, Callback callback) {

        if (!Tools.networkAvailable(getCurrentActivity())) {
            ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
            ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity(), callback);

        } else {
            // Reached only when the network check passes; the callback then receives an error
            // message or the result, never both.
            interactor.saveCommercialTermsAndAgreement(id, agreementId, new IHomeInteractor.ISaveCommercialTermsAndAgreementCallback() {

                @Override
                public void onError(@NotNull Throwable e) {
                    if (e instanceof ResponseException) {
                        Tools.showToast(getCurrentActivity(), ((ResponseException) e).getLocalMessage());
                        callback.invoke(((ResponseException) e).getLocalMessage(), null);
                    } else {
                        ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity());
                        callback.invoke(e.getMessage(), null);
                    }
                }

                @Override
                public void onSuccess(@NotNull String result) {
                    // The flag is set to false before the callback, so any code reading it after
                    // JavaScript is told of success sees the updated value.
                    Common.updateBooleanSharedPreference("commercial_terms_key", false);
                    callback.invoke(null, result);
                }
            });

        }
    }

    @ReactMethod
    public void onDeclineCommercialTnC() {

    }

    @ReactMethod
    void showExitAppToast() {
        // Example: a call at 0 s shows the toast and sets exit; a call at 2 s finishes the
        // activity; a call at 4 s instead finds exit cleared and shows the toast again.
        Activity currentActivity = getCurrentActivity();
        // When MainActivity reports isShowToast() as false, the activity finishes on the first
        // call with no prompt.
        if (currentActivity instanceof MainActivity && !((MainActivity) currentActivity).isShowToast()) {
            currentActivity.finish();
        } else if (exit) {
            currentActivity.finish();

            // Cancels the exit toast if it is still showing when the activity closes.
            Tools.cancelToastIfShowing();
        } else {
            Tools.showToast(currentActivity, currentActivity.getResources().getString(R.string.back_press_msg));
            exit = true;
            // The no-argument Handler posts the reset to the looper of the thread making this
            // call, 3000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);
        }
    }

    @ReactMethod
    public void openCovidWarriors() {
        Intent intent = new Intent(getCurrentActivity(), CovidWarriorsEnrollActivity.class);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void openManagedHealth() {

        Intent intent = new Intent(getCurrentActivity(), WeCareTokenWebViewActivity.class);
        intent.putExtra("SSO_TYPE", 2);
        getCurrentActivity().startActivity(intent);

    }
}
