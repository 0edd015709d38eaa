/*
 * React Native module, registered as "DoctorBridge", that lets JavaScript trigger doctor-side
 * screens and requests. The constructor wires one shared repository into a doctor interactor and a
 * change-PIN interactor. The profile fetch runs as an RxJava observable on a new thread, delivers
 * to the JS callback on the main thread, and keeps its subscription in a CompositeDisposable that
 * is cleared when the catalyst instance is destroyed. Most launch methods check the network, then
 * start a native activity from the current activity or show a toast. Invite-patient and contact-us
 * show a loading dialog, ask the interactor for content, and then open a share or email chooser.
 */
package com.hh.rnhealthhub.features.doctor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity;
import com.hh.rnhealthhub.features.doctor.model.AboutUsDetails;
import com.hh.rnhealthhub.features.doctor.model.InvitePatientMessageModel;
import com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorConsultFeesActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity;
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity;
import com.hh.rnhealthhub.features.feedback.DoctorFeedbackActivity;
import com.hh.rnhealthhub.features.home.DoctorInteractorImpl;
import com.hh.rnhealthhub.features.home.IDoctorInteractor;
import com.hh.rnhealthhub.features.home.repository.DoctorRepositoryImpl;
import com.hh.rnhealthhub.features.home.repository.IDoctorRepository;
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class DoctorBridge extends ReactContextBaseJavaModule {

    /**
     * Appended after the address so the encoded text becomes the body query parameter of the
     * mailto URI.
     */
    private static final String BODY = "?&body=";
    private static final String MAIL_TO = "mailto:";
    private static final int ZEROTH_INDEX = 0;
    private static final int FIRST_INDEX = 1;
    /**
     * Shared by launchInvitePatient and launchContactUs, and each call replaces it. The callbacks
     * read this field rather than a local, so they dismiss whichever dialog the most recent call
     * created.
     */
    private FullScreenLoadingDialog progressDialog;

    /**
     * Holds the profile-fetch subscriptions; clearing it in onCatalystInstanceDestroy disposes any
     * fetch still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private IDoctorInteractor interactor;

    private IChangePinInteractor changePinInteractor;

    /**
     * Both interactors get the same repository instance from DoctorRepositoryImpl's companion
     * getInstance.
     */
    public DoctorBridge(@Nonnull final ReactApplicationContext reactContext) {
        super(reactContext);
        IDoctorRepository doctorRepository = DoctorRepositoryImpl.Companion.getInstance();
        this.interactor = new DoctorInteractorImpl(doctorRepository);
        this.changePinInteractor = new ChangePinInteractorImpl(doctorRepository);
    }

    /**
     * Built locally with no network call: the flavour is empty, the version is about_version_text
     * followed by the fixed " 1.0.227", and the app name comes from resources. The callback gets
     * the JSON string as its only argument. A current activity must exist.
     */
    @ReactMethod
    public void getAboutUsDetails(Callback callback) {
        final Activity activity = getCurrentActivity();

        AboutUsDetails details = new AboutUsDetails();
        details.setFlavourDetails("");
        details.setVersionDetails(activity.getResources().getString(R.string.about_version_text) + " 1.0.227");
        details.setAppName(getCurrentActivity().getString(R.string.app_name));

        Gson gson = new Gson();
        String json = gson.toJson(details, new TypeToken<AboutUsDetails>() {
        }.getType());

        callback.invoke(json);
    }

    /**
     * Callback convention: success invokes (null, json), while every failure invokes with a single
     * message argument. JavaScript therefore tells them apart by whether the first argument is
     * null.
     */
    @ReactMethod
    public void fetchDoctorProfileFromServer(Callback callback) {

        final Activity activity = getCurrentActivity();
        if (Tools.networkAvailable(activity)) {
            // The user id comes from the static AuthDetails.doctor_user_id, so it must be set
            // before this runs.
            Observable<JSONObject> doctorDetailsObservable = interactor.fetchDoctorProfileDetailFromServer(AuthDetails.doctor_user_id, activity);
            disposables.add(
                    doctorDetailsObservable.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    result -> {
                                        if (result != null) {
                                            callback.invoke(null, result.toString());
                                        } else {
                                            // A null result is reported as a connectivity error,
                                            // the same as a network failure.
                                            callback.invoke(getCurrentActivity().getString(R.string.connectivity_error));
                                        }
                                    },
                                    error -> {
                                        // A ResponseException passes its local message through to
                                        // JavaScript; any other error becomes the generic
                                        // connectivity text, read from the application context.
                                        if (error instanceof ResponseException) {
                                            callback.invoke(((ResponseException) error).getLocalMessage());
                                        } else {
                                            callback.invoke(getReactApplicationContext().getString(R.string.connectivity_error));
                                        }
                                    }));
        } else {
            // Offline, the error is reported through the same callback, so JavaScript always hears
            // back on this path.
            ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
        }
    }

    @ReactMethod
    public void launchDoctorFeedback() {
        final Activity activity = getCurrentActivity();
        // The analytics event is sent before the network check, so it is recorded even when the
        // screen does not open.
        CleverTapHandler.sendCleverTapEvent("Feedback Clicked");
        if (Tools.networkAvailable(activity)) {
            Intent intent = new Intent(activity, DoctorFeedbackActivity.class);
            activity.startActivity(intent);
        } else {
            Tools.showToast(activity, activity.getResources().getString(R.string.connectivity_error));
        }
    }

    @ReactMethod
    public void launchManageSchedule() {
        final Activity activity = getCurrentActivity();
        if (Tools.networkAvailable(activity)) {
            Intent intent = new Intent(activity, ManageScheduleActivity.class);
            intent.putExtra("Source", "Manage Schedule Page");
            activity.startActivity(intent);
        } else {
            Tools.showToast(activity, activity.getResources().getString(R.string.connectivity_error));
        }
    }

    @ReactMethod
    public void launchBillingAnalytics() {
        final Activity activity = getCurrentActivity();
        if (Tools.networkAvailable(activity)) {
            Intent intent = new Intent(getCurrentActivity(), BillingAnalyticsDetailsActivity.class);
            activity.startActivity(intent);
        } else {
            Tools.showToast(activity, activity.getResources().getString(R.string.connectivity_error));
        }
    }

    @ReactMethod
    public void launchConsultFees() {
        final Activity activity = getCurrentActivity();
        if (Tools.networkAvailable(activity)) {
            Intent intent = new Intent(activity, DoctorConsultFeesActivity.class);
            activity.startActivity(intent);
        } else {
            Tools.showToast(activity, activity.getResources().getString(R.string.connectivity_error));
        }
    }

    /**
     * Unlike the other launch methods, this one has no network check; it always opens the profile
     * screen with is_edit_mode set to true.
     */
    @ReactMethod
    public void launchEditProfile() {
        Activity activity = getCurrentActivity();
        Intent intent = new Intent(activity, ViewProfileDetailsActivity.class);
        intent.putExtra("is_edit_mode", true);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void launchInvitePatient() {
        Activity activity = getCurrentActivity();
        // The dialog is created before the network check but is shown only when online.
        progressDialog = new FullScreenLoadingDialog(activity);
        if (Tools.networkAvailable(activity)) {
            progressDialog.show();
            interactor.getInvitePatientMessage(new IDoctorInteractor.InvitePatientCallback() {
                @Override
                public void onSuccess(InvitePatientMessageModel invitePatientMessageModel) {
                    // Success dismisses only if the dialog is still showing, whereas onError
                    // dismisses it unconditionally.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The chooser opens only when the message is non-empty; the subject is passed
                    // as is.
                    launchEmailIntentChooserInvitePatient(activity, invitePatientMessageModel.getSubject(), invitePatientMessageModel.getMessage());
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    progressDialog.dismiss();
                    if (e instanceof ResponseException) {
                        ResponseException responseException = (ResponseException) e;
                        Tools.showToast(activity, responseException.getLocalMessage());
                    } else {
                        // Errors other than ResponseException are shown as the no-internet
                        // message, not as connectivity_error.
                        Tools.showToast(activity, activity.getResources().getString(R.string.internet_not_available));
                    }
                }
            });
        } else {
            Tools.showToast(activity, activity.getResources().getString(R.string.internet_not_available));
        }
    }

    @ReactMethod
    public void launchContactUs() {
        Activity activity = getCurrentActivity();
        // Device details are computed before the network check and become the email body. If
        // getEmailBody returns null, launchEmailIntentChooser skips the email.
        String emailBody = getEmailBody(activity);
        progressDialog = new FullScreenLoadingDialog(activity);
        if (Tools.networkAvailable(activity)) {
            progressDialog.show();
            interactor.getContactUsEmailID(new IDoctorInteractor.ContactUsCallback() {
                @Override
                public void onSuccess(@NotNull String contactUsEmailId) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // No chooser appears if either the body or the fetched address is empty.
                    launchEmailIntentChooser(activity, emailBody, contactUsEmailId);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    // The toast and dismissal run on whatever thread the interactor uses to call
                    // back.
                    progressDialog.dismiss();
                    if (e instanceof ResponseException) {
                        ResponseException responseException = (ResponseException) e;
                        Tools.showToast(activity, responseException.getLocalMessage());
                    } else {
                        Tools.showToast(activity, activity.getResources().getString(R.string.internet_not_available));
                    }
                }
            });
        } else {
            Tools.showToast(activity, activity.getResources().getString(R.string.internet_not_available));
        }
    }

    @Override
    @Nonnull
    public String getName() {
        return "DoctorBridge";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        disposables.clear();
    }

    /**
     * The context is cast to Activity, so a non-activity context fails here. A null context
     * returns null without any device lookup. Otherwise the default display's metrics are read and
     * passed, with the context, to AndroidUtils.getDeviceDetails.
     */
    public static String getEmailBody(Context context) {
        String deviceDetails = null;

        if (context != null) {
            Activity activity = (Activity) context;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            deviceDetails = AndroidUtils.getDeviceDetails(context, displayMetrics);
        }

        return deviceDetails;
    }

    /**
     * Builds the data as MAIL_TO + address + BODY + Uri.encode(message). For example, address T
     * with message "a b" gives mailto:T?&body=a%20b, since Uri.encode turns a space into %20. A
     * null context or an empty message or address does nothing.
     */
    private void launchEmailIntentChooser(Context context, String message, String toEmail) {
        if (context != null && !StringUtils.isEmpty(message) && !StringUtils.isEmpty(toEmail)) {
            String encodedBody = Uri.encode(message);

            String uriText = MAIL_TO + toEmail + BODY + encodedBody;

            // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email
            // addresses.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(uriText));

            try {
                // If no app can take the intent, ActivityNotFoundException is swallowed and
                // nothing is shown.
                context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.setting_list_item_contact_us)));
            } catch (ActivityNotFoundException ignore) {
            }
        }
    }


    /**
     * Uses ACTION_SEND with text/plain, so any app that accepts shared text can be chosen, not
     * only email. Only the message is checked for emptiness, and startActivity is not wrapped in a
     * catch here.
     */
    private void launchEmailIntentChooserInvitePatient(Context context, String subject, String message) {
        if (context != null && !StringUtils.isEmpty(message)) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.invite_patient)));
        }
    }

    /**
     * Offline, the network error goes to the callback and the method returns. With an empty
     * current PIN, nothing happens and the callback is never invoked. Otherwise the current PIN is
     * encrypted by PinActionManager while the updated PIN is passed unchanged, and the interactor
     * reports the outcome through the callback.
     */
    @ReactMethod
    public void processChangePinRequest(String currentPinValue, String updatedPinValue, Callback callback) {
        final Activity activity = getCurrentActivity();

        if (!Tools.networkAvailable(activity)) {
            ErrorMessageHandler.sendNetworkErrorMessageCallBack(activity, callback);
            return;
        }

        if (StringUtils.isNotEmpty(currentPinValue)) {
            currentPinValue = PinActionManager.getEncryptedPinValue(currentPinValue);
            // The "Pin changed" event is sent before the request runs, so it does not reflect
            // whether the change succeeded.
            DocSendCleverTapEvents.Companion.sendCleverTapEventFormBridge("Pin changed", "");
            changePinInteractor.processChangePinRequest(activity, currentPinValue, updatedPinValue, callback);
        }
    }
}
