/*
 * Declares the lab-test network calls: fetching tests and relationships, sending and resending an
 * OTP, creating a patient with an OTP, searching patients and placing an order, each returning the
 * server reply as a JSONObject.
 */
package com.hh.rnhealthhub.features.labtests.repository.network

import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import org.json.JSONObject

interface  ILabTestsNetwork {
    fun getAvailableLabTests(): JSONObject
    fun createOrder(patientData: PatientDetailModel, labTest: LabTestsModel, cartiageId: String): JSONObject
    fun createPatient(otpId: String, otp : String, patientData: PatientDetailModel): JSONObject
    fun getOtpForPatient(countryCode: String, mobileNo : String): JSONObject
    fun resendOtpForPatient(countryCode: String, mobileNo : String, otpId: String): JSONObject
    fun getRelationshipList(): JSONObject
    fun searchPatient(requestModel: PatientSearchRequestModel): JSONObject
}
