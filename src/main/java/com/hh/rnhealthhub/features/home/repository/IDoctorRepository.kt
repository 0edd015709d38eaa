/*
 * Contract the doctor repository fulfils; calls typed Any leave callers to cast to whatever the
 * implementation produces.
 */
package com.hh.rnhealthhub.features.home.repository

import android.content.Context
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

/**
 * Doctor data operations. The profile-details and change-PIN calls return typed Observables.
 */
interface IDoctorRepository {

    fun fetchDoctorProfileDetails(context: Context, doctor_user_id: String): Observable<JSONObject>

    fun fetchDoctoProfile(doctor_user_id: String): Any

    fun fetchDoctoProfileDetail(doctor_user_id: String): Any

    fun processChangePinRequest(oldMPin: String, changedPin: String): Observable<String>

    @Throws(JSONException::class)
    fun getDoctorDetails(): Any

    fun getInvitePatientMessage() : Any

    fun getContactUsEmailID() : Any
}
