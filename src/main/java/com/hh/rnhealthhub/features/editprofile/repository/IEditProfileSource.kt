/*
 * Declares the edit-profile data source: one profile fetch, one master data fetch and four profile
 * submissions, each returning an Observable that delivers the parsed server result.
 */
package com.hh.rnhealthhub.features.editprofile.repository

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import io.reactivex.Observable

interface IEditProfileSource {
    fun getDoctorDetails() : Observable<DoctorProfileDetailsModel>
    fun updatePersonalDetail(doctorPersonalDetails: DoctorPersonalDetails): Observable<DoctorPersonalDetails>
    fun getMasterData() : Observable<MasterDataModel>
    /**
     * The Int is the doctor id parsed from the server reply, and EditProfileSourceImpl emits it
     * only when it is 0 or greater.
     */
    fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel): Observable<Int>
    fun updateContactDetail(doctorPracticeDetails: DoctorPracticeDetails): Observable<DoctorPracticeDetails>
    fun updatePaymentDetail(paymentDetails: PaymentDetailsModel): Observable<PaymentDetailsModel>
}
