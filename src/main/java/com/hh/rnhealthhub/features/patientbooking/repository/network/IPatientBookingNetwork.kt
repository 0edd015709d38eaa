/*
 * Contract for the booking calls to the server: creating, rescheduling and listing appointment
 * slots, holding and releasing a slot, and fetching a JWT token. Every operation returns the
 * server's reply as a raw JSONObject and leaves parsing to the caller.
 */
package com.hh.rnhealthhub.features.patientbooking.repository.network

import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel
import org.json.JSONObject

interface IPatientBookingNetwork {
    fun createAppointment(patientAppointmentDetailsModel: PatientAppointmentDetailsModel): JSONObject
    fun cancelSlot(selectedSlotId: Long): JSONObject
    fun blockSlot(slodId: Long): JSONObject
    /**
     * PatientBookingNetworkImpl leaves out either id from the request when it is zero or negative.
     */
    fun getAllBookingSlots(appointmentId: Int, partnerConsultCenterId: Int): JSONObject
    fun getBookingSlotsByDate(slotDate: String, appointmentId: Int, partnerConsultCenterId: Int): JSONObject
    fun getJWTToken(tokenRequestModel: WeCareTokenRequestModel): JSONObject
    fun rescheduleBookingSlot(appointmentId: Int, reasonsId: Int, rescheduleReasons: String, selectedSlotId: Long): JSONObject
}
