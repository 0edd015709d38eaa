/*
 * Performs the patient web calls and wraps each in an RxJava Observable. Every public method uses
 * Observable.create with a private emit helper; the helper calls PatientWS directly when the
 * Observable is subscribed, checks the reply for a contents object, and pushes one value followed
 * by completion. A missing or malformed reply becomes an exception that the same helper catches
 * and forwards as onError. The class holds no state, so every subscription makes a fresh request.
 */
package com.hh.rnhealthhub.features.patient.repository

import com.facebook.react.bridge.WritableArray
import com.hh.rnhealthhub.features.patient.PatientBridge
import com.hh.rnhealthhub.utils.ReactNativeJson

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

internal class PatientNetworkSourceImpl : IPatientNetworkSource {

    /**
     * Emits the contents object of the OTP send reply, serialised back to a JSON string.
     */
    private fun emitSendOtpToGetPatientDetails(
            mobileNo: String, countryCode: String, emitter: ObservableEmitter<String>
    ) {
        try {
            val json = PatientWS.rxSendOTPToGetPatientDetails(mobileNo, countryCode)
            if (json.has("contents")) {
                emitter.onNext(json.getJSONObject("contents").toString())
                emitter.onComplete()
            } else {
                // Thrown inside the try so the catch below reports it through onError like any
                // other failure.
                throw Exception("No data found")
            }
        } catch (t: Throwable) {
            // Once the subscriber has disposed, RxJava 2 sends a late onError to the global error
            // handler, so this check drops errors nobody is listening for.
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    /**
     * Sends the entered OTP with its otpId; the reply's contents object is emitted as a JSON
     * string, and a reply without contents fails with No data found.
     */
    private fun emitValidateOtp(
            countryCode: String, phoneNumber: String, otpId: Int, otp: String,
            emitter: ObservableEmitter<String>
    ) {
        try {
            val json = PatientWS.rxValidateOtp(countryCode, phoneNumber, otpId, otp)
            if (json.has("contents")) {
                emitter.onNext(json.getJSONObject("contents").toString())
                emitter.onComplete()
            } else {
                throw Exception("No data found")
            }
        } catch (t: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    /**
     * Same contents-or-error handling as the send helper, keyed by the given otpId.
     */
    private fun emitResendOtp(
            countryCode: String, phoneNumber: String, otpId: Int,
            emitter: ObservableEmitter<String>
    ) {
        try {
            val json = PatientWS.rxResendOTP(countryCode, phoneNumber, otpId)
            if (json.has("contents")) {
                emitter.onNext(json.getJSONObject("contents").toString())
                emitter.onComplete()
            } else {
                throw Exception("No data found")
            }
        } catch (t: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    private fun emitPatientList(pageIndex: Int, emitter: ObservableEmitter<String>) {
        try {
            // The same web call serves the filtered search; here the search text is empty and the
            // caller's page index is passed.
            val json = PatientWS.rxGetShareableLinkFromServer("", pageIndex)
            if (json.has("contents")) {
                emitter.onNext(json.getJSONObject("contents").toString())
                emitter.onComplete()
            } else {
                throw Exception("No data found")
            }
        } catch (t: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    private fun emitSubmitPatientDetails(
            countryCode: String, mobileNo: String, name: String, dob: String,
            gender: String, emitter: ObservableEmitter<UserDetails>
    ) {
        try {
            // The contents object is parsed into UserDetails here, unlike the helpers that emit
            // raw JSON strings.
            val json = PatientWS.rxSubmitUserDetails(countryCode, mobileNo, name, dob, gender)
            if (json.has("contents")) {
                val contents = json.getJSONObject("contents")
                emitter.onNext(PatientDetailsParser.parseUserDetails(contents))
                emitter.onComplete()
            } else {
                throw Exception("No data found")
            }
        } catch (t: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    private fun emitFilteredPatients(
            searchText: String, emitter: ObservableEmitter<WritableArray>
    ) {
        try {
            // Search always requests page 0; there is no way to page through matches from here.
            val json = PatientWS.rxGetShareableLinkFromServer(searchText, 0)
            if (json.has("contents")) {
                val contents = json.getJSONObject("contents")
                // A missing contents object and a missing patient_details array both end in the
                // same No data found error.
                if (contents.has("patient_details")) {
                    // The JSON array is converted into a WritableArray that can be passed across
                    // the React Native bridge.
                    val array = ReactNativeJson.convertJsonToArray(
                            contents.getJSONArray("patient_details")
                    )
                    emitter.onNext(array)
                    emitter.onComplete()
                } else {
                    throw Exception("No data found")
                }
            } else {
                throw Exception("No data found")
            }
        } catch (t: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    private fun emitAddPrivateNote(
            note: String, patientId: String, mobileNo: String,
            emitter: ObservableEmitter<Boolean>
    ) {
        try {
            val json = PatientWS.rxAddPrivateNote(note, patientId, mobileNo)
            // No contents check here: status is compared ignoring case, so SUCCESS gives true,
            // while any other value or a missing status gives false rather than an error.
            val ifUpdated = json.optString("status").equals("success", true)
            emitter.onNext(ifUpdated)
            emitter.onComplete()
        } catch (t: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    override fun sendOTPToGetPatientDetails(
            mobileNo: String, countryCode: String
    ): Observable<String> {
        // create defers the request until subscription, and each new subscription repeats it.
        return Observable.create { emitter ->
            emitSendOtpToGetPatientDetails(mobileNo, countryCode, emitter)
        }
    }

    override fun validateOtp(
            countryCode: String, phoneNumber: String, otpId: Int, otp: String,
            validateOtpListener: PatientBridge.ValidateOtpListener
    ): Observable<String> {
        return Observable.create { emitter ->
            emitValidateOtp(countryCode, phoneNumber, otpId, otp, emitter)
        }
    }

    override fun resendOtpSilent(
            countryCode: String, phoneNumber: String, otpId: Int
    ): Observable<String> {
        return Observable.create { emitter ->
            emitResendOtp(countryCode, phoneNumber, otpId, emitter)
        }
    }

    override fun getPatientList(pageIndex: Int): Observable<String> {
        return Observable.create { emitter ->
            emitPatientList(pageIndex, emitter)
        }
    }

    override fun submitPatientDetails(
            countryCode: String, mobileNo: String, name: String, dob: String,
            gender: String
    ): Observable<UserDetails> {
        return Observable.create { emitter ->
            emitSubmitPatientDetails(countryCode, mobileNo, name, dob, gender, emitter)
        }
    }

    override fun fetchFilteredPatients(searchText: String): Observable<WritableArray> {
        return Observable.create { emitter ->
            emitFilteredPatients(searchText, emitter)
        }
    }

    override fun addPrivateNote(note: String, patientId: String, mobileNo: String): Observable<Boolean> {
        return Observable.create { emitter ->
            emitAddPrivateNote(note, patientId, mobileNo, emitter)
        }
    }
}
