/*
 * Declares the patient booking data operations: fetching slots, blocking, cancelling and
 * rescheduling a slot, creating an appointment and getting a JWT token. Every method returns an
 * RxJava Observable, so nothing is returned until a caller subscribes, and results or errors
 * arrive through that stream.
 */
package com.hh.rnhealthhub.features.patientbooking.repository

import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel
import com.hh.rnhealthhub.features.patientbooking.model.CancelSlotResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.CreateAppointmentResponseModel
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.model.RescheduleBookingSlotModel
import com.hh.rnhealthhub.features.webview.model.JWTTokenResponseStatus
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel

import io.reactivex.Observable

import java.util.ArrayList

interface IPatientBookingSource {

    /**
     * Emits a java.util.ArrayList rather than a Kotlin List, so implementations must supply that
     * concrete mutable type.
     */
    fun getAllBookingSlots(appointmentId: Int, partnerConsultCenterId: Int): Observable<ArrayList<AllBookingSlotsDataModel>>

    /**
     * The date is passed as a plain String, so its format is not checked by this signature.
     */
    fun getBookingSlotsByDate(slotDate: String,
                              appointmentId: Int, partnerConsultCenterId: Int): Observable<AllBookingSlotsDataModel>

    /**
     * Emits a bare String rather than a response model, so callers handle the result as raw text.
     */
    fun blockSlot(slotId: Long): Observable<String>

    fun createAppointment(patientAppointmentDetailsModel : PatientAppointmentDetailsModel): Observable<CreateAppointmentResponseModel>

    fun cancelSlot(selectedSlotId : Long) : Observable<CancelSlotResponseModel>

    /**
     * Slot ids are Long while appointment and reason ids are Int, so a slot id cannot be passed
     * where an Int id is expected without conversion.
     */
    fun rescheduleBookingSlot(appointmentId: Int, reasonsId: Int, rescheduleReasons: String, selectedSlotId : Long)
            : Observable<RescheduleBookingSlotModel>

    fun getJWTToken(tokenRequestModel: WeCareTokenRequestModel) : Observable<JWTTokenResponseStatus>

}
