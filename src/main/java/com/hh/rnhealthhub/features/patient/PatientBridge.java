/*
 * Exposes patient features to JavaScript as a React Native module named PatientBridge: searching
 * and paging patients, sending, resending and verifying a one-time password, submitting a new
 * patient, and opening native screens for a chosen patient. Each network-backed method first
 * checks connectivity. It then subscribes to an Observable from the patient interactor on a new
 * thread and handles the result on the main thread. JavaScript is answered through its callback
 * with (null, result) on success or a single message string on failure. Every subscription is held
 * in one CompositeDisposable that is cleared when the React instance is torn down.
 */
package com.hh.rnhealthhub.features.patient;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.consultation.PatientProfileFilledActivity;
import com.hh.rnhealthhub.features.patient.repository.IPatientRepository;
import com.hh.rnhealthhub.features.patient.repository.PatientDetailsParser;
import com.hh.rnhealthhub.features.patient.repository.PatientRepositoryImpl;
import com.hh.rnhealthhub.features.patient.repository.UserDetails;
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity;
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.ReactNativeJson;
import com.hh.rnhealthhub.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatientBridge extends ReactContextBaseJavaModule {

  /**
   * Collects every running request so onCatalystInstanceDestroy can drop them at once. clear()
   * disposes them but leaves the container usable for later adds.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  IPatientInteractor interactor;

  public PatientBridge(ReactApplicationContext context) {
    super(context);
    // The repository comes from the companion's getInstance rather than being constructed here.
    // Each bridge builds its own interactor around it.
    IPatientRepository patientRepo = PatientRepositoryImpl.Companion.getInstance();
    interactor = new PatientInteractorImpl(patientRepo);
  }

  /**
   * Opens the filled patient-profile screen for the given patient and then finishes the current
   * activity, so back navigation does not return to it. Does nothing when no activity is in the
   * foreground.
   */
  private void addPatient(UserDetails userDetails) {
    Activity currentActivity = getCurrentActivity();
    if (currentActivity == null) return;

    Intent intent = new Intent(currentActivity, PatientProfileFilledActivity.class);
    // The putExtra overload taking UserDetails requires it to be Serializable or Parcelable; the
    // receiver reads it under the key UserDetails.
    intent.putExtra("UserDetails", userDetails);
    currentActivity.startActivity(intent);
    currentActivity.finish();
  }

  /**
   * Opens the create-appointment screen with the patient and SCREEN_NAME set to Dashboard. Unlike
   * addPatient(UserDetails), it keeps the current activity open.
   */
  private void createAppoinemtScreen(UserDetails userDetails) {
    Activity currentActivity = getCurrentActivity();
    if (currentActivity == null) return;

    Intent intent = new Intent(currentActivity, CreateAnAppointmentActivity.class);
    intent.putExtra("UserDetails", userDetails);
    intent.putExtra("SCREEN_NAME","Dashboard");

    currentActivity.startActivity(intent);
  }

  private void showToastMessage(String msg) {
    Tools.showToast(getCurrentActivity(), msg);
  }

  @ReactMethod
  public void addPatient(String patientInfo) {
    Activity currentActivity = getCurrentActivity();
    if (currentActivity == null) return;

    Intent intent = new Intent(currentActivity, PatientProfileFilledActivity.class);
    currentActivity.startActivity(intent);
  }

  @ReactMethod
  public void fetchFilteredPatients(String query, Callback callback) {
    // The tracking event is sent before the connectivity check, so a search is recorded even when
    // it cannot run.
    DocSendCleverTapEvents.Companion.sendCleverTapEventForPatient("Patient Searched","Search string",query);
    // When offline, only the toast helper runs, receiving the callback, and no request is started.
    if (!Tools.networkAvailable(getCurrentActivity())) {
      ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity(), callback);
      return;
    }

    // The interactor's result is used as a raw Observable. Each emitted item reaches JavaScript
    // unconverted as the callback's second argument.
    Observable patientsListObservable = (Observable) interactor.fetchFilteredPatients(query);
    // subscribeOn(newThread) starts a fresh thread per request, and observeOn(mainThread) moves
    // both handlers onto the Android main thread before any callback or UI work.
    disposables.add(
            patientsListObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            patientList -> callback.invoke(null, patientList),
                            error -> {
                              // A ResponseException supplies a local message; any other failure
                              // maps to the generic connectivity_error string. Either way the
                              // callback gets one argument, so JavaScript tells failure by a
                              // non-null first argument.
                              if (error instanceof ResponseException) {
                                ResponseException responseException = (ResponseException) error;
                                callback.invoke(responseException.getLocalMessage());
                              } else {
                                callback.invoke(getReactApplicationContext().getString(R.string.connectivity_error));
                              }
                            }));
  }

  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constantsMap = new HashMap<>();
    // The value is exposed to JavaScript as the string "20", not a number. getPatientList on this
    // side does not read it.
    constantsMap.put("ITEMS_PER_PAGE", "20");
    return constantsMap;
  }

  @Override
  public void onCatalystInstanceDestroy() {
    // Clearing disposes requests still in flight, so none of their handlers invoke a callback into
    // a torn-down React instance.
    super.onCatalystInstanceDestroy();
    disposables.clear();
  }

  @Nonnull
  @Override
  public String getName() {
    // JavaScript looks this module up by this exact name, so renaming it breaks every call site.
    return "PatientBridge";
  }

  @ReactMethod
  public void getPatientList(int page, Callback callback) {
    // Unlike fetchFilteredPatients, both ErrorMessageHandler helpers run here before returning.
    if (!Tools.networkAvailable(getCurrentActivity())) {
      ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
      ErrorMessageHandler.showNetworkErrorMessageToast(getCurrentActivity(), callback);
      return;
    }

    Observable patientListObservable = (Observable) interactor.getPatientList(page);
    disposables.add(
            patientListObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            patientList -> {
                              // Only a non-empty response string is parsed and answered; an empty
                              // one ends the handler without invoking the callback.
                              if (StringUtils.isNotEmpty((String) patientList)) {
                                // Consumer in RxJava may throw, so a JSONException from malformed
                                // text is routed to the error handler below. That handler answers
                                // with connectivity_error.
                                JSONObject responses = new JSONObject((String) patientList);

                                // The count defaults to 0 when partner_user_detail_total is
                                // absent. For example, {"patient_details":[{},{}]} answers (null,
                                // array of 2, 0), while adding "partner_user_detail_total":45
                                // makes the third argument 45.
                                int patientCount = 0;
                                if (responses.has("partner_user_detail_total"))
                                  patientCount = responses.getInt("partner_user_detail_total");

                                // A missing patient_details key still answers with an empty array
                                // plus the count, so a successful non-empty response always yields
                                // an array.
                                if (responses.has("patient_details")) {
                                  JSONArray data = responses.getJSONArray("patient_details");
                                  WritableArray writableArray = ReactNativeJson.convertJsonToArray(data);
                                  callback.invoke(null, writableArray, patientCount);
                                } else {
                                  WritableArray writableArray = ReactNativeJson.convertJsonToArray(new JSONArray());
                                  callback.invoke(null, writableArray, patientCount);
                                }
                              }
                            },
                            throwable -> {
                              if (throwable instanceof ResponseException) {
                                ResponseException responseException = (ResponseException) throwable;
                                callback.invoke(responseException.getLocalMessage());
                              } else {
                                callback.invoke(getReactApplicationContext().getString(R.string.connectivity_error));
                              }
                            }));
  }

  @ReactMethod
  public void onPatientItemClick(String patient, Boolean isCreateAppoinment) {
    try {
      JSONObject jsonObject = new JSONObject(patient);
      UserDetails userDetails = PatientDetailsParser.Companion.parseUserDetails(jsonObject);
      if (isCreateAppoinment) {
        DocSendCleverTapEvents.Companion.sendCleverTapEventFormBridge("Book Appointment clicked", "Dashboard");
        createAppoinemtScreen(userDetails);
      } else {
        addPatient(userDetails);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void resendOtpWithMobileNo(String mobileNo, String countryCode, double type, Callback callback) {
    if (!Tools.networkAvailable(getCurrentActivity())) {
      ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
      return;
    }

    // Arguments go in the order countryCode, mobileNo, type, which differs from this method's own
    // parameter order.
    Observable resendOTPObservable = (Observable) interactor.resendOtpSilent(countryCode, mobileNo, (int) type);
    disposables.add(resendOTPObservable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    response -> {
                      // The sending-OTP toast appears only after the server answers. The raw
                      // response then goes to JavaScript as the second argument.
                      showToastMessage(getCurrentActivity().getString(R.string.login_footer_sending_otp));
                      callback.invoke(null, response);
                    },
                    error -> {
                      if (error instanceof ResponseException) {
                        ResponseException responseException = (ResponseException) error;
                        callback.invoke(responseException.getLocalMessage());
                      } else {
                        callback.invoke(getReactApplicationContext().getString(R.string.connectivity_error));
                      }
                    }));
  }

  @ReactMethod
  public void sendOTPToGetPatientDetails(String mobileNo, String countryCode, Boolean forceSendOtp, Callback callback) {
    if (!Tools.networkAvailable(getCurrentActivity())) {
      ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
      return;
    }

    Debug.print("Native sendOTPToGetPatientDetails");
    // Only the mobile number and country code are passed to the interactor.
    Observable sendOtpObservable = (Observable) interactor.sendOTPToGetPatientDetails(mobileNo,countryCode);
    disposables.add(
            sendOtpObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                              showToastMessage(getCurrentActivity().getString(R.string.login_footer_sending_otp));
                              callback.invoke(null, response);
                            },
                            error -> {
                              if (error instanceof ResponseException) {
                                ResponseException responseException = (ResponseException) error;
                                callback.invoke(responseException.getLocalMessage());
                              } else {
                                callback.invoke(getReactApplicationContext().getString(R.string.connectivity_error));
                              }
                            }));
  }

  @ReactMethod
  public void submitPatientDetails(
          String countryCode, String userMobileNo, String name, String dateOfBirth, String gender, Callback callback) {
    // Like the search event, this event is sent before the connectivity check, so it is recorded
    // even when offline.
    DocSendCleverTapEvents.Companion.sendCleverTapEventForPatient("Patient Added","Patient name",name);
    if (!Tools.networkAvailable(getCurrentActivity())) {
      ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
      return;
    }

    // Success needs an activity to open the profile screen. Without one, the method returns
    // without sending a request or invoking the callback.
    if (getCurrentActivity() == null ) return;

    Observable patientDetailsObservable = (Observable) interactor.submitPatientDetails(countryCode,
          userMobileNo, name, dateOfBirth, gender);
    disposables.add(
            patientDetailsObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            userDetails -> {
                              // The profile screen opens and the current activity finishes before
                              // JavaScript is told true.
                              addPatient((UserDetails) userDetails);
                              callback.invoke(null, true);
                            },
                            error -> {
                              if (error instanceof ResponseException) {
                                ResponseException responseException = (ResponseException) error;
                                callback.invoke(responseException.getLocalMessage());
                              } else {
                                callback.invoke(getReactApplicationContext().getString(R.string.connectivity_error));
                              }
                            }));
  }

  @ReactMethod
  public void verifyOTPWithDetails(String mobileNumber, String countryCode, double type,
                                   String otpStr, Boolean forceValidateOtp, Callback callback) {
    if (!Tools.networkAvailable(getCurrentActivity())) {
      ErrorMessageHandler.sendNetworkErrorMessageCallBack(getCurrentActivity(), callback);
      return;
    }

    // Only the mobile number and type are logged, not the OTP text.
    Debug.print( " >>> " + mobileNumber + " " + type + " ");
    Activity currentActivity = getCurrentActivity();
    // The listener's methods are empty, so results reach JavaScript only through the subscription
    // below.
    ValidateOtpListener otpListener = new ValidateOtpListener() {
      @Override
      public void onSuccess() {}

      @Override
      public void onError(Exception error) {}
    };

    // Checked after the listener is built but before the request. With no foreground activity,
    // nothing is sent and the callback is not invoked.
    if (currentActivity == null) return;

    // The OTP is trimmed first, so " 1234 " is sent as "1234", and type is truncated to int as in
    // resendOtpWithMobileNo.
    Observable verifyOTPObservable =
            (Observable) interactor.validateOtp(countryCode, mobileNumber, (int) type, otpStr.trim(),
                            otpListener);

    disposables.add(
            verifyOTPObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> callback.invoke(null, response),
                            error -> {
                              if (error instanceof ResponseException) {
                                ResponseException responseException = (ResponseException) error;
                                callback.invoke(responseException.getLocalMessage());
                              } else {
                                callback.invoke(getReactApplicationContext().getString(R.string.connectivity_error));
                              }
                            }));
  }

  /**
   * Shape of the listener passed to validateOtp: onSuccess takes no data, and onError receives the
   * failure as an Exception.
   */
  public interface ValidateOtpListener {
    void onSuccess();

    void onError(Exception e);
  }

}
