/*
 * Declares the lab-test operations as calls that report back through a per-operation callback
 * instead of a return value. Every callback interface has the same three methods and differs only
 * in the type passed to onSuccess. In the implementation shown, onShowLoading runs first on the
 * caller's thread, and onSuccess or onError later arrive on the Android main thread.
 */
package com.hh.rnhealthhub.features.labtests.ui.interactor

import com.hh.rnhealthhub.features.labtests.model.CreateOrderResponse
import com.hh.rnhealthhub.features.labtests.model.CreateProfileResponseModel
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.OtpResponse
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchResponseModel
import com.hh.rnhealthhub.features.labtests.model.RelationCategoryModel
import com.hh.rnhealthhub.features.labtests.model.ResendOtpResponse
import java.util.ArrayList

/**
 * Every method returns Unit, so callers learn of both completion and failure only through the
 * callback they pass in.
 */
interface ILabTestsInteractor {
      fun getAvailableLabTests(labTestCallback: IAvailableTestCallback)
      fun createOrder(patientData: PatientDetailModel, labTest: LabTestsModel,cartiageId: String, labTestCallback: ICreateOrderCallback)
      fun getOtpForPatient(countryCode: String, mobileNo: String, otpCallback : ISendOtpCallback)
      fun resendOtpForPatient(countryCode: String, mobileNo: String, otpId : String,otpCallback: IResendOtpCallback)
      fun createPatient(otpId: String,otp : String,patientData: PatientDetailModel, createCallback: ICreatePatientCallback)
      fun getRelationshipList(relationCallback: IRelationListCallback)
      fun searchPatient(requestModel: PatientSearchRequestModel,patientCallback: ISearchCallback)

    /**
     * onError takes a plain Throwable, so a caller that needs to tell kinds of failure apart must
     * check the type or message itself.
     */
    interface IAvailableTestCallback{
        // java.util.ArrayList is imported explicitly; on the JVM it is the same type that Kotlin's
        // ArrayList alias refers to.
        fun onSuccess(list: ArrayList<LabTestsModel>)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface ISendOtpCallback {
        fun onSuccess(responseModel : OtpResponse)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface IResendOtpCallback {
        fun onSuccess(responseModel : ResendOtpResponse)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface ICreatePatientCallback {
        fun onSuccess(responseModel : CreateProfileResponseModel)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface ICreateOrderCallback {
        fun onSuccess(responseModel : CreateOrderResponse)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface IRelationListCallback {
        fun onSuccess(responseModel : ArrayList<RelationCategoryModel>)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface ISearchCallback {
        fun onSuccess(patientSearchResponseModel: PatientSearchResponseModel)
        fun onError(e: Throwable)
        fun onShowLoading()
    }
}
