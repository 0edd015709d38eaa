/*
 * Runs the cancel and reschedule appointment screen by passing requests to the cancel interactor
 * and turning its callbacks into LiveData updates. Each request first sets
 * cancelAppointmentScreenState to SHOW_LOADING through onShowLoading. On success it sets POPULATED
 * and then publishes the message or reason list. When a reason lookup fails, the state becomes
 * NO_INTERNET. Appointment details for the screen are read synchronously from the consultation
 * interactor, picked by a type string. Every update uses setValue, which Android allows only on
 * the main thread, so the interactor's callbacks must arrive on that thread.
 */
package com.hh.rnhealthhub.features.consultation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.CancelAppointmentScreenState
import com.hh.rnhealthhub.features.consultation.ICancelAppointmentIntractor
import com.hh.rnhealthhub.features.consultation.IConsultationIntractor
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.CancelAppointmentReasonsModel
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.utils.StringUtils

class CancelAppointmentViewModel (
        interactor: ICancelAppointmentIntractor,
        consultationInteractor: IConsultationIntractor
) : ViewModel() {
    /**
     * Both interactors are public vars, so each call uses whichever instance the field holds at
     * that moment, not necessarily the one passed to the constructor.
     */
    var interactor: ICancelAppointmentIntractor = interactor
    var consultationInteractor: IConsultationIntractor = consultationInteractor
    /**
     * Receives a value only when the server message is non-empty, so observers never see an empty
     * success text.
     */
    val mCancelDocAppointmentSuccessMessage = MutableLiveData<String>()
    /**
     * Receives a value only for a ResponseException whose localMessage is non-empty; every other
     * error goes to the screen state instead.
     */
    val mCancelDocAppointmentFailedMessage = MutableLiveData<String>()
    /**
     * The same state LiveData is shared by the cancel call and both reason lookups, so whichever
     * callback fires last decides what the screen shows.
     */
    var cancelAppointmentScreenState = MutableLiveData<CancelAppointmentScreenState>()
    val mCancelAppointmentReasonsModelList =
            MutableLiveData<List<CancelAppointmentReasonsModel>>()
    val appointmentDetails = MutableLiveData<UpComingAppoinment>()
    val activeAppointmentDetails = MutableLiveData<ActiveAppoinment>()
    val mRescheduleAppointmentReasonsModelList =
            MutableLiveData<List<CancelAppointmentReasonsModel>>()

    /**
     * Function to cancel doctor appointment.
     *
     * @param appointmentId
     * @param cancelReasonSummary
     * @param cancelCode
     */
    fun cancelDocAppointment(appointmentId: Int, cancelReasonSummary: String, cancelCode: Int) {
        interactor.cancelDocAppointment(
                appointmentId,
                cancelReasonSummary,
                cancelCode,
                object : ICancelAppointmentIntractor.ICancelDocAppointmentCallback {
                    override fun onError(e: Throwable) {
                        // A ResponseException with, say, localMessage "Slot already cancelled"
                        // posts that text. Any other Throwable, or a blank message, sets the state
                        // to NO_ERROR and posts no failure message.
                        if (e is ResponseException && StringUtils.isNotEmpty(e.localMessage)) {
                            mCancelDocAppointmentFailedMessage.value = e.localMessage
                        } else {
                            cancelAppointmentScreenState
                                    .setValue(CancelAppointmentScreenState.NO_ERROR)
                        }
                    }

                    override fun onShowLoading() {
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.SHOW_LOADING)
                    }

                    override fun onSuccess(message: String) {
                        // setValue notifies observers synchronously, so state observers see
                        // POPULATED before the success message is delivered.
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.POPULATED)
                        if (StringUtils.isNotEmpty(message)) {
                            mCancelDocAppointmentSuccessMessage.value = message
                        }
                    }
                })
    }

    /**
     * Function to get cancel reasons list for cancel/rescheduling appointment.
     *
     * @param type
     */
    fun getCancelAppointmentReasons(type: String) {
        interactor.getCancelAppointmentReasons(
                type,
                object : ICancelAppointmentIntractor.IGetCancelAppointmentReasonsCallback {

                    // Every failure maps to NO_INTERNET, whatever the type of the Throwable.
                    override fun onError(e: Throwable) {
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.NO_INTERNET)
                    }

                    override fun onShowLoading() {
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.SHOW_LOADING)
                    }

                    // An empty reason list still produces POPULATED, followed by the empty list.
                    override fun onSuccess(cancelAppointmentReasonsModelList: List<CancelAppointmentReasonsModel>) {
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.POPULATED)
                        this@CancelAppointmentViewModel.mCancelAppointmentReasonsModelList
                                .setValue(cancelAppointmentReasonsModelList)
                    }
                })
    }

    /**
     * Function to get reasons list for rescheduling appointment.
     * @param type
     */
    fun getRescheduleAppointmentReasons(type: String) {
        // This follows the same flow as the cancel-reason lookup, except the result goes into
        // mRescheduleAppointmentReasonsModelList, so the two lists never overwrite each other.
        interactor.getRescheduleAppointmentReasons(
                type,
                object : ICancelAppointmentIntractor.IGetRescheduleAppointmentReasonsCallback {
                    override fun onError(e: Throwable) {
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.NO_INTERNET)
                    }

                    override fun onShowLoading() {
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.SHOW_LOADING)
                    }

                    override fun onSuccess(
                            appointmentReasonsModelList: List<CancelAppointmentReasonsModel>
                    ) {
                        cancelAppointmentScreenState
                                .setValue(CancelAppointmentScreenState.POPULATED)
                        mRescheduleAppointmentReasonsModelList
                                .setValue(appointmentReasonsModelList)
                    }
                })
    }

    /**
     * Function to execute on view model destry.
     */
    fun onDestroy() = interactor.onDestroy()

    /**
     * The type is compared without regard to case, so "Upcoming" and "UPCOMING" both fill
     * appointmentDetails, and "active" fills activeAppointmentDetails. Any other string leaves
     * both LiveData values unchanged. The lookup runs synchronously on the calling thread.
     */
    fun getUserData(appointmentId: Int, appointmentType: String) {
        if (appointmentType.equals("UPCOMING", true)) {
            appointmentDetails
                    .setValue(consultationInteractor.getAppointmentDetails(appointmentId))
        } else if (appointmentType.equals("ACTIVE", true)) {
            activeAppointmentDetails
                    .setValue(consultationInteractor.getActiveApointmentDetails(appointmentId))
        }
    }
}
