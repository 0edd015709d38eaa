/*
 * Declares the contract for the single sign-up data source: one lookup by case id, two
 * parameterless reads of master data and an outcome message, and four registration calls that each
 * take one details model and emit an Int. Every method returns an RxJava Observable, so
 * implementations decide threading and emission, and callers must subscribe to trigger the work.
 */
package com.hh.rnhealthhub.features.singlesignup.repository

import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationMsgModel
import com.hh.rnhealthhub.features.singlesignup.model.SingleSignUpDetailsModel

import io.reactivex.Observable

interface ISingleSignUpSource {
    fun getPatientDetails(caseId : String) : Observable<SingleSignUpDetailsModel>
    fun getMasterData() : Observable<MasterDataModel>
    fun getOutcomeMessage() : Observable<RegistrationMsgModel>
    fun registerDoctorPersonalDetails(doctorPersonalDetails: DoctorPersonalDetails) : Observable<Int>
    fun registerDoctorPracticeDetails(doctorPracticeDetails: DoctorPracticeDetails) : Observable<Int>
    fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel) : Observable<Int>
    fun registerDoctorPaymentDetails(paymentDetailsModel: PaymentDetailsModel) : Observable<Int>
}
