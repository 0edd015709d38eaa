/*
 * Extends BaseAppoinment with three ways to build an upcoming appointment: empty, from twelve
 * field values, or by copying another BaseAppoinment. The companion holds two plain Int constants,
 * TYPE_DETAILS and TYPE_DATE.
 */
package com.hh.rnhealthhub.features.dataloading.repository.model

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment

class UpComingAppoinment : BaseAppoinment {
    companion object {
        /**
         * These are declared with val rather than const, so callers read them through the
         * companion instead of having the values inlined.
         */
        val TYPE_DETAILS = 1
        val TYPE_DATE = 2
    }

    constructor() : super()

    /**
     * Calls the base no-argument constructor, then sets twelve fields. prescriptionRecordIds,
     * viewType and appointmentUrgentCares are not parameters, so they keep whatever super() left
     * in them.
     */
    constructor(
        appointmentId: Int,
        orderId: String,
        status: Int,
        isSelf: Boolean,
        price: Double,
        bookedAppointmentDate: Long,
        bookedAppointmentTime: String,
        appointmentStatus: String,
        appointmentReason: String,
        patientDetails: String,
        recordIds: String,
        appointmentSummary: String
    ) : super() {
        this.appointmentID = appointmentId
        this.orderId = orderId
        this.status = status
        this.isSelf = isSelf
        this.price = price
        this.bookedAppointmentDate = bookedAppointmentDate
        this.bookedAppointmentTime = bookedAppointmentTime
        this.appointmentStatus = appointmentStatus
        this.appointmentReason = appointmentReason
        this.patientDetails = patientDetails
        this.recordIds = recordIds
        this.appointmentSummary = appointmentSummary
    }

    /**
     * Copies fifteen fields from the source. These are the twelve the field constructor sets plus
     * prescriptionRecordIds, viewType and appointmentUrgentCares, so converting a base appointment
     * keeps all three extras.
     */
    constructor(baseAppoinment: BaseAppoinment) : super() {
        appointmentID = baseAppoinment.appointmentID
        orderId = baseAppoinment.orderId
        status = baseAppoinment.status
        isSelf = baseAppoinment.isSelf
        price = baseAppoinment.price
        bookedAppointmentDate = baseAppoinment.bookedAppointmentDate
        bookedAppointmentTime = baseAppoinment.bookedAppointmentTime
        appointmentStatus = baseAppoinment.appointmentStatus
        appointmentReason = baseAppoinment.appointmentReason
        patientDetails = baseAppoinment.patientDetails
        recordIds = baseAppoinment.recordIds
        prescriptionRecordIds = baseAppoinment.prescriptionRecordIds
        appointmentSummary = baseAppoinment.appointmentSummary
        viewType = baseAppoinment.viewType
        appointmentUrgentCares = baseAppoinment.appointmentUrgentCares
    }
}
