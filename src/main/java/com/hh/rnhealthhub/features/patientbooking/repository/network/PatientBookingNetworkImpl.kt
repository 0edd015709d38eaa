/*
 * Turns each booking request into a form POST. Each method fills a String-to-String map with
 * request fields, adds the signed-in user's auth details through AuthDetails, pairs the map with a
 * URL from URLManager in an HttpPostEntity, and returns what RxJsonHttpPost.makeApiCall gives back
 * as a JSONObject. The class holds no state, so calls can be made in any order and are independent
 * of each other. Non-string values such as ids, booleans and fees are sent as their toString text,
 * because the map only holds strings.
 */
package com.hh.rnhealthhub.features.patientbooking.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import javax.inject.Inject
import org.json.JSONObject

class PatientBookingNetworkImpl @Inject constructor(): IPatientBookingNetwork {

    /**
     * Create Patient Appointment
     * return JSONObject
     */
    override fun createAppointment(patientAppointmentDetailsModel: PatientAppointmentDetailsModel): JSONObject {
        // Copies patient details and the chosen slot from the model, one field per form key.
        val url = URLManager.URL_CREATE_APPOINTMENT
        val params = HashMap<String, String>()
        params["salutation"] = ""
        params["name"] = patientAppointmentDetailsModel.name
        params["dob"] = patientAppointmentDetailsModel.dob
        params["age"] = patientAppointmentDetailsModel.age
        // Gender, isSelf and the numeric fields below are sent as their toString text, so a true
        // isSelf is sent as "true".
        params["gender"] = patientAppointmentDetailsModel.gender.toString()
        params["email"] = patientAppointmentDetailsModel.email_id
        params["blood_group"] = patientAppointmentDetailsModel.bloodGrp
        params["phone_number"] = patientAppointmentDetailsModel.mobileNo
        params["country_code"] = patientAppointmentDetailsModel.countryCode
        params["height"] = patientAppointmentDetailsModel.height
        params["weight"] = patientAppointmentDetailsModel.weight
        params["patient_id"] = patientAppointmentDetailsModel.patientId
        params["partner_user_detail_id"] = patientAppointmentDetailsModel.partnerUserDetailId
        params["is_self"] = patientAppointmentDetailsModel.isSelf.toString()
        params["mrn"] = patientAppointmentDetailsModel.mrn

        params["payment_type"] = patientAppointmentDetailsModel.paymentType
        // Links the new appointment to the slot the user chose, normally one held earlier through
        // blockSlot.
        params["scheduled_slot_id"] = patientAppointmentDetailsModel.scheduledSlotId.toString()
        params["consultation_cost"] = patientAppointmentDetailsModel.consultationFees.toString()
        // Both consultation_cost and paid_amnt are taken from consultationFees, so the paid amount
        // always equals the full fee.
        params["paid_amnt"] = patientAppointmentDetailsModel.consultationFees.toString()

        // Auth fields are added last and share the same map, so a field written earlier under the
        // same key as an auth field would be overwritten.
        AuthDetails.addAuthDetails(params)
        val entity = HttpPostEntity(url, params)
        return RxJsonHttpPost(entity).makeApiCall()
    }

    /**
     * Cancel Slot
     * return : JSON Object
     */
    override fun cancelSlot(selectedSlotId: Long): JSONObject {
        val url = URLManager.URL_CANCEL_SLOT
        val params = HashMap<String, String>()
        // Releases the held slot, using the same slot_id key as blockSlot.
        params["slot_id"] = selectedSlotId.toString()

        /**
         * add authentication details
         */
        AuthDetails.addAuthDetails(params)

        val entity = HttpPostEntity(url, params)
        return RxJsonHttpPost(entity).makeApiCall()
    }

    /**
     * block slot
     * return JSON Object
     */
    override fun blockSlot(slotId: Long): JSONObject {
        val url = URLManager.URL_BLOCK_SLOT
        val params = HashMap<String, String>()
        // The slot id is sent as decimal text; for example, 1024L becomes "1024".
        params["slot_id"] = slotId.toString()

        /**
         * add authentication details
         */
        AuthDetails.addAuthDetails(params)

        val entity = HttpPostEntity(url, params)
        return RxJsonHttpPost(entity).makeApiCall()
    }

    /**
     * Get All Booking Slots
     * return JSON object
     */
    override fun getAllBookingSlots(
        appointmentId: Int,
        partnerConsultCenterId: Int
    ): JSONObject {
        val url = URLManager.URL_GET_ALL_SLOTS
        val params = HashMap<String, String>()

        /**
         * add authentication details
         */
        AuthDetails.addAuthDetails(params)

        // Non-positive ids are treated as not set, so the key is left out instead of being sent as
        // "0". For example, appointmentId 0 with centre id 7 sends only
        // partner_consult_center_id=7.
        if (appointmentId > 0) {
            params["appointment_id"] = appointmentId.toString()
        }

        if (partnerConsultCenterId > 0) {
            params["partner_consult_center_id"] = partnerConsultCenterId.toString()
        }

        val entity = HttpPostEntity(url, params)
        return RxJsonHttpPost(entity).makeApiCall()
    }

    /**
     * Get Booking Slots By Date
     * return : json Object
     */
    override fun getBookingSlotsByDate(
        slotDate: String,
        appointmentId: Int,
        partnerConsultCenterId: Int
    ): JSONObject {
        val url = URLManager.URL_GET_SLOTS_BY_DATE
        val params = HashMap<String, String>()
        // The date string is passed on unchanged; its format is whatever the caller supplies.
        params["date"] = slotDate
        if (appointmentId > 0) {
            params["appointment_id"] = appointmentId.toString()
        }
        if (partnerConsultCenterId > 0) {
            params["partner_consult_center_id"] = partnerConsultCenterId.toString()
        }
        /**
         * add authentication details
         */
        AuthDetails.addAuthDetails(params)

        val entity = HttpPostEntity(url, params)
        return RxJsonHttpPost(entity).makeApiCall()
    }

    /**
     * Get JWT Token
     * return : JSON Object
     */
    override fun getJWTToken(tokenRequestModel: WeCareTokenRequestModel): JSONObject {
        val url = URLManager.URL_GET_MANGED_HEALTH_TOKEN_JWT
        val params = HashMap<String, String>()

        /**
         * add authentication details
         */
        AuthDetails.addAuthDetails(params)

        // Booleans become 1 or 0 for the JSON below. For example, isSetMPin = true gives mpin_skip
        // "1".
        val setMPin = if (tokenRequestModel.isSetMPin) 1 else 0

        val setProfile = if (tokenRequestModel.isSetProfile) 1 else 0

        // Builds a JSON object as text by joining strings. Every value, including the two flags,
        // sits inside quotes, so they arrive as strings such as "1". navPageLink, language and key
        // are inserted as they are, with no escaping.
        params["udf"] =
            "{\"mpin_skip\":\"" + setMPin + "\",\"nav_page\":\"" + tokenRequestModel.navPageLink + "\",\"language\":\"" + tokenRequestModel.language + "\",\"device_os_type\":\"" + "6" + "\",\"dashboard_title\":\"" + tokenRequestModel.key + "\",\"family_profile_skip\":\"" + setProfile + "\"}"
        // Sent as a JSON array holding the single scope "chat".
        params["createTokenWithScopes"] = "[\"chat\"]"
        // The user's identity comes from AuthDetails, not from the request model, so the token is
        // always for the signed-in user.
        params["jio_id"] = AuthDetails.jioId
        params["name"] = AuthDetails.name
        // role and source are fixed values that are the same on every token request.
        params["role"] = "doctor"
        params["source"] = "JHHDOCAPPMH"

        val entity = HttpPostEntity(url, params)
        return RxJsonHttpPost(entity).makeApiCall()
    }

    /**
     * Reschedule Booking Slot
     * return : JSON Object
     */
    override fun rescheduleBookingSlot(
        appointmentId: Int,
        reasonsId: Int,
        rescheduleReasons: String,
        selectedSlotId: Long
    ): JSONObject {
        val url =
            URLManager.URL_RESCHEDULE_APPOINTMENT
        val params = HashMap<String, String>()
        // Sends the reason id together with the free-text reason, plus the new slot that replaces
        // the current one.
        params["appointment_id"] = appointmentId.toString()
        params["reason_id"] = reasonsId.toString()
        params["reason_text"] = rescheduleReasons
        params["scheduled_slot_id"] = selectedSlotId.toString()

        /**
         * add authentication details
         */
        AuthDetails.addAuthDetails(params)

        val entity = HttpPostEntity(url, params)
        return RxJsonHttpPost(entity).makeApiCall()
    }
}
