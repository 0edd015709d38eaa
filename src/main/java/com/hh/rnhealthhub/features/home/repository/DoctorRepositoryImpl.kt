/*
 * Serves doctor profile, contact, invite-message and PIN-change data, mostly by forwarding to a
 * network source and, for two calls, by wrapping the work in RxJava Observables. The constructor
 * parameters are not declared as properties, so every method body resolves networkSource and
 * diskSource to the private companion instances, and the objects passed to the constructor are not
 * consulted. The companion builds one shared repository and exposes it through instance. The
 * Observable-based calls run their request when subscribed, then either emit one value and
 * complete or report a single error; profile details are also written to disk before they are
 * emitted.
 */
package com.hh.rnhealthhub.features.home.repository

import android.content.Context

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.doctor.repository.DoctorResponseParser
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.StringUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import org.json.JSONException
import org.json.JSONObject

class DoctorRepositoryImpl(
    diskSource: IDoctorDiskSource,
    networkSource: IDoctorNetworkSource,

) : IDoctorRepository {

    /**
     * Returns the network result untouched and typed Any, so callers must cast it themselves.
     */
    override fun fetchDoctoProfile(doctor_user_id: String): Any {
        return networkSource.fetchDoctorProfile(doctor_user_id)
    }

    override fun fetchDoctoProfileDetail(doctor_user_id: String): Any {
        return networkSource.fetchDoctorProfileDetail(doctor_user_id)
    }

    /**
     * Uses the same network call as fetchDoctoProfileDetail but emits only the unwrapped contents
     * object, after saving it to disk.
     */
    override fun fetchDoctorProfileDetails(
        context: Context,
        doctor_user_id: String
    ): Observable<JSONObject> {
        // Nothing runs until subscription; the request then runs on the subscribing thread.
        return Observable.create { emitter ->
            emitDoctorProfileDetail(doctor_user_id, context, emitter)
        }
    }


    override fun getContactUsEmailID(): Any {
        return networkSource.getContactUsEmailID()
    }

    /**
     * Built from the in-memory AuthDetails values with no network call; the result is a JSONObject
     * holding profileImageUrl and doctorName, typed as Any.
     */
    @Throws(JSONException::class)
    override fun getDoctorDetails(): Any {
        val jsonObject = JSONObject()
        jsonObject.put("profileImageUrl", AuthDetails.profileImageUrl)
        jsonObject.put("doctorName", AuthDetails.name)
        return jsonObject
    }

    override fun getInvitePatientMessage(): Any {
        return networkSource.getInvitePatientMessage()

    }

    /**
     * Emits the server's message once on success, or an error carrying the response when there is
     * no message.
     */
    override fun processChangePinRequest(oldMPin: String, changedPin: String): Observable<String> {

        return Observable.create<String> { emitter ->
            emitChangePinResult(oldMPin, changedPin, emitter)
        }
    }

    /**
     * These objects are created once, when the companion is initialised, and are shared by all
     * callers.
     */
    companion object {
        private val networkSource: IDoctorNetworkSource =
            DoctorNetworkSourceImpl()
        private val diskSource: IDoctorDiskSource = DoctorDiskSourceImpl()
        private val doctorRepository: IDoctorRepository = DoctorRepositoryImpl(
            diskSource,
            networkSource
        )

        val instance: IDoctorRepository
            /**
             * The synchronized getter only returns the already built object; no creation happens
             * here.
             */
            @Synchronized get() = doctorRepository

        private fun emitDoctorProfileDetail(
            doctorUserId: String,
            context: Context,
            emitter: ObservableEmitter<JSONObject>
        ) {
            try {
                // A response that is not a JSONObject fails the cast, and that failure reaches the
                // catch below as an onError.
                val response = networkSource.fetchDoctorProfileDetail(doctorUserId) as JSONObject
                if (response.has("contents")) {
                    val jsonObject =
                        response.getJSONObject("contents")
                    // Saving happens before onNext, so a failure while saving is reported as an
                    // error and nothing is emitted.
                    diskSource.updateProfileUrl(context, jsonObject)
                    emitter.onNext(jsonObject)
                    emitter.onComplete()
                } else {
                    // Thrown only to reach the catch below, turning a response without contents
                    // into an onError.
                    throw Exception("No data found")
                }
            }catch (throwable: Throwable){
                // Skips reporting when the subscriber has already disposed.
                if (!emitter.isDisposed)
                    emitter.onError(throwable)
            }
        }

        /**
         * Unlike emitDoctorProfileDetail, this catches Exception rather than Throwable.
         */
        private fun emitChangePinResult(
            oldMPin: String,
            changedPin: String,
            emitter: ObservableEmitter<String>
        ) {
            try {
                val response = networkSource.processChangePinRequest(oldMPin, changedPin)

                val errorMessage = DoctorResponseParser.parseChangePinResponse(response)

                // The non-null assertion relies on isNotEmpty being false for null; an empty or
                // null message becomes the invalid_pin error, a server answer the caller shows as is.
                if (StringUtils.isNotEmpty(errorMessage)) {
                    emitter.onNext(errorMessage!!)
                    emitter.onComplete()
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(
                            ResponseException(
                                HealthHubApplication.getContext().getString(R.string.invalid_pin), response
                            )
                        )
                    }
                }
            }catch (exception: Exception ){
                if (!emitter.isDisposed)
                    emitter.onError(exception)
            }
        }
    }
}
