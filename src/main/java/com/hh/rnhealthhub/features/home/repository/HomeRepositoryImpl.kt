/*
 * Builds the home screen's data. It fetches appointments from the network source, writes counts
 * and banner fields to shared preferences, stores appointments and records through the disk
 * source, and hands JSON strings to callers through RxJava Observables that run only when
 * subscribed. The member functions read the companion's shared network and disk sources.
 */
package com.hh.rnhealthhub.features.home.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.repository.ConsultationParser
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.json.JSONException
import org.json.JSONObject

class HomeRepositoryImpl(diskSource: IHomeDiskSource, networkSource: IHomeNetworkSource) :
    IHomeRepository {
    companion object {
        /**
         * The getter is synchronized, but it only returns the repository the companion built
         * eagerly, so every caller shares one object.
         */
        @get:Synchronized
        val instance: IHomeRepository
            get() {
                return homeRepository

            }

        /**
         * Companion properties initialize top to bottom, so both sources exist before
         * homeRepository is built from them.
         */
        private val networkSource: IHomeNetworkSource = HomeNetworkSourceImpl()
        private val diskSource: IHomeDiskSource = HomeDiskSourceImpl()
        private val homeRepository: IHomeRepository = HomeRepositoryImpl(diskSource, networkSource)

    }

    /**
     * Emits one map with two JSON strings: "upcoming_appointment" holds the saved appointment
     * list, and "commercial_tnc" holds the commercial terms, or an empty string when they could
     * not be read.
     */
    override fun getLatestAppointments(): Observable<Map<String, String>> {
        return Observable.create { emit ->
            var result: Map<String, String>? = null
            var upcomingAppointmentObjects = ""
            var commercialTnC = ""
            try {
                result = mutableMapOf()
                val apiResult = networkSource.getLatestAppointments()
                // saveUpcomingCountDetails throws JSONException when "contents" lacks either
                // count. That skips every later step, including the banner save, and lands in the
                // outer catch.
                saveUpcomingCountDetails(apiResult)
                saveBannerDetails(apiResult)

                val upComingAppointments = ConsultationParser.getUpcomingAppointmentList(apiResult)

                //Records Entity Update
                val recordList = ConsultationParser.getRecordList(apiResult, "upcoming_appointment")

                // The list returned by the disk source, not the parsed list, is what gets
                // serialized and emitted.
                val appointmentEntityList: List<UpComingAppoinment> =
                    diskSource.saveUpComingAppointmentData(upComingAppointments)

                diskSource.saveRecordData(recordList)

                val type = object :
                    TypeToken<List<UpComingAppoinment>>() {}.type
                upcomingAppointmentObjects = Gson().toJson(appointmentEntityList, type)

                // A failure reading the commercial terms stays local: commercialTnC stays empty
                // while the appointment data is still returned.
                try {
                    val commTnc =
                        ConsultationParser.getCommercialTnC(apiResult)
                    val type = object : TypeToken<Map<String?, Any?>?>() {}.type
                    commercialTnC = Gson().toJson(commTnc, type)

                } catch (e: InternetException) {
                    commercialTnC = ""
                } catch (e: ResponseException) {
                    commercialTnC = ""
                } catch (ex: Exception) {
                    commercialTnC = ""
                }

            } catch (e: InternetException) {
                upcomingAppointmentObjects = ""
                // Errors from the fetch, parsing or disk steps reach subscribers through onError.
                emit.onError(e)
            } catch (e: ResponseException) {
                upcomingAppointmentObjects = ""
                emit.onError(e)
            } catch (ex: Exception) {
                upcomingAppointmentObjects = ""
                emit.onError(ex)
            }
            (result as MutableMap<String, String>)["upcoming_appointment"] = upcomingAppointmentObjects
            (result as MutableMap<String, String>)["commercial_tnc"] = commercialTnC
            emit.onNext(result)
            emit.onComplete()
        }
    }

    /**
     * Emits the server's "message" only when "status" equals "success" ignoring case and a message
     * is present. For example, {"status":"SUCCESS","message":"Saved"} emits "Saved", while
     * {"status":"failed"} emits an empty string.
     */
    override fun saveCommercialTermsAndAgreement(acceptedCommercial: String, paymentDescContentId: String): Observable<String> {
        return Observable.create { emitter ->
            var response = ""
            try {
                val commercialTnCResponse = networkSource.saveCommercialTermsAndAgreement(acceptedCommercial, paymentDescContentId)
                if (commercialTnCResponse.has("status") && commercialTnCResponse.getString("status").equals("success",true) && commercialTnCResponse.has("message")) {
                    response = commercialTnCResponse.getString("message")
                }
            } catch (e: InternetException) {
                emitter.onError(e)
            } catch (e: ResponseException) {
                emitter.onError(e)
            } catch (e: Exception) {
                emitter.onError(e)
            }

            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    override fun getDoctorDetails(): Observable<String> {
        return Observable.create { emitter -> emitDoctorDetails(emitter) }
    }

    /**
     * These getters read the disk source synchronously, with no Observable around them.
     */
    override fun getCovidDetails(): Any {
        return diskSource.getCovidDetails()
    }

    override fun getCommercialTncDetails(): String {
        return diskSource.getCommercialTncDetails()
    }

    override fun getHomeGridItems(): Any {
        return diskSource.getHomeGridItems()
    }

    @Throws(JSONException::class)
    private fun saveBannerDetails(response: JSONObject) {
        // Each banner field is written only when present, so a missing one keeps the value stored
        // earlier.
        if (response.has("contents")) {
            val contents = response.getJSONObject("contents")
            if (contents.has("covid19_warriors_banner_img_url=")) {
                Common.updateStringSharedPreference("covid_warrior_banner_key",contents.getString(
                    "covid19_warriors_banner_img_url="))
            }
            if (contents.has("covid19_warriors_banner_img_status=")) {
                Common.updateStringSharedPreference("covid_warrior_banner_image_status_key",contents.getString(
                    "covid19_warriors_banner_img_status="))
            }
            if (contents.has("covid19_warriors_enrollment_url=")) {
                Common.updateStringSharedPreference("covid_warrior_banner_enroll_url_key",contents.getString(
                    "covid19_warriors_enrollment_url="))
            }
        }
    }

    @Throws(JSONException::class)
    private fun saveUpcomingCountDetails(response: JSONObject) {
        // Once "contents" exists, both counts are required: getInt throws JSONException if either
        // is absent or not a number.
        if (response.has("contents")) {
            val contents = response.getJSONObject("contents")
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "count_of_active_session",contents.getInt(
                "count_of_active_session"))
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "upcoming_video_call_count",contents.getInt(
                "upcoming_video_call_count"))
        }
    }

    /**
     * Emits the disk source's doctor details as toString(). An error is forwarded only while the
     * subscriber is still attached.
     */
    private fun emitDoctorDetails(emitter: ObservableEmitter<String>) {
        try {
            val result = diskSource.getDoctorDetails()
            emitter.onNext(result.toString())
            emitter.onComplete()
        } catch (throwable: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(throwable)
                emitter.onComplete()
            }
        }
    }
}
