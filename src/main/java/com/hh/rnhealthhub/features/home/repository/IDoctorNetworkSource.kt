/*
 * Declares the doctor network calls; only the change-PIN call returns a JSONObject, and the rest
 * return Any for callers to cast.
 */
package com.hh.rnhealthhub.features.home.repository

import org.json.JSONObject

interface IDoctorNetworkSource {

    fun fetchDoctorProfile(doctor_user_id: String): Any

    fun fetchDoctorProfileDetail(doctor_user_id: String): Any

    fun processChangePinRequest(oldMPin: String, changedPin: String): JSONObject

    fun getInvitePatientMessage() : Any

    fun getContactUsEmailID() : Any

}
