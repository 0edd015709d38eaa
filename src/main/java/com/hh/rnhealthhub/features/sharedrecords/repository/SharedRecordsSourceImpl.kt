/*
 * Wraps the shared-records network calls in RxJava Observables. Each call runs only when
 * subscribed, on the subscribing thread. Every method follows one pattern: call
 * sharedRecordsNetwork, then emit either the raw JSONObject or its "message" string once and
 * complete. A null JSONObject becomes a SharedRecordsException with the INTERNET code. Thrown
 * exceptions go to onError, some types unconditionally and the rest only while the subscriber is
 * still attached. The string-returning methods share parseMessage to read that field.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.sharedrecords.repository.network.ISharedRecordsNetwork
import com.hh.rnhealthhub.features.sharedrecords.ui.exception.SharedRecordsException
import com.hh.rnhealthhub.utils.Parse
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

/**
 * The class keeps no state besides the injected network, so each Observable it returns is
 * independent of the others.
 */
class SharedRecordsSourceImpl @Inject constructor(var sharedRecordsNetwork: ISharedRecordsNetwork) :
    ISharedRecordsSource {

    override fun getAppointmentDetailsForSharedRecords(appointmentId: Int): Observable<JSONObject> {
        // Observable.create defers the blocking network call until subscription, and each new
        // subscriber triggers its own request.
        return Observable.create { emitter ->
            try {
                val jsonObject = sharedRecordsNetwork.getAppointmentDetailsForSharedRecords(appointmentId)
                // A null response is reported as a connectivity failure rather than as an empty
                // success.
                if (jsonObject != null) {
                    emitter.onNext(jsonObject)
                    emitter.onComplete()
                } else {
                    // The disposed check keeps an error from being delivered after the subscriber
                    // has gone, which RxJava would otherwise pass to its global error handler as
                    // undeliverable.
                    if (!emitter.isDisposed) {
                        emitter.onError(SharedRecordsException(SharedRecordsException.INTERNET))
                    }
                }
            } catch (t: Throwable) {
                when (t) {
                    is InternetException,
                    is ResponseException,
                    is IllegalStateException -> {
                        // These three types are emitted without the disposed check, so if the
                        // subscriber has already gone RxJava routes them to its global error
                        // handler.
                        emitter.onError(t)
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }
                }
            }
        }
    }

    override fun sharePrescriptionNow(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject = sharedRecordsNetwork.sharePrescriptionNow(appointmentId)
                // A response without a "message" key emits an empty string as the value rather
                // than raising the INTERNET error.
                val message = extractMessage(jsonObject)
                if (message != null) {
                    emitter.onNext(message)
                    emitter.onComplete()
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(SharedRecordsException(SharedRecordsException.INTERNET))
                    }
                }
            } catch (t: Throwable) {
                // Unlike the other methods, ResponseException is not in the first group here. It
                // falls to the else branch and is emitted only while the emitter is still live.
                when (t) {
                    is InternetException,
                    is IllegalStateException -> emitter.onError(t)
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }
                }
            }
        }
    }

    override fun markRecordAsRead(appointmentId: Int, recordId: Int): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject = sharedRecordsNetwork.markRecordAsRead(appointmentId, recordId)
                // Calls parseMessage directly, which gives the same result as extractMessage. For
                // example, a response of {} emits an empty string.
                val message = parseMessage(jsonObject)
                if (message != null) {
                    emitter.onNext(message)
                    emitter.onComplete()
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(SharedRecordsException(SharedRecordsException.INTERNET))
                    }
                }
            } catch (t: Throwable) {
                when (t) {
                    is InternetException,
                    is ResponseException,
                    is IllegalStateException -> emitter.onError(t)
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }
                }
            }
        }
    }

    override fun savePrescriptionRecordData(
            appointmentId: Int,
            recordId: String,
            title: String,
            description: String,
            uploadedOn: String): Observable<JSONObject> {
        return Observable.create { emitter ->
            try {
                // All five fields are passed through as given, and the whole JSON response is
                // emitted so the caller can read whatever the server returns about the saved
                // record.
                val jsonObject = sharedRecordsNetwork.savePrescriptionRecordData(appointmentId, recordId, title, description, uploadedOn)
                if (jsonObject != null) {
                    emitter.onNext(jsonObject)
                    emitter.onComplete()
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(SharedRecordsException(SharedRecordsException.INTERNET))
                    }
                }
            } catch (t: Throwable) {
                when (t) {
                    is InternetException,
                    is ResponseException,
                    is IllegalStateException -> {
                        emitter.onError(t)
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }
                }
            }
        }

    }

    override fun deletePrescriptionRecordData(appointmentId: Int, recordId: String): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject = sharedRecordsNetwork.deletePrescriptionRecordData(appointmentId, recordId)
                // Deletion reports its outcome as the response's message string, parsed the same
                // way as sharePrescriptionNow.
                val message = extractMessage(jsonObject)
                if (message != null) {
                    emitter.onNext(message)
                    emitter.onComplete()
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(SharedRecordsException(SharedRecordsException.INTERNET))
                    }
                }
            } catch (t: Throwable) {
                when (t) {
                    is InternetException,
                    is ResponseException,
                    is IllegalStateException -> emitter.onError(t)
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                    }
                }
            }
        }
    }

    /**
     * Private alias for parseMessage, used by sharePrescriptionNow and
     * deletePrescriptionRecordData.
     */
    private fun extractMessage(jsonObject: JSONObject): String {
        return parseMessage(jsonObject)
    }

    /**
     * Public, unlike extractMessage, so code outside the class can call it too.
     */
    fun parseMessage(jsonObject: JSONObject): String {
        var message = ""
        // When the key is absent, the has() check skips the Parse helper, so {} returns the empty
        // default at once. When the key is present, the same empty string is passed to the helper
        // as its fallback.
        if (jsonObject.has("message")) {
            message = Parse.getJsonValidateString(jsonObject, "message", "")
        }
        return message
    }
}
