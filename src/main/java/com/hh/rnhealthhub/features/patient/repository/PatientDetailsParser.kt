/*
 * Turns one patient JSON object from the server into a UserDetails value. Every text field is read
 * with optString and the registration flag with optBoolean, so a missing key yields an empty
 * string or false instead of an exception.
 */
package com.hh.rnhealthhub.features.patient.repository

import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate", "PropertyName", "unused")
internal class PatientDetailsParser {
    companion object {

        /**
         * Key names for the three consultation fields; they are var, so reassigning one changes
         * which key every later parse reads.
         */
        var patientPendingRequest = "pending_request"
        var patientUpcomingConsultation = "upcoming_consultation"
        var patientConsultationHistory = "consultation_history"

        /**
         * optString also returns numbers and nested objects in their string form, so every field
         * arrives as text.
         */
        fun parseUserDetails(contents: JSONObject): UserDetails {
            val name = contents.optString("name")
            val bloodGroup =
                    contents.optString("blood_group")
            val gender =
                    contents.optString("gender")
            val age = contents.optString("age")
            val height =
                    contents.optString("height")
            val weight =
                    contents.optString("weight")
            val countryCode =
                    contents.optString("country_code")
            val mobileNo =
                    contents.optString("mobile_no")
            val note =
                    contents.optString("note")
            val patientId =
                    contents.optString("partner_user_detail_id")
            val isNewPatient = contents.optBoolean("registered_user")
            val profileImage =
                    contents.optString("profile_image")
            val userId = contents.optString("user_id")
            val pendingRequest = contents.optString(patientPendingRequest)
            val upcomingConsultation = contents.optString(patientUpcomingConsultation)
            val consultationHistory = contents.optString(patientConsultationHistory)
            val dateOfBirth = contents.optString("dob")

            // Arguments are positional: consultationHistory is passed before upcomingConsultation,
            // and countryCode comes after both, so this order must track the UserDetails
            // constructor.
            return UserDetails(
                    name, bloodGroup, gender, age, height, weight, mobileNo,
                    note, patientId, profileImage, pendingRequest, consultationHistory,
                    upcomingConsultation, countryCode, userId, dateOfBirth
            )
        }
    }
}
