/*
 * Declares six asynchronous edit-profile operations that return nothing directly and each report
 * through their own callback interface. All six callbacks share one shape: a loading signal, a
 * typed success result and an error carrying a Throwable. Callers supply the request model plus
 * the callback and must handle whichever of onSuccess or onError arrives later.
 */
package com.hh.rnhealthhub.features.editprofile.ui.interactor

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel

interface IEditProfileInteractor {

    /**
     * Takes no input; the whole profile comes back as a DoctorProfileDetailsModel.
     */
    fun getDoctorDetails (doctorDetailsCallback: IDoctorDetailsCallback)

    fun getMasterData (iMasterDataCallback: IMasterDataCallback)

    /**
     * Success here yields only an Int doctor id rather than a model.
     */
    fun registerDoctorMedicalDetails (medicalDetailsModel: MedicalDetailsModel,
                                      iRegisterDoctorMedicalCallback: IRegisterDoctorMedicalCallback)

    /**
     * Each update call's onSuccess receives a model of the same type that was sent.
     */
    fun updateContactDetail (doctorPracticeDetails: DoctorPracticeDetails,
                             callback: IUpdateContactDetailsCallback)

    fun updatePaymentDetail (paymentDetails: PaymentDetailsModel,
                             callback: IUpdatePaymentDetailsCallback)

    fun updatePersonalDetail (doctorPersonalDetails: DoctorPersonalDetails,
                              callback: IUpdatePersonalDetailsCallback)

    interface IUpdatePersonalDetailsCallback {

        fun onError(e : Throwable)

        fun onShowLoading()

        fun onSuccess(model: DoctorPersonalDetails)
    }

    interface IUpdatePaymentDetailsCallback {

        fun onError(e : Throwable)

        fun onShowLoading()

        fun onSuccess(model: PaymentDetailsModel)
    }

    interface IUpdateContactDetailsCallback {

        fun onError(e : Throwable)

        fun onShowLoading()

        fun onSuccess(model: DoctorPracticeDetails)
    }

    /**
     * onSuccess takes a bare doctor id, unlike the other callbacks, which take models.
     */
    interface IRegisterDoctorMedicalCallback {

        fun onError(e : Throwable)

        fun onShowLoading()

        fun onSuccess(doctorId : Int)
    }

    interface  IMasterDataCallback {

        fun onError(e : Throwable)

        fun onShowLoading()

        fun onSuccess(masterDataModel : MasterDataModel)
    }

    interface IDoctorDetailsCallback {

        fun onError(e : Throwable)

        fun onShowLoading()

        fun onSuccess(model: DoctorProfileDetailsModel)
    }
}
