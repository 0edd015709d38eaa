/*
 * Holds the patient booking screen's state and results as LiveData, filled by callbacks from the
 * booking interactor. Each public method starts one interactor request and passes an anonymous
 * callback. Most callbacks write the shared screen state first (loading, populated or no-internet)
 * and then put the payload in that operation's own LiveData. The UI observes both. Because every
 * operation writes to the same screen state, the last callback to fire decides what it shows when
 * requests overlap.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel
import com.hh.rnhealthhub.features.patientbooking.model.CancelSlotResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.CreateAppointmentResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.model.RescheduleBookingSlotModel
import com.hh.rnhealthhub.features.patientbooking.ui.PatientBookingScreenState
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractor
import com.hh.rnhealthhub.features.webview.model.JWTTokenResponseStatus
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Takes the interactor in the constructor so the factory can supply it; all network work is handed
 * to it.
 */
class PatientBookingSlotViewModel(var interactor: PatientBookingInteractor) : ViewModel() {

    /**
     * Shared by every operation below, so the value reflects whichever callback wrote most
     * recently.
     */
    var patientBookingScreenState = MutableLiveData<PatientBookingScreenState>()

    /**
     * Set by getAllBookingSlots; refresh results go to
     * allBookingSlotsDataModelListAfterScreenRefresh, so observers can tell a first load from a
     * refresh.
     */
    val allBookingSlotsDataModelList = MutableLiveData<ArrayList<AllBookingSlotsDataModel>>()

    /**
     * Holds the single-date result from getBookingSlotsByDate, not a list.
     */
    var allBookingSlotDataModel = MutableLiveData<AllBookingSlotsDataModel>()

    var blockSlotMessage = MutableLiveData<String>()

    /**
     * Receives the server text from a ResponseException when blocking a slot; success text goes to
     * blockSlotMessage.
     */
    var blockSlotErrorMessage = MutableLiveData<String>()

    val allBookingSlotsDataModelListAfterScreenRefresh =
        MutableLiveData<ArrayList<AllBookingSlotsDataModel>>()

    private val compositeDisposable = CompositeDisposable()

    var mCancelSlotResponseModel = MutableLiveData<CancelSlotResponseModel>()

    var mCreateAppointmentResponseModel = MutableLiveData<CreateAppointmentResponseModel>()

    var rescheduleBookingSlotResponseModel = MutableLiveData<RescheduleBookingSlotModel>()

    /**
     * Set to true on every failed create; nothing here sets it back to false.
     */
    var createAppointmentError = MutableLiveData<Boolean>()

    var rescheduleAppointmentError = MutableLiveData<Boolean>()

    var mJwtTokenResponseStatus = MutableLiveData<JWTTokenResponseStatus>()

    var jwtTokenErrorMsg = MutableLiveData<String>()

    /**
     * Success and server-side rejection both leave the screen POPULATED, so the user stays on the
     * slot list and sees a message.
     */
    fun blockSlot(slotId: Long) {
        interactor.blockSlot(slotId, object : PatientBookingInteractor.IBookSlotCallback {
            override fun onSuccess(message: String) {
                patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                blockSlotMessage.value = message
            }

            override fun onError(e: Throwable) {
                // A ResponseException means the server answered with an error, so its localMessage
                // is shown. Any other throwable is treated as a connectivity failure and switches
                // the screen to NO_INTERNET.
                if (e is ResponseException) {
                    patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                    blockSlotErrorMessage.value = e.localMessage
                } else {
                    patientBookingScreenState.value = PatientBookingScreenState.NO_INTERNET
                }
            }

            override fun onShowLoading() {
                patientBookingScreenState.value = PatientBookingScreenState.SHOW_LOADING
            }
        })
    }

    fun cancelSlot(selectedSlotId: Long) {
        interactor.cancelSlot(selectedSlotId, object : PatientBookingInteractor.ICancelSlotCallback {
            override fun onSuccess(cancelSlotResponseModel: CancelSlotResponseModel) {
                patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                mCancelSlotResponseModel.value = cancelSlotResponseModel
            }

            // Every failure, whatever its type, is shown as NO_INTERNET; no error payload is
            // published.
            override fun onError(e: Throwable) {
                patientBookingScreenState.value = PatientBookingScreenState.NO_INTERNET
            }

            override fun onShowLoading() {
                patientBookingScreenState.value = PatientBookingScreenState.SHOW_LOADING
            }
        })
    }

    fun createAppointment(patientAppointmentDetailsModel: PatientAppointmentDetailsModel) {
        interactor.createAppointment(patientAppointmentDetailsModel, object : PatientBookingInteractor.ICreateAppointmentCallback {
            override fun onSuccess(createAppointmentResponseModel: CreateAppointmentResponseModel) {
                patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                mCreateAppointmentResponseModel.value = createAppointmentResponseModel
            }

            // Sets both the screen state and the error flag, so observers of either one can react
            // to the failure.
            override fun onError(e: Throwable) {
                patientBookingScreenState.value = PatientBookingScreenState.NO_INTERNET
                createAppointmentError.value = true
            }

            override fun onShowLoading() {
                patientBookingScreenState.value = PatientBookingScreenState.SHOW_LOADING
            }
        })
    }

    /**
     * Sends the same interactor request as getAllBookingSlotsAfterScreenRefresh but publishes to a
     * different LiveData.
     */
    fun getAllBookingSlots(appointmentId: Int, partnerConsultCenterId: Int) {
        interactor.getAllBookingSlots(appointmentId, partnerConsultCenterId, object :
            PatientBookingInteractor.IGetAllBookingSlotsCallback {
            override fun onSuccess(allBookingSlotsDataModelArryList: ArrayList<AllBookingSlotsDataModel>) {
                patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                allBookingSlotsDataModelList.value = allBookingSlotsDataModelArryList
            }

            override fun onError(e: Throwable) {
                patientBookingScreenState.value = PatientBookingScreenState.NO_INTERNET
            }

            override fun onShowLoading() {
                patientBookingScreenState.value = PatientBookingScreenState.SHOW_LOADING
            }

        })
    }

    fun getAllBookingSlotsAfterScreenRefresh(appointmentId: Int, partnerConsultCenterId: Int) {
        interactor.getAllBookingSlots(appointmentId, partnerConsultCenterId, object :
            PatientBookingInteractor.IGetAllBookingSlotsCallback {
            override fun onSuccess(allBookingSlotsDataModelArryList: ArrayList<AllBookingSlotsDataModel>) {
                patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                allBookingSlotsDataModelListAfterScreenRefresh.value =
                    allBookingSlotsDataModelArryList
            }

            override fun onError(e: Throwable) {
                patientBookingScreenState.value = PatientBookingScreenState.NO_INTERNET

            }

            override fun onShowLoading() {
                patientBookingScreenState.value = PatientBookingScreenState.SHOW_LOADING
            }

        })
    }

    /**
     * slotDate is passed to the interactor unchanged; its format is whatever the interactor
     * expects.
     */
    fun getBookingSlotsByDate(
        slotDate: String,
        appointmentId: Int,
        partnerConsultCenterId: Int
    ) {
        interactor.getBookingSlotsByDate(
            slotDate,
            appointmentId,
            partnerConsultCenterId,
            object : PatientBookingInteractor.IGetBookingSlotsByDateCallback {
                override fun onError(e: Throwable) {
                    patientBookingScreenState.value = PatientBookingScreenState.NO_INTERNET
                }

                override fun onSuccess(allBookingSlotsDataModel: AllBookingSlotsDataModel) {
                    patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                    allBookingSlotDataModel.value = allBookingSlotsDataModel
                }

                override fun onShowLoading() {
                    patientBookingScreenState.value = PatientBookingScreenState.SHOW_LOADING
                }

            }
        )
    }

    /**
     * Unlike the other operations, this one never sets SHOW_LOADING or POPULATED, because
     * onShowLoading is empty and success writes only the token status.
     */
    fun getJWTToken(tokenRequestModel: WeCareTokenRequestModel) {
        interactor.getJWTToken(tokenRequestModel, object : PatientBookingInteractor.IGetJWTTokenCallback {
            override fun onSuccess(jwtTokenResponseStatus: JWTTokenResponseStatus) {
                // postValue can be called from any thread and is delivered later on the main
                // thread. The other callbacks use value, which LiveData only allows on the main
                // thread.
                mJwtTokenResponseStatus.postValue(jwtTokenResponseStatus)
            }

            override fun onError(e: Throwable) {
                // A failure that carries a message is shown as text. One with a null or empty
                // message, such as a bare Throwable(), falls back to the IS_ERROR screen state
                // instead.
                if (!e.message.isNullOrEmpty()) {
                    jwtTokenErrorMsg.value = e.message!!
                } else {
                    patientBookingScreenState.value = PatientBookingScreenState.IS_ERROR
                }
            }

            override fun onShowLoading() {

            }
        })
    }

    /**
     * Clears and then disposes the container. After dispose it cannot be reused, so this should be
     * the last call made on the view model.
     */
    fun onDestroy() {
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }

    /**
     * Arguments go to the interactor in the order appointmentId, reasonsId, rescheduleReasons,
     * slotId.
     */
    fun rescheduleBookingSlot(
        appointmentId: Int,
        reasonsId: Int,
        rescheduleReasons: String,
        slotId: Long) {
        interactor.rescheduleBookingSlot(appointmentId,reasonsId,rescheduleReasons,slotId, object : PatientBookingInteractor.IRescheduleBookingSlotCallback {
            override fun onSuccess(rescheduleBookingSlotModel: RescheduleBookingSlotModel) {
                patientBookingScreenState.value = PatientBookingScreenState.POPULATED
                rescheduleBookingSlotResponseModel.value = rescheduleBookingSlotModel
            }

            // Like createAppointment, it reports the failure through both NO_INTERNET and a flag
            // that is set to true and never reset here.
            override fun onError(e: Throwable) {
                patientBookingScreenState.value = PatientBookingScreenState.NO_INTERNET
                rescheduleAppointmentError.value = true
            }

            override fun onShowLoading() {
                patientBookingScreenState.value = PatientBookingScreenState.SHOW_LOADING
            }
        })
    }
}
