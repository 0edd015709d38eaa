/*
 * Declares the network calls of the single sign-up flow: one fetches master data, four register a
 * doctor's personal, medical, practice and payment details, and two fetch the outcome message and
 * a patient's details by case id. Every call returns a raw JSONObject, the same type the
 * SingleSignUpUtil parsers take as input.
 */
package com.hh.rnhealthhub.features.singlesignup.repository.network

import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import org.json.JSONException
import org.json.JSONObject

interface ISingleSignUpNetwork {
    fun getMasterData(): JSONObject
    fun registerDoctorPersonalDetails(doctorPersonalDetails: DoctorPersonalDetails): JSONObject
    @Throws(JSONException::class)
    fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel): JSONObject
    fun registerDoctorPracticeDetails(doctorPracticeDetails: DoctorPracticeDetails): JSONObject
    fun registerDoctorPaymentDetails(paymentDetailsModel: PaymentDetailsModel): JSONObject
    fun getOutcomeMessage(): JSONObject
    fun getPatientDetails(caseId: String): JSONObject
}
