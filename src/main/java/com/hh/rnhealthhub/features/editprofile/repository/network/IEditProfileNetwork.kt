/*
 * Declares the edit-profile network calls that EditProfileNetworkImpl carries out. There are two
 * reads, for the doctor's details and the shared master data. Four writes cover the medical,
 * contact, payment and personal sections, and every call returns the server's reply as a
 * JSONObject.
 */
package com.hh.rnhealthhub.features.editprofile.repository.network

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import org.json.JSONException
import org.json.JSONObject

public interface IEditProfileNetwork {
    fun getDoctorDetails(): JSONObject
    fun getMasterData(): JSONObject
    @Throws(JSONException::class)
    fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel): JSONObject
    fun updateContactDetail(doctorPracticeDetails: DoctorPracticeDetails): JSONObject
    fun updatePaymentDetail(paymentDetails: PaymentDetailsModel): JSONObject
    fun updatePersonalDetail(doctorPersonalDetails: DoctorPersonalDetails): JSONObject
}
