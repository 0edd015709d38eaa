/*
 * Wraps blocking DoctorWS web-service calls. The profile, contact-us and invite-message calls are
 * deferred into Observable.create blocks. Each request therefore runs on the subscriber's thread
 * only when subscribed, parses the JSON response, emits one value and completes, and any exception
 * becomes onError. fetchDoctorProfileDetail and processChangePinRequest instead call the service
 * at once and return the raw JSONObject. parseInvitePatientModel serves the invite flow and
 * tolerates missing keys by leaving the model's defaults.
 */
package com.hh.rnhealthhub.features.home.repository

import com.facebook.react.bridge.WritableMap
import com.hh.rnhealthhub.features.doctor.ClientSettingModel
import com.hh.rnhealthhub.features.doctor.ContactUsContentModel
import com.hh.rnhealthhub.features.doctor.ContactUsModel
import com.hh.rnhealthhub.features.doctor.model.InvitePatientMessageModel
import com.hh.rnhealthhub.features.doctor.repository.DoctorWS
import com.hh.rnhealthhub.utils.ReactNativeJson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.json.JSONObject

class DoctorNetworkSourceImpl : IDoctorNetworkSource {

    override fun fetchDoctorProfile(doctor_user_id: String): Observable<WritableMap> {
        // Nothing runs until subscription, and each subscriber triggers its own request.
        return Observable.create { emitter: ObservableEmitter<WritableMap> ->
            try {
                val response = DoctorWS.rxFetchDoctorProfileFromServerFromServer(doctor_user_id)
                // A response without contents is treated as a failure by throwing, which the catch
                // below turns into onError.
                if (response.has("contents")) {
                    emitter.onNext(
                        ReactNativeJson.convertJsonToMap(
                            response.getJSONObject("contents")
                        )
                    )
                    emitter.onComplete()
                } else {
                    throw Exception("No data found")
                }
            } catch (throwable: Throwable) {
                // Once the emitter is disposed, onError would hand the error to RxJava's global
                // error handler, so the call is skipped.
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }
        }
    }

    /**
     * Blocks the calling thread and returns the raw response without checking for contents.
     */
    override fun fetchDoctorProfileDetail(doctor_user_id: String): JSONObject {
        return DoctorWS.rxFetchDoctorProfileFromServerFromServer(doctor_user_id)
    }

    override fun getContactUsEmailID(): Observable<ContactUsModel> {
        return Observable.create { emitter: ObservableEmitter<ContactUsModel> ->
            try {
                val jsonObject = DoctorWS.rxGetContactUsEmailID()
                // status is optional and becomes an empty string when absent, but a missing
                // contents object makes getJSONObject throw JSONException, which ends in onError.
                val status = jsonObject.optString("status")
                val contentBody: JSONObject = jsonObject.getJSONObject("contents")
                val clientSettingsJsonArray = contentBody.optJSONArray("client_settings")
                val clientSettingModels: MutableList<ClientSettingModel> =
                    ArrayList()
                var key = 0
                // optJSONArray returns null when client_settings is absent, so length() throws and
                // the stream errors. Otherwise every entry is converted in array order, which the
                // interactor depends on when it reads index 1.
                while (key < clientSettingsJsonArray.length()) {
                    val clientSettingJson = clientSettingsJsonArray.getJSONObject(key)
                    // Missing fields fall back to 0 or the empty string instead of failing; for
                    // example, an entry with only env_key becomes id 0 with an empty value.
                    val id = clientSettingJson.optInt("id")
                    val envKey = clientSettingJson.optString("env_key")
                    val envValue = clientSettingJson.optString("env_value")
                    val model =
                        ClientSettingModel(
                            id,
                            envKey,
                            envValue
                        )
                    clientSettingModels.add(model)
                    key++
                }
                val contactUsModel =
                    ContactUsContentModel(
                        clientSettingModels
                    )
                emitter.onNext(
                    ContactUsModel(
                        status,
                        contactUsModel
                    )
                )
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }
        }
    }

    /**
     * Blocking pass-through that runs on whatever thread invokes it.
     */
    override fun processChangePinRequest(oldMPin: String, changedPin: String): JSONObject {
        return DoctorWS.processChangePinRequest(oldMPin, changedPin)
    }

    override fun getInvitePatientMessage(): Observable<InvitePatientMessageModel> {
        return Observable.create { emitter: ObservableEmitter<InvitePatientMessageModel> ->
            try {
                emitter.onNext(parseInvitePatientModel(DoctorWS.rxInvitePatientMessage()))
                emitter.onComplete()
            } catch (throwable: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }
        }
    }

    /**
     * Each level is checked with has before descending, so a response lacking contents,
     * doctor_profile or share_template yields the model with its default fields. If a key exists
     * but is not a JSON object, optJSONObject returns null and the next has call throws; inside
     * getInvitePatientMessage that ends in onError.
     */
    fun parseInvitePatientModel(response: JSONObject): InvitePatientMessageModel {
        var model = InvitePatientMessageModel()
        if (response.has("contents")) {
            val contents = response.optJSONObject("contents")
            if (contents.has("doctor_profile")) {
                val doctorProfile = contents.optJSONObject("doctor_profile")
                if (doctorProfile.has("share_template")) {
                    val shareTemplate = doctorProfile.optJSONObject("share_template")
                    // message and subject are set independently, so either one can be present
                    // without the other.
                    if (shareTemplate.has("message")) {
                        model.message = shareTemplate.optString("message")
                    }
                    if (shareTemplate.has("subject")) {
                        model.subject = shareTemplate.optString("subject")
                    }
                }
            }
        }
        return model
    }
}
