/*
 * Turns JSON objects and arrays from consultation responses into PatientData and ReasonForConsult
 * models, and reads the two status fields. Every method is a stateless companion function over
 * org.json input. Missing string keys become empty strings and missing numeric keys fall back to
 * the opt* defaults, so callers get a filled object instead of an exception. Only getReasonList
 * can meet a JSONException; it logs the exception through Debug and returns the items it had built
 * before the failure.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.model.PatientData
import com.hh.rnhealthhub.features.consultation.model.ReasonForConsult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConsultationHelper {

    companion object {

        /**
         * Copies each key into a new PatientData. Strings default to empty and ints to 0, either
         * set explicitly or through optInt's own default. Height and weight use optDouble with no
         * fallback, so an absent or non-numeric value gives NaN, not 0.
         */
        fun getPatientData(jsonObject: JSONObject): PatientData {
            val data = PatientData()
            data.name = jsonObject.optString("name", "")
            data.salutation = jsonObject.optString("salutation", "")
            data.profileImage = jsonObject.optString("profile_image", "")
            data.dob = jsonObject.optString("dob", "")
            data.height = jsonObject.optDouble("height")
            data.fullAddress = jsonObject.optString("full_address", "")
            data.weight = jsonObject.optDouble("weight")
            data.emailId = jsonObject.optString("email_id", "")
            data.countryCode = jsonObject.optString("country_code", "")
            data.mobileNo = jsonObject.optString("mobile_no", "")
            data.healthhubId = jsonObject.optString("healthhub_id", "")
            data.gender = jsonObject.optInt("gender")
            data.freeCreditVideo = jsonObject.optInt("free_credit_video")
            data.freeCreditChat = jsonObject.optInt("free_credit_chat")
            data.noteFromDoc = jsonObject.optString("note_from_doctor", "")
            data.consultationHistory = jsonObject.optInt("consultation_history")
            data.upcomingConsults = jsonObject.optInt("upcoming_consults")
            data.pendingRequests = jsonObject.optInt("pending_requests")
            data.bloodGroup = jsonObject.optString("blood_group", "")
            data.age = jsonObject.optString("age", "")
            data.userId = jsonObject.optInt("user_id", 0)
            data.partnerConsultCenterId = jsonObject.optInt("partner_consult_center_id", 0)
            data.partnersCenterDoctorId = jsonObject.optInt("partners_center_doctor_id", 0)
            data.doctorId = jsonObject.optInt("doctor_id", 0)
            data.paymentType = jsonObject.optString("payment_type", "")
            return data
        }

        /**
         * Returns the text under display_text, or an empty string when that key is absent.
         * getStatusId below reads the numeric status key from the same object and gives 0 when it
         * is missing.
         */
        fun getStatus(jsonObject: JSONObject): String {
            return jsonObject.optString("display_text", "")
        }

        fun getStatusId(jsonObject: JSONObject): Int {
            return jsonObject.optInt("status")

        }

        /**
         * Builds one ReasonForConsult per array entry, in array order, so serialNo comes from the
         * data and not from the index. getJSONObject throws when an entry is not an object, and
         * the catch then ends the loop. For entries [object, 5, object], only the first reason is
         * returned.
         */
        fun getReasonList(data: JSONArray): List<ReasonForConsult> {
            val reasonList = ArrayList<ReasonForConsult>()
            try {
                for (i in 0 until data.length()) {
                    val jsonObject = data.getJSONObject(i)
                    val reason = ReasonForConsult()
                    reason.serialNo = jsonObject.optInt("serial_no", 0)
                    reason.displayTitle = jsonObject.optString("display_title", "")
                    reason.displayDesc = jsonObject.optString("display_description", "")
                    reasonList.add(reason)
                }

            } catch (e: JSONException) {
                Debug.printException(e)
            }

            return reasonList
        }
    }
}
