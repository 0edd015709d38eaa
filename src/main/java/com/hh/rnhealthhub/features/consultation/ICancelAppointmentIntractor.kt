/*
 * Interactor contract for cancelling a doctor appointment and for loading the reasons offered when
 * cancelling or rescheduling. Each request reports through its own callback, which has a loading
 * hook, a success hook and an error hook. onDestroy lets the implementation drop pending work when
 * its owner goes away.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.CancelAppointmentReasonsModel

interface ICancelAppointmentIntractor {

    interface IGetCancelAppointmentReasonsCallback {
        fun onSuccess(cancelAppointmentReasonsModelList: List<CancelAppointmentReasonsModel>)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface IGetRescheduleAppointmentReasonsCallback {
        fun onSuccess(cancelAppointmentReasonsModelList: List<CancelAppointmentReasonsModel>)
        fun onError(e: Throwable)
        fun onShowLoading()
    }


    interface ICancelDocAppointmentCallback {
        fun onSuccess(message: String)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    fun getCancelAppointmentReasons(type: String, callbackCancel: IGetCancelAppointmentReasonsCallback)
    fun getRescheduleAppointmentReasons(type: String, callbackReschedule: IGetRescheduleAppointmentReasonsCallback)

    /**
     * Sends the numeric cancelCode together with the free-text reason; on success the callback
     * receives a message string.
     */
    fun cancelDocAppointment(appointmentId: Int, cancelBookingReason: String, cancelCode: Int, callback: ICancelDocAppointmentCallback)

    fun onDestroy()
}
