/*
 * Exposes the lab-test flows (listing tests, patient search, OTP send and resend, relation list,
 * patient creation and ordering) as LiveData by forwarding each call to the injected interactor
 * with a callback object. Every callback writes the shared screenState: SHOW_LOADING when loading
 * starts, POPULATED on success and NO_INTERNET on any error, so whichever request reports last
 * decides what the screen shows. Each successful result lands in one LiveData dedicated to that
 * operation. The OTP calls must run in order: getOtpForPatient stores the response message in
 * otpValId, which resendOtpForPatient requires and then overwrites.
 */
package com.hh.rnhealthhub.features.labtests.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hh.rnhealthhub.features.labtests.model.CreateOrderResponse
import com.hh.rnhealthhub.features.labtests.model.CreateProfileResponseModel
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.OtpResponse
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchResponseModel
import com.hh.rnhealthhub.features.labtests.model.RelationCategoryModel
import com.hh.rnhealthhub.features.labtests.model.ResendOtpResponse
import com.hh.rnhealthhub.features.labtests.ui.LabTestsScreenState
import com.hh.rnhealthhub.features.labtests.ui.interactor.ILabTestsInteractor

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

class LabTestsViewModel(
    var interactor: ILabTestsInteractor
) : ViewModel() {

    /**
     * One state stream is shared by all operations and is not tracked per request, so overlapping
     * calls overwrite each other's state.
     */
    var screenState: MutableLiveData<LabTestsScreenState> =
        MutableLiveData<LabTestsScreenState>()

    val testListModel: MutableLiveData<ArrayList<LabTestsModel>> =
        MutableLiveData<ArrayList<LabTestsModel>>()

    val patientSearchModel: MutableLiveData<PatientSearchResponseModel> =
        MutableLiveData<PatientSearchResponseModel>()

    var createOrderResponseModel: MutableLiveData<CreateOrderResponse> =
        MutableLiveData<CreateOrderResponse>()

    val relationCategoryList: MutableLiveData<ArrayList<RelationCategoryModel>> =
        MutableLiveData<ArrayList<RelationCategoryModel>>()

    val createProfileResponseModel: MutableLiveData<CreateProfileResponseModel> =
        MutableLiveData<CreateProfileResponseModel>()

    val otpId: MutableLiveData<OtpResponse> =
        MutableLiveData<OtpResponse>()

    val resendOtpId: MutableLiveData<ResendOtpResponse> =
        MutableLiveData<ResendOtpResponse>()

    private val compositeDisposable =
        CompositeDisposable()

    /**
     * Holds the message field of the latest send or resend OTP response, and stays null until
     * getOtpForPatient succeeds.
     */
    val otpValId: MutableLiveData<String> = MutableLiveData<String>()

    fun getAvailableLabTests() {
        interactor.getAvailableLabTests(object : ILabTestsInteractor.IAvailableTestCallback {
            override fun onSuccess(list: ArrayList<LabTestsModel>) {
                // The state is set before the list, so a screenState observer fires while
                // testListModel still holds the previous value or none. Assigning through value
                // uses setValue, which must run on the main thread, so the interactor has to
                // deliver its callbacks there.
                screenState.value = LabTestsScreenState.POPULATED
                testListModel.value = list
            }

            override fun onShowLoading() {
                screenState.value = LabTestsScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                // Any Throwable, whatever its cause, maps to NO_INTERNET, and the error itself is
                // dropped.
                screenState.value = LabTestsScreenState.NO_INTERNET
            }
        })
    }

    fun searchPatient(requestModel: PatientSearchRequestModel) {
        interactor.searchPatient(requestModel, object : ILabTestsInteractor.ISearchCallback {
            override fun onSuccess(patientSearchResponseModel: PatientSearchResponseModel) {
                screenState.value = LabTestsScreenState.POPULATED
                patientSearchModel.value = patientSearchResponseModel
            }

            override fun onShowLoading() {
                screenState.value = LabTestsScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                screenState.value = LabTestsScreenState.NO_INTERNET
            }
        })
    }

    fun getOtpForPatient(countryCode: String, mobileNo: String) {
        interactor.getOtpForPatient(countryCode, mobileNo, object : ILabTestsInteractor.ISendOtpCallback {
            override fun onSuccess(responseModel: OtpResponse) {
                screenState.value = LabTestsScreenState.POPULATED
                otpId.value = responseModel
                // The message is kept separately so that resendOtpForPatient can pass it back to
                // the interactor.
                otpValId.value = responseModel.message
            }

            override fun onShowLoading() {
                screenState.value = LabTestsScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                screenState.value = LabTestsScreenState.NO_INTERNET
            }
        })
    }

    fun resendOtpForPatient(countryCode: String, mobileNo: String) {
        // The !! throws NullPointerException if no OTP send has succeeded yet, for example when
        // resend is triggered before the first send returns.
        interactor.resendOtpForPatient(countryCode, mobileNo, otpValId.value!!,
            object : ILabTestsInteractor.IResendOtpCallback {
            override fun onSuccess(responseModel: ResendOtpResponse) {
                screenState.value = LabTestsScreenState.POPULATED
                resendOtpId.value = responseModel
                // Replacing the stored message means a second resend passes the message from the
                // first resend, not the one from the original send.
                otpValId.value = responseModel.message
            }

            override fun onShowLoading() {
                screenState.value = LabTestsScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                screenState.value = LabTestsScreenState.NO_INTERNET
            }
        })
    }

    fun getRelationsList() {
        interactor.getRelationshipList(object : ILabTestsInteractor.IRelationListCallback {
            override fun onSuccess(list: ArrayList<RelationCategoryModel>) {
                screenState.value = LabTestsScreenState.POPULATED
                relationCategoryList.value = list
            }

            override fun onShowLoading() {
                screenState.value = LabTestsScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                screenState.value = LabTestsScreenState.NO_INTERNET
            }
        })
    }

    /**
     * otpId comes from the caller rather than from otpValId, so the caller must pass the value
     * that matches the OTP that was sent.
     */
    fun createPatient(otpId: String, otp: String, patientData: PatientDetailModel) {
        interactor.createPatient(otpId, otp, patientData, object : ILabTestsInteractor.ICreatePatientCallback {
            override fun onSuccess(responseModel: CreateProfileResponseModel) {
                screenState.value = LabTestsScreenState.POPULATED
                createProfileResponseModel.value = responseModel
            }

            override fun onShowLoading() {
                screenState.value = LabTestsScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                screenState.value = LabTestsScreenState.NO_INTERNET
            }
        })
    }

    /**
     * The order result reaches only createOrderResponseModel, and the patient, test and cartiageId
     * values are passed through as given.
     */
    fun createOrder(patientData: PatientDetailModel, labTest: LabTestsModel, cartiageId: String) {
        interactor.createOrder(patientData, labTest, cartiageId, object : ILabTestsInteractor.ICreateOrderCallback {
            override fun onSuccess(responseModel: CreateOrderResponse) {
                screenState.value = LabTestsScreenState.POPULATED
                createOrderResponseModel.value = responseModel
            }

            override fun onShowLoading() {
                screenState.value = LabTestsScreenState.SHOW_LOADING
            }

            override fun onError(e: Throwable) {
                screenState.value = LabTestsScreenState.NO_INTERNET
            }
        })
    }

    /**
     * clear disposes the held subscriptions but leaves the container usable; dispose then makes it
     * dispose any later additions at once.
     */
    fun onDestroy() {
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }
}
