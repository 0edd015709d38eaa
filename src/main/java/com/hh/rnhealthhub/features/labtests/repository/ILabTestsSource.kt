/*
 * Declares the lab test data source as RxJava Observable calls. It covers listing tests and
 * relationships, requesting and resending an OTP, creating a patient with an OTP, searching
 * patients, and placing an order. Callers receive each result by subscribing to the returned
 * Observable.
 */
package com.hh.rnhealthhub.features.labtests.repository

import com.hh.rnhealthhub.features.labtests.model.CreateOrderResponse
import com.hh.rnhealthhub.features.labtests.model.CreateProfileResponseModel
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.OtpResponse
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchResponseModel
import com.hh.rnhealthhub.features.labtests.model.RelationCategoryModel
import com.hh.rnhealthhub.features.labtests.model.ResendOtpResponse

import io.reactivex.Observable

interface ILabTestsSource {
    fun getAvailableLabTests() : Observable<ArrayList<LabTestsModel>>
    fun getOtpForPatient(countryCode : String, mobileNo : String) : Observable<OtpResponse>
    /**
     * Takes the same country code and number as getOtpForPatient, plus an otpId string.
     */
    fun resendOtpForPatient(countryCode : String, mobileNo : String, otpId : String) : Observable<ResendOtpResponse>
    fun getRelationshipList() : Observable<ArrayList<RelationCategoryModel>>
    fun createPatient(otpId : String, otp : String, patientData : PatientDetailModel) : Observable<CreateProfileResponseModel>
    /**
     * The returned PatientSearchResponseModel carries errorCode and errorMsg strings alongside the
     * family member list, so callers check those fields as well as the Observable's error path.
     */
    fun searchPatient(requestModel: PatientSearchRequestModel) : Observable<PatientSearchResponseModel>
    fun createOrder(patientData : PatientDetailModel, labTest : LabTestsModel, cartiageId : String) : Observable<CreateOrderResponse>
}
