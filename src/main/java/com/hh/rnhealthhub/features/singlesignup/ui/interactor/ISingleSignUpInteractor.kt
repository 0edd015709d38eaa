/*
 * Declares the sign-up data operations as a callback contract: each of the seven methods starts a
 * request and answers through its own nested callback interface instead of a return value. Every
 * callback has the same three hooks: a loading signal, a success carrying the result and an error
 * carrying the Throwable. The four register methods report an Int doctor id on success, while
 * master data, patient details and the outcome message each deliver their own model object.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.interactor

import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationMsgModel
import com.hh.rnhealthhub.features.singlesignup.model.SingleSignUpDetailsModel

interface ISingleSignUpInteractor {
    fun getOutcomeMessage(iOutcomeMessageCallback: IOutcomeMessageCallback)

    /**
     * caseId picks the record to load; the implementation shown forwards it unchanged, with no
     * check for an empty value.
     */
    fun getPatientDetails(caseId: String, iPatientDetailsCallback: IPatientDetailsCallback)

    fun registerDoctorPaymentDetails(
        paymentDetailsModel: PaymentDetailsModel,
        iRegisterDoctorPaymentCallback: IRegisterDoctorPaymentCallback
    )

    /**
     * Same three hooks as the other callbacks; only the success payload type differs between them.
     */
    interface IRegisterDoctorPaymentCallback {
        fun onShowLoading()

        // doctorId is the Int the data source emits for this step, passed on without change.
        fun onSuccess(doctorId: Int)

        fun onError(e: Throwable)
    }

    interface IOutcomeMessageCallback {
        fun onShowLoading()

        fun onSuccess(outcomeMessage: RegistrationMsgModel)

        fun onError(e: Throwable)
    }

    fun registerDoctorPracticeDetails(
        doctorPracticeDetails: DoctorPracticeDetails,
        iRegisterDoctorPracticeCallback: IRegisterDoctorPracticeCallback
    )

    interface IRegisterDoctorPracticeCallback {
        fun onShowLoading()

        fun onSuccess(doctorId: Int)

        fun onError(e: Throwable)
    }

    fun registerDoctorMedicalDetails(
        medicalDetailsModel: MedicalDetailsModel,
        iRegisterDoctorMedicalCallback: IRegisterDoctorMedicalCallback
    )

    fun registerDoctorPersonalDetails(
        doctorPersonalDetails: DoctorPersonalDetails,
        iRegisterPersonalCallback: IRegisterDoctorPersonalCallback
    )

    /**
     * The implementation shown calls onShowLoading first, then onSuccess or onError from the main
     * thread once the source responds.
     */
    interface IPatientDetailsCallback {
        fun onShowLoading()

        fun onSuccess(singleSignUpDetailsModel: SingleSignUpDetailsModel)

        fun onError(e: Throwable)
    }

    /**
     * Takes no input; the whole request is defined by the data source.
     */
    fun getMasterData(iMasterDataCallback: IMasterDataCallback)

    interface IRegisterDoctorMedicalCallback {
        fun onShowLoading()

        fun onSuccess(doctorId: Int)

        fun onError(e: Throwable)
    }

    interface IRegisterDoctorPersonalCallback {
        fun onShowLoading()

        fun onSuccess(doctorId: Int)

        fun onError(e: Throwable)
    }

    /**
     * onSuccess gets a non-null MasterDataModel, and onError gets the source's Throwable as it was
     * raised.
     */
    interface IMasterDataCallback {
        fun onShowLoading()

        fun onSuccess(masterDataModel: MasterDataModel)

        fun onError(e: Throwable)
    }
}
