/*
 * Asynchronous booking operations whose results go to callbacks instead of being returned. Each
 * operation takes its own callback interface, and every one of these interfaces has three methods:
 * onSuccess with a typed result, onError with a Throwable, and onShowLoading. The callback types
 * differ only in what onSuccess receives: parsed response models for create, cancel, reschedule
 * and token requests, a plain message for blockSlot, a list for all slots, and a single model for
 * slots on one date. The parameters match IPatientBookingNetwork with a callback added at the end,
 * so an implementation can run the network call and pass on its parsed result.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.interactor

import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel
import com.hh.rnhealthhub.features.patientbooking.model.CancelSlotResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.CreateAppointmentResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.model.RescheduleBookingSlotModel
import com.hh.rnhealthhub.features.webview.model.JWTTokenResponseStatus
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel

interface PatientBookingInteractor {
    fun createAppointment(patientAppointmentDetailsModel: PatientAppointmentDetailsModel, callback: ICreateAppointmentCallback)

    fun cancelSlot(selectedSlotId: Long, callback: ICancelSlotCallback)

    interface ICancelSlotCallback {
        fun onSuccess(cancelSlotResponseModel: CancelSlotResponseModel)
        fun onError(e: Throwable)
        fun onShowLoading()
    }
    interface ICreateAppointmentCallback {
        fun onSuccess(createAppointmentResponseModel: CreateAppointmentResponseModel)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    /**
     * Holds a slot before an appointment is created; success reports only a message string.
     */
    fun blockSlot(slotId: Long, iBookSlot: IBookSlotCallback)
    fun getAllBookingSlots(
        appointmentId: Int,
        partnerConsultCenterId: Int,
        iGetAllBookingSlotsCallback: IGetAllBookingSlotsCallback
    )
    fun getBookingSlotsByDate(
        slotDate: String,
        appointmentId: Int,
        partnerConsultCenterId: Int,
        iGetBookingSlotsByDateCallback: IGetBookingSlotsByDateCallback
    )

    /**
     * Unlike the other callbacks, onSuccess here receives only a message, with no response model.
     */
    interface IBookSlotCallback {
        fun onSuccess(message: String)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface IGetAllBookingSlotsCallback {
        /**
         * Receives every slot group as a list. The by-date callback below receives a single
         * AllBookingSlotsDataModel instead.
         */
        fun onSuccess(allBookingSlotsDataModel: ArrayList<AllBookingSlotsDataModel>)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    interface IGetBookingSlotsByDateCallback {
        fun onSuccess(allBookingSlotsDataModel: AllBookingSlotsDataModel)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    fun getJWTToken(
        tokenRequestModel: WeCareTokenRequestModel,
        callback: IGetJWTTokenCallback
    )

    interface IGetJWTTokenCallback {
        fun onSuccess(jwtTokenResponseStatus: JWTTokenResponseStatus)
        fun onError(e: Throwable)
        fun onShowLoading()
    }

    fun rescheduleBookingSlot(
        appointmentId: Int,
        reasonsId: Int,
        rescheduleReasons: String,
        selectedSlotId: Long,
        callback: IRescheduleBookingSlotCallback
    )

    /**
     * onSuccess receives the parsed reschedule response, and failures of any kind arrive through
     * onError.
     */
    interface IRescheduleBookingSlotCallback {
        fun onSuccess(rescheduleBookingSlotModel: RescheduleBookingSlotModel)
        fun onError(e: Throwable)
        fun onShowLoading()
    }
}
